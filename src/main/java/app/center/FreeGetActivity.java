/*
 * Shows one H5 page in a WebView inside a pull-to-refresh layout and gives that page a JavaScript
 * bridge named "active". initData reads the stored user and builds freeUrl from it, and initView
 * then loads whatever freeUrl holds. From the bridge the page can ask whether a user is present
 * and can start LoginActivity. A successful login result replaces user, rebuilds freeUrl and
 * reloads it. The loaded flag links refresh and progress: each refresh clears it, and the next
 * progress report of 100 ends the refresh animation once.
 */
package app.center;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.cmp.LoginActivity;
import app.core.base.BaseH5Activity;
import app.core.bean.user.UserBean;
import app.core.model.UserModel;
import app.core.util.AppUtils;
import app.core.util.UrlUtils;

public class FreeGetActivity extends BaseH5Activity implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    @BindView(R.id.free_smart_layout)
    SmartRefreshLayout mSmartRefresh;

    @BindView(R.id.free_web_view)
    WebView mWebView;

    private UserModel userManager;
    /**
     * Read by the bridge's isLogined and replaced by a parsed login result, so the page sees a
     * login without the activity restarting.
     */
    private UserBean user;

    /**
     * Built for the stored user in initData and rebuilt in onActivityResult; without a user the
     * default stays.
     */
    private String freeUrl = "https://h5.shop.example/mfc";

    /**
     * Guards onProgressChanged so several reports of 100 during one load call finishRefresh only
     * once.
     */
    private boolean loaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_get;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void initData() {

        super.initData();

        userManager = new UserModel();
        // Null when no user is stored; freeUrl then keeps its default value.
        user = userManager.getUser();

        if (user != null) {
            freeUrl = UrlUtils.buildUrl(this, user);
        }

        AppUtils.log("免费抽:" + freeUrl);
    }

    @Override
    protected void initView() {

        super.initView();
        mSmartRefresh.setOnRefreshListener(this);

        // The user-specific URL loads here only if initData has already set freeUrl.
        mWebView.loadUrl(freeUrl);

    }

    @Override
    public void onBackPressed() {

        AppUtils.log("url=" + freeUrl);
        AppUtils.log("getUrl=" + mWebView.getUrl());

        // Back closes the activity while the WebView still shows freeUrl or no page yet; on any
        // other page the page script "returnUn" is asked to go back.
        if (mWebView.getUrl() == null || mWebView.getUrl().equals(freeUrl)) {
            AppUtils.log("#############");
            finish();
            return;
        }

        // callJs receives "returnUn", so back navigation inside the page is left to the page's own
        // script.
        callJs("returnUn");

    }

    @Override
    protected boolean shouldOverrideUrl(String url) {
        return false;
    }

    @Override
    protected void onPageStarted(String url) {

    }

    @Override
    protected void onPageFinished(String url) {

    }

    @Override
    protected void onHttpError(int code) {

    }

    @Override
    protected void reloadPage() {

        if (mWebView != null) {

            loaded = false;

            // Reloads only while the WebView still shows freeUrl; on any other page nothing
            // reloads, but the refresh still ends below.
            if (freeUrl.equals(mWebView.getUrl())) {
                mWebView.reload();
            }
        }

        if (mSmartRefresh != null) {
            // The argument is a delay in milliseconds, so the spinner stops after at most 2000 ms
            // even if no progress of 100 arrives.
            mSmartRefresh.finishRefresh(2000);
        }
    }


    @Override
    protected void onLoadError(int code) {

    }


    private class JsBridge {

        @JavascriptInterface
        public int isLogined() {

            // Answers with 1 or 0 instead of a boolean, and shows a toast only for the logged-out
            // case.
            if (user == null) {
                AppUtils.toast("isLogin:false");
                return 0;
            }

            return 1;
        }

        @JavascriptInterface
        public void login() {

            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            // Request code 3001 is the value onActivityResult checks before it reads the returned
            // user.
            startActivityForResult(intent, 3001);

        }


    }

    @Override
    protected void setupWebView() {

        super.setupWebView();

        mWebView.addJavascriptInterface(new JsBridge(), "active");

    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected void onScrollChanged(int scrollY) {

    }

    @Override
    protected void onProgressChanged(int progress) {

        // loaded is false again after each refresh, so only the first 100 after a refresh finishes
        // it.
        if (progress >= 100) {

            if (!loaded) {

                loaded = true;
                if (mSmartRefresh != null) {
                    mSmartRefresh.finishRefresh();
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {

        if (mWebView != null) {

            loaded = false;

            if (freeUrl.equals(mWebView.getUrl())) {
                mWebView.reload();
            }
        }

        if (mSmartRefresh != null) {
            mSmartRefresh.finishRefresh(2000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 3001) {

            // A missing intent, an empty "bean" extra or an unparseable bean each return without
            // changing user or freeUrl.
            if (data == null) {
                return;
            }

            String userStr = data.getStringExtra("bean");
            if (TextUtils.isEmpty(userStr)) {
                return;
            }

            UserBean bean = JSON.parseObject(userStr, UserBean.class);
            if (bean == null) {
                return;
            }

            user = bean;

            // With a new user the URL is rebuilt and loaded, so the page restarts as the logged-in
            // user.
            freeUrl = UrlUtils.buildUrl(getApplicationContext(), user);

            if (mWebView != null) {
                mWebView.loadUrl(freeUrl);
            }
        }
    }
}
