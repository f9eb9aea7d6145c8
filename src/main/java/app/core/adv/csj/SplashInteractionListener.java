package app.core.adv.csj;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import rlm.jvx.bmj.mxdlxd.core.track.EventTracker;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final SplashAdManager manager; final SplashAdAdapter callback;

    SplashInteractionListener(SplashAdManager m, SplashAdAdapter cb) {
        manager = m; callback = cb;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // The click flag is on the shared manager, so only the first click is forwarded and
        // tracked.
        if (!manager.clicked) { manager.clicked = true;
            callback.onClicked(); EventTracker.trackAdEvent(manager.context, 0, 1);
        }
    }

    @Override
    public void onAdSkip() { manager.skipped = true; callback.onSkipped(); }

    /**
     * After a skip, time-over is suppressed, so a listener sees onSkipped or onTimeOver, not both.
     */
    @Override
    public void onAdTimeOver() {
        if (!manager.skipped) callback.onTimeOver();
    }

    @Override
    public void onAdShow(View view, int i) {
        callback.onShown(); EventTracker.trackAdEvent(manager.context, 0, 0);
    }
}
