/*
 * Gives BaseH5Activity its layout and web view, then in initView sets the title and loads the link
 * extra.
 */
package app.cmp;

import android.webkit.WebView;

import app.core.base.BaseH5Activity;
import app.main.R;

/**
 * A web page: the "link" extra, under the "title" extra.
 */
public class H5Activity extends BaseH5Activity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    protected WebView getWebView() {
        return findViewById(R.id.h5_web_view);
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle(getIntent().getStringExtra("title"));
        // initView runs after initViews has already set up the view, so script and the clients are
        // in place before this load.
        getWebView().loadUrl(getIntent().getStringExtra("link"));
    }
}
