/*
 * Shows an express ad view in the fragment's headerBanner container. A render replaces any earlier
 * content and makes the container visible, and a close empties it and hides it. Both steps are
 * skipped silently when headerBanner is null, and onFailed leaves the banner as it is.
 */
package app.shop.main;

import android.view.View;

import app.core.express.ExpressCallback;

class SubFragmentContainerCallback extends ExpressCallback {

    final SubFragment fragment;

    SubFragmentContainerCallback(SubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailed(int code, String message) {
        super.onFailed(code, message);

    }

    @Override
    public void onRendered(View view) {
        super.onRendered(view);
        if (fragment.headerBanner != null) {
            // Removing the old views first keeps at most one ad view in the container when a
            // render happens again.
            fragment.headerBanner.removeAllViews();
            fragment.headerBanner.addView(view);
            fragment.headerBanner.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClosed() {
        super.onClosed();
        if (fragment.headerBanner != null) {
            fragment.headerBanner.removeAllViews();
            fragment.headerBanner.setVisibility(View.GONE);
        }
    }
}
