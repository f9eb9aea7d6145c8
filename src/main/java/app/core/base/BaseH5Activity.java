/*
 * Routes a WebView's client and chrome callbacks to hooks that do nothing by default. A subclass
 * supplies only getLayoutId and getWebView and overrides the events it needs. Set-up runs in
 * initViews, inside the base onCreate. initView runs only after that onCreate returns, so by then
 * the view is configured and initData has run, which makes it the place to load a page.
 */
package app.core.base;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

/**
 * A page around one WebView: the view is set up in initViews, initView runs after initData, and
 * its page events reach the hooks below.
 */
public abstract class BaseH5Activity extends BaseActivity {

    /**
     * Called again by setupWebView, reloadPage and callJs, so each call needs to return the same
     * view that was set up.
     */
    protected abstract WebView getWebView();

    protected boolean hasTitleBar() { return true; }

    @Override
    protected void initViews() {
        super.initViews();
        // Hides the action bar only when a subclass turns the title bar off and an action bar
        // exists.
        if (!hasTitleBar() && getSupportActionBar() != null) getSupportActionBar().hide();
        setupWebView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    protected void initView() { }

    @SuppressLint("SetJavaScriptEnabled")
    protected void setupWebView() {
        WebView webView = getWebView();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) { return shouldOverrideUrl(url); }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) { BaseH5Activity.this.onPageStarted(url); }

            @Override
            public void onPageFinished(WebView view, String url) { BaseH5Activity.this.onPageFinished(url); }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                // Only main-frame errors reach the hooks; failures of images or scripts inside the
                // page are ignored.
                if (request.isForMainFrame()) onHttpError(response.getStatusCode());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) onLoadError(error.getErrorCode());
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) { BaseH5Activity.this.onProgressChanged(progress); }
        });
        // Only the new vertical offset reaches the hook.
        webView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> onScrollChanged(y));
    }

    protected boolean shouldOverrideUrl(String url) { return false; }

    protected void onPageStarted(String url) { }

    protected void onPageFinished(String url) { }

    protected void onHttpError(int code) { }

    protected void onLoadError(int code) { }

    protected void reloadPage() { getWebView().reload(); }

    protected void onScrollChanged(int scrollY) { }

    protected void onProgressChanged(int progress) { }

    /**
     * Calls a function of the page's script with no arguments.
     */
    protected void callJs(String function) {
        // For example, callJs("refresh") runs javascript:refresh(). The result callback is null,
        // so any return value is dropped.
        getWebView().evaluateJavascript("javascript:" + function + "()", null);
    }
}
