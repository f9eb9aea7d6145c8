package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * An image with its title and text below.
 */
public class CenterBottomTextImageView extends CellView {

    public CenterBottomTextImageView(Context context) {
        super(context, "title", "desc");
    }
}
