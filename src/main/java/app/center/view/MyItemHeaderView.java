package app.center.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A section title of the My page.
 */
public class MyItemHeaderView extends CellView {

    public MyItemHeaderView(Context context) {
        super(context, "title");
        setBackgroundColor(0xFFEEEEEE);
    }
}
