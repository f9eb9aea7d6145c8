package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;

import app.core.view.CellView;

/**
 * The flash sale's count-down: its title.
 */
public class CountDownView extends CellView {

    public CountDownView(Context context) {
        super(context, "title");
    }
}
