package app.shop.main;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.core.adv.csj.CsjExpressAdManager;
import app.core.adv.csj.CsjExpressLoadCallback;

/**
 * Renders the first loaded ad with the fragment's adListener, which puts it into the popup.
 */
class SubFragmentDetailAdCallback extends CsjExpressLoadCallback {
    final SubFragment fragment;

    SubFragmentDetailAdCallback(SubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onLoaded(List<TTNativeExpressAd> list) {
        CsjExpressAdManager.getInstance(fragment.getActivity()).renderAd(list.get(0), fragment.adListener);
    }

    @Override
    protected void onLoadEmpty() {
    }
}
