package app.core.listener;

import android.view.View;

import com.tmall.wireless.tangram.structure.BaseCell;

/**
 * A tap on a template cell.
 */
public interface ItemClickListener {
    void onItemClick(View view, BaseCell cell, int position);
}
