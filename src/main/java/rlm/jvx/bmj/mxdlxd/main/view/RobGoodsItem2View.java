package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A flash-sale product, second style: its title and price.
 */
public class RobGoodsItem2View extends CellView {

    public RobGoodsItem2View(Context context) {
        super(context, "itemtitle", "¥:itemendprice");
    }
}
