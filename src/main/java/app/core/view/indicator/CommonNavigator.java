/*
 * Builds the tab row from an adapter and shows one tab as selected. Selection changes only the
 * colour, through one shared ColorStateList. IndicatorBinder, in the same package, drives select.
 */
package app.core.view.indicator;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.view.indicator.adapter.NavigatorAdapter;

/**
 * A row of tab titles, one per adapter item; the selected one is red, the others grey.
 */
public class CommonNavigator extends LinearLayout {

    public CommonNavigator(Context context) {
        super(context);
    }

    /**
     * Clears earlier tabs first, so a second call replaces the row instead of adding to it.
     */
    public void setAdapter(NavigatorAdapter adapter) {
        removeAllViews();
        // The selected state comes first because a ColorStateList uses the first entry that
        // matches. The empty set is the fallback for every other state.
        ColorStateList colors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.RED, Color.DKGRAY});
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getTitle(getContext(), i));
            tab.setTextColor(colors);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 24, 24, 24);
            // Width 0 with weight 1 gives each tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /**
     * Selects the child at index and deselects the rest. An index outside the children leaves no
     * tab selected.
     */
    void select(int index) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == index);
    }
}
