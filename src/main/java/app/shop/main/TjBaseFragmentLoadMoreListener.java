/*
 * Hands the refresh layout's load-more event to the fragment by calling loadMore(true); the layout
 * passed in is not used.
 */
package app.shop.main;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

class TjBaseFragmentLoadMoreListener implements OnLoadMoreListener {
    final TjBaseFragment fragment;

    TjBaseFragmentLoadMoreListener(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        fragment.loadMore(true);
    }
}
