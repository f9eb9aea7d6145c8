package app.main;

import app.core.adv.tencent.TencentAdManager;
import app.core.util.PrefsUtils;

// 腾讯广告回调
class TencentSplashListener implements TencentAdManager.SplashListener {

    final SplashActivity activity;

    TencentSplashListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoAd() {
        // No ad resets the counter and goes to main after 2000 ms.
        PrefsUtils.put(activity.getApplicationContext(), "splash_ad_flag", 0);
        activity.jumpToMainDelayed(2000L);
    }

    @Override
    public void onShow() {
        PrefsUtils.put(activity.getApplicationContext(), "splash_ad_flag", 0);
    }

    @Override
    public void onClick() {
        // Records that the user clicked the ad.
        if (!activity.adClicked) {
            activity.adClicked = true;
        }
    }

    @Override
    public void onClose() {
        // Goes to main unless the ad was clicked and the activity is paused; the closed flag is set
        // either way.
        if (!activity.adClicked || !activity.isPaused) {
            activity.gotoMain();
        }
        activity.adClosed = true;
    }

}
