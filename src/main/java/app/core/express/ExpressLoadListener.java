/*
 * Receives a TTAdSdk express load for ExpressAdManager and keeps the request's count and width so
 * that an error can be retried on the other SDK.
 */
package app.core.express;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ExpressLoadListener implements TTAdNative.NativeExpressAdListener {
    final ExpressAdManager manager; final int count;
    final int width; final ExpressCallback callback;

    ExpressLoadListener(ExpressAdManager m, int c, int w, ExpressCallback cb) {
        manager = m; count = c; width = w; callback = cb;
    }

    @Override
    public void onError(int code, String message) { manager.loadQqAd(count, width, callback); }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only the first ad is rendered; a null or empty list, or a null first ad, ends with no
        // callback at all.
        if (ads != null && ads.size() > 0 && ads.get(0) != null) {
            manager.renderToutiaoAd(ads.get(0), callback);
        }
    }
}
