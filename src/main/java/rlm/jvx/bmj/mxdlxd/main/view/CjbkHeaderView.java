package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * The header of the best sellers: its title.
 */
public class CjbkHeaderView extends CellView {

    public CjbkHeaderView(Context context) {
        super(context, "title");
    }
}
