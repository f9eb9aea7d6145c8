package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A promotion: its title and text.
 */
public class AdvContentView extends CellView {

    public AdvContentView(Context context) {
        super(context, "title", "desc");
    }
}
