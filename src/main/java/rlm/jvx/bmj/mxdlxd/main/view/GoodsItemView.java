package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A product of the waterfall: its title and price.
 */
public class GoodsItemView extends CellView {

    public GoodsItemView(Context context) {
        super(context, "itemtitle", "¥:itemendprice");
    }
}
