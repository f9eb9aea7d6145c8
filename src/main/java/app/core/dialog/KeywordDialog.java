package app.core.dialog;

import android.app.Activity;

/**
 * Offers to search for a keyword found on the clipboard.
 */
public class KeywordDialog extends BaseDialog {

    public KeywordDialog(Activity activity, String keyword) {
        super(activity, "是否搜索：" + keyword, true, "去搜索");
    }
}
