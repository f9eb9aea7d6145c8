package app.core.view.indicator;

import androidx.viewpager.widget.ViewPager;

/**
 * Ties the tabs to the pager: a tapped tab shows its page, a shown page selects its tab.
 */
public class IndicatorBinder {

    public static void bind(MagicIndicator indicator, ViewPager pager) {
        CommonNavigator navigator = indicator.navigator;
        for (int i = 0; i < navigator.getChildCount(); i++) {
            int index = i;
            navigator.getChildAt(i).setOnClickListener(v -> pager.setCurrentItem(index));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                navigator.select(position);
            }
        });
        navigator.select(pager.getCurrentItem());
    }
}
