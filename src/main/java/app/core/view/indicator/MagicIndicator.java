/*
 * A frame that holds one CommonNavigator. It keeps the navigator in a package field so
 * IndicatorBinder can reach its tabs.
 */
package app.core.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the navigator that shows the tabs.
 */
public class MagicIndicator extends FrameLayout {
    CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        // Drops any earlier navigator so only the new one is shown.
        removeAllViews();
        this.navigator = navigator;
        addView(navigator);
    }
}
