/*
 * Parses one page of rank goods and adds it to the fragment's list and to the given card.
 * pageIndex decides the path: on page 1 the result replaces rankList and an empty page counts as
 * an error, while on later pages it is appended and an empty page marks the refresh layout as
 * having no more data. pageIndex grows by one only after items are bound, and the refresh listener
 * resets it to 1.
 */
package app.shop.main;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.tangram.dataparser.concrete.Card;

import java.util.List;

import app.core.net.http.HttpCallback;
import app.core.bean.HdkRankBean;
import app.core.util.AppUtils;

/**
 * Loads the waterfall list page by page into the given card.
 */
class TjBaseFragmentRankCallback extends HttpCallback {
    final TjBaseFragment fragment;
    final Card rankCard;

    TjBaseFragmentRankCallback(TjBaseFragment fragment, Card rankCard) {
        this.fragment = fragment;
        this.rankCard = rankCard;
    }

    @Override
    public void onError(int what, Exception e) {
        fragment.onLoadError("瀑布流数据加载失败", what, e);
    }

    @Override
    public void onParsed(String result) {
        super.onParsed(result);


        // A null parse result goes to onError before any filtering.
        List<HdkRankBean> rankBeans = JSON.parseArray(result, HdkRankBean.class);

        if (rankBeans == null) {
            onError(-1, null);
            return;
        }

        // on vivo devices, medical items are filtered out
        if (AppUtils.getBrand().trim().equals("vivo")) {
            // Stepping i back after a removal keeps the next item, which has shifted down to i,
            // from being skipped; matches at indexes 3 and 4 are both removed. The brand
            // comparison is an exact, case-sensitive match on the trimmed "vivo".
            for (int i = 0; i < rankBeans.size(); i++) {
                if (rankBeans.get(i).getItemtitle().contains("医疗") ||
                        rankBeans.get(i).getItemtitle().contains("医用")) {
                    rankBeans.remove(i);
                    i--;
                }
            }
        }

        if (fragment.pageIndex == 1) {
            // Page 1 keeps the parsed list object itself, so later pages addAll into this same
            // list.
            fragment.rankList = rankBeans;
            if (fragment.rankList == null || fragment.rankList.size() <= 0) {
                onError(-1, null);
                return;
            }
        } else {
            // On later pages, an empty result, including one emptied by the filter, stops further
            // loading instead of reporting an error.
            if (rankBeans==null  || rankBeans.size() <= 0) {
                fragment.refreshLayout.setNoMoreData(true);
                fragment.refreshLayout.closeHeaderOrFooter();
                return;
            }
            fragment.rankList.addAll(rankBeans);
        }


        // Only the new page's items are bound to the card, not the whole rankList.
        fragment.bindRankItems(rankBeans, rankCard);

        fragment.pageIndex++;
    }
}
