package app.core.support;

import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.support.SimpleClickSupport;

import app.core.listener.ItemClickListener;

/**
 * Hands every cell tap of a template page to its ItemClickListener, with the cell's position.
 */
public class CellClickSupport extends SimpleClickSupport {
    private final ItemClickListener listener;

    public CellClickSupport(ItemClickListener listener) {
        this.listener = listener;
        setOptimizedMode(true);
    }

    @Override
    public void defaultClick(View targetView, BaseCell cell, int position) {
        listener.onItemClick(targetView, cell, position);
    }
}
