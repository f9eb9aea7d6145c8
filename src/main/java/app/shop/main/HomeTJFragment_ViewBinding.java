/*
 * Finds the list and the move-to-top frame of HomeTJFragment in the root view and writes them into
 * its fields, and unbind nulls them again. Each lookup throws if the id is absent or the view has
 * the wrong type, and unbind throws when it is called a second time.
 */
package app.shop.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class HomeTJFragment_ViewBinding implements Unbinder {
  private HomeTJFragment target;

  @UiThread
  public HomeTJFragment_ViewBinding(HomeTJFragment target, View source) {
    this.target = target;

    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.home_tj_rv_list, "field 'mRecycler'", RecyclerView.class);
    target.moveTop = Utils.findRequiredViewAsType(source, R.id.home_tj_move_top, "field 'moveTop'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTJFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call is caught by the check above.
    this.target = null;

    target.mRecycler = null;
    target.moveTop = null;
  }
}
