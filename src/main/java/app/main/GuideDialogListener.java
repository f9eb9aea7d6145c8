/*
 * Tracks the guide dialog with event code 0 when it shows and 1 when it is clicked, and on click
 * opens the guide activity before dismissing the dialog.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import rlm.jvx.bmj.mxdlxd.core.GuideActivity;
import app.core.dialog.GuideDialog;
import app.core.stats.EventTracker;
import app.core.view.listener.DialogListener;

// 引导窗回调
class GuideDialogListener implements DialogListener {

    final MainActivity activity;
    final GuideDialog dialog;

    GuideDialogListener(MainActivity activity, GuideDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
        EventTracker.trackGuide(activity.getApplicationContext(), 0);
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), GuideActivity.class));
        EventTracker.trackGuide(activity.getApplicationContext(), 1);
        dialog.dismiss();
    }

    /**
     * Closing without a click opens nothing and records no event.
     */
    @Override
    public void onClose() {
    }
}
