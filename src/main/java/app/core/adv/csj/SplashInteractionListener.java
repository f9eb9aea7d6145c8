/*
 * Forwards one splash ad's interactions to its SplashAdAdapter and tracks shows and the first
 * click. It uses the manager's skipped flag so that an ad that was skipped does not also report
 * that its time ran out.
 */
package app.core.adv.csj;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.core.stats.EventTracker;

class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    final SplashAdManager manager; final SplashAdAdapter callback;

    SplashInteractionListener(SplashAdManager m, SplashAdAdapter cb) {
        manager = m; callback = cb;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // The click flag is reset for each bound ad, so only an ad's first click is forwarded and
        // tracked.
        if (!manager.clicked) { manager.clicked = true;
            callback.onAdClicked(); EventTracker.trackAdEvent(manager.context, 0, 1);
        }
    }

    @Override
    public void onAdSkip() { manager.skipped = true; callback.onAdSkip(); }

    /**
     * After onAdSkip has set skipped, the time-over event is dropped, so after a skip the adapter
     * does not get a time-over call as well.
     */
    @Override
    public void onAdTimeOver() {
        if (!manager.skipped) callback.onAdTimeOver();
    }

    @Override
    public void onAdShow(View view, int type) {
        callback.onAdShow(); EventTracker.trackAdEvent(manager.context, 0, 0);
    }
}
