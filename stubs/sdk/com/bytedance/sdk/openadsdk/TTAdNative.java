// Stand-in for CSJ ad SDK: ad loader and its load listeners.
package com.bytedance.sdk.openadsdk;

import java.util.List;

/**
 * Only three loaders here; the SDK's interface also loads feed and full-screen video ads.
 */
public interface TTAdNative {
    void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener l);
    void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener l);
    void loadSplashAd(AdSlot slot, SplashAdListener l, int timeout);

    interface RewardVideoAdListener {
        void onError(int code, String msg);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    interface NativeExpressAdListener {
        void onError(int code, String msg);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    interface SplashAdListener {
        void onError(int code, String msg);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }
}
