/*
 * Pull-to-refresh handler that resets MyBaseFragment's page to 1 and then, only if the template
 * has loaded, fills the user data again; the reset happens either way.
 */
package app.center;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class RefreshListener implements OnRefreshListener {
    final MyBaseFragment fragment;

    RefreshListener(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.page = 1;

        if (fragment.templateLoaded) {
            fragment.fillUserData();
        }
    }
}
