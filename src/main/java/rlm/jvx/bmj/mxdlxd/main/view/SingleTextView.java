package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A line of text: its title.
 */
public class SingleTextView extends CellView {

    public SingleTextView(Context context) {
        super(context, "title");
    }
}
