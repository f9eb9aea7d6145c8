/*
 * Shows a template cell's "bname" value as one plain line of text through CellView.
 */
package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A banner: its name.
 */
public class SingleBannerView extends CellView {

    public SingleBannerView(Context context) {
        super(context, "bname");
    }
}
