package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A flash-sale product: its title and price.
 */
public class RobGoodsItemView extends CellView {

    public RobGoodsItemView(Context context) {
        super(context, "itemtitle", "¥:itemendprice");
    }
}
