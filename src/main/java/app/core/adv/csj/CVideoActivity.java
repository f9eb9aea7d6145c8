/*
 * Shows one rewarded video ad on a screen of its own and returns the outcome to the caller as an
 * activity result. onCreate builds a vertical single-ad slot tagged with the user id and starts
 * the load, with this activity as the load listener. When the ad arrives, this activity also
 * becomes its interaction and download listener before it is shown. The screen ends through
 * finishWithResult: state 1 once the ad closes, and -1 on a load or playback error.
 */
package app.core.adv.csj;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.core.stats.EventTracker;
import app.core.util.AppUtils;
import app.core.util.PrefsUtils;

public class CVideoActivity extends RxAppCompatActivity implements TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener, TTAppDownloadListener {

    private boolean downloadStarted = false;

    /**
     * Returns the launching intent itself under result code 4002, with a state extra and a fixed
     * req extra added, then finishes; state is 1 after a close and -1 after a load or video error.
     */
    private void finishWithResult(int state) {
        Intent intent = getIntent(); intent.putExtra("state", state);
        intent.putExtra("req", 4001);
        setResult(4002, intent); finish();
    }

    /**
     * Lets the SDK ask for its permissions before the loader is created, then starts the load; the
     * result comes back through onRewardVideoAdLoad or onError.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTAdManager adManager = TTAdSdk.getAdManager();
        adManager.requestPermissionIfNecessary(this);
        TTAdNative adNative = adManager.createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CSJ_REWARD_VIDEO_CODE_ID")
                .setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("积分").setRewardAmount(10)
                .setUserID(AppUtils.getRid())
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        adNative.loadRewardVideoAd(adSlot, this);
        // The stored counter goes up by one on each onCreate, before the outcome of the load is
        // known, so it counts requests rather than views.
        PrefsUtils.put(this, "insp_video_flag", PrefsUtils.getInt(this, "insp_video_flag") + 1);
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onError(int code, String message) {
        finishWithResult(-1);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        //展示广告
        ttRewardVideoAd.setRewardAdInteractionListener(this);
        ttRewardVideoAd.setDownloadListener(this);
        // Both listeners are set before the ad is shown, so its show, close and error callbacks
        // reach this activity.
        ttRewardVideoAd.showRewardVideoAd(this);
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onAdShow() {
        EventTracker.trackAdEvent(this, 2, 0);
    }

    @Override
    public void onAdVideoBarClick() {
        EventTracker.trackAdEvent(this, 2, 1);
    }

    @Override
    public void onAdClose() {
        finishWithResult(1);
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {
        finishWithResult(-1);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        //奖励校验回调
    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!downloadStarted) {
            downloadStarted = true;
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

    }

    @Override
    public void onInstalled(String fileName, String appName) {

    }

    /**
     * The empty override does not call super, so the back key is swallowed and the screen stays
     * until a callback finishes it.
     */
    @Override
    public void onBackPressed() {

    }
}
