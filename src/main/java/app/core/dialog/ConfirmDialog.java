package app.core.dialog;

import android.app.Activity;

/**
 * Asks to confirm an action with the given question.
 */
public class ConfirmDialog extends BaseDialog {

    public ConfirmDialog(Activity activity, String question) {
        super(activity, question, true, "确定");
    }
}
