package app.main;

import android.view.View;

import app.core.dialog.ActionHandler;
import app.core.view.listener.DialogListener;

// 退出窗回调
class ExitDialogCallback implements DialogListener {

    final MainActivity activity;
    final ActionHandler handler;

    /**
     * Closing the exit dialog by button ends the activity; show and close do nothing.
     */
    ExitDialogCallback(MainActivity activity, ActionHandler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish so it is not left attached to a finishing
        // activity.
        handler.dismiss();
        activity.finish();
    }

    @Override
    public void onClose() {
    }
}
