/*
 * Handles the buttons of the exit ad dialog built in MainActivity.exitOrShowAd. A button tagged 0
 * keeps the user in the app: it loads a fresh exit ad and dismisses the dialog. Any other tag
 * closes the activity.
 */
package app.main;

import android.view.View;

import app.core.dialog.ExpressAdDialog;
import app.core.view.listener.DialogListener;

class AdDialogListener implements DialogListener {
    final ExpressAdDialog dialog;

    final MainActivity activity;

    AdDialogListener(MainActivity activity, ExpressAdDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onClick(View view) {
        // The tag is unboxed straight to int, so each button this listener serves needs an Integer
        // tag.
        if ((int) view.getTag() == 0) {
            // 继续逛
            activity.loadBannerAd();    // 重新加载广告

            dialog.dismiss();
        } else {
            activity.finish();
        }
    }

    @Override
    public void onClose() {

    }
}
