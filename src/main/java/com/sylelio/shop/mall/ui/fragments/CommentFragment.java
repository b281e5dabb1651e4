/*
 * Shows a store's customer evaluations in a paged list. Loading needs two things: the request
 * object built in onViewInitialized and the SellerDetails delivered to onReceive. Whichever of
 * these arrives last triggers initDataIfNeed, which resets to the first page. Refresh and
 * load-more change the inherited currentIndex and reuse getData, and each reply comes back through
 * the handler to handleResponseMessage. A reply for page 0 replaces the adapter's rows and later
 * pages are appended. A failed first page shows an error tip, and clicking it calls initDataIfNeed
 * again.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.fragments.PLEFragment;
import com.alnelin.common.utils.DataReceiver;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.CommentAdapter;
import com.sylelio.shop.mall.adapter.GridImgsAdapter;
import com.sylelio.shop.mall.beans.Evaluation;
import com.sylelio.shop.mall.beans.SellerDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;

import java.util.List;

public class CommentFragment extends PLEFragment implements CanRefresh, CanLoadMore, GridImgsAdapter.ImageClickedListener, DataReceiver<SellerDetails>, View.OnClickListener {
    /**
     * Message code that links the evaluation-list request sent in getData to its branch in
     * handleResponseMessage.
     */
    private static final int HANDLER_WHAT_GET_EVALUATION_LIST = 3;
    @Bind(R.id.lv_comment)
    ListView lv_comment;

    private CommentAdapter mCommentAdapter;

    @Bind(R.id.fl_activity_comment_container)
    FrameLayout flContainer;
    private SellerDetails mSellerDetails;
    private ShoppingCentreRequest mShopCentreRequest;

    @Override
    protected int getContentView() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this, mRootView);
    }

    @Override
    public void onBeginRefresh() {
        // Refresh and load-more do nothing until seller details arrive, because getData needs the
        // store id.
        if (mSellerDetails != null) {
            currentIndex = 0;
            getData();
        }
    }

    @Override
    public void onBeginLoadMore() {
        if (mSellerDetails != null) {
            // Moves to the next page; for example, after pages 0 and 1 are shown, the next request
            // asks for index 2.
            currentIndex++;
            getData();
        }
    }

    @Override
    protected void onViewInitialized() {
        mShopCentreRequest = new ShoppingCentreRequest(getHandler());
        mCommentAdapter = new CommentAdapter(null, mActivity);
        lv_comment.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnImgViewClickedListener(this);
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        initDataIfNeed();
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {

    }

    @Override
    public void onImageClicked(int parentPosition, int position, View view) {
        // parentPosition picks the evaluation row and position picks the image within that row's
        // image list; the viewer opens at that image.
        Evaluation item = mCommentAdapter.getItem(parentPosition);
        mActivity.showHTTPURLImgOnNewActivity(item.getImglist(), position);
    }

    protected void initDataIfNeed() {
        // The request object is null before onViewInitialized, so an early onReceive only stores
        // the details, and a later call from shouldLoadData or onClick performs the load.
        if (mShopCentreRequest != null && mSellerDetails != null) {
            currentIndex = 0;
            onContentStatusChanged(2);
            getData();
        }
    }

    private void getData() {
        // Sends the store id as text together with the current page index; the reply is tagged
        // with HANDLER_WHAT_GET_EVALUATION_LIST.
        mShopCentreRequest.getSellerEvaluationList(String.valueOf(mSellerDetails.getStoreid()), currentIndex, HANDLER_WHAT_GET_EVALUATION_LIST);
    }


    @Override
    public void onReceive(SellerDetails sellerDetails) {
        mSellerDetails = sellerDetails;
        initDataIfNeed();
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return flContainer;
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_EVALUATION_LIST:
                // Runs for every reply, success or failure, before any data is applied.
                handleRefreshState(response, mCommentAdapter);
                if (response.isSuccessful) {
                    onEvalaListObtained((List<Evaluation>) response.obj, response.addtional);
                    onContentStatusChanged(3);
                } else {
                    // only the first page shows the error tip
                    if (response.addtional == 0) {
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), this);
                    }
                }
                break;
        }
    }

    /**
     * index is the response's addtional value: 0 replaces the adapter's rows, and any other value,
     * such as 2, appends that page after the existing rows.
     */
    private void onEvalaListObtained(List<Evaluation> evaluations, int index) {
        switch (index) {
            case 0:
                mCommentAdapter.setData(evaluations);
                break;
            default:
                mCommentAdapter.addDataToLast(evaluations);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        initDataIfNeed();
    }

}
