package app.core.adv.csj;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * A download splash ad reports its tap by starting the download: the first start counts as the
 * click, unless the click was already reported.
 */
class SplashDownloadListener implements TTAppDownloadListener {
    final SplashAdManager manager; final SplashAdAdapter callback;

    SplashDownloadListener(SplashAdManager m, SplashAdAdapter cb) { manager = m; callback = cb; }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        if (!manager.clicked) { manager.clicked = true; callback.onAdClicked(); }
    }

    @Override public void onIdle() { }
    @Override public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) { }
    @Override public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) { }
    @Override public void onDownloadFinished(long totalBytes, String fileName, String appName) { }
    @Override public void onInstalled(String fileName, String appName) { }
}
