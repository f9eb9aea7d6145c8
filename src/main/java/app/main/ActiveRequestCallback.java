/*
 * Reacts to a successful HTTP reply by building an activation record from the app channel, IMEI,
 * current date and version code, and handing it to the uploader; the reply text itself is never
 * read.
 */
package app.main;

import app.core.bean.ActiveBean;
import app.core.net.http.HttpCallback;
import app.core.data.ActiveUploader;
import app.core.util.AppUtils;

// 激活回调
class ActiveRequestCallback extends HttpCallback {

    final MainActivity activity;
    final ActiveUploader callback;

    ActiveRequestCallback(MainActivity activity, ActiveUploader callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String response) {
        try {
            ActiveBean bean = new ActiveBean();
            bean.setCid(AppUtils.getAppChannel());
            bean.setImei(AppUtils.getImei(activity));
            bean.setDate(AppUtils.getDate("yyyy-MM-dd"));
            bean.setVscode(AppUtils.getVersionCode());
            bean.setToken("");
            callback.upload(bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
