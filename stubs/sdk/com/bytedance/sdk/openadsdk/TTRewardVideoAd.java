// Stand-in for CSJ ad SDK: reward video; a full-screen box that "plays" for one second.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class TTRewardVideoAd {
    private final AdSlot slot; private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot s) { slot = s; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener l) { listener = l; }

    public void setDownloadListener(TTAppDownloadListener l) { }

    public void showRewardVideoAd(Activity a) {
        View overlay = TTAdSdk.box(a, 0xFFB3E5FC, v -> listener.onAdVideoBarClick(), null, null, "激励视频广告");
        a.addContentView(overlay, new ViewGroup.LayoutParams(-1, -1));
        listener.onAdShow();
        // After one second this always completes and verifies the slot's reward; onSkippedVideo
        // and onVideoError are never called, unlike real SDK playback.
        TTAdSdk.post(() -> {
            listener.onVideoComplete();
            listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
            if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
            listener.onAdClose();
        }, 1000);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean verify, int amount, String name, int code, String msg);
        void onSkippedVideo();
    }
}
