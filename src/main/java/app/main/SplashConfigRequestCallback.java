/*
 * Stores the splash ad setting from the reply and picks the next step. A reply of "0" stores 0 and
 * jumps to the main screen after 3000 ms, while "1", an empty or other reply, or a failure stores
 * 1 and lets the activity decide which splash ad to show.
 */
package app.main;

import android.text.TextUtils;

import app.core.net.http.HttpCallback;
import app.core.util.AppUtils;

// 获取开屏广告配置信息
class SplashConfigRequestCallback extends HttpCallback {

    final SplashActivity activity;

    SplashConfigRequestCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, Exception e) {
        // A failure is handled exactly like a "1" reply.
        AppUtils.setSplashConfig(activity.getApplicationContext(), 1);
        activity.decideSplashAd();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (!TextUtils.isEmpty(response)) {
            if (response.equals("0")) {
                AppUtils.setSplashConfig(activity.getApplicationContext(), 0);
                activity.jumpToMainDelayed(3000L);
            } else if (response.equals("1")) {
                AppUtils.setSplashConfig(activity.getApplicationContext(), 1);
                activity.decideSplashAd();
            } else {
                onFailure(-1, null);
            }
        } else {
            onFailure(-1, null);
        }
    }
}
