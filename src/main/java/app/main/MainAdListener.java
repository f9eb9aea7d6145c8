package app.main;

import android.view.View;

import app.core.adv.csj.CsjExpressCallback;
import app.core.dialog.ExpressAdDialog;

// 广告回调
class MainAdListener extends CsjExpressCallback {

    final MainActivity activity;
    final ExpressAdDialog dialog;

    /**
     * Forwards ad lifecycle events to the dialog; each override calls super first so the base
     * callback still runs its own handling.
     */
    MainAdListener(MainActivity activity, ExpressAdDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    protected void onRendered(View v) {
        super.onRendered(v);
        dialog.setAdView(v);
    }

    @Override
    protected void onRenderFailed() {
        super.onRenderFailed();
        // Failure and dismissal both clear the ad slot, so the dialog never keeps a stale view.
        dialog.removeAd();
    }

    @Override
    protected void onClosed() {
        super.onClosed();
        dialog.removeAd();
    }
}
