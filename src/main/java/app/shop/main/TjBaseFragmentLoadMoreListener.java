package app.shop.main;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.a.j;
import com.scwang.smart.refresh.layout.c.b_2;

/**
 * Load-more gesture: asks the fragment to load the next page.
 */
class TjBaseFragmentLoadMoreListener implements b_2 {
    final TjBaseFragment fragment;

    TjBaseFragmentLoadMoreListener(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(@NonNull j refreshlayout) {
        fragment.loadMore(true);
    }
}
