/*
 * Row holder for BaseAdapter; it adds nothing to BaseViewHolder.
 */
package app.core.base.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class BaseVH extends BaseViewHolder {

    public BaseVH(View view) {
        super(view);
    }
}
