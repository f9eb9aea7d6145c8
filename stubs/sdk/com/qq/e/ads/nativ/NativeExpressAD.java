// Stand-in for GDT ad SDK: express ad loader; answers one placeholder ad, or no fill.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context; private final String posId; private final NativeExpressADListener listener;

    public NativeExpressAD(Context c, ADSize size, String posId, NativeExpressADListener l) {
        context = c; this.posId = posId; listener = l;
    }

    public void setVideoOption(VideoOption o) { }
    public void setVideoPlayPolicy(int p) { }
    public void setBrowserType(BrowserType t) { }
    public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy p) { }
    public void setMaxVideoDuration(int seconds) { }

    /**
     * The count is ignored: one ad is answered, or onNoAD when the position id is listed in
     * ads.nofill; the SDK can return up to count ads.
     */
    public void loadAD(int count) {
        boolean none = TTAdSdk.noFill(posId);
        TTAdSdk.post(() -> {
            if (none) { listener.onNoAD(new AdError(5004, "no fill")); return; }
            List<NativeExpressADView> ads = new ArrayList<>(); ads.add(new NativeExpressADView(context, listener));
            listener.onADLoaded(ads);
        }, 0);
    }

    public interface NativeExpressADListener {
        void onADClicked(NativeExpressADView v);
        void onADCloseOverlay(NativeExpressADView v);
        void onADClosed(NativeExpressADView v);
        void onADExposure(NativeExpressADView v);
        void onADLeftApplication(NativeExpressADView v);
        void onADLoaded(List<NativeExpressADView> ads);
        void onADOpenOverlay(NativeExpressADView v);
        void onNoAD(AdError error);
        void onRenderFail(NativeExpressADView v);
        void onRenderSuccess(NativeExpressADView v);
    }
}
