/*
 * Sets FreeGetActivity's refresh layout and WebView fields from views found by id in the source
 * view; findRequiredViewAsType fails if a view is absent or of another type. unbind nulls both
 * fields and its own target reference.
 */
package app.center;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FreeGetActivity_ViewBinding implements Unbinder {
  private FreeGetActivity target;

  @UiThread
  public FreeGetActivity_ViewBinding(FreeGetActivity target, View source) {
    this.target = target;

    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.free_smart_layout, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.free_web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeGetActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefresh = null;
    target.mWebView = null;
  }
}
