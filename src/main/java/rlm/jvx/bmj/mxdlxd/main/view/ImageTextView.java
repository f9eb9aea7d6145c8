package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * An entry of the icon row: its title.
 */
public class ImageTextView extends CellView {

    public ImageTextView(Context context) {
        super(context, "title");
    }
}
