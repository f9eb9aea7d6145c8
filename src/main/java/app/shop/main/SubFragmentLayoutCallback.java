package app.shop.main;

import android.view.View;

import app.core.adv.csj.CsjExpressCallback;

/**
 * Same render routing as the nine-grid callback, but aimed at the fragment's wareDialog.
 */
class SubFragmentLayoutCallback extends CsjExpressCallback {
    final SubFragment fragment;

    SubFragmentLayoutCallback(SubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onRendered(View view) {
        super.onRendered(view);
        fragment.wareDialog.c(view);
    }

    @Override
    protected void onSelected() {
        super.onSelected();
        // Selection and render failure both end in the same dialog call.
        fragment.wareDialog.r();
    }

    @Override
    protected void onRenderFailed() {
        super.onRenderFailed();
        fragment.wareDialog.r();
    }
}
