package app.core.popup;

import android.app.Activity;

import app.core.bean.WareBean;
import app.core.dialog.BaseDialog;

/**
 * A product shown in place, in a popup with room for an ad.
 */
public class WareDetailPopup extends BaseDialog {

    public WareDetailPopup(Activity activity, WareBean ware) {
        super(activity, ware.getSname() + "\n券后价 ¥" + ware.getPrice() + "  返 ¥" + ware.getFcode(), true);
    }
}
