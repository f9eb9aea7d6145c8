/*
 * Load-more handler for MyBaseFragment that fills the user data again, but only once the template
 * has loaded; before that the gesture does nothing.
 */
package app.center;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class LoadMoreListener implements OnLoadMoreListener {
    final MyBaseFragment fragment;

    LoadMoreListener(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (fragment.templateLoaded) {
            fragment.fillUserData();
        }
    }
}
