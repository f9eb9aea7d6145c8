// Stand-in for CSJ ad SDK: express ad; render() builds a placeholder box with a close button.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context; private final AdSlot slot; private View view;
    private ExpressAdInteractionListener listener; private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context c, AdSlot s) { context = c; slot = s; }

    public void setExpressInteractionListener(ExpressAdInteractionListener l) { listener = l; }

    /**
     * The activity is ignored: the SDK shows its own dislike dialog, while this stub's close
     * button calls onSelected(0, "不感兴趣") at once.
     */
    public void setDislikeCallback(Activity a, TTAdDislike.DislikeInteractionCallback cb) { dislike = cb; }

    /** 2 opens a page; 4 would be a download ad. */
    public int getInteractionType() { return 2; }

    public void setDownloadListener(TTAppDownloadListener l) { }

    public void render() {
        if (view == null) view = TTAdSdk.box(context, 0xFFFFF3C4,
                v -> { if (listener != null) listener.onAdClicked(v, getInteractionType()); },
                "关闭", v -> { if (dislike != null) dislike.onSelected(0, "不感兴趣"); }, "广告", "推广内容");
        TTAdSdk.post(() -> {
            if (listener == null) return;
            listener.onRenderSuccess(view, slot.width, slot.height); listener.onAdShow(view, getInteractionType());
        }, 0);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }
}
