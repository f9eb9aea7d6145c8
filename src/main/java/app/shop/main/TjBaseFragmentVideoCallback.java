package app.shop.main;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import app.core.net.http.HttpCallback;
import app.core.bean.tk.HdkGoodsListDataBean;
import app.core.util.AppUtils;

/**
 * Loads the video section, adds it to remoteTemplate under "video", then loads the header data.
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
    public void onSuccess(String str) {
        try {
            if (str != null) {
                JSONObject jsonObject = new JSONObject(str);
                // Reads "data" both as JSON and as goods beans, so the two copies match.
                fragment.templateArray = jsonObject.getJSONArray("data");
                fragment.goodsList = JSON.parseArray(jsonObject.getString("data"), HdkGoodsListDataBean.GoodsData.class);
                // Relies on remoteTemplate already being made by the banner callback.
                fragment.remoteTemplate.put("video", fragment.templateArray);
                fragment.requestList();
            } else {
                AppUtils.log("视频数据为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, e);
        }
    }
}
