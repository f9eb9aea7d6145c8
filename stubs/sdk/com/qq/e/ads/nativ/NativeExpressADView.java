// Stand-in for GDT ad SDK: express ad view; render() fills it with a placeholder box.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.comm.pi.AdData;

public class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context c, NativeExpressAD.NativeExpressADListener l) { super(c); listener = l; }

    /** Pattern 1: an image ad, not a video. */
    public AdData getBoundData() { return () -> 1; }

    public void preloadVideo() { }

    public void render() {
        if (getChildCount() == 0) addView(TTAdSdk.box(getContext(), 0xFFFFF3C4, v -> listener.onADClicked(this),
                "关闭", v -> listener.onADClosed(this), "广告", "推广内容"));
        TTAdSdk.post(() -> { listener.onRenderSuccess(this); listener.onADExposure(this); }, 0);
    }
}
