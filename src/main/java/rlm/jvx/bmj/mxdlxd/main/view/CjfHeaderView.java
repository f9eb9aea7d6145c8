package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * The header of the low-price goods: its title.
 */
public class CjfHeaderView extends CellView {

    public CjfHeaderView(Context context) {
        super(context, "title");
    }
}
