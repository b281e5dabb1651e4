/*
 * Stand-in for a part of ultra-ptr (in.srain.cube) that the served 1.0.11 lacks: a working
 * replacement with only the members this app calls, on top of the served library.
 */
package in.srain.cube.views.ptr.loadmore;

import android.view.View;

/** A list that asks its handler for more when scrolled to its end. */
public interface LoadMoreContainer {

    void setLoadMoreView(View view);

    void setLoadMoreHandler(LoadMoreHandler handler);

    void setLoadMoreUIHandler(LoadMoreUIHandler handler);

    /**
     * @param emptyResult the page brought nothing
     * @param hasMore     there are more pages to ask for
     */
    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);
}
