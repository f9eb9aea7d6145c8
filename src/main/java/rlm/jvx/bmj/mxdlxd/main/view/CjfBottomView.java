package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * The footer of the low-price goods: its text.
 */
public class CjfBottomView extends CellView {

    public CjfBottomView(Context context) {
        super(context, "title");
    }
}
