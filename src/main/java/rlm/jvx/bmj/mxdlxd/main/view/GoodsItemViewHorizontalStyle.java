package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A product in a row: its title and price.
 */
public class GoodsItemViewHorizontalStyle extends CellView {

    public GoodsItemViewHorizontalStyle(Context context) {
        super(context, "itemtitle", "¥:itemendprice");
    }
}
