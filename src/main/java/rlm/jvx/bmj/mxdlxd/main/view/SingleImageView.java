package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * An image block: its name.
 */
public class SingleImageView extends CellView {

    public SingleImageView(Context context) {
        super(context, "bname");
    }
}
