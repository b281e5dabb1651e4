/*
 * Wires a pull-to-refresh frame and a load-more container into a fragment, and turns each on only
 * when the subclass implements the CanRefresh or CanLoadMore marker interface. initViews sets both
 * flags and finds both containers under mRootView, so it must run before autoRefresh,
 * handleRefreshState or the delegating refresh and load-more calls use them. The library calls
 * back onRefreshBegin and onLoadMore, which forward to the abstract onBeginRefresh and
 * onBeginLoadMore. When a response arrives, handleRefreshState compares its page index
 * (rs.addtional) with getFirstPageIndex to tell a refresh from a load-more, then sets the footer's
 * empty and has-more state.
 */
package com.alnelin.common.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alnelin.common.R;
import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.activities.refresh.RefreshAndLoadMore;
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.fragments.emptytip.ExactEmptyContentTipFragment;
import com.alnelin.common.requests.BaseCodeTable;
import com.alnelin.common.utils.ALog;
import com.alnelin.common.utils.Response;
import com.alnelin.common.utils.ViewUtils;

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

import java.util.List;

/**
 * <p>封装下拉刷新和加载更多的实现.</p>
 * <p>now you can use pull down refresh of plefragment if u implements {@link CanRefresh}</p>
 * <p/>
 * <p>and you can load more if u implements {@link CanLoadMore}</p>
 * <p/>
 * <p>all done. ^_^</p>
 */
public abstract class PLEFragment extends ExactEmptyContentTipFragment implements RefreshAndLoadMore, PtrHandler, LoadMoreHandler {
    /**
     * Page index that marks a response as a refresh; getFirstPageIndex returns it unless
     * overridden, while the list-clearing check in handleRefreshState(Response, ListAdapter)
     * compares against this constant directly.
     */
    public static final int DEFAULT_FIRST_PAGE = 0;
    /**
     * Set in initViews from whether this instance implements CanRefresh and CanLoadMore; both stay
     * false until initViews runs.
     */
    private boolean canRefresh, canLoadMore;
    private PtrFrameLayout mRefreshLayout;
    private LoadMoreContainerBase mLoadMoreLayout;
    /**
     * Page counter that subclasses advance through indexPlusPlus; handleRefreshState moves it back
     * one page after a failed load-more.
     */
    protected int currentIndex;

    @CallSuper
    @Override
    protected void initViews() {
        // The capability is chosen by type, so a subclass opts in just by implementing the marker
        // interface.
        canLoadMore = this instanceof CanLoadMore;
        canRefresh = this instanceof CanRefresh;

        if (canRefresh) {//如果允许,那么初始化下拉刷新
            // The lookup needs mRootView to be inflated already; if the id is absent the result is
            // null, and only an error is logged before the options are applied.
            mRefreshLayout = ButterKnife.findById(mRootView, getRefreshContainerLayoutId());
            if (mRefreshLayout == null) {
                ALog.e(TAG, "你虽然开启了下拉刷新，但是你却没有给定下拉刷新的布局的id,你可以通过#getRefresLayoutId返回布局id");
            }
            initRefreshLayoutOptions();
        }
        if (canLoadMore) {//如果允许,那么初始化上拉加载更多
            mLoadMoreLayout = ButterKnife.findById(mRootView, getLoadMoreContainerLayoutId());
            if (mLoadMoreLayout == null) {
                ALog.e(TAG, "你虽然开启了加更多，但是你却没有给定加载更多的布局的id,你可以通过#getLoadMoreContainerLayoutId返回布局id");
            }
            initLoadMoreLayoutOptions();
        }

    }

