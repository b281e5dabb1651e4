/*
 * Lists the user's coupons page by page through MineRequest. When started with EXTRA_CHOICE_MODE
 * set, it also lets the user pick one and returns it under EXTRA_CHOICE_RESULT with RESULT_OK.
 * Requests carry the inherited currentIndex as the page, and replies arrive in
 * handleResponseMessage through the activity handler. The page number in the reply decides whether
 * the adapter's data is replaced or extended. First load, refresh and the retry click reset the
 * page to 0, while load-more advances it. A pick is accepted only for an unexpired coupon whose
 * minimum price the passed goods price reaches.
 */
package com.sylelio.shop.mall.ui.activities;

import android.app.Activity;
import android.content.Intent;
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
import com.sylelio.shop.mall.adapter.MineCouponAdapter;
import com.sylelio.shop.mall.beans.MineCouponBean;
import com.sylelio.shop.mall.request.MineRequest;
import com.sylelio.shop.mall.ui.activities.base.PLEActivity;

import java.util.List;

/**
 * 我的优惠券Activity
 * <p/>
 * 如果是用来选择优惠券 则会将选中的优惠券通过结果返回
 */
public class MineCouponActivity extends PLEActivity implements CanLoadMore, CanRefresh, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * This what code routes GetCouponList replies to the matching case in handleResponseMessage.
     */
    private static final int GET_COUPON_LIST_URL = 1;

    @Bind(R.id.list_activity)
    ListView lv_coppon;
    private MineCouponAdapter mineCouponAdapter;
    private MineRequest mineRequest;

    /**
     * 此变量为一个标识,如果为真则用来选择优惠券
     */
    private boolean mIsChoiceMode;

    /**
     * 商品的价格
     */
    private double mGoodsPrice;

    /**
     * 用来选择优惠券
     */
    public static final String EXTRA_CHOICE_MODE = "extra.choice.mode";

    /**
     * 用来获取优惠券
     */
    public static final String EXTRA_CHOICE_RESULT = "data_bean";

    /**
     * 商品的价格
     */
    public static final String EXTRA_GOODS_PRICE = "extra.goods.price";

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // Choice mode stays off unless the caller sets it, so a plain launch only shows the list.
        mIsChoiceMode = bundle.getBoolean(EXTRA_CHOICE_MODE, false);
        // -1 marks a missing goods price, and onItemClick then skips the minimum-price check.
        mGoodsPrice = bundle.getDouble(EXTRA_GOODS_PRICE, -1);
    }

    @Override
    protected void initViews() {
        super.initViews();
        whiteStatusBar();
        ButterKnife.bind(this);
        setTitle(getString(R.string.mine_coupon));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_list_utils;
    }

    @Override
    protected void onViewInitialized() {
        mineRequest = new MineRequest(getHandler());
        // The adapter starts empty, and mActivity is the inherited activity reference.
        mineCouponAdapter = new MineCouponAdapter(null, mActivity);
        lv_coppon.setAdapter(mineCouponAdapter);
        // Clicks are always delivered, but onItemClick acts on them only in choice mode.
        lv_coppon.setOnItemClickListener(this);
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        currentIndex = 0;
        // Unlike refresh and load-more, the first load shows the loading state before it sends the
        // request.
        handleLoadingContent();
        getListData(GET_COUPON_LIST_URL);
    }

    /**
     * 获取优惠券列表的数据
     *
     * @param what 消息码
     */
    protected void getListData(int what) {
        mineRequest.GetCouponList(currentIndex, GET_COUPON_LIST_URL);
    }

    @Override
    protected void handleResponseMessage(android.os.Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case GET_COUPON_LIST_URL:
                handleRefreshState(response, mineCouponAdapter);
                if (response.isSuccessful) {
                    handleLoadSuccessful();
                    AddDataList((List<MineCouponBean>) response.obj, response.addtional);
                } else if (response.addtional == 0) {
                    // The error view appears only when addtional is 0. This activity is passed as
                    // the retry listener, so a retry lands in onClick.
                    onContentStatusChanged(4, response.errorCode, this);
                }
                break;
        }
    }

    /**
     *  添加数据
     * @param obj 优惠券列表
     * @param addtional 页码,为0时替换原有数据
     */
    private void AddDataList(List<MineCouponBean> obj, int addtional) {
        // Page 0 replaces the data, and any other page is appended. For example, after a refresh
        // the page 0 coupons replace the list, while page 1 from load-more is added below it.
        if (mineCouponAdapter != null) {
            switch (addtional) {
                case 0:
                    mineCouponAdapter.setData(obj);
                    break;
                default:
                    mineCouponAdapter.addDataToLast(obj);
                    break;
            }
        }
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * 刷新操作
     */
    @Override
    public void onBeginRefresh() {
        currentIndex = 0;
        getListData(GET_COUPON_LIST_URL);
    }

    @Override
    public void onBeginLoadMore() {
        currentIndex++;
        getListData(GET_COUPON_LIST_URL);
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        // The empty container is looked up by id on each call instead of being bound as a field.
        return (ViewGroup) findViewById(R.id.fl_payment_details);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mIsChoiceMode) {//只有在选择优惠券时才处理点击
            // The clicked coupon is read from the list's own adapter at the tapped position.
            MineCouponBean bean = (MineCouponBean) parent.getAdapter().getItem(position);
            if (!bean.isexpiretime()) {//没有过期的优惠券
                // minprice is a string and is parsed as a double here. Example: a goods price of
                // 50 with minprice "30" passes because 50 ≥ 30. A price of 20 with the same coupon
                // shows the below-minimum toast instead.
                if ((mGoodsPrice == -1) || (mGoodsPrice >= Double.parseDouble(bean.getMinprice()))) {//未传入商品价格或商品价格达到优惠券的使用门槛
                    Intent intent = new Intent();
                    // The bean travels as an intent extra, so the caller reads it back under
                    // EXTRA_CHOICE_RESULT in its result handling.
                    intent.putExtra(EXTRA_CHOICE_RESULT, bean);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showToast(R.string.goods_price_amount_less_then_coupon_min_use_limit);
                }
            } else {
                showToast(R.string.coupon_already_out_of_date);
            }
        }
    }

    /**
     * 加载失败后点击重试
     *
     * @param v 视图对象
     */
    @Override
    public void onClick(View v) {
        // Retry shows the loading state and restarts from page 0, the same way the first load
        // does.
        handleLoadingContent();
        currentIndex = 0;
        getListData(GET_COUPON_LIST_URL);
    }
}
