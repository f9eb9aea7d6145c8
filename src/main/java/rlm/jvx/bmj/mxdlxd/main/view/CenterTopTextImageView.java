package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * An image with its title and text above.
 */
public class CenterTopTextImageView extends CellView {

    public CenterTopTextImageView(Context context) {
        super(context, "title", "desc");
    }
}
