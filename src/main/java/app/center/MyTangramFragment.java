/*
 * Personal-center screen built on MyBaseFragment. It supplies the layout, the list and the
 * back-to-top view, requests the remote template named my_data, and reports itself as not
 * refreshable. initViews sets up the header, then the list, then the listeners.
 */
package app.center;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * 个人中心
 */
public class MyTangramFragment extends MyBaseFragment {

    @BindView(R.id.my_rv_list)
    RecyclerView mRecycler;

    @BindView(R.id.my_move_top)
    FrameLayout moveTop;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_my_tg;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Runs after the base setup and passes mRecycler, which Butter Knife must have bound by
        // then.
        attachRecyclerView(mRecycler);
    }

    @Override
    protected void initViews() {
        super.initViews();

        initHeader();
        initRecyclerView();

        initListeners();
    }


    @Override
    protected boolean useRemoteTemplate() {
        return true;
    }

    @Override
    protected String getTemplateName() {
        return "my_data";
    }


    @Override
    protected RecyclerView getRecyclerView() {
        return mRecycler;
    }

    @Override
    protected boolean isRefreshable() {
        return false;
    }
}
