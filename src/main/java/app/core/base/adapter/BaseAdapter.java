package app.core.base.adapter;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A list adapter whose rows are inflated from one layout and filled by convert.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseVH> {

    public BaseAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
