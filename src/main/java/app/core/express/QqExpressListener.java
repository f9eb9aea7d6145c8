/*
 * Receives NativeExpressAD load, render and interaction events for one request and maps them to
 * the ExpressCallback. A load preloads videos and renders the first view. A render success hands
 * the view over and is tracked, while a no-ad result or a render failure becomes onFailed.
 */
package app.core.express;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

import app.core.stats.EventTracker;

class QqExpressListener implements NativeExpressAD.NativeExpressADListener {
    final ExpressAdManager manager; final ExpressCallback callback;

    QqExpressListener(ExpressAdManager m, ExpressCallback cb) { manager = m; callback = cb; }

    /**
     * The callback hears every click, but the shared manager flag lets only this manager's first
     * click be tracked.
     */
    @Override public void onADClicked(NativeExpressADView adView) {
        if (callback != null) { callback.onClicked(); }
        if (!manager.clicked) { manager.clicked = true; EventTracker.trackAdEvent(manager.activity, 11, 1); }
    }
    @Override public void onADCloseOverlay(NativeExpressADView adView) { }

    @Override public void onADClosed(NativeExpressADView adView) {
        if (callback != null) callback.onClosed();
    }

    @Override public void onADExposure(NativeExpressADView adView) { }

    @Override public void onADLeftApplication(NativeExpressADView adView) { }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        try {
            if (list != null) {
                for (NativeExpressADView ad : list) {
                    // Ads whose bound data reports pattern type 2 get their video preloaded; only
                    // the first view is then rendered.
                    if (ad != null && ad.getBoundData().getAdPatternType()==2) {
                        ad.preloadVideo();
                    }
                }
                if (list.get(0) != null) list.get(0).render();
        }} catch (Exception e) { e.printStackTrace(); }
    }

    @Override public void onADOpenOverlay(NativeExpressADView adView) { }

    @Override public void onNoAD(AdError adError) {
        if (callback != null) callback.onFailed(adError.getErrorCode(), adError.getErrorMsg());
    }

    /**
     * The SDK gives no code here, so -1 and a fixed message are passed on.
     */
    @Override public void onRenderFail(NativeExpressADView adView) {
        if (callback != null) callback.onFailed(-1, "render fail.");
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        if (callback != null && adView != null) {
            callback.onRendered(adView); EventTracker.trackAdEvent(manager.activity, 11, 0);
        }
    }
}
