package app.core.view.indicator.adapter;

import android.content.Context;

/**
 * The tabs of a CommonNavigator: how many, and each one's title.
 */
public abstract class NavigatorAdapter {
    public abstract int getCount();

    public abstract String getTitle(Context context, int index);
}
