package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A banner of the banner strip: its name.
 */
public class BannerImageView extends CellView {

    public BannerImageView(Context context) {
        super(context, "bname");
    }
}
