/*
 * When the views are set up, adds a HomeTJFragment into main_container through the child fragment
 * manager, so the recommendation page lives inside this tab.
 */
package app.shop.main;

import app.core.base.BaseLazyLoadFragment;

/**
 * The home tab: holds the recommendation page.
 */
public class MainFragment extends BaseLazyLoadFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fg_main;
    }

    @Override
    protected void initViews() {
        getChildFragmentManager().beginTransaction()
                .add(R.id.main_container, HomeTJFragment.newInstance()).commit();
    }
}
