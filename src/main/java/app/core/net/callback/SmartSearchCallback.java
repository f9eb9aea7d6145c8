package app.core.net.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import app.core.bean.SearchBean;
import app.core.bean.SmartSearchBean;
import app.core.net.http.HttpCallback;

/**
 * A link that names an affiliate product comes back as its "smart" result; any other known link
 * as goods found by its title. An unreadable reply counts as a failure.
 */
public class SmartSearchCallback extends HttpCallback {

    @Override
    public void onSuccess(String response) {
        JSONObject json;
        try {
            json = JSON.parseObject(response);
        } catch (RuntimeException e) {
            onFailure(-1, e);
            return;
        }
        if (json == null) {
            onFailure(-1, null);
        } else if ("smart".equals(json.getString("type"))) {
            onSmartResult(json.getObject("data", SmartSearchBean.class));
        } else {
            onSearchResult(json.getJSONArray("data").toJavaList(SearchBean.class));
        }
    }

    public void onSearchResult(List<SearchBean> list) {
    }

    public void onSmartResult(SmartSearchBean bean) {
    }
}
