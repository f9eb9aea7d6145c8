package app.shop.main;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.net.http.HttpCallback;
import app.core.bean.BannerBean;
import app.core.util.AppUtils;

/**
 * Loads banners, starts a new remoteTemplate with them, then loads the page data.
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

            List<BannerBean> bannerBeans = JSON.parseArray(result, BannerBean.class);
            fragment.bannerList = bannerBeans;
            // remoteTemplate is created fresh here, so callbacks that put into it must run after
            // this one.
            fragment.remoteTemplate = new JSONObject();
            fragment.remoteTemplate.put("banner", new JSONArray(result));
            fragment.requestFirstPage();
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, e);
        }
    }
}
