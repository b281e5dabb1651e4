/*
 * Shows the branch sellers of one store, whose id comes from the launching Bundle, as a paged
 * list, and opens a branch's details when a row is tapped. loadData asks ShoppingCentreRequest for
 * the page in currentIndex. handleResponseMessage gets the result under
 * HANDLER_WHAT_GET_BRANCH_LIST and reads the page number from response.addtional. Page 0 replaces
 * the adapter's data and any later page is appended. Refresh resets currentIndex to 0, load-more
 * increments it, and a failed later page rolls it back. The request object is created in
 * onViewInitialized, so loads only work after that call.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.BusinessBranchesListListAdapter;
import com.sylelio.shop.mall.beans.BranchSellerListItem;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

public class BusinessBranchesListActivity extends PLEActivity implements CanRefresh, CanLoadMore, AdapterView.OnItemClickListener {

    public static final String EXTRA_STORE_ID = "extra.store.id";

    @Bind(R.id.fl_activity_branches_list_empty_tip_container)
    ViewGroup vgEmptyTipContainer;

    @Bind(R.id.lv_activity_branches_list_data_list)
    ListView lvDataList;

    private BusinessBranchesListListAdapter mBusinessBranchesListListAdapter;

    private ShoppingCentreRequest mShoppingCentreRequest;

    private String mStoreId;

    /**
     * After a failed first page currentIndex is 0, so retry asks for page 0 again and shows the
     * non-silent status first.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadData(false);
        }
    };

    private static final int HANDLER_WHAT_GET_BRANCH_LIST = 1;

    /**
     * Non-silent loads (first load and retry) set content status 2 first; refresh and load-more
     * pass true and leave the list as it is.
     */
    private void loadData(boolean silent) {
        if (!silent) {
            onContentStatusChanged(2);
        }

        mShoppingCentreRequest.getBranchSellerList(mStoreId, currentIndex, HANDLER_WHAT_GET_BRANCH_LIST);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // This stays null if the extra is missing, and null is then passed to the request.
        mStoreId = bundle.getString(EXTRA_STORE_ID);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_branches_list;
    }

    @Override
    protected void onViewInitialized() {
        // The adapter starts with no data; the first successful page 0 fills it through setData.
        mBusinessBranchesListListAdapter = new BusinessBranchesListListAdapter(null, this);
        lvDataList.setAdapter(mBusinessBranchesListListAdapter);

        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());

        lvDataList.setOnItemClickListener(this);
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        loadData(false);
    }

    @Override
    protected void initViews() {
        setTitle(R.string.other_branches);
        super.initViews();
        whiteStatusBar();
        // This fills vgEmptyTipContainer and lvDataList through the generated binder, and those
        // fields are used by onViewInitialized and getEmptyContainerView.
        ButterKnife.bind(this);
    }

    @Override
    public void onBeginRefresh() {
        // The reply for page 0 replaces the whole list rather than appending.
        currentIndex = 0;
        loadData(true);
    }

    @Override
    public void onBeginLoadMore() {
        // The index is raised before the request. For example, if page 2 fails, addtional is 2 and
        // matches currentIndex, so currentIndex drops back to 1 and the next load-more asks for 2
        // again.
        currentIndex++;
        loadData(true);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return vgEmptyTipContainer;
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);

        switch (msg.what) {
            case HANDLER_WHAT_GET_BRANCH_LIST:
                // Refresh state is updated whether the request succeeded or failed.
                handleRefreshState(response);
                if (response.isSuccessful) {
                    onContentStatusChanged(3);
                    // response.obj is cast unchecked to a list of BranchSellerListItem.
                    onDataObtained((List<BranchSellerListItem>) response.obj, response.addtional);

                } else if (response.addtional == 0) {
                    // only a failed first page replaces the content with the retry tip
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), retryListener);
                } else if (currentIndex == response.addtional) {
                    // a failed later page is requested again on the next load-more
                    currentIndex--;
                }
                break;

        }
    }

    private void onDataObtained(List<BranchSellerListItem> sellerListItem, int index) {
        // The page number decides the merge: 0 means new data, anything else is appended.
        switch (index) {
            case 0:
                mBusinessBranchesListListAdapter.setData(sellerListItem);
                break;
            default:
                mBusinessBranchesListListAdapter.addDataToLast(sellerListItem);
                break;
        }
    }

    /**
     * position = originalPosition - header_view_count
     * 进入详情
     *
     * @param parent   内容视图
     * @param view     点击子View
     * @param position 位置
     * @param id       row id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With one header view, a tap at position 1 gives realPos 0, the first branch; a tap on
        // the header gives -1 and is ignored by the range check.
        int headViewCount = lvDataList.getHeaderViewsCount();
        int realPos = position - headViewCount;
        if(realPos>=0 && realPos < mBusinessBranchesListListAdapter.getCount()) {
            BranchSellerListItem branch = mBusinessBranchesListListAdapter.getItem(realPos);
            // The numeric store id is turned into a String for the details screen.
            NewBusinessDetailsActivity.launchMe(this , String.valueOf(branch.getStore_id()));
        }
    }
}
