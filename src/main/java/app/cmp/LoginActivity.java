/*
 * The button sends the text of the two fields to NetworkClient.login. On success the response is
 * parsed into a UserBean, stored through UserModel, returned to the caller as result 789, and the
 * screen closes. A failure only shows a toast and leaves the screen open for another try.
 */
package app.cmp;

import android.content.Intent;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;

import app.core.base.BaseActivity;
import app.core.bean.user.UserBean;
import app.core.model.UserModel;
import app.core.net.NetworkClient;
import app.core.net.http.HttpCallback;
import app.core.util.AppUtils;
import app.main.R;

/**
 * Login by phone and password: the user is stored and handed back (789, "state" true, "bean" the
 * user as JSON).
 */
public class LoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.login_button).setOnClickListener(v -> NetworkClient.login(text(R.id.login_phone), text(R.id.login_password), new HttpCallback() {
            @Override
            public void onSuccess(String response) {
                UserBean user = JSON.parseObject(response, UserBean.class);
                new UserModel().updateUser(user);
                // The user goes back as a JSON string made again from the parsed bean. The caller
                // checks 789 and the "state" flag.
                setResult(789, new Intent().putExtra("state", true).putExtra("bean", JSON.toJSONString(user)));
                finish();
            }

            @Override
            public void onFailure(int code, Exception e) {
                AppUtils.toast("登录失败，请检查手机号和密码");
            }
        }));
    }

    /**
     * Reads the current text of the EditText with this id at click time.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }
}
