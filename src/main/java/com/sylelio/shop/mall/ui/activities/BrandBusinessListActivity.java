/*
 * Shows a paged list of brand businesses that supports pull-to-refresh and load-more. Every load
 * goes through loadData with currentIndex, a page counter inherited from PLEActivity, and the
 * reply comes back as HANDLER_WHAT_GET_DATA. Page 0 replaces the adapter's data; any later page is
 * appended. Tapping a row opens that store's details. An error view with retry appears only when
 * the failed response reports page 0.
 */
package com.sylelio.shop.mall.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.refresh.CanLoadMore;
import com.alnelin.common.activities.refresh.CanRefresh;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.BrandBusinessListAdapter;
import com.sylelio.shop.mall.beans.BrandBusiness;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.ShoppingCentreRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

public class BrandBusinessListActivity extends PLEActivity implements AdapterView.OnItemClickListener, CanRefresh, CanLoadMore {

    /**
     * Optional extra. When it is absent, the title falls back to the brand_business string.
     */
    public static final String INTENT_BUNDLE_KEY_DEFAULT_TITLE_NAME = "intent.bundle.key.default.title.name";

    protected static final int HANDLER_WHAT_GET_DATA = 1;

    @Bind(R.id.lv_activity_brand_business_list)
    ListView lvList;

    @Bind(R.id.fl_activity_brand_business_empty_tip_container)
    ViewGroup vgEmptyTipContainer;

    /**
     * 意图指定的默认的标题,使用{@link #setTitle(String)} 设置
     */
    private String intentDefaultTitleName;

    /**
     * Created in onViewInitialized with the activity handler, before the first loadData call that
     * needs it.
     */
    protected ShoppingCentreRequest mShoppingCentreRequest;

    /**
     * Starts with null data and is filled by onDataObtained.
     */
    private BrandBusinessListAdapter mBrandBusinessListAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_brand_business;
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        return vgEmptyTipContainer;
    }

    /**
     * Reads the optional title extra. getString returns null when the key is absent, which
     * triggers the fallback in initViews.
     */
    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        intentDefaultTitleName = bundle.getString(INTENT_BUNDLE_KEY_DEFAULT_TITLE_NAME);

    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(intentDefaultTitleName != null ? intentDefaultTitleName : getString(R.string.brand_business));
        ButterKnife.bind(this);
        whiteStatusBar();
        ((TextView) getLoadMoreLayout().getLoadMoreView().findViewById(R.id.cube_views_load_more_default_footer_text_view)).setTextColor(Color.WHITE);

    }

    @Override
    protected void onViewInitialized() {
        // Adapter, listener and request object are set up before loadData(false), which shows the
        // loading status for the first fetch.
        lvList.setAdapter(mBrandBusinessListAdapter = new BrandBusinessListAdapter(null, this));
        lvList.setOnItemClickListener(this);
        mShoppingCentreRequest = new ShoppingCentreRequest(getHandler());
        loadData(false);
    }

    /**
     * Refresh restarts at page 0, so its reply replaces the list in onDataObtained.
     */
    @Override
    public void onBeginRefresh() {
        currentIndex = 0;
        loadData(true);
    }

    /**
     * Advances the page before fetching, e.g. 0 -> 1, so the reply is appended.
     */
    @Override
    public void onBeginLoadMore() {
        currentIndex++;
        loadData(true);
    }


    /**
     * silent=true skips the content-status change, so refresh and load-more keep the current list
     * on screen while they wait.
     */
    protected void loadData(boolean silent) {
        if (!silent) {
            onContentStatusChanged(2);
        }
        mShoppingCentreRequest.getBranchBusinessList(currentIndex, HANDLER_WHAT_GET_DATA);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int headerViewCount = lvList.getHeaderViewsCount();

        // Header rows take the first adapter positions. For example, with 1 header a tap at
        // position 3 maps to item 2; taps on the header give a negative index and are ignored.
        int realPos = position - headerViewCount;

        if (realPos < mBrandBusinessListAdapter.getCount() && realPos >= 0) {
            BrandBusiness item = mBrandBusinessListAdapter.getItem(realPos);
            NewBusinessDetailsActivity.launchMe(this, String.valueOf(item.getStore_id()));
        }
    }



    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);

        switch (msg.what) {
            case HANDLER_WHAT_GET_DATA:
                // Called before the success check, so the refresh/load-more state is updated on
                // both outcomes.
                handleRefreshState(response, mBrandBusinessListAdapter);
                if (response.isSuccessful) {
                    // response.addtional is cast to int and taken as the page number, which
                    // decides between replace and append.
                    onDataObtained((List<BrandBusiness>) response.obj, (int) response.addtional);
                    onContentStatusChanged(3);
                } else {
                    // A failure is shown as the error view with retry only when that value is 0.
                    // On any other value the existing list stays as it is.
                    if ((int) response.addtional == 0) {
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), retryListener);
                    }

                }
                break;
        }
    }

    /**
     * 数据获取成功后的操作
     *
     * @param brandBusinesses 品牌店列表
     * @param page            页码
     */
    private void onDataObtained(List<BrandBusiness> brandBusinesses, int page) {
        // Example: page 0 calls setData(list), discarding the old rows; page 2 calls
        // addDataToLast(list) after the existing rows.
        switch (page) {
            case 0:
                mBrandBusinessListAdapter.setData(brandBusinesses);
                break;
            default:
                mBrandBusinessListAdapter.addDataToLast(brandBusinesses);
                break;
        }
    }

    /**
     * Retry starts over from page 0 with a non-silent load.
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            onContentStatusChanged(2);
            currentIndex = 0;
            loadData(false);
        }
    };
}
