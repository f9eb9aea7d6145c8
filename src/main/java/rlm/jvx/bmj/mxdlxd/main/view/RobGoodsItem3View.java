package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A flash-sale product, third style: its title and price.
 */
public class RobGoodsItem3View extends CellView {

    public RobGoodsItem3View(Context context) {
        super(context, "itemtitle", "¥:itemendprice");
    }
}
