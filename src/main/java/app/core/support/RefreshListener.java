package app.core.support;

import app.core.listener.ItemClickListener;

/**
 * The home page's cell taps, handed to its ItemClickListener.
 */
public class RefreshListener extends CellClickSupport {

    public RefreshListener(ItemClickListener listener) {
        super(listener);
    }
}
