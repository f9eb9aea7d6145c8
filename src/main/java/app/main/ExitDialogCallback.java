/*
 * On any click, closes the exit confirmation dialog and finishes the main activity without
 * checking which view was tapped; show and close events are ignored.
 */
package app.main;

import android.view.View;

import app.core.dialog.ConfirmDialog;
import app.core.view.listener.DialogListener;

// 退出窗回调
class ExitDialogCallback implements DialogListener {

    final MainActivity activity;
    final ConfirmDialog dialog;

    ExitDialogCallback(MainActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onClose() {
    }
}
