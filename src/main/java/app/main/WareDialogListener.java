/*
 * Handles a product popup. Showing and clicking are reported under the product's sid, and a click
 * opens either the detail screen with the product serialized as JSON (mode 0) or a search by the
 * product's name (any other mode). Closing records popup code 4 and hands control to the popup
 * launcher.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;

import app.cmp.DetailActivity;
import app.cmp.SearchActivity;
import app.core.bean.WareBean;
import app.core.dialog.WareDialog;
import app.core.clipboard.PopupLauncher;
import app.core.stats.EventTracker;
import app.core.stats.StatsReporter;
import app.core.view.listener.DialogListener;

// 商品窗口回调 0：打开商品详情，1：按商品标题搜索
class WareDialogListener implements DialogListener {

    final MainActivity activity;
    final WareBean bean;
    final WareDialog dialog;
    final int mode;

    WareDialogListener(MainActivity activity, WareBean bean, WareDialog dialog, int mode) {
        this.activity = activity;
        this.bean = bean;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onShow() {
        EventTracker.trackPopup(activity.getApplicationContext(), 0);
        StatsReporter.report(0, bean.getSid());
    }

    @Override
    public void onClick(View v) {
        // The click report comes before dismissal and the mode check, so it is sent in both modes.
        StatsReporter.report(1, bean.getSid());
        dialog.dismiss();
        Intent intent;
        if (mode == 0) {
            EventTracker.trackPopup(activity.getApplicationContext(), 2);
            intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(bean));
        } else {
            // Any mode other than 0, not only 1, takes this search branch.
            EventTracker.trackPopup(activity.getApplicationContext(), 3);
            intent = new Intent(activity, SearchActivity.class);
            intent.putExtra("keyword", bean.getSname());
        }
        activity.startActivity(intent);
    }

    @Override
    public void onClose() {
        EventTracker.trackPopup(activity.getApplicationContext(), 4);
        PopupLauncher.launch(activity);
    }
}
