/*
 * Loads splash ads from the TTAdSdk and wires a loaded ad to a SplashAdAdapter. loadSplashAd hands
 * the load results to a SplashLoadAdapter, which reports either a usable ad or an error to the
 * caller's listener. The caller then passes the ad to bindSplashAd. The listeners created there
 * share this instance's clicked and skipped flags through their manager reference.
 */
package app.core.adv.csj;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import org.jetbrains.annotations.NotNull;

/**
 * The clicked and skipped flags live on this shared instance; each bound splash ad starts them
 * afresh.
 */
public class SplashAdManager {
    private static SplashAdManager instance;
    /**
     * These are package-private so the listener classes can read and set them; context is also
     * used for event tracking.
     */
    boolean clicked = false, skipped = false; Context context;

    public interface SplashLoadListener {
        void onSplashLoaded(TTSplashAd ad); void onError(int code, String message);
    }

    public SplashAdManager(Context context) { this.context = context; }

    /**
     * A call with another context gets a new instance for that context.
     */
    public static SplashAdManager getInstance(Context context) {
        if (instance == null || instance.context != context) instance = new SplashAdManager(context);
        return instance;
    }

    public void loadSplashAd(int width, int height, int timeout, SplashLoadListener listener) {
        if (TextUtils.isEmpty("YOUR_CSJ_SPLASH_CODE_ID")) return;
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder().setCodeId("YOUR_CSJ_SPLASH_CODE_ID").setSupportDeepLink(true)
                .setImageAcceptedSize(width, height).build();
        // timeout goes straight to the SDK, and expiry comes back as onTimeout on the adapter.
        adNative.loadSplashAd(adSlot, new SplashLoadAdapter(this, listener), timeout);
    }

    public void bindSplashAd(TTSplashAd ad, @NotNull SplashAdAdapter adapter) {
        clicked = false; skipped = false;
        ad.setSplashInteractionListener(new SplashInteractionListener(this, adapter));
        // interaction type 4: download ad
        if (ad.getInteractionType() == 4) {
            ad.setDownloadListener(new SplashDownloadListener(this, adapter));
        }
    }
}
