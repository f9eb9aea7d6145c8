/*
 * Passes the rendered ad view to the fragment's wareDialog through setAdView, and removes the ad
 * from the dialog when the ad is closed or fails to render. Each override runs the superclass
 * handling first.
 */
package app.shop.main;

import android.view.View;

import app.core.adv.csj.CsjExpressCallback;

class SubFragmentLayoutCallback extends CsjExpressCallback {
    final SubFragment fragment;

    SubFragmentLayoutCallback(SubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onRendered(View view) {
        super.onRendered(view);
        fragment.wareDialog.setAdView(view);
    }

    @Override
    protected void onClosed() {
        super.onClosed();
        // Close and render failure both end in the same dialog call.
        fragment.wareDialog.removeAd();
    }

    @Override
    protected void onRenderFailed() {
        super.onRenderFailed();
        fragment.wareDialog.removeAd();
    }
}
