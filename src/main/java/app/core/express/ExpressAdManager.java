/*
 * Loads one native express ad from either the TTAdSdk or the NativeExpressAD SDK and renders it
 * with listeners that report to an ExpressCallback. loadExpressAd prefers the first SDK, and
 * ExpressLoadListener falls back to loadQqAd when that load errors. loadExpressAdQqFirst starts
 * with the second SDK. Either path ends in onRendered, onFailed, onClicked or onClosed on the
 * callback.
 */
package app.core.express;

import android.app.Activity;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.cfg.BrowserType;
import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

import app.core.util.AppUtils;

public class ExpressAdManager {
    private static ExpressAdManager instance;
    /**
     * clicked starts false and only QqExpressListener sets it, so each instance tracks just the
     * first such click.
     */
    Activity activity; boolean clicked = false;

    public ExpressAdManager(Activity activity) { this.activity = activity; }

    /**
     * A call from another activity gets a new instance for that activity.
     */
    public static ExpressAdManager getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) { instance = new ExpressAdManager(activity); }
        return instance;
    }

    /**
     * Render and click results arrive in ExpressInteractionListener and a dislike choice in
     * DislikeListener; exceptions are printed and swallowed.
     */
    final void renderToutiaoAd(TTNativeExpressAd ttAd, ExpressCallback callback) {
        try {
            ttAd.setExpressInteractionListener(new ExpressInteractionListener(this, callback));
            //dislike设置
            if (activity != null) {
                ttAd.setDislikeCallback(activity, new DislikeListener(this, callback));
            }
            ttAd.render();
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * The express view gets the px width with height 0; if the load errors, ExpressLoadListener
     * retries on the other SDK with the same count, width and callback.
     */
    private void loadToutiaoAd(String tid, int count, int width, int height, ExpressCallback callback) {
        try {
            int ttWidth = AppUtils.dp2px(activity, width);
            int ttHeight = AppUtils.dp2px(activity, height);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(tid).setSupportDeepLink(true)
                    .setAdCount(count).setExpressViewAcceptedSize(ttWidth, 0)
                    .setOrientation(TTAdConstant.VERTICAL).setImageAcceptedSize(ttWidth, ttHeight)
                    .build();
            TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot,
                    new ExpressLoadListener(this, count, width, callback));
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * The width is passed without dp conversion and the height is automatic; results reach
     * QqExpressListener, which renders the first view. Videos are capped at 60 through
     * setMaxVideoDuration.
     */
    final void loadQqAd(int count, int width, ExpressCallback callback) {
        try {
            ADSize adSize = new ADSize(width, ADSize.AUTO_HEIGHT);
            QqExpressListener listener = new QqExpressListener(this, callback);
            NativeExpressAD adManager = new NativeExpressAD(activity, adSize, "YOUR_GDT_EXPRESS_POS_ID", listener);
            VideoOption option = new VideoOption.Builder().setAutoPlayPolicy(1)
                    .setAutoPlayMuted(false).setDetailPageMuted(false).build();
            adManager.setVideoOption(option);
            adManager.setVideoPlayPolicy(1);
            adManager.setBrowserType(BrowserType.Default);
            adManager.setDownAPPConfirmPolicy(DownAPPConfirmPolicy.NOConfirm);
            adManager.setMaxVideoDuration(60);
            adManager.loadAD(count);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * type 0 sets the height to width/1.78 and any other type to width/1.56; a width of 320 gives
     * 179 and 205.
     */
    public void loadExpressAd(int type, int count, int width, ExpressCallback callback) {
        int height = 0; String tid = "";
        if (!TextUtils.isEmpty("YOUR_CSJ_APP_ID")) {
            if (type==0) { height=(int)(width/1.78); tid = "YOUR_CSJ_EXPRESS_CODE_ID"; }
            else { height=(int)(width/1.56); tid = "YOUR_CSJ_EXPRESS_CODE_ID_2"; }
            if (!TextUtils.isEmpty(tid)) loadToutiaoAd(tid, count, width, height, callback);
            else if (!TextUtils.isEmpty("YOUR_GDT_APP_ID") && !TextUtils.isEmpty("YOUR_GDT_EXPRESS_POS_ID")) {
                loadQqAd(count, width, callback);
            }
        }
        else if (!TextUtils.isEmpty("YOUR_GDT_APP_ID") && !TextUtils.isEmpty("YOUR_GDT_EXPRESS_POS_ID")) {
            loadQqAd(count, width, callback);
        }
    }

    /**
     * When the second SDK is chosen here, its no-ad result goes straight to onFailed with no retry
     * on the first.
     */
    public void loadExpressAdQqFirst(int count, int width, ExpressCallback callback) {
        int height; String tid = "YOUR_CSJ_EXPRESS_CODE_ID_2";
        if (!TextUtils.isEmpty("YOUR_GDT_APP_ID") && !TextUtils.isEmpty("YOUR_GDT_EXPRESS_POS_ID")) {
            loadQqAd(count, width, callback);
        }
        else if (!TextUtils.isEmpty("YOUR_CSJ_APP_ID") && !TextUtils.isEmpty(tid)) {
            height=(int)(width/1.56); loadToutiaoAd(tid, count, width, height, callback);
        }
    }
}
