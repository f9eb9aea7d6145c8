// Stand-in for CSJ ad SDK: hands out loaders that answer one placeholder ad, or no fill.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class TTAdManager {
    public String getSDKVersion() { return "stub-1.0"; }

    public void requestPermissionIfNecessary(Context c) { }

    public TTAdNative createAdNative(Context c) {
        return new TTAdNative() {
            @Override public void loadRewardVideoAd(AdSlot s, RewardVideoAdListener l) {
                answer(s, l::onError, () -> { l.onRewardVideoAdLoad(new TTRewardVideoAd(s)); l.onRewardVideoCached(); });
            }

            @Override public void loadNativeExpressAd(AdSlot s, NativeExpressAdListener l) {
                List<TTNativeExpressAd> ads = new ArrayList<>();
                ads.add(new TTNativeExpressAd(c, s));
                answer(s, l::onError, () -> l.onNativeExpressAdLoad(ads));
            }

            @Override public void loadSplashAd(AdSlot s, SplashAdListener l, int timeout) {
                answer(s, l::onError, () -> l.onSplashAdLoad(new TTSplashAd(c, timeout)));
            }
        };
    }

    /** Posts the ad, or error 20001 when the code id is listed as no fill. */
    private static void answer(AdSlot s, BiConsumer<Integer, String> error, Runnable fill) {
        boolean none = TTAdSdk.noFill(s.codeId);
        TTAdSdk.post(() -> { if (none) error.accept(20001, "no fill"); else fill.run(); }, 0);
    }
}
