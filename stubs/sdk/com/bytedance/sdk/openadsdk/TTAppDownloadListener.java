// Stand-in for CSJ ad SDK: download listener (the placeholder ads never download).
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();
    void onDownloadActive(long total, long done, String file, String app);
    void onDownloadPaused(long total, long done, String file, String app);
    void onDownloadFailed(long total, long done, String file, String app);
    void onDownloadFinished(long total, String file, String app);
    void onInstalled(String file, String app);
}
