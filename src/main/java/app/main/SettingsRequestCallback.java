/*
 * Turns the settings reply into the main config value. A reply of exactly "0" or "1" is stored as
 * that number; an empty reply, any other reply, or a request failure stores 0.
 */
package app.main;

import android.text.TextUtils;

import app.core.net.http.HttpCallback;
import app.core.util.AppUtils;

// 获取配置回调
class SettingsRequestCallback extends HttpCallback {

    final MainActivity activity;

    SettingsRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, Exception e) {
        // Because failure stores 0, a reply of "2" ends up the same as "0".
        AppUtils.setMainConfig(activity.getApplicationContext(), 0);
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (!TextUtils.isEmpty(response)) {
            if (response.equals("0")) {
                AppUtils.setMainConfig(activity.getApplicationContext(), 0);
            } else if (response.equals("1")) {
                AppUtils.setMainConfig(activity.getApplicationContext(), 1);
            } else {
                onFailure(-1, null);
            }
        } else {
            onFailure(-1, null);
        }
    }
}
