/*
 * Runs on the result of a smart search for a keyword and shows a product on the main activity. A
 * direct link-conversion result is shown with mode 0, a list of similar products shows only its
 * first entry with mode 1, and a failure falls back to handling the keyword as a share code.
 */
package app.main;

import java.util.List;

import app.core.bean.SearchBean;
import app.core.bean.SmartSearchBean;
import app.core.bean.WareBean;
import app.core.net.callback.SmartSearchCallback;
import app.core.util.AppUtils;

// 搜索回调
class SearchRequestCallback extends SmartSearchCallback {

    final MainActivity activity;
    final String keyword;

    SearchRequestCallback(MainActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onFailure(int code, Exception e) {
        super.onFailure(code, e);
        activity.processShareCode(keyword);
    }

    @Override
    public void onSearchResult(List<SearchBean> list) {
        super.onSearchResult(list);
        AppUtils.log("[智能搜索]查询成功！该商品非联盟商品，系统使用它的标题来搜索同类产品");
        // A null or empty list shows nothing and does not fall back to the share-code path.
        if (list != null && list.size() > 0) {
            SearchBean bean = list.get(0);
            WareBean wareBean = SearchBean.parse(bean);
            activity.showWareDetail(1, wareBean);
        }
    }

    @Override
    public void onSmartResult(SmartSearchBean bean) {
        super.onSmartResult(bean);
        AppUtils.log("[智能搜索]查询成功！本次搜索直接转链产品");
        WareBean wareBean = SmartSearchBean.parse(bean);
        activity.showWareDetail(0, wareBean);
    }

}
