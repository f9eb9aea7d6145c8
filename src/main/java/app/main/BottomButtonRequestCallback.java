/*
 * Fetches the bottom button configuration for the splash screen. A non-empty reply is parsed from
 * JSON into the activity's bottomButton field, while an empty reply or a request failure only logs
 * a message.
 */
package app.main;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import app.core.bean.BottomButtonBean;
import app.core.net.http.HttpCallback;
import app.core.util.AppUtils;

// 获取底部按钮回调
class BottomButtonRequestCallback extends HttpCallback {

    final SplashActivity activity;

    BottomButtonRequestCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int code, Exception e) {
        AppUtils.log("获取按钮配置失败:" + (e == null ? "" : e.getMessage()));
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        if (!TextUtils.isEmpty(response)) {
            activity.bottomButton = JSON.parseObject(response, BottomButtonBean.class);
        } else {
            // An empty reply goes down the failure path with code -1 and no exception, so the
            // logged message is blank.
            onFailure(-1, null);
        }
    }

}
