/*
 * Reports the keyword dialog's lifecycle to two trackers and, on click, opens the search screen
 * with the stored keyword. Each event pairs an EventTracker popup code with a StatsReporter code:
 * show uses 1 and 2, click uses 3 and 3, and close uses 5 and 4.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.cmp.SearchActivity;
import app.core.dialog.KeywordDialog;
import app.core.stats.EventTracker;
import app.core.stats.StatsReporter;
import app.core.view.listener.DialogListener;

// 关键词弹窗回调
class KeywordDialogListener implements DialogListener {

    final MainActivity activity;
    final KeywordDialog dialog;
    final String keyword;

    KeywordDialogListener(MainActivity activity, String keyword, KeywordDialog dialog) {
        this.activity = activity;
        this.keyword = keyword;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
        EventTracker.trackPopup(activity.getApplicationContext(), 1);
        StatsReporter.report(2, keyword);
    }

    @Override
    public void onClick(View v) {
        // Dismissal and both reports happen before the search activity starts, so they still run
        // if starting it throws.
        dialog.dismiss();
        EventTracker.trackPopup(activity.getApplicationContext(), 3);
        StatsReporter.report(3, keyword);
        // 跳转到搜索页
        Intent intent = new Intent();
        intent.setClass(activity.getApplicationContext(), SearchActivity.class);
        intent.putExtra("keyword", keyword);
        activity.startActivity(intent);
    }

    @Override
    public void onClose() {
        EventTracker.trackPopup(activity.getApplicationContext(), 5);
        StatsReporter.report(4, keyword);
    }

}
