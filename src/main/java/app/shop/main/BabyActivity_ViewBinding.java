/*
 * Looks up the four views of BabyActivity in the given root view and writes them into its fields,
 * and unbind clears those fields again. Each lookup is required and throws if the id is missing or
 * the view has another type, so the constructor must run once the layout is in place.
 */
package app.shop.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.view.indicator.MagicIndicator;

public class BabyActivity_ViewBinding implements Unbinder {
  private BabyActivity target;

  @UiThread
  public BabyActivity_ViewBinding(BabyActivity target, View source) {
    this.target = target;

    target.mBack = Utils.findRequiredViewAsType(source, R.id.muying_back, "field 'mBack'", ImageView.class);
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.muying_scrollview, "field 'mScroll'", ScrollView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.muying_indicator, "field 'mIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.muying_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BabyActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the activity stops holding views from the torn-down layout.
    target.mBack = null;
    target.mScroll = null;
    target.mIndicator = null;
    target.mViewPager = null;
  }
}
