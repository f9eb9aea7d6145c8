package app.main;

import android.view.View;

import app.core.adv.csj.CsjExpressCallback;
import app.core.dialog.HomePresenter;

// 广告回调
class MainAdListener extends CsjExpressCallback {

    final MainActivity activity;
    final HomePresenter presenter;

    /**
     * Forwards ad lifecycle events to the presenter; each override calls super first so the base
     * callback still runs its own handling.
     */
    MainAdListener(MainActivity activity, HomePresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    protected void onRendered(View v) {
        super.onRendered(v);
        presenter.setAdView(v);
    }

    @Override
    protected void onRenderFailed() {
        super.onRenderFailed();
        // Failure and dismissal both clear the ad slot, so the presenter never keeps a stale view.
        presenter.removeAd();
    }

    @Override
    protected void onClosed() {
        super.onClosed();
        presenter.removeAd();
    }
}
