package app.core.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * Inflates the layout and binds it, runs initData and initView at once, and initLazy the first
 * time the page is resumed.
 */
public abstract class BaseLazyLoadFragment extends RxFragment {
    protected int screenWidth;
    private boolean lazyLoaded = false;
    private TextView emptyView;

    /**
     * Shows the move-to-top view once the list has scrolled further than its own height.
     */
    protected final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            View top = getMoveTopView();
            if (top != null) {
                top.setVisibility(recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight() ? View.VISIBLE : View.GONE);
            }
        }
    };

    protected abstract int getLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initData();
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!lazyLoaded) {
            lazyLoaded = true;
            initLazy();
        }
    }

    protected View getMoveTopView() { return null; }

    protected void initData() { }

    protected void initView() { initViews(); }

    protected void initViews() { }

    protected void initHeader() { }

    protected void initRecycler() { }

    protected void initRecyclerView() { }

    protected void initListeners() { }

    protected void initLazy() { }

    protected void initArguments() { }

    protected void initAdapters() { }

    /**
     * A tap on the move-to-top view scrolls this list back to its first item.
     */
    protected void attachRecyclerView(RecyclerView recyclerView) {
        View top = getMoveTopView();
        if (top != null) top.setOnClickListener(v -> recyclerView.scrollToPosition(0));
    }

    /**
     * The list's empty view: a line of text, blank until a message is shown in it.
     */
    protected View createEmptyView(ViewGroup parent) {
        emptyView = new TextView(parent.getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setPadding(0, 96, 0, 96);
        return emptyView;
    }

    /**
     * Puts a hint into the empty view of the given type (11 is the list's empty view).
     */
    protected void showEmptyHint(int type, String hint) {
        showError(0, type, hint);
    }

    public void showError(int icon, int type, String message) {
        if (emptyView != null) emptyView.setText(message);
    }
}
