package app.shop.main;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.a.j;
import com.scwang.smart.refresh.layout.c.d_2;

import org.json.JSONException;

/**
 * Pull-to-refresh: back to page 1, then the template is reloaded.
 */
class TjBaseFragmentRefreshListener implements d_2 {
    final TjBaseFragment fragment;

    TjBaseFragmentRefreshListener(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(@NonNull j refreshLayout) {
        // page is reset before loading so the first callbacks take the first-page path.
        fragment.page = 1;
        try {
            fragment.loadTemplate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
