/*
 * Builds a vertical strip with one TextView per label, each tagged with its index. cellInited
 * sends every part's clicks to the cell. Each postBindView rewrites the inherited text view and
 * every part from the cell's params. Subclasses pass their own colour and labels.
 */
package app.center.view;

import android.content.Context;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;

import app.core.view.CellView;

/**
 * The My page header: the phone, or a login prompt when logged out, over three tappable parts
 * (view tags 0, 1, 2) showing points, points to come and the total.
 */
public class MyHeaderView extends CellView {
    /**
     * Param keys matched to parts by index. On a logged-in bind part i reads KEYS[i], so there
     * need to be at least as many keys as names.
     */
    private static final String[] KEYS = {"points", "soon", "total"};
    private final String[] names;
    private final TextView[] parts;

    public MyHeaderView(Context context) {
        this(context, 0xFFFFE0B2, "积分：", "待到账：", "累计(兑换)：");
    }

    /**
     * The labels are kept so each bind can put a fresh value after them. Each part's tag is its
     * index, which lets a click handler tell the parts apart.
     */
    MyHeaderView(Context context, int color, String... names) {
        super(context);
        this.names = names;
        parts = new TextView[names.length];
        setOrientation(VERTICAL);
        setBackgroundColor(color);
        for (int i = 0; i < names.length; i++) {
            parts[i] = new TextView(context);
            parts[i].setTag(i);
            parts[i].setText(names[i]);
            parts[i].setPadding(0, 12, 0, 0);
            addView(parts[i]);
        }
    }

    @Override
    public void cellInited(BaseCell cell) {
        super.cellInited(cell);
        // The cell gets the clicks of all parts and can tell them apart by their tags.
        for (TextView part : parts) part.setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Only a login param of exactly 1 counts as logged in. For example, with login 1 and
        // points 20 the first part shows its label followed by 20; otherwise each part shows its
        // label followed by "--".
        boolean login = cell.optIntParam("login") == 1;
        text.setText(login ? "手机号：" + cell.optStringParam("phone") : "未登录，点击登录");
        for (int i = 0; i < parts.length; i++) {
            parts[i].setText(names[i] + (login ? cell.optStringParam(KEYS[i]) : "--"));
        }
    }
}
