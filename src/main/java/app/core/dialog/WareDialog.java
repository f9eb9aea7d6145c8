package app.core.dialog;

import android.app.Activity;

import app.core.bean.WareBean;

/**
 * Shows a product found from the clipboard.
 */
public class WareDialog extends BaseDialog {

    public WareDialog(Activity activity, WareBean ware) {
        super(activity, ware.getSname() + "\n¥" + ware.getPrice(), true, "立即查看");
    }
}
