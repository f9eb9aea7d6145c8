/*
 * On each splash ad show, stores the activity's splash ad counter plus one; skipping the ad or
 * letting its countdown end moves on to the main screen.
 */
package app.main;

import app.core.adv.csj.SplashAdAdapter;
import app.core.util.PrefsUtils;

// 开屏广告监听
class SplashAdCallback extends SplashAdAdapter {

    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    @Override
    public void onAdShow() {
        super.onAdShow();
        // The saved value is the activity's field plus one, so a flag of 2 saves 3; the field
        // itself is not changed.
        PrefsUtils.put(activity.getApplicationContext(), "splash_ad_flag", activity.splashAdFlag + 1);
    }

    @Override
    public void onAdSkip() {
        super.onAdSkip();
        activity.gotoMain();
    }

    @Override
    public void onAdTimeOver() {
        super.onAdTimeOver();
        activity.gotoMain();
    }

}
