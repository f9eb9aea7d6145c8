/*
 * Wires a single button. The user is cleared before the result is set and the screen finishes, so
 * the caller already finds no stored user when it handles 999.
 */
package app.cmp;

import android.content.Intent;

import app.core.base.BaseActivity;
import app.core.model.UserModel;
import app.main.R;

/**
 * Settings: logout drops the stored user and hands back 999 with "logout" true.
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        findViewById(R.id.setting_logout).setOnClickListener(v -> {
            new UserModel().clearUser();
            setResult(999, new Intent().putExtra("logout", true));
            finish();
        });
    }
}
