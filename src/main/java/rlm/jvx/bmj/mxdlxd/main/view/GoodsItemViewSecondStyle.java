package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A product, second style: its title and price.
 */
public class GoodsItemViewSecondStyle extends CellView {

    public GoodsItemViewSecondStyle(Context context) {
        super(context, "itemtitle", "¥:itemendprice");
    }
}
