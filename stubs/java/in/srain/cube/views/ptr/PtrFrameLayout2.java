/*
 * Stand-in for a part of ultra-ptr (in.srain.cube) that the served 1.0.11 lacks: a working
 * replacement with only the members this app calls, on top of the served library.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;

/** The pull-to-refresh frame of the home feed. */
public class PtrFrameLayout2 extends PtrFrameLayout {

    public PtrFrameLayout2(Context context) {
        super(context);
    }

    public PtrFrameLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrFrameLayout2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
