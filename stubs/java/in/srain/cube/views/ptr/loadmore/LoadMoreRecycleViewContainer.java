/*
 * Stand-in for a part of ultra-ptr (in.srain.cube) that the served 1.0.11 lacks: a working
 * replacement with only the members this app calls, on top of the served library.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.list.AdvancedAdapter2;

/** A load-more container whose list may also be a RecyclerView. */
public class LoadMoreRecycleViewContainer extends LoadMoreContainerBase {

    public LoadMoreRecycleViewContainer(Context context) {
        super(context);
    }

    public LoadMoreRecycleViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildAt(0) instanceof RecyclerView) {
            ((RecyclerView) getChildAt(0)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!recyclerView.canScrollVertically(1)) {
                        onReachEnd();
                    }
                }
            });
        }
    }

    /** the RecyclerView's adapter, whose end counts as the list's end */
    public void setCubeRecyclerViewAdapter(AdvancedAdapter2 adapter) {
        if (getChildAt(0) instanceof RecyclerView) {
            ((RecyclerView) getChildAt(0)).setAdapter(adapter);
        }
    }
}
