/*
 * Parses the video response into two forms: the raw "data" JSONArray as videoArray, and the same
 * array as GoodsData beans in goodsList. It adds videoArray to makeupData under "video" and only
 * then calls requestRobGoods. A null response is only logged, so the chain stops there, and any
 * exception goes to onError.
 */
package app.shop.main;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import app.core.net.http.HttpCallback;
import app.core.bean.tk.HdkGoodsListDataBean;
import app.core.util.AppUtils;

/**
 * Loads the video section, adds it to makeupData under "video", then loads the flash-sale goods.
 */
class TjBaseFragmentVideoCallback extends HttpCallback {
    final TjBaseFragment fragment;

    TjBaseFragmentVideoCallback(TjBaseFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onError(int what, Exception e) {
        super.onError(what, e);
        fragment.onLoadError("视频数据加载错误", what, e);
    }

    @Override
    public void onSuccess(String response) {
        try {
            if (response != null) {
                JSONObject jsonObject = new JSONObject(response);
                fragment.videoArray = jsonObject.getJSONArray("data");
                // "data" is read a second time as a string so fastjson can map it to beans; if the
                // key were missing, getJSONArray above would already have thrown.
                fragment.goodsList = JSON.parseArray(jsonObject.getString("data"), HdkGoodsListDataBean.GoodsData.class);
                // Relies on makeupData already being made by the banner callback.
                fragment.makeupData.put("video", fragment.videoArray);
                // The rob step is requested after the put, so makeupData already holds "video"
                // when the rob callback resolves the template with it.
                fragment.requestRobGoods();
            } else {
                AppUtils.log("视频数据为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, e);
        }
    }
}
