package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * The header of the flash sale: its title.
 */
public class XsmsHeaderView extends CellView {

    public XsmsHeaderView(Context context) {
        super(context, "title");
    }
}
