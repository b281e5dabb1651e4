/*
 * Lists the latest promotions page by page and opens a different screen depending on the type of
 * the tapped promotion. onViewInitialized creates the adapter and a HomeRequest tied to the
 * activity handler. loadData asks that request for the page in the inherited currentIndex, and the
 * reply comes back through handleResponseMessage. There, page 0 replaces the adapter data and any
 * later page is appended. Refresh, load-more and the retry button differ only in how they set
 * currentIndex and whether the loading status is shown.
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
import com.sylelio.shop.mall.adapter.LatestPromotionsListAdapter;
import com.sylelio.shop.mall.beans.LatestPromotion;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.HomeRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

/**
 * 最新促销
 */
public class LatestPromotionsActivity extends PLEActivity implements AdapterView.OnItemClickListener,CanRefresh, CanLoadMore {

    @Bind(R.id.ll_activity_latest_promotions_empty_tip_container)
    ViewGroup vpEmptyTipContainer;

    @Bind(R.id.lv_activity_latest_promotions_content_list)
    ListView lvListView;

    private LatestPromotionsListAdapter mLatestPromotionsListAdapter;

    private HomeRequest mHomeRequest;

    /**
     * Tags the promotions request, so the reply can be recognised in handleResponseMessage.
     */
    private static final int HANDLER_WHAT_GET_DATA = 0x12;

    /**
     * Retry starts again from page 0 and is not silent, so the content first switches to the
     * loading status.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            currentIndex = 0;
            loadData(false);
        }
    };

    /**
     * Pull-to-refresh reloads page 0 silently, because the refresh widget already shows progress;
     * the reply then replaces the list.
     */
    @Override
    public void onBeginRefresh() {
        currentIndex = 0;
        loadData(true);
    }

    /**
     * Load-more moves to the next page before requesting it, for example from 0 to 1, and the
     * reply for page 1 is appended to the list.
     */
    @Override
    public void onBeginLoadMore() {
        currentIndex += 1;
        loadData(true);
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return vpEmptyTipContainer;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_latest_promotions;
    }

    @Override
    protected void initViews() {
        // Calls the base setup first, then binds views; the list and the empty container stay null
        // until ButterKnife.bind has run.
        super.initViews();
        setTitle(R.string.latest_sales);
        whiteStatusBar();
        ButterKnife.bind(this);
    }

    @Override
    protected void onViewInitialized() {
        // The adapter starts with no data and is kept in a field so replies and clicks can reach
        // it.
        lvListView.setAdapter(mLatestPromotionsListAdapter = new LatestPromotionsListAdapter(null,this));
        lvListView.setOnItemClickListener(this);
        // loadData depends on this request object, so it must not be called before
        // onViewInitialized has run.
        mHomeRequest = new HomeRequest(getHandler());
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        loadData(false);
    }

    /**
     * When silent is false, the content is switched to status 2 (loading) before the request is
     * sent; otherwise the current content stays on screen.
     */
    protected void loadData(boolean silent){

        if(!silent) {
            //重置内容为加载中...
            onContentStatusChanged(2);
        }
        mHomeRequest.getLatestPromotions(currentIndex,HANDLER_WHAT_GET_DATA);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        int headerViewCount = lvListView.getHeaderViewsCount();
        // ListView positions count header views too, so they are subtracted. With one header, a
        // tap at position 3 maps to adapter item 2. A tap on a header gives a negative index and a
        // tap past the data gives an index at or beyond the count, and both are ignored.
        int realPos = position - headerViewCount;
        if(realPos < mLatestPromotionsListAdapter.getCount() && realPos >= 0){

            LatestPromotion item = mLatestPromotionsListAdapter.getItem(realPos);

            // Types 0 to 2 open fixed list screens and pass a default title. Types 3 and 4 pass
            // the item's own title and activity id. Any other type does nothing.
            switch (item.getType()){

                case 0:
                    launchActivity(BrandBusinessListActivity.class,new Object[]{"intent.bundle.key.default.title.name",getString(R.string.homefragment_activity_eat)});
                    break;
                case 1:
                    launchActivity(NewUserGoodsActivity.class,new Object[]{"intent.bundle.key.default.title.name",getString(R.string.homefragment_activity_new)});
                    break;
                case 2:
                    launchActivity(RedeemGoodsActivity.class,new Object[]{"intent.bundle.key.default.title.name",getString(R.string.homefragment_activity_love)});
                    break;
                case 3:
                    OtherActivitySellerActivity.launchMe(this,item.getTitle(),item.getActivity_id());
                    break;
                case 4:
                    OtherActivityGoodsActivity.launchMe(this,item.getTitle(),item.getActivity_id());
                    break;
            }
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {

        super.handleResponseMessage(msg, response);
        switch (msg.what){

            case HANDLER_WHAT_GET_DATA:

                // The refresh state is handled before the success check, so refresh or load-more
                // progress ends whether the request worked or not.
                handleRefreshState(response,mLatestPromotionsListAdapter);
                if(response.isSuccessful){
                    // response.addtional is used as the page number, which decides between
                    // replacing and appending the data.
                    onDataObtained((List<LatestPromotion>) response.obj,response.addtional);
                    onContentStatusChanged(3);
                }else {
                    // An error screen with a retry button appears only when page 0 fails; a failed
                    // later page leaves the rows already shown in place.
                    if(response.addtional == 0){
                        onContentStatusChanged(4,CodeTable.getInstance().getCodeDescription(response),mRetryListener);
                    }
                }
                break;
        }
    }

    private void onDataObtained(List<LatestPromotion> latestPromotions,int page){

        switch (page){

            case 0:
                mLatestPromotionsListAdapter.setData(latestPromotions);
                break;
            default:
                mLatestPromotionsListAdapter.addDataToLast(latestPromotions);
                break;
        }
    }
}
