package app.center;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.net.http.HttpCallback;

/**
 * The remote template: a readable one is filled and shown; a failure or an unreadable body shows
 * the local template instead.
 */
class TemplateCallback extends HttpCallback {
    final MyBaseFragment fragment;

    TemplateCallback(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject json = new JSONObject(response);
            json.getJSONArray("template");
            fragment.templateJson = json;
        } catch (JSONException e) {
            fragment.loadLocalTemplate();
            return;
        }
        fragment.fillUserData();
    }

    @Override
    public void onFailure(int code, Exception e) {
        fragment.loadLocalTemplate();
    }
}
