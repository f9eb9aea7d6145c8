package app.shop.main;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.net.http.HttpCallback;
import app.core.bean.BannerBean;
import app.core.util.AppUtils;

/**
 * Loads banners, starts a new makeupData with them, then loads the video goods.
 */
class TjBaseFragmentBannerCallback extends HttpCallback {

    final TjBaseFragment fragment;

    TjBaseFragmentBannerCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onError(int what, Exception e) {
        fragment.onLoadError("banner数据加载失败", what, e);
    }

    @Override
    public void onParsed(String result) {
        try {
            // Empty or unreadable results go to onError, which reports a load error to the fragment.
            if (AppUtils.isEmptyString(result)) {
                onError(-1, null);
                return;
            }

            fragment.bannerList = JSON.parseArray(result, BannerBean.class);
            // makeupData is created fresh here, so callbacks that put into it must run after
            // this one.
            fragment.makeupData = new JSONObject();
            fragment.makeupData.put("banner", new JSONArray(result));
            fragment.requestVideoGoods();
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, e);
        }
    }
}
