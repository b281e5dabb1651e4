package com.alnelin.common.activities;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.common.R;
import com.alnelin.common.activities.emptytip.ExactEmptyContentTipActivity;
import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.activities.refresh.RefreshAndLoadMore;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.requests.BaseCodeTable;
import com.alnelin.common.utils.Response;

import java.util.List;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.list.AdvancedAdapter2;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainerBase;
import in.srain.cube.views.ptr.loadmore.LoadMoreDefaultFooterView;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreRecycleViewContainer;

/**
 * A titled list screen that refreshes when pulled down (if it implements {@link CanRefresh}; the
 * frame R.id.pull_refresh) and loads the next page at its end (if it implements
 * {@link CanLoadMore}; the container R.id.load_more), as PLEFragment does for fragments.
 * currentIndex is the page last asked for, 0 the first.
 */
public abstract class PLEActivity extends ExactEmptyContentTipActivity implements RefreshAndLoadMore, PtrHandler, LoadMoreHandler {

    public static final int DEFAULT_FIRST_PAGE = 0;
    protected int currentIndex;
    protected TextView tvTitle;
    private boolean canRefresh, canLoadMore;
    private PtrFrameLayout mRefreshLayout;
    private LoadMoreContainerBase mLoadMoreLayout;

    @Override
    protected void addTitleHeader(ViewGroup titleContainer) {
        super.addTitleHeader(titleContainer);
        tvTitle = getTvTitle();
    }

    @Override
    protected void initViews() {
        canRefresh = this instanceof CanRefresh;
        canLoadMore = this instanceof CanLoadMore;
        if (canRefresh) {
            mRefreshLayout = (PtrFrameLayout) findViewById(R.id.pull_refresh);
            PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(this);
            header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
            mRefreshLayout.setLoadingMinTime(500);
            mRefreshLayout.setDurationToCloseHeader(1000);
            mRefreshLayout.setHeaderView(header);
            mRefreshLayout.disableWhenHorizontalMove(true);
            mRefreshLayout.addPtrUIHandler(header);
            mRefreshLayout.setPtrHandler(this);
        }
        if (canLoadMore) {
            mLoadMoreLayout = (LoadMoreContainerBase) findViewById(R.id.load_more);
            if (mLoadMoreLayout.getChildAt(0) instanceof RecyclerView) {
                RecyclerView.Adapter adapter = ((RecyclerView) mLoadMoreLayout.getChildAt(0)).getAdapter();
                if (adapter instanceof AdvancedAdapter2) {
                    ((LoadMoreRecycleViewContainer) mLoadMoreLayout).setCubeRecyclerViewAdapter((AdvancedAdapter2) adapter);
                }
            }
            LoadMoreDefaultFooterView footer = new LoadMoreDefaultFooterView(this);
            footer.setVisibility(View.GONE);
            mLoadMoreLayout.setLoadMoreView(footer);
            mLoadMoreLayout.setLoadMoreHandler(this);
            mLoadMoreLayout.setLoadMoreUIHandler(footer);
            mLoadMoreLayout.loadMoreFinish(true, true);
        }
    }

    /** @return the load-more container, a LoadMoreRecycleViewContainer in the layouts */
    public LoadMoreRecycleViewContainer getLoadMoreLayout() {
        return (LoadMoreRecycleViewContainer) mLoadMoreLayout;
    }

    public PtrFrameLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    @Override
    public void autoRefresh() {
        if (canRefresh) {
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            }, 100);
        }
    }

    /** settles the refresh and load-more state for the answer to page rs.addtional, as PLEFragment does */
    @Override
    public void handleRefreshState(@NonNull Response rs) {
        if (canRefresh && rs.addtional == DEFAULT_FIRST_PAGE) {
            mRefreshLayout.refreshComplete();
            if (canLoadMore) {
                if (rs.obj instanceof List) {
                    boolean empty = ((List) rs.obj).isEmpty();
                    mLoadMoreLayout.loadMoreFinish(!rs.isSuccessful || empty, !rs.isSuccessful || !empty);
                } else {
                    mLoadMoreLayout.loadMoreFinish(false, true);
                }
            }
        }
        if (canLoadMore && rs.addtional != DEFAULT_FIRST_PAGE) {
            if (rs.obj instanceof List) {
                if (BaseCodeTable.getInstance().getSuccessfulCode() == rs.errorCode) {
                    boolean empty = ((List) rs.obj).isEmpty();
                    mLoadMoreLayout.loadMoreFinish(empty, !empty);
                } else if (BaseCodeTable.getInstance().getEmptyDataCode() == rs.errorCode) {
                    mLoadMoreLayout.loadMoreFinish(true, false);
                } else {
                    currentIndex = rs.addtional - 1;
                    mLoadMoreLayout.loadMoreFinish(true, true);
                }
            } else {
                mLoadMoreLayout.loadMoreFinish(rs.obj == null, false);
            }
        }
    }

    /** also empties the list when the first page brought nothing */
    @Override
    public void handleRefreshState(Response rs, ListAdapter listAdapter) {
        handleRefreshState(rs);
        if (rs.addtional == DEFAULT_FIRST_PAGE && (rs.obj == null || (rs.obj instanceof List && ((List) rs.obj).isEmpty()))) {
            listAdapter.clear();
        }
    }

    @Override
    public void refreshComplete() {
        mRefreshLayout.refreshComplete();
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoadMoreLayout.loadMoreFinish(emptyResult, hasMore);
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mLoadMoreLayout.loadMoreError(errorCode, errorMessage);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        View list = content instanceof LoadMoreContainerBase ? ((LoadMoreContainerBase) content).getChildAt(0) : content;
        return !PtrDefaultHandler.canChildScrollUp(list);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        onBeginRefresh();
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        onBeginLoadMore();
    }
}
