package app.core.dialog;

import android.app.Activity;

/**
 * Points the user to the companion app's guide page.
 */
public class GuideDialog extends BaseDialog {

    public GuideDialog(Activity activity) {
        super(activity, "淘淘集上线啦，下载领取更多优惠", true, "去看看");
    }
}
