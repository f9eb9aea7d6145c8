/*
 * Handles the cname lookup for MyFragment and passes it to requestTemplate with the same type and
 * name: the parsed cname on a response, or "none" on error.
 */
package app.center;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.core.net.http.HttpCallback;

/**
 * 获取cname返回
 */
class FragmentCnameCallback extends HttpCallback {
    final MyFragment fragment;

    final String type;
    final String name;

    FragmentCnameCallback(MyFragment fragment, String type, String name) {
        this.fragment = fragment;
        this.type = type;
        this.name = name;
    }

    @Override
    public void onError(final int i, Exception e) {
        fragment.requestTemplate(type, name, "none");
    }

    @Override
    public void onResponse(String response) {

        // Stays empty for an empty body; fastjson's getString gives null when the cname key is
        // absent.
        String cname = "";
        if (!TextUtils.isEmpty(response)) {
            JSONObject jsonObject = JSON.parseObject(response);
            cname = jsonObject.getString("cname");
        }

        fragment.requestTemplate(type, name, cname);
    }
}
