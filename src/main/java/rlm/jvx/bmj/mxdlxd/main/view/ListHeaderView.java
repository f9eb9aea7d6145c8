package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A list header: its title.
 */
public class ListHeaderView extends CellView {

    public ListHeaderView(Context context) {
        super(context, "title");
    }
}
