/*
 * Chooses which template the fragment shows based on a remote config response. A non-empty
 * response is parsed into fragment.template. A versionCode from 6114 to 6116 leads to loadTemplate
 * with that remote template. A missing or other versionCode, an unparsable body or a request error
 * leads to loadLocalTemplate.
 */
package app.shop.main;

import android.text.TextUtils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.util.AppUtils;

class TjBaseFragmentConfigCallback extends StringCallback {
    final TjBaseFragment fragment;

    TjBaseFragmentConfigCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response, int id) {
        // An empty response does nothing: neither template is loaded. An unreadable one falls
        // back to the local template.
        if (!TextUtils.isEmpty(response)) {
            try {

                AppUtils.log("rid:" + AppUtils.getRid());
                // This is stored before the version check, so fragment.template holds the remote
                // JSON even when the local template is chosen below.
                fragment.template = new JSONObject(response);

                // The lower bound is exclusive and the upper bound inclusive: 6114, 6115 and 6116
                // pass, while 6113 or 6117 fall back to the local template. A versionCode that is
                // not an int throws JSONException and also falls back.
                if (
                        fragment.template.has("versionCode")
                                && fragment.template.getInt("versionCode") > 6113
                                && fragment.template.getInt("versionCode") <= 6116
                ) {
                    AppUtils.log("使用远程模板 = " + fragment.template.getString("templateName"));
                    fragment.loadTemplate();
                } else {
                    fragment.loadLocalTemplate();
                }

            } catch (JSONException e) {
                e.printStackTrace();
                fragment.loadLocalTemplate();
            }


        }
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        AppUtils.log("远程模板加载失败");
        fragment.loadLocalTemplate();
    }
}
