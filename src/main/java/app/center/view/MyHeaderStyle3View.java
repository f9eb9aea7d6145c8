package app.center.view;

import android.content.Context;

/**
 * A header strip: the cell's title over three tappable parts (view tags 0, 1, 2).
 */
public class MyHeaderStyle3View extends MyHeaderStyle2View {

    public MyHeaderStyle3View(Context context) {
        super(context, 0xFFE3F2FD, "积分明细", "兑换记录", "去兑换");
    }
}
