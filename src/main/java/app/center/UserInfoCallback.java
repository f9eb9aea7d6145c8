/*
 * Applies a user-info response to MyBaseFragment. A valid JSON object marks it logged in, builds a
 * UserBean that includes points, wpoints and amount, stores it as the fragment's user, fills the
 * data if the template is loaded, and passes the bean to the user manager. An error marks it
 * logged out, fills the data, and clears the stored user if one is held.
 */
package app.center;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import app.core.bean.user.UserBean;
import app.core.net.http.HttpCallback;

/**
 * 请求用户信息返回
 */
class UserInfoCallback extends HttpCallback {
    final MyBaseFragment fragment;

    UserInfoCallback(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int i, final Exception e) {

        try {
            fragment.loggedIn = false;
            if (fragment.templateLoaded) {
                fragment.fillUserData();
            }
            if (null != fragment.user) {
                fragment.userManager.clearUser();
            }
        } catch (Exception ex) {
        }
    }


    @Override
    public void onSuccess(String response) {
        synchronized (this) {
            // isValidObject rejects bodies that are not JSON objects, such as arrays or plain
            // text, before parsing, so these return without changing any state.
            if (TextUtils.isEmpty(response) || !JSON.isValidObject(response)) {
                return;
            }

            JSONObject jsonObject = JSON.parseObject(response);
            if (null == jsonObject) {
                return;
            }
            fragment.loggedIn = true;
            UserBean bean = new UserBean();

            bean.setPid(jsonObject.getString("pid"));
            bean.setUtoken(jsonObject.getString("utoken"));
            bean.setPhone(jsonObject.getString("phone"));
            bean.setWechat(jsonObject.getString("wechat"));
            bean.setZwechat(jsonObject.getString("zwechat"));
            bean.setPoints(jsonObject.getLong("points"));
            bean.setWpoints(jsonObject.getLong("wpoints"));
            bean.setAmount(jsonObject.getString("amount"));
            // Unlike FragmentUserInfoCallback, this keeps the new bean in fragment.user before the
            // fill and the manager update.
            fragment.user = bean;

            if (fragment.templateLoaded) {
                fragment.fillUserData();
            }
            if (null != fragment.userManager) {
                fragment.userManager.updateUser(bean);
            }
        }

    }
}
