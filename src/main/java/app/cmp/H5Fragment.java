/*
 * Keeps the page address and title in the fragment arguments, so they survive re-creation.
 * onViewCreated reads them back, enables script and loads the page. goBack steps back through the
 * page's history.
 */
package app.cmp;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.base.BaseLazyLoadFragment;
import app.core.bean.BottomButtonBean;
import app.main.R;

/**
 * A web page in a tab, under its title; back goes back inside the page.
 */
public class H5Fragment extends BaseLazyLoadFragment {
    private WebView webView;

    /**
     * A public no-argument constructor for re-creation by the framework. The restored arguments
     * then supply the url and title.
     */
    public H5Fragment() {
    }

    public H5Fragment(BottomButtonBean bean) {
        this(bean.getLink(), bean.getName());
    }

    public H5Fragment(String url, String title) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_h5;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.h5_title)).setText(requireArguments().getString("title"));
        webView = view.findViewById(R.id.h5_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(requireArguments().getString("url"));
    }

    public void goBack() {
        // webView is null until the view is created. When there is no history to go back to,
        // nothing happens.
        if (webView != null && webView.canGoBack()) webView.goBack();
    }
}
