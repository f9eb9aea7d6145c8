/*
 * Shows a loaded splash ad by binding the activity's ad listener to it and adding its view to the
 * root layout; any load error falls back to the Tencent splash.
 */
package app.main;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import app.core.adv.csj.SplashAdManager;

// 开屏广告监听
class SplashAdLoadListener implements SplashAdManager.SplashLoadListener {

    final SplashActivity activity;

    SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashLoaded(TTSplashAd ad) {
        SplashAdManager.getInstance(activity.getApplicationContext()).bindSplashAd(ad, activity.adListener);
        activity.rootLayout.addView(ad.getSplashView());
    }

    @Override
    public void onError(int code, String message) {
        activity.loadTencentSplash();
    }
}
