/*
 * Fresco's SimpleDraweeView with the Tangram view lifecycle interface added, so Tangram can host
 * it while image display stays with SimpleDraweeView.
 */
package rlm.jvx.bmj.mxdlxd.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

public class DynamicImageTextView extends SimpleDraweeView implements ITangramViewLifeCycle {

    /**
     * The shorter constructors delegate down to the three-argument one, supplying null attributes
     * and style 0.
     */
    public DynamicImageTextView(Context context) {
        this(context, null);
    }

    public DynamicImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * All three lifecycle callbacks have empty bodies, so cell events change nothing in this view.
     */
    @Override
    public void b(c.j.a.a.k.a_2 cell) {
    }

    @Override
    public void a(c.j.a.a.k.a_2 cell) {
    }

    @Override
    public void c(c.j.a.a.k.a_2 cell) {
    }
}
