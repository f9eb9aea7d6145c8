package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A video product: its title and price.
 */
public class VideoListView extends CellView {

    public VideoListView(Context context) {
        super(context, "itemtitle", "¥:itemendprice");
    }
}
