// Stand-in for CSJ ad SDK: splash ad; a full-size box that times out unless skipped.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTSplashAd {
    private final View view; private AdInteractionListener listener; private boolean shown, skipped;

    TTSplashAd(Context c, int timeout) {
        view = TTAdSdk.box(c, 0xFFFFE0B2, v -> { if (listener != null) listener.onAdClicked(v, getInteractionType()); },
                "跳过", v -> { if (!skipped && listener != null) listener.onAdSkip(); skipped = true; }, "开屏广告");
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                if (listener != null) listener.onAdShow(v, getInteractionType());
                // The load timeout is reused as display time before onAdTimeOver; in the SDK it
                // bounds loading and ends in SplashAdListener.onTimeout, never called here.
                TTAdSdk.post(() -> { if (!skipped && listener != null) listener.onAdTimeOver(); }, timeout);
            }

            @Override public void onViewDetachedFromWindow(View v) { }
        });
    }

    public View getSplashView() { return view; }

    public void setSplashInteractionListener(AdInteractionListener l) { listener = l; }

    public int getInteractionType() { return 2; }

    public void setDownloadListener(TTAppDownloadListener l) { }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
        void onAdShow(View view, int type);
    }
}
