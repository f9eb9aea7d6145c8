package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * The header of the recommended list: its title.
 */
public class CnxhHeaderView extends CellView {

    public CnxhHeaderView(Context context) {
        super(context, "title");
    }
}
