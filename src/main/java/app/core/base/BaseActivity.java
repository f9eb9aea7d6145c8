package app.core.base;

import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * Sets the layout and its bindings, then runs initVariables, initViews, initListeners and
 * initData in that order.
 */
public abstract class BaseActivity extends RxAppCompatActivity {
    protected int screenWidth;
    protected int bottomBarHeight;
    /** A tenth of the screen width; gap is a quarter of it. */
    protected int unit;
    protected int gap;

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        unit = screenWidth / 10;
        gap = unit / 4;
        bottomBarHeight = (int) (56 * dm.density);

        setContentView(getLayoutId());
        ButterKnife.bind(this);

        initVariables();
        initViews();
        initListeners();
        initData();
    }

    protected void initVariables() { }

    protected void initViews() { }

    protected void initListeners() { }

    protected void initData() { }

    /**
     * Shows the unread message count; screens without a badge ignore it.
     */
    public void setUnreadCount(int unreadCount) { }
}
