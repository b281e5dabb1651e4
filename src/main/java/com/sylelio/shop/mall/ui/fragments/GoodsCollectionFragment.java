/*
 * Shows the user's collected goods as a paged list. Pages are requested through
 * ShoppingCentreRequest, and replies come back on the fragment's handler under one message code. A
 * first load or a retry shows the loading state and asks for page currentIndex, while
 * pull-to-refresh restarts at page zero and load-more moves to the next page, both without the
 * loading state. A reply for page zero replaces the list and any later page is appended; tapping a
 * row opens that goods' detail screen. loadData needs onViewInitialized to have run first, because
 * that is where mRequest and the adapter are created.
 */
package com.sylelio.shop.mall.ui.fragments;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.fragments.PLEFragment;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.GoodsCollectionListAdapter;
import com.sylelio.shop.mall.beans.CollectionGoods;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.PlatformSelfGoodsDetailsActivity;

import java.util.List;

/**
 * 我的收藏--商品
 */
public class GoodsCollectionFragment extends PLEFragment implements CanRefresh, CanLoadMore, AdapterView.OnItemClickListener {

    /**
     * Tags the collected-goods request so handleResponseMessage can pick its reply out.
     */
    private static final int HANDLER_WHAT_GET_DATA_LIST = 1;

    @Bind(R.id.lv_fragment_goods_collection_list)
    ListView lvList;


    @Bind(R.id.fl_fragment_goods_collection_empty_tip_container)
    FrameLayout flEmptyTipContainer;

    private GoodsCollectionListAdapter mGoodsCollectionListAdapter;
    private ShoppingCentreRequest mRequest;

    @Override
    protected int getContentView() {
        return R.layout.fragment_goods_collection;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this, mRootView);

        lvList.setOnItemClickListener(this);
    }

    @Override
    public void onBeginRefresh() {
        // Refresh starts over from page 0, so its reply replaces the adapter's rows instead of
        // appending to them.
        currentIndex = 0;
        loadData(true);
    }

    @Override
    public void onBeginLoadMore() {
        // Advances the page before asking, so the next collectedGoodsList call fetches the
        // following page.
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
        mRequest = new ShoppingCentreRequest(getHandler());
        // The adapter starts with no data; the first successful reply fills it through setData.
        lvList.setAdapter(mGoodsCollectionListAdapter = new GoodsCollectionListAdapter(null, mActivity));
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return flEmptyTipContainer;
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        loadData(false);
    }

    /**
     * When silent is true, the content is not switched to status 2, so refresh and load-more keep
     * the current list on screen while the request runs.
     */
    private void loadData(boolean silent) {
        if (!silent) {
            onContentStatusChanged(2);
        }
        mRequest.collectedGoodsList(currentIndex, HANDLER_WHAT_GET_DATA_LIST);
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);

        switch (msg.what) {
            case HANDLER_WHAT_GET_DATA_LIST:
                // Runs before the success check, so refresh or load-more progress is also ended
                // for failed replies.
                handleRefreshState(response, mGoodsCollectionListAdapter);
                if (response.isSuccessful) {
                    // response.addtional is passed as the page index, which decides whether
                    // onDataObtained replaces or appends.
                    onDataObtained((List<CollectionGoods>) response.obj, response.addtional);
                    onContentStatusChanged(3);
                } else {
                    // A failed later page leaves the shown list as it is. Only a failed first page
                    // switches to the error state, with the mapped message and the retry listener.
                    if (response.addtional == 0) {
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), mRetryListener);
                    }
                }
                break;
        }
    }

    //收藏数据回调处理
    private void onDataObtained(List<CollectionGoods> s, int index) {
        // Example: a reply for page 0 replaces all rows, while a reply for page 2 is added after
        // the rows already shown.
        switch (index) {
            case 0:            //第一页,替换数据
                mGoodsCollectionListAdapter.setData(s);
                break;
            default:
                mGoodsCollectionListAdapter.addDataToLast(s);
        }
    }

    /**
     * Retry after a failed first load starts again from page 0 and shows the loading state.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentIndex = 0;
            loadData(false);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only reacts to taps on the collection list. The tapped item's shopping id selects which
        // goods detail screen opens.
        if (parent == lvList) {
            CollectionGoods item = mGoodsCollectionListAdapter.getItem(position);
            PlatformSelfGoodsDetailsActivity.launchMe(mActivity, item.getShopping_id());
        }
    }
}
