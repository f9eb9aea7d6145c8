package app.main;

import android.text.TextUtils;

import app.core.net.http.HttpCallback;
import app.core.util.AppUtils;

// 获取首页弹窗配置
class HomePopupRequestCallback extends HttpCallback {

    final MainActivity activity;

    HomePopupRequestCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, Exception e) {
        // Logs only; a null exception logs an empty message.
        AppUtils.log("获取首页弹窗失败code:" + code + ",msg:" + (e != null ? e.getMessage() : ""));
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (!TextUtils.isEmpty(response)) {
            // Only "1" shows the guide dialog; any other non-empty reply does nothing and is
            // not a failure.
            if (response.equals("1")) {
                activity.showGuideDialog();
            }
        } else {
            onFailure(-1, null);
        }
    }

}
