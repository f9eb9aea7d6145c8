/*
 * Binds MainActivity's bottom bar views from a layout. The constructor looks up the radio group
 * and five buttons by id and assigns them to the activity's fields. unbind clears those fields and
 * the held activity, so a binding is used once.
 */
package app.main;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.core.view.BadgeButton;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Each lookup is required and typed, so a missing view or a wrong class fails here rather
        // than on first use.
        target.group = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'group'", RadioGroup.class);
        target.rbSY = Utils.findRequiredViewAsType(source, R.id.rb_sy, "field 'rbSY'", RadioButton.class);
        target.rbFL = Utils.findRequiredViewAsType(source, R.id.rb_fl, "field 'rbFL'", RadioButton.class);
        target.rbHQ = Utils.findRequiredViewAsType(source, R.id.rb_hq, "field 'rbHQ'", RadioButton.class);
        target.rbBY = Utils.findRequiredViewAsType(source, R.id.rb_by, "field 'rbBY'", RadioButton.class);
        target.rbWD = Utils.findRequiredViewAsType(source, R.id.rb_wd, "field 'rbWD'", BadgeButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;

        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.group = null;
        target.rbSY = null;
        target.rbFL = null;
        target.rbHQ = null;
        target.rbBY = null;
        target.rbWD = null;
    }
}
