/*
 * Butter Knife binding for MyTangramFragment. The constructor finds the list and back-to-top views
 * in the source view and assigns them to the fragment; unbind nulls them and the target.
 */
package app.center;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyTangramFragment_ViewBinding implements Unbinder {
    private MyTangramFragment target;

    @UiThread
    public MyTangramFragment_ViewBinding(MyTangramFragment target, View source) {
        this.target = target;

        // Butter Knife throws here if the id is missing or the view has another type.
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.my_rv_list, "field 'mRecycler'", RecyclerView.class);
        target.moveTop = Utils.findRequiredViewAsType(source, R.id.my_move_top, "field 'moveTop'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyTangramFragment target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecycler = null;
        target.moveTop = null;
    }
}
