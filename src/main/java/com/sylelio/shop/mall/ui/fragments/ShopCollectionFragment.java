/*
 * Shows the user's collected stores as a paged list with pull-to-refresh and load-more. Each load
 * asks ShoppingCentreRequest for page currentIndex, and the reply reaches handleResponseMessage,
 * which reads the page number back from response.addtional: page 0 replaces the adapter data and
 * later pages append. currentIndex is shared by the refresh, load-more and failure paths, so it
 * changes only through them. onViewInitialized creates the adapter and the request, and each
 * shouldLoadData call loads page currentIndex with a status change.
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
import com.alnelin.common.adapter.ListAdapter;
import com.alnelin.common.fragments.PLEFragment;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.CollectStoreListAdapter;
import com.sylelio.shop.mall.beans.CollectStore;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.NewBusinessDetailsActivity;

import java.util.List;

public class ShopCollectionFragment extends PLEFragment implements CanRefresh, CanLoadMore, ListAdapter.OnItemClickedListener<CollectStore> {

    /**
     * Message what that picks out the collected-store list replies.
     */
    private final static int HANDLER_WHAT_GET_COLLECTED_STORE_LIST = 1;

    @Bind(R.id.lv_fragment_shop_collection_list)
    ListView lvList;
    @Bind(R.id.fl_fragment_shop_collection_empty_tip_container)
    FrameLayout flEmptyTipContainer;
    private CollectStoreListAdapter mCollectStoreListAdapter;
    private ShoppingCentreRequest mShoppingCentreRequest;
    /**
     * Reloads page currentIndex with the status change to 2; it is handed over only after a failed
     * page 0.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            loadData(false);
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.fragment_shop_collection;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this, mRootView);

    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        // Each call loads page currentIndex non-silently, so the status changes to 2 first.
        loadData(false);
    }


    private void loadData(boolean silent) {
        if (!silent)
            onContentStatusChanged(2);

        mShoppingCentreRequest.collectedStoreList(currentIndex, HANDLER_WHAT_GET_COLLECTED_STORE_LIST);
    }

    @Override
    public void onBeginRefresh() {
        // Refresh restarts at page 0, whose reply replaces the adapter data instead of appending.
        currentIndex = 0;
        loadData(true);
    }

    @Override
    public void onBeginLoadMore() {
        // The index advances before the request, and a failed load-more steps it back.
        currentIndex++;
        loadData(true);
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {

    }


    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {
    }

    @Override
    protected void onViewInitialized() {
        // The adapter starts with null data, and this fragment gets its item clicks through
        // onClicked.
        mCollectStoreListAdapter = new CollectStoreListAdapter(null, mActivity);
        lvList.setAdapter(mCollectStoreListAdapter);
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        mCollectStoreListAdapter.setOnItemClickedListener(this);

    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return flEmptyTipContainer;
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_COLLECTED_STORE_LIST:
                handleRefreshState(response, mCollectStoreListAdapter);
                if (response.isSuccessful) {
                    onCollectedStoreListObtained((List<CollectStore>) response.obj, response.addtional);
                    onContentStatusChanged(3);
                } else if (response.addtional == 0) {
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), retryListener);
                } else if (response.addtional == currentIndex) {
                    currentIndex--;
                }
                break;

        }
    }

    private void onCollectedStoreListObtained(List<CollectStore> collectStores, int page) {
        // page comes from response.addtional: 0 replaces the whole list, as after a refresh, and
        // any other page appends to the end.
        switch (page) {
            case 0:
                mCollectStoreListAdapter.setData(collectStores);
                break;
            default:
                mCollectStoreListAdapter.addDataToLast(collectStores);
                break;
        }
    }

    @Override
    public void onClicked(int position, CollectStore collectStore) {
        // The numeric store id is turned into a string for the business details screen.
        NewBusinessDetailsActivity.launchMe(mActivity, String.valueOf(collectStore.getStore_id()));
    }
}
