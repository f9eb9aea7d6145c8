/*
 * Configures TjBaseFragment for the home recommendation tab. It supplies the layout, the template
 * id "home_tj_data", the bound RecyclerView and the move-to-top view, and turns on both the
 * refresh layout and the network template. Loading starts lazily in initLazy, which runs the setup
 * steps in a fixed order.
 */
package app.shop.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

public class HomeTJFragment extends TjBaseFragment {
    @BindView(R.id.home_tj_rv_list)
    RecyclerView mRecycler;
    @BindView(R.id.home_tj_move_top)
    FrameLayout moveTop;

    public HomeTJFragment() {
    }

    public static HomeTJFragment newInstance() {
        return new HomeTJFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_home_tuijian;
    }

    @Override
    protected String getTemplateId() {
        return "home_tj_data";
    }

    @Override
    protected RecyclerView getRecyclerView() {
        return mRecycler;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected boolean shouldUseRefreshLayout() {
        return true;
    }

    @Override
    protected boolean useNetworkTemplate() {
        return true;
    }

    @Override
    protected void initRecycler() {
        super.initRecycler();
        // mRecycler is attached only after the base class setup has run, and it is set only once
        // the views are bound.
        attachRecyclerView(mRecycler);
    }


    @Override
    protected void initLazy() {
        super.initLazy();
        // Arguments are read first, then the recycler is set up, then the adapters, so the
        // adapters are created after the list view is attached.
        initArguments();
        initRecycler();
        initAdapters();
    }
}
