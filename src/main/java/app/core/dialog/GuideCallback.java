package app.core.dialog;

import android.app.Activity;

/**
 * Points the user to the companion app's guide page.
 */
public class GuideCallback extends BaseDialog {

    public GuideCallback(Activity activity) {
        super(activity, "淘淘集上线啦，下载领取更多优惠", true, "去看看");
    }
}
