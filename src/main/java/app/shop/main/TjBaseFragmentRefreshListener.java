/*
 * On pull-to-refresh, resets the fragment's pageIndex to 1 and reloads through loadTemplate. The
 * reset comes first, so a rank page loaded afterwards is handled as page 1 and replaces rankList.
 */
package app.shop.main;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

class TjBaseFragmentRefreshListener implements OnRefreshListener {
    final TjBaseFragment fragment;

    TjBaseFragmentRefreshListener(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.pageIndex = 1;
        fragment.loadTemplate();
    }
}
