/*
 * Puts a rendered express ad into MyFragment's ad container and scrolls its list to advPosition;
 * on close, empties the container.
 */
package app.center;

import android.view.View;

import app.core.express.ExpressCallback;

class AdvContentListener extends ExpressCallback {
    final MyFragment fragment;

    AdvContentListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRendered(View ad) {
        if (null != fragment.mAdvContent) {
            // Clearing first means repeated renders replace the ad view rather than stacking
            // several in the container.
            fragment.mAdvContent.removeAllViews();
            fragment.mAdvContent.addView(ad);
        }

        if (null != fragment.recyclerView) {
            fragment.recyclerView.smoothScrollToPosition(fragment.advPosition);

        }
    }

    @Override
    public void onClosed() {
        super.onClosed();
        if (null != fragment.mAdvContent) {
            fragment.mAdvContent.removeAllViews();
        }
    }
}
