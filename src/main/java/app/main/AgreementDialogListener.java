/*
 * Handles taps in the user agreement dialog, choosing by the integer tag on the tapped view. Tags
 * 0 and 1 open local asset pages in a web activity, tag 2 closes the dialog and ends the process,
 * and tag 3 records consent and asks the main activity to request permissions again.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.cmp.H5Activity;
import app.core.dialog.AgreementDialog;
import app.core.util.PrefsUtils;
import app.core.view.listener.DialogListener;

// 协议弹窗回调
class AgreementDialogListener implements DialogListener {

    final MainActivity activity;
    final AgreementDialog dialog;

    AgreementDialogListener(MainActivity activity, AgreementDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onClick(View v) {
        // The tag must be a non-null Integer or the unboxing cast throws; tags outside 0 to 3
        // match no case and do nothing.
        int tag = (Integer) v.getTag();
        Intent intent;
        switch (tag) {
            case 0:
                intent = new Intent(activity.getApplicationContext(), H5Activity.class);
                intent.putExtra("link", "file:////android_asset/announce.html");
                intent.putExtra("title", "用户协议");
                activity.startActivity(intent);
                break;
            case 1:
                intent = new Intent(activity.getApplicationContext(), H5Activity.class);
                intent.putExtra("link", "file:////android_asset/private.html");
                intent.putExtra("title", "隐私政策");
                activity.startActivity(intent);
                break;
            case 2:
                dialog.dismiss();
                System.exit(0);
                break;
            case 3:
                // Consent is saved before dismissal, so the preference is already set when
                // permissions are requested again.
                PrefsUtils.put(activity, "user_argument", true);
                dialog.dismiss();
                activity.requestPermissionsAgain();
                break;
        }
    }

    @Override
    public void onClose() {
    }

}
