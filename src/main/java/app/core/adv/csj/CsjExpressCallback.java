/*
 * Hooks for one express ad's render, close, download, failure and click events; each does nothing
 * unless overridden.
 */
package app.core.adv.csj;

import android.view.View;

public abstract class CsjExpressCallback {
    protected void onRendered(View v) { }
    protected void onClosed() { } protected void onDownloadStarted() { } protected void onRenderFailed() { }
    protected void onClicked() { }
}
