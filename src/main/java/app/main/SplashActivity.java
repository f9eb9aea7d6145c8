/*
 * Shows the launch screen in portrait and fullscreen, starts the bottom-button and
 * splash-configuration requests, and moves on to MainActivity. decideSplashAd picks a splash ad
 * network from a stored flag. When ids are empty it falls back from the first network to the
 * second, and from there to a jump after 2 seconds. gotoMain carries bottomButton to MainActivity
 * as the "main_btm" extra, and the three flags let onResume go on to the main screen after an ad
 * click has taken the user away.
 */
package app.main;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.core.adv.csj.SplashAdAdapter;
import app.core.adv.csj.SplashAdManager;
import app.core.adv.tencent.TencentAdManager;
import app.core.base.BaseApplication;
import app.core.bean.BottomButtonBean;
import app.core.net.NetworkClient;
import app.core.util.PrefsUtils;

public class SplashActivity extends RxAppCompatActivity {
    int splashAdFlag;
    /**
     * Not assigned in this class; gotoMain forwards its current value, null included.
     */
    BottomButtonBean bottomButton;

    /**
     * onResume jumps to the main screen only when all three flags are set, i.e. when returning
     * after a pause with the ad clicked and closed.
     */
    boolean adClicked = false;
    boolean isPaused = false;
    boolean adClosed = false;

    /**
     * Inflated in onCreate and used as the container for the Tencent splash ad.
     */
    RelativeLayout rootLayout;

    private int screenWidth;
    private int screenHeight;

    /**
     * Posts to the main looper, so gotoMain runs on the UI thread whichever thread calls this; a
     * delay of 2000 jumps two seconds later.
     */
    void jumpToMainDelayed(long delay) {
        try {
            new Handler(Looper.getMainLooper()).postDelayed(() -> gotoMain(), delay);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*************************************** 穿山甲 *****************************************/

    SplashAdAdapter adListener = new SplashAdCallback(this);

    /**
     * 0 loads the CSJ splash and 1 the Tencent one; any other value starts nothing here.
     */
    final void decideSplashAd() {
        splashAdFlag = PrefsUtils.getInt(this, "splash_ad_flag");

        switch (splashAdFlag) {
            // 如果是穿山甲
            case 0:
                loadCsjSplash();
                break;

            case 1:
                loadTencentSplash();
                break;

        }
    }

    private void loadCsjSplash() {
        if (TextUtils.isEmpty("YOUR_CSJ_APP_ID") || TextUtils.isEmpty("YOUR_CSJ_SPLASH_ID")) {
            loadTencentSplash();

            return;
        }

        // SplashAdLoadListener receives the outcome of this load.
        SplashAdManager.getInstance(this).loadSplashAd(screenWidth, screenHeight, 3000, new SplashAdLoadListener(this));
    }

    /*************************************** 腾讯 *****************************************/
    private TencentAdManager.SplashListener tencentAdListener = new TencentSplashListener(this);

    final void loadTencentSplash() {
        if (TextUtils.isEmpty("YOUR_GDT_APP_ID") || TextUtils.isEmpty("YOUR_GDT_SPLASH_ID")) {
            jumpToMainDelayed(2000);

            return;
        }

        TencentAdManager.getInstance(this).loadSplashAd(rootLayout, tencentAdListener);
    }

    /******************************** 首页配置 ***************************************/
    /**
     * 加载底部按钮
     */
    private void loadBottomButtons() {
        NetworkClient.requestBottomButtons(new BottomButtonRequestCallback(this));
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes MainActivity the root of a fresh task, so back from
     * it does not return here, and finish() ends this instance.
     */
    final void gotoMain() {
        try {
            // 跳转到主界面
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("main_btm", bottomButton);
            startActivity(intent);
            finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadSplashConfig() {
        // 系统参数
        NetworkClient.requestSplashConfig(new SplashConfigRequestCallback(this));
    }

    /**
     * From KitKat on, the navigation and status bars are hidden in sticky immersive mode. A null
     * action bar makes hide() throw, and that exception, like any other here, is ignored.
     */
    protected void hideStatusBar() {

        try {
            View decorView = getWindow().getDecorView();

            if (decorView == null) return;

            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
                decorView.setSystemUiVisibility(View.GONE);

            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                // 19表示android4.4(Api19)
                //for new api versions.
                decorView.setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION// hide nav bar
                                | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            getSupportActionBar().hide();

        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // don't allow skip
    }

    // Create
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        rootLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_splash, null);
        setContentView(rootLayout);
        hideStatusBar();

        // 第一次启动APP时间
        if (!PrefsUtils.contains(this, "firstapp"))
            PrefsUtils.put(this, "firstapp", System.currentTimeMillis());

        // 屏幕宽高
        screenWidth = BaseApplication.getScreenWidth();
        screenHeight = BaseApplication.getScreenHeight();

        // The two requests are fired back to back, and each callback is given this activity.
        loadBottomButtons();

        loadSplashConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recorded for the check in onResume; nothing resets it to false.
        isPaused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adClicked && isPaused && adClosed) {
            gotoMain();
        }
    }
}
