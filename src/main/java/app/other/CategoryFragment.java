/*
 * Fetches the categories once the lazy base calls initLazy. It then builds the pager and the tab
 * row from that one list and binds them. Both adapters read the same cats list, so tab i and page
 * i are always the same category.
 */
package app.other;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.core.base.BaseLazyLoadFragment;
import app.core.bean.HdkCat;
import app.core.net.ListCallback;
import app.core.net.NetworkClient;
import app.core.view.indicator.CommonNavigator;
import app.core.view.indicator.IndicatorBinder;
import app.core.view.indicator.MagicIndicator;
import app.core.view.indicator.adapter.NavigatorAdapter;
import app.main.R;
import app.shop.main.SubFragment;

/**
 * The category tab: the server's categories, one tab each, each page the SubFragment of its
 * category. Only the page shown is resumed, so a category loads when it is first shown.
 */
public class CategoryFragment extends BaseLazyLoadFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fg_category;
    }

    @Override
    protected void initLazy() {
        super.initLazy();
        // Only onSuccess is overridden, so for any other outcome this fragment builds no pager and
        // no tabs.
        NetworkClient.fetchCategories(new ListCallback<HdkCat>() {
            @Override
            public void onSuccess(List<HdkCat> cats) {
                showCategories(cats);
            }
        });
    }

    private void showCategories(List<HdkCat> cats) {
        // The views are looked up in the fragment's inflated layout at the time the list arrives.
        View view = getView();
        ViewPager pager = view.findViewById(R.id.category_viewpager);
        MagicIndicator indicator = view.findViewById(R.id.category_indicator);
        // The child fragment manager is used because the pages are nested inside this fragment.
        // With this behaviour, pages next to the shown one stop at STARTED and are not resumed.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return cats.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Makes a new SubFragment for the position. FragmentPagerAdapter calls this only
                // when it holds no fragment for that position yet.
                return SubFragment.newInstance(cats.get(position));
            }
        });
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new NavigatorAdapter() {
            @Override
            public int getCount() {
                return cats.size();
            }

            @Override
            public String getTitle(Context context, int index) {
                // The title is the category's main name, at the same index as its pager page.
                return cats.get(index).getMainName();
            }
        });
        // The navigator must be in the indicator before bind, because bind reads
        // indicator.navigator's children to attach the tap listeners.
        indicator.setNavigator(navigator);
        IndicatorBinder.bind(indicator, pager);
    }
}
