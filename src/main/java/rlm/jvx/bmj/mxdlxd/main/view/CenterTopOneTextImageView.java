package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * An image with one title above.
 */
public class CenterTopOneTextImageView extends CellView {

    public CenterTopOneTextImageView(Context context) {
        super(context, "title");
    }
}
