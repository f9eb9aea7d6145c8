/*
 * Adapts express-ad load results to two hooks. A non-empty list goes to onLoaded, while a null
 * list, an empty list or an error goes to onLoadEmpty, with errors logged first.
 */
package app.core.adv.csj;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.core.util.AppUtils;

public abstract class CsjExpressLoadCallback implements TTAdNative.NativeExpressAdListener {
    protected abstract void onLoaded(List<TTNativeExpressAd> list);
    protected abstract void onLoadEmpty();

    @Override public void onError(int code, String message) { AppUtils.log("onError:" + code + "," + message); onLoadEmpty(); }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list != null && list.size() > 0) onLoaded(list); else onLoadEmpty();
    }
}
