/*
 * Forwards the ad render outcome to the fragment's headerBanner. A rendered view is passed to c,
 * while a selection or a failed render calls r. Each override runs the superclass handling first.
 */
package app.shop.main;

import android.view.View;

import app.shop.mall.client.core.adv.csj.CsjExpressCallback;

class NineSubFragmentCallback extends CsjExpressCallback {
    final NineSubFragment fragment;

    NineSubFragmentCallback(
            NineSubFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    protected void onRendered(View view) {
        super.onRendered(view);
        fragment.headerBanner.c(view);
    }

    @Override
    protected void onSelected() {
        super.onSelected();
        fragment.headerBanner.r();
    }

    @Override
    protected void onRenderFailed() {
        super.onRenderFailed();
        fragment.headerBanner.r();
    }
}
