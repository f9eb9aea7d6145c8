/*
 * Fills the fragment's product list one page at a time. The fragment's page field decides the
 * path: page 1 replaces the list, later pages are appended to beans and the adapter is refreshed,
 * and each success moves page forward by one. An empty result or any exception during processing
 * goes to onError. On page 1, onError clears the list and shows an error; on later pages it only
 * ends the load-more state.
 */
package app.shop.main;

import java.util.List;

import app.core.net.ListCallback;
import app.core.bean.HdkBean;
import app.core.util.AppUtils;

class SubFragmentDataCallback extends ListCallback<HdkBean> {
    final SubFragment fragment;

    SubFragmentDataCallback(SubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(int what, Exception e) {
        super.onError(what, e);
        // On the first page, the list is emptied and load-more is turned off, so an error there
        // leaves no stale items on screen.
        if (fragment.page == 1) {
            fragment.listAdapter.setNewData(null);
            if (fragment.mSmartRefresh != null) {
                fragment.mSmartRefresh.setEnableLoadMore(false);
                fragment.mSmartRefresh.closeHeaderOrFooter();
            }
            fragment.showError(0, 11, "没有找到您要的宝贝");
        } else {
            fragment.mSmartRefresh.finishLoadMore();
            fragment.mSmartRefresh.closeHeaderOrFooter();
        }
    }

    @Override
    public void onSuccess(List<HdkBean> beans) {
        super.onSuccess(beans);

        try {
            if (beans != null && beans.size() > 0) {
                for (HdkBean bean : beans) {
                    // Worked example: a tkmoney of "1.5" times 6.3 gives 9.45, which the cast
                    // truncates to the long 9 before AppUtils.formatPrice formats it and the
                    // result is parsed back into fcode. A tkmoney that is not a number throws here
                    // and ends in onError.
                    float price = Float.parseFloat(bean.getTkmoney());
                    bean.setFcode(Float.parseFloat(AppUtils.formatPrice((long) (price * 6.3))));
                }

                if (fragment.page == 1) {
                    // Page 1 keeps the returned list object as beans, so later pages addAll into
                    // that same list.
                    fragment.beans = beans;
                    fragment.listAdapter.setNewData(fragment.beans);
                } else {
                    fragment.beans.addAll(beans);
                    fragment.listAdapter.notifyDataSetChanged();
                }

                fragment.mSmartRefresh.finishRefresh();
                fragment.mSmartRefresh.finishLoadMore();
                // page advances only after a non-empty page has been shown, so a failed load
                // retries the same page number.
                fragment.page++;
            } else {
                // A null or empty list is treated as an error; on page 3, for example, this only
                // finishes the load-more.
                onError(-1, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onError(-1, e);
        }
    }
}
