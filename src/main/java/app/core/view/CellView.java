package app.core.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * A template cell shown as text: the cell's values under the given keys, a line each, with an
 * optional prefix per key ("title", "¥:itemendprice"). A tap goes to the page's click support.
 */
public class CellView extends LinearLayout implements ITangramViewLifeCycle {
    private final String[] keys;
    protected final TextView text;

    public CellView(Context context, String... keys) {
        super(context);
        this.keys = keys;
        text = new TextView(context);
        text.setTextColor(0xFF333333);
        addView(text);
        setPadding(24, 16, 24, 16);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        StringBuilder lines = new StringBuilder();
        for (String key : keys) {
            int colon = key.indexOf(':');
            String value = cell.optStringParam(key.substring(colon + 1));
            if (TextUtils.isEmpty(value)) continue;
            if (lines.length() > 0) lines.append('\n');
            lines.append(key, 0, Math.max(colon, 0)).append(value);
        }
        text.setText(lines);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
