/*
 * Shows a template cell's "title" value as one line of text through CellView, with no prefix.
 */
package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * A second count-down: its title.
 */
public class CountDown2View extends CellView {

    public CountDown2View(Context context) {
        super(context, "title");
    }
}
