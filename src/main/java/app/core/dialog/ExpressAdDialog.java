package app.core.dialog;

import android.app.Activity;

/**
 * The exit dialog with an ad: it shows once the ad view is set. Tag 0 stays, tag 1 leaves.
 */
public class ExpressAdDialog extends BaseDialog {

    public ExpressAdDialog(Activity activity) {
        super(activity, "确定不再逛一会了吗？", true, "继续逛", "退出");
    }
}
