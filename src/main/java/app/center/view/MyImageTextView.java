package app.center.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * An entry of the My page: its title and, where it has one, the unread count.
 */
public class MyImageTextView extends CellView {

    public MyImageTextView(Context context) {
        super(context, "title", "未读 :unread");
    }
}
