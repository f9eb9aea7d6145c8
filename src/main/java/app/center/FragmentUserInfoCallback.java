/*
 * Applies a user-info response to MyFragment. Success marks it logged in, builds a UserBean from
 * the JSON fields, refreshes the view and then hands the bean to the user manager. Failure marks
 * it logged out, refreshes, and clears the stored user if the fragment holds one.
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
class FragmentUserInfoCallback extends HttpCallback {
    final MyFragment fragment;

    FragmentUserInfoCallback(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(final int i, final Exception e) {
        try {
            fragment.loggedIn = false;
            fragment.refreshUserInfo();
            if (null != fragment.user) {
                fragment.userManager.clearUser();
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onSuccess(String response) {
        // The lock is this callback instance, so it only orders calls made on the same callback
        // object.
        synchronized (this) {
            if (TextUtils.isEmpty(response)) {
                return;
            }
            JSONObject jsonObject = JSON.parseObject(response);
            // A null parse result returns here, leaving loggedIn and the stored user untouched.
            if (null == jsonObject) {
                return;
            }
            // refreshUserInfo runs before updateUser, and this method does not assign the bean to
            // fragment.user.
            fragment.loggedIn = true;
            UserBean bean = new UserBean();

            bean.setPid(jsonObject.getString("pid"));
            bean.setUtoken(jsonObject.getString("utoken"));
            bean.setPhone(jsonObject.getString("phone"));
            bean.setWechat(jsonObject.getString("wechat"));
            bean.setZwechat(jsonObject.getString("zwechat"));
            bean.setPoints(jsonObject.getLong("points"));

            fragment.refreshUserInfo();
            if (null != fragment.userManager) {
                fragment.userManager.updateUser(bean);
            }
        }
    }
}
