/*
 * Shows a screen with a back button, a fixed-height scroll area and a tab indicator above a
 * ViewPager of stage pages. initViews sizes the back button and the scroll view from screenWidth.
 * It then gives the pager a StagePagerAdapter, which builds one MaterialFragment per stage id, and
 * links the indicator to the pager through IndicatorBinder. stageTitles and stageIds are parallel
 * arrays: the page count comes from stageTitles, while each page's fragment takes the id at the
 * same index in stageIds.
 */
package app.shop.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.core.base.BaseActivity;
import app.core.view.indicator.CommonNavigator;
import app.core.view.indicator.MagicIndicator;
import app.core.view.indicator.IndicatorBinder;
import app.core.view.indicator.adapter.NavigatorAdapter;

public class BabyActivity extends BaseActivity {
    @BindView(R.id.muying_back)
    ImageView mBack;
    @BindView(R.id.muying_scrollview)
    ScrollView mScroll;
    @BindView(R.id.muying_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.muying_viewpager)
    ViewPager mViewPager;

    /**
     * The pager's page count is the length of this array, so stageIds needs at least as many
     * entries or getItem throws ArrayIndexOutOfBoundsException.
     */
    int[] stageTitles = {
            R.string.muy_stage_a,
            R.string.muy_stage_b,
            R.string.muy_stage_c,
            R.string.muy_stage_d,
            R.string.muy_stage_e,
            R.string.muy_stage_f
    };
    private String[] stageIds = {"4040", "4041", "4042", "4043", "4044", "4045"};
    /**
     * Built when the activity object is constructed, before initViews hands it to the
     * CommonNavigator.
     */
    private NavigatorAdapter navigatorAdapter = new StageNavigatorAdapter(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby;
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Worked example with screenWidth 1080: padding is 135 and the back button is a 648 by 648
        // square, centered vertically, with 135 of margin and 135 of inner padding on every side.
        int padding = screenWidth / 8;
        int w = screenWidth * 3 / 5;
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(w, w);
        rp.addRule(RelativeLayout.CENTER_VERTICAL);
        rp.setMargins(padding, padding, padding, padding);
        mBack.setLayoutParams(rp);
        mBack.setPadding(padding, padding, padding, padding);
        mBack.setOnClickListener(view -> finish());
        // The scroll view height is fixed at 80% of the screen width and truncated to an int, so
        // it is 864 for a width of 1080.
        mScroll.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, (int) (screenWidth * 0.8)
                )
        );

        // The adapter is attached first, so the pager already has its pages when the navigator and
        // indicator are linked to it.
        FragmentManager fm = getSupportFragmentManager();
        StagePagerAdapter adapter = new StagePagerAdapter(fm);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        IndicatorBinder.bind(mIndicator, mViewPager);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    private class StagePagerAdapter extends FragmentPagerAdapter {
        public StagePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Six titles give six pages, matching the six entries in stageIds.
            return stageTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it has no fragment cached for the
            // position; for example, position 2 builds the fragment for stageIds[2], "4042".
            return MaterialFragment.newInstance(stageIds[position]);
        }

        /**
         * Return a unique identifier for the item at the given position.
         * <p>
         * <p>The default implementation returns the given position.
         * Subclasses should override this method if the positions of items can change.</p>
         *
         * @param position Position within this adapter
         * @return Unique identifier for the item at position
         */
        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter uses this id to tag and find each cached fragment, so changing
            // the order of stageIds would reuse a fragment built for the old id at that position.
            return position;
        }
    }
}
