/*
 * Lists a store's evaluations page by page. launchMe starts the screen with the store id in an
 * extra, and onInitExtras reads it back. onViewInitialized creates the adapter and OrderRequest,
 * then loads page 0 with the loading status shown. Refresh and load-more reload silently from page
 * 0 or the next page. Responses replace or append rows depending on response.addtional, and
 * tapping an image in a row opens that row's image list in a viewer.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.CommentAdapter;
import com.sylelio.shop.mall.adapter.GridImgsAdapter;
import com.sylelio.shop.mall.beans.Evaluation;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.OrderRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

/**
 * 评价列表
 */
public class CommentListActivity extends PLEActivity implements CanRefresh, CanLoadMore, GridImgsAdapter.ImageClickedListener {

    /**
     * Intent extra key shared by launchMe, which writes it, and onInitExtras, which reads it.
     */
    public static final String EXTRA_STORE_ID = "extra.store.id";

    /**
     * Request code for the evaluation list, matched in handleResponseMessage.
     */
    private static final int HANDLER_WHAT_GET_DATA = 0x100;

    private String mStoreId;
    private CommentAdapter mCommentAdapter;

    @Bind(R.id.lv_activity_comment_list_comment_list)
    ListView mListView;

    @Bind(R.id.ll_activity_comment_list_empty_container)
    ViewGroup vgEmptyTipContainer;
    private OrderRequest mOrderRequest;
    /**
     * Error-view retry: resets to page 0 and loads non-silently, so the loading status appears
     * again.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentIndex = 0;
            loadData(false);
        }
    };

    /**
     * 启动自己
     *
     * @param activity    调用活动
     * @param storeId     店铺id
     */
    public static void launchMe(CommonActivity activity, String storeId) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra(EXTRA_STORE_ID, storeId);
        activity.startActivity(intent);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // Stored as given, even if null, and sent with every evaluation request.
        mStoreId = bundle.getString(EXTRA_STORE_ID);
    }

    @Override
    public void onBeginRefresh() {
        currentIndex = 0;
        loadData(true);
    }

    /**
     * silent false sets content status 2 before the request; refresh and load-more pass true and
     * skip it.
     */
    private void loadData(boolean silent) {
        if (!silent) {
            onContentStatusChanged(2);
        }
        // mOrderRequest is created in onViewInitialized, so loadData cannot run before that.
        mOrderRequest.getEvaluationList(mStoreId, currentIndex, HANDLER_WHAT_GET_DATA);
    }

    @Override
    public void onBeginLoadMore() {
        currentIndex++;
        loadData(true);
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return vgEmptyTipContainer;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(R.string.comment_list);
        ButterKnife.bind(this);
        whiteStatusBar();
    }

    @Override
    protected void onViewInitialized() {
        mCommentAdapter = new CommentAdapter(null, this);
        mListView.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnImgViewClickedListener(this);
        mOrderRequest = new OrderRequest(getHandler());
        loadData(false);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_DATA:
                handleRefreshState(response, mCommentAdapter);
                if (response.isSuccessful) {
                    onDataObtained((List<Evaluation>) response.obj, response.addtional);
                    // Status 3 is set only after the rows have been placed in the adapter.
                    onContentStatusChanged(3);
                } else {
                    // Only a failed first page swaps in the error view with mRetryListener;
                    // later-page failures keep the current rows.
                    if (response.addtional == 0) {
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), mRetryListener);
                    }
                }
                break;
        }
    }

    /**
     * page comes from response.addtional: 0 replaces all rows, and any other value appends them.
     */
    public void onDataObtained(List<Evaluation> evaluations, int page) {
        switch (page) {
            case 0:
                mCommentAdapter.setData(evaluations);
                break;
            default:
                mCommentAdapter.addDataToLast(evaluations);
                break;
        }
    }

    @Override
    public void onImageClicked(int parentPosition, int position, View view) {
        // parentPosition picks the evaluation row and position picks the image within it, which
        // the viewer opens at.
        Evaluation item = mCommentAdapter.getItem(parentPosition);
        showImgOnNewActivity(item.getImglist(), 2, position);
    }
}
