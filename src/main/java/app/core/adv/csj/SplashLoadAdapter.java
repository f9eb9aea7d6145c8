/*
 * Turns the SDK's splash load outcome into the two SplashLoadListener calls; a timeout and an
 * unusable ad both become onError with code -1.
 */
package app.core.adv.csj;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

class SplashLoadAdapter implements TTAdNative.SplashAdListener {
    final SplashAdManager manager; final SplashAdManager.SplashLoadListener listener;

    SplashLoadAdapter(SplashAdManager m, SplashAdManager.SplashLoadListener l) {
        manager = m; listener = l;
    }

    @Override
    public void onError(int code, String message) {
        listener.onError(code, message);
    }

    @Override
    public void onTimeout() {
        listener.onError(-1, "timeout");
    }

    @Override
    public void onSplashAdLoad(TTSplashAd ad) {
        // An ad without a splash view cannot be shown, so it is reported as an error instead of
        // being passed on.
        if (ad == null || ad.getSplashView() == null) {
            listener.onError(-1, "adv is null.");
        } else {
            listener.onSplashLoaded(ad);
        }
    }
}
