/*
 * Receives the express ad load result from CsjExpressAdManager and keeps the first ad in
 * MainActivity.adView, which exitOrShowAd renders on back press. A null or empty result leaves the
 * previous ad in place.
 */
package app.main;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.core.adv.csj.CsjExpressLoadCallback;

class AdLoadListener extends CsjExpressLoadCallback {
    final MainActivity activity;

    AdLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onLoaded(List<TTNativeExpressAd> adList) {
        if (adList == null || adList.size() <= 0) return;

        activity.adView = adList.get(0);   // 拿到广告实例
    }

    @Override
    protected void onLoadEmpty() {

    }
}
