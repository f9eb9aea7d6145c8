package app.center.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A promoted app of the My page: its title and text.
 */
public class MyAdvContentView extends CellView {

    public MyAdvContentView(Context context) {
        super(context, "title", "desc");
        setBackgroundColor(0xFFE8F5E9);
    }
}
