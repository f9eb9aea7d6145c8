package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A section header: its title.
 */
public class TjHeaderView extends CellView {

    public TjHeaderView(Context context) {
        super(context, "title");
    }
}
