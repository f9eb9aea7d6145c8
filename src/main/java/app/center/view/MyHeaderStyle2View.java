package app.center.view;

import android.content.Context;

import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * A header strip: the cell's title over three tappable parts (view tags 0, 1, 2).
 */
public class MyHeaderStyle2View extends MyHeaderView {

    public MyHeaderStyle2View(Context context) {
        this(context, 0xFFFFF3E0, "签到", "任务", "兑换");
    }

    MyHeaderStyle2View(Context context, int color, String... names) {
        super(context, color, names);
    }

    @Override
    public void postBindView(BaseCell cell) {
        text.setText(cell.optStringParam("title"));
    }
}
