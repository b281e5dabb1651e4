/*
 * Stand-in for a part of ultra-ptr (in.srain.cube) that the served 1.0.11 lacks: a working
 * replacement with only the members this app calls, on top of the served library.
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

/**
 * Holds the list as its first child and the load-more view below it. When the user's scroll of the
 * list stops at its end, and the last page said there is more, it asks the handler for the next
 * page once.
 */
public abstract class LoadMoreContainerBase extends LinearLayout implements LoadMoreContainer {

    private View mLoadMoreView;
    private LoadMoreHandler mLoadMoreHandler;
    private LoadMoreUIHandler mLoadMoreUIHandler;
    private boolean mLoading;
    private boolean mHasMore = true;
    private boolean mEmpty;

    public LoadMoreContainerBase(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View list = getChildAt(0);
        if (list instanceof AbsListView) {
            ((AbsListView) list).setOnScrollListener(new AbsListView.OnScrollListener() {
                private boolean mAtEnd;

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // a scroll by the user that stops at the end
                    if (scrollState == SCROLL_STATE_IDLE && mAtEnd) {
                        onReachEnd();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    mAtEnd = total > 0 && first + visible >= total;
                }
            });
        }
    }

    /** the list is at its end */
    protected void onReachEnd() {
        if (!mLoading && mHasMore && !mEmpty) {
            tryToLoadMore();
        }
    }

    private void tryToLoadMore() {
        mLoading = true;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoading(this);
        }
        if (mLoadMoreHandler != null) {
            mLoadMoreHandler.onLoadMore(this);
        }
    }

    @Override
    public void setLoadMoreView(View view) {
        if (mLoadMoreView != null) {
            removeView(mLoadMoreView);
        }
        mLoadMoreView = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mLoading && mHasMore) {
                    tryToLoadMore();
                }
            }
        });
    }

    public View getLoadMoreView() {
        return mLoadMoreView;
    }

    @Override
    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    @Override
    public void setLoadMoreUIHandler(LoadMoreUIHandler handler) {
        mLoadMoreUIHandler = handler;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoading = false;
        mEmpty = emptyResult;
        mHasMore = hasMore;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadFinish(this, emptyResult, hasMore);
        }
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mLoading = false;
        if (mLoadMoreUIHandler != null) {
            mLoadMoreUIHandler.onLoadError(this, errorCode, errorMessage);
        }
    }
}
