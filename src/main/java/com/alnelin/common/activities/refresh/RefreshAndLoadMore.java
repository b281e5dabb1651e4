package com.alnelin.common.activities.refresh;

import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.utils.Response;

/**
 * A list that refreshes from its first page and loads the next ones.
 */
public interface RefreshAndLoadMore {

    void autoRefresh();

    /** settles the refresh and load-more state for the answer to a page */
    void handleRefreshState(Response rs);

    void handleRefreshState(Response rs, ListAdapter listAdapter);

    void refreshComplete();

    void loadMoreFinish(boolean emptyResult, boolean hasMore);

    void loadMoreError(int errorCode, String errorMessage);

    void onBeginRefresh();

    void onBeginLoadMore();
}
