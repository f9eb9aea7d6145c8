// Stand-in for GDT ad SDK: splash ad; shows a box in the container and dismisses after the delay.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Activity activity; private final String posId; private final SplashADListener listener;
    private final int delayMs; private boolean dismissed;

    public SplashAD(Activity a, String posId, SplashADListener l, int fetchDelayMs) {
        activity = a; this.posId = posId; listener = l; delayMs = fetchDelayMs;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (TTAdSdk.noFill(posId)) { TTAdSdk.post(() -> listener.onNoAD(new AdError(5004, "no fill")), 0); return; }
        container.addView(TTAdSdk.box(activity, 0xFFFFE0B2, v -> listener.onADClicked(), "跳过", v -> dismiss(),
                "腾讯开屏广告"), new ViewGroup.LayoutParams(-1, -1));
        TTAdSdk.post(() -> { listener.onADPresent(); listener.onADExposure(); }, 0);
        // The fetch delay serves as display time here; in the SDK it bounds fetching, and onADTick
        // is never called.
        TTAdSdk.post(this::dismiss, delayMs);
    }

    private void dismiss() {
        if (!dismissed) listener.onADDismissed();
        dismissed = true;
    }
}
