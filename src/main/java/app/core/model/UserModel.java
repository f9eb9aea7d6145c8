package app.core.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import app.core.base.BaseApplication;
import app.core.bean.user.UserBean;
import app.core.util.PrefsUtils;

/**
 * The logged-in user, kept in the app's preferences as JSON.
 */
public class UserModel {
    private final Context context = BaseApplication.getInstance();

    public UserBean getUser() {
        String json = PrefsUtils.getString(context, "user");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserBean.class);
    }

    public void updateUser(UserBean user) {
        PrefsUtils.put(context, "user", JSON.toJSONString(user));
    }

    public void clearUser() {
        PrefsUtils.put(context, "user", (String) null);
    }

    /**
     * Nothing is held open: the user stays stored for the next screen.
     */
    public void destroy() {
    }
}
