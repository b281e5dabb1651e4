/*
 * Stand-in for a part of ultra-ptr (in.srain.cube) that the served 1.0.11 lacks: a working
 * replacement with only the members this app calls, on top of the served library.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** The grid that a load-more container holds. */
public class GridViewWithHeaderAndFooter extends GridView {

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
