/*
 * Per-ad event hooks from either SDK; each does nothing unless overridden.
 */
package app.core.express;

import android.view.View;

public abstract class ExpressCallback {
    public void onRendered(View v) { }
    public void onFailed(int code, String message) { }
    public void onClosed() { }
    public void onClicked() { }
}