    protected void initLoadMoreLayoutOptions() {
        LoadMoreDefaultFooterView footerView = new LoadMoreDefaultFooterView(mActivity);
        // When the first child is a RecyclerView backed by an AdvancedAdapter2, that adapter is
        // handed to the container, which must then be a LoadMoreRecycleViewContainer for the cast
        // to succeed.
        if (mLoadMoreLayout.getChildCount() > 0) {
            if (mLoadMoreLayout.getChildAt(0) instanceof RecyclerView) {
                RecyclerView.Adapter adapter = ((RecyclerView) mLoadMoreLayout.getChildAt(0)).getAdapter();
                if (adapter instanceof AdvancedAdapter2) {
                    ((LoadMoreRecycleViewContainer) mLoadMoreLayout).setCubeRecyclerViewAdapter((AdvancedAdapter2) adapter);

                }
            }
        }
        footerView.setVisibility(View.GONE);
        mLoadMoreLayout.setLoadMoreView(footerView);
        mLoadMoreLayout.setLoadMoreHandler(this);
        mLoadMoreLayout.setLoadMoreUIHandler(footerView);
        // The footer starts hidden, and this call puts the container in the
        // empty-with-more-available state before any data has loaded.
        mLoadMoreLayout.loadMoreFinish(true,true);
    }

    protected void initRefreshLayoutOptions() {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(mActivity);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the header spans the full width and
        // wraps its content, with 8 dp of padding above and below.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        header.setPadding(0, ViewUtils.dp2pxF(8), 0, ViewUtils.dp2pxF(8));
        // The spinner stays at least 500 ms even for fast responses, and the header takes 1000 ms
        // to close.
        mRefreshLayout.setLoadingMinTime(500);
        mRefreshLayout.setDurationToCloseHeader(1000);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.disableWhenHorizontalMove(true);
        mRefreshLayout.addPtrUIHandler(header);
        // Registering this fragment routes checkCanDoRefresh and onRefreshBegin here.
        mRefreshLayout.setPtrHandler(this);
    }

