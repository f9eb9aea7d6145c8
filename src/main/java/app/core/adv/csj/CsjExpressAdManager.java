/*
 * Loads native express ads from the TTAdSdk and turns each rendered ad's callbacks into
 * CsjExpressCallback calls. A caller gets the manager for its activity and asks loadExpressAd for
 * a slot. It receives the ads through its CsjExpressLoadCallback, then passes each ad it wants to
 * renderAd along with a callback. The rendered view, clicks, dislike closes and the first download
 * start then reach that callback, and successful renders and clicks are also tracked.
 */
package app.core.adv.csj;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import app.core.stats.EventTracker;
import app.core.util.AppUtils;

/**
 * The instance loads ads; each rendered ad gets its own copy as interaction, download and dislike
 * listener.
 */
public class CsjExpressAdManager implements TTNativeExpressAd.ExpressAdInteractionListener, TTAppDownloadListener, TTAdDislike.DislikeInteractionCallback {
    /**
     * Cached manager; getInstance replaces it whenever a different activity asks, so it refers
     * only to the latest activity passed.
     */
    private static CsjExpressAdManager instance;
    /**
     * The callback of the one ad that this listener copy serves.
     */
    private CsjExpressCallback callback;
    private Activity activity; private boolean downloadStarted = false;

    public CsjExpressAdManager(Activity activity) { this.activity = activity; }

    /**
     * A call from another activity gets a new instance for that activity.
     */
    public static CsjExpressAdManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) instance = new CsjExpressAdManager(activity);
        return instance;
    }

    /**
     * Sizes are converted from dp to px: the express view gets the width with height 0, and the
     * image size gets both values. Any exception is printed and swallowed, and loadCallback then
     * receives nothing.
     */
    private void loadNativeExpress(String tid, int count, int dpWidth, int dpHeight, CsjExpressLoadCallback loadCallback) {
        try {
            int ttWidth = AppUtils.dp2px(activity, dpWidth);
            int ttHeight = AppUtils.dp2px(activity, dpHeight);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(tid).setSupportDeepLink(true).setAdCount(count)
                    .setExpressViewAcceptedSize(ttWidth, 0)
                    .setOrientation(TTAdConstant.VERTICAL).setImageAcceptedSize(ttWidth, ttHeight)
                    .build();
            TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(activity);
            adNative.loadNativeExpressAd(adSlot, loadCallback);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * pos picks the code id and derives the height from the width: pos 0 divides by 1.78 (320 dp
     * gives 179), pos 1 by 1.56 (320 gives 205). Any other pos keeps the first code id with height
     * 0.
     */
    public void loadExpressAd(int pos, int count, int dpWidth, CsjExpressLoadCallback loadCallback) {
        String tid = "YOUR_CSJ_EXPRESS_CODE_ID"; int dpHeight = 0;
        if (TextUtils.isEmpty(tid)) return;
        switch(pos) {
            case 0:
                tid = "YOUR_CSJ_EXPRESS_CODE_ID"; dpHeight=(int)(dpWidth/1.78);
                break;
            case 1:
                tid = "YOUR_CSJ_EXPRESS_CODE_ID_2"; dpHeight=(int)(dpWidth/1.56);
                break;
        }
        loadNativeExpress(tid, count, dpWidth, dpHeight, loadCallback);
    }

    public void renderAd(TTNativeExpressAd ad, CsjExpressCallback cb) {
        if (ad == null) return;
        try {
            // A fresh copy for each ad keeps callback and downloadStarted separate per ad; the
            // copy shares only the activity.
            CsjExpressAdManager listener = new CsjExpressAdManager(activity);
            listener.callback = cb; ad.setExpressInteractionListener(listener);
            // The dislike dialog needs an activity, so with none the ad gets no dislike callback
            // and onSelected never fires for it.
            if (activity != null) ad.setDislikeCallback(activity, listener);
            // interaction type 4: download ad
            if (ad.getInteractionType() == 4) ad.setDownloadListener(listener);
            // The outcome of render arrives in onRenderSuccess or onRenderFail on the copy.
            ad.render();
        } catch (Exception e) { e.printStackTrace(); }
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // The flag is per rendered ad, so onDownloadStarted fires once per ad.
        if (!downloadStarted) {
            downloadStarted = true;
            if (callback != null) callback.onDownloadStarted();
        }
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }

    @Override
    public void onIdle() {

    }

    /**
     * On the shared loading instance callback stays null, so these handlers do nothing there; only
     * per-ad copies forward events and track them.
     */
    @Override
    public void onAdClicked(View view, int type) {
        if (callback != null) {
            callback.onClicked(); EventTracker.trackAdEvent(activity, 1, 1);
        }
    }

    @Override
    public void onAdShow(View view, int type) {

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (callback != null) {
            callback.onRenderFailed();
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (callback != null) {
            callback.onRendered(view); EventTracker.trackAdEvent(activity, 1, 0);
        }
    }

    /**
     * Choosing any dislike reason counts as closing the ad, while onCancel and onRefuse are
     * ignored.
     */
    @Override
    public void onSelected(int position, String value) {
        if (callback != null) {
            callback.onClosed();
        }
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onRefuse() {

    }
}
