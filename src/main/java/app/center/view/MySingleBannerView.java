package app.center.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A banner of the My page: a coloured box with its title.
 */
public class MySingleBannerView extends CellView {

    public MySingleBannerView(Context context) {
        super(context, "title");
        setBackgroundColor(0xFFFFCDD2);
        setMinimumHeight(160);
    }
}