    @Override
    public void autoRefresh() {
        if (mRefreshLayout != null && canRefresh) {

            Runnable run = new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }

            };
            // A frame of zero height has not been laid out yet, so the refresh is posted on the
            // frame with a 100 ms delay; once measured, it is posted to the fragment's handler
            // straight away.
            if (mRefreshLayout.getHeight() > 0) {
                getHandler().post(run);
            } else
                mRefreshLayout.postDelayed(run, 100);
        }
    }

    /**
     * 更新刷新和加载更多状态
     * @param rs 请求回调{@link Response}
     */
    @Override
    public void handleRefreshState(@NonNull Response rs) {
        // If refresh is disabled, a first-page response changes nothing here, since the load-more
        // branch below skips that index.
        if (canRefresh && rs.addtional == getFirstPageIndex()) {//现在是刷新
            mRefreshLayout.refreshComplete();
            if (canLoadMore) {//如果允许加载更多,那么就还原内容
                // After a refresh, an empty successful list gives (true, false) so no further page
                // is offered; a non-empty list gives (false, true); a failure gives (true, true);
                // a non-list result gives (false, true).
                if (rs.obj instanceof List) {
                    if (rs.isSuccessful) {
                        if (((List) rs.obj).isEmpty()) {
                            mLoadMoreLayout.loadMoreFinish(true, false);
                        } else {
                            mLoadMoreLayout.loadMoreFinish(false, true);
                        }
                    } else {//加载失败
                        mLoadMoreLayout.loadMoreFinish(true, true);
                    }
                } else
                    mLoadMoreLayout.loadMoreFinish(false, true);
            }
        }
        // Any page index other than getFirstPageIndex() counts as a load-more response.
        if (canLoadMore && rs.addtional != getFirstPageIndex()) {
            //现在是加载更多
            if (rs.obj instanceof List) {
                // Load-more success is judged by errorCode against the shared code table rather
                // than isSuccessful; for example, a page of 10 items gives (false, true) and an
                // empty page gives (true, false).
                if (BaseCodeTable.getInstance().getSuccessfulCode() == rs.errorCode) {
                    if (((List) rs.obj).isEmpty()) {
                        mLoadMoreLayout.loadMoreFinish(true, false);
                    } else {
                        mLoadMoreLayout.loadMoreFinish(false, true);
                    }
                } else if (BaseCodeTable.getInstance().getEmptyDataCode() == rs.errorCode) {
                    mLoadMoreLayout.loadMoreFinish(true, false);
                } else {//加载失败,需要加载
                    // Sets the counter just before the failed page so the next request retries it.
                    currentIndex = rs.addtional - 1;
                    // For example, a failed response for page 3 sets currentIndex to 2, so
                    // indexPlusPlus returns 3 again and the footer keeps has_more true.
                    mLoadMoreLayout.loadMoreFinish(true, true);
                }
            } else {
                // Here has_more is always false, and a result that is no list counts as empty.
                mLoadMoreLayout.loadMoreFinish(true, false);
            }

        }


    }

    /**
     * 请求完成状态以及刷卡数据后处理刷新的状态
     *
     * @param listAdapter {@link ListAdapter}
     * @param rs          服务器返回结果{@link Response}
     * @see ListAdapter
     */
    @Override
    public void handleRefreshState(Response rs, ListAdapter listAdapter) {
        // The state update runs first; after it, the adapter is cleared when the first page came
        // back as an empty list or as null.
        handleRefreshState(rs);
        //实现空视图提醒
        if (rs.addtional == DEFAULT_FIRST_PAGE && (((rs.obj instanceof List && ((List) rs.obj).isEmpty()) || rs.obj == null))) {
            listAdapter.clear();
        }


    }

    /**
     * Override these ids when the layout uses other container ids; initViews looks them up under
     * mRootView.
     */
    protected int getRefreshContainerLayoutId() {
        return R.id.pull_refresh;
    }

    protected int getLoadMoreContainerLayoutId() {
        return R.id.load_more;
    }

    public boolean isCanRefresh() {
        return canRefresh;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public PtrFrameLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public LoadMoreContainer getLoadMoreLayout() {
        return mLoadMoreLayout;
    }

    /**
     * 获取第一页页的索引
     */
    protected int getFirstPageIndex() {
        // Overriding this changes how handleRefreshState splits the two cases; for example,
        // returning 1 makes page 1 a refresh and page 0 a load-more.
        return DEFAULT_FIRST_PAGE;
    }

    /**
     * 进行索引++,的同时返回++后的值
     *
     * @return 自增后的索引
     */
    protected int indexPlusPlus() {
        // Pre-increment: with currentIndex at 0, the first call returns 1, which counts as a
        // load-more page under the default first page of 0.
        currentIndex++;
        return currentIndex;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh is allowed only when the content cannot scroll up any further; if the content is
        // the load-more container, its first child, the list itself, is checked instead.
        boolean result = true;
        if ((content instanceof LoadMoreContainerBase)) {
            if (!PtrDefaultHandler.canChildScrollUp(((LoadMoreContainerBase) content).getChildAt(0))) {
                result = true;
            } else {
                result = false;
            }
        } else if (!PtrDefaultHandler.canChildScrollUp(content)) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void loadMoreFinish(boolean empty_result, boolean has_more) {
        // Delegates straight to the container, which initViews sets only when CanLoadMore is
        // implemented.
        mLoadMoreLayout.loadMoreFinish(empty_result, has_more);
    }

    @Override
    public void loadMoreError(int errorCode, String errorMessage) {
        mLoadMoreLayout.loadMoreError(errorCode, errorMessage);
    }

    /**
     * 需要手动去调用刷新完成,才能够刷新完成
     *
     * @see #refreshComplete(long)
     */
    @Override
    public void refreshComplete() {
        mRefreshLayout.refreshComplete();
    }

    /**
     * 刷新完成后延迟刷新完成
     *
     * @param delay 延迟的毫秒数
     * @see #refreshComplete()
     */
    public void refreshComplete(long delay) {
        // Posted on the fragment's handler, so the spinner closes after delay milliseconds on that
        // handler's thread.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.refreshComplete();
            }
        }, delay);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Both library callbacks only forward to the abstract hooks, where subclasses start the
        // request for the first page or the next page.
        onBeginRefresh();
    }

    @Override
    public abstract void onBeginRefresh();

    @Override
    public abstract void onBeginLoadMore();

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        onBeginLoadMore();
    }
}
