/*
 * Dislike callback for one express ad: choosing a reason calls the ad's onClosed hook, while
 * refusing or cancelling the dialog does nothing.
 */
package app.core.express;

import com.bytedance.sdk.openadsdk.TTAdDislike;

class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final ExpressAdManager manager; final ExpressCallback callback;

    DislikeListener(ExpressAdManager m, ExpressCallback cb) { manager = m; callback = cb; }

    @Override public void onRefuse() { }
    @Override public void onCancel() { }

    @Override
    public void onSelected(int pos, String val) { if (callback != null) callback.onClosed(); }
}
