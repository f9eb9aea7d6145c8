/*
 * Forwards render and click events of one TTAdSdk express ad to its ExpressCallback and tracks
 * successful renders and clicks through the manager's activity.
 */
package app.core.express;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.core.stats.EventTracker;

class ExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    final ExpressAdManager manager; final ExpressCallback callback;

    ExpressInteractionListener(ExpressAdManager m, ExpressCallback cb) {
        manager = m; callback = cb;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // Every click is forwarded and tracked here, whereas QqExpressListener tracks only the
        // first.
        if (callback != null) { callback.onClicked(); EventTracker.trackAdEvent(manager.activity, 1, 1); }
    }

    @Override
    public void onAdShow(View view, int type) { }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (callback != null) callback.onFailed(code, msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // A success that comes without a view is dropped, so neither onRendered nor tracking
        // happens.
        if (callback != null && view != null) {
            callback.onRendered(view); EventTracker.trackAdEvent(manager.activity, 1, 0);
        }
    }
}
