/*
 * Shows one order's details. The order id comes in through the launch extras, and an OrderRequest
 * built on the activity's handler fetches the order. handleResponseMessage then sends the reply
 * either to onOrderDetailsObtained or to a failure state that can be retried.
 * onOrderDetailsObtained stores the order and fills the shared fields in handleBasicData. It then
 * empties the top and bottom containers and refills them through hooks that subclasses override.
 * Views are bound with ButterKnife inside initViews and the request object is created in
 * onViewInitialized; fetching and showing results depend on both.
 */
package com.sylelio.shop.mall.ui.activities.order.orderdetails;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alnelin.common.CommonApplication;
import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.utils.Response;
import com.alnelin.imageloader.ImageLoader;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.adapter.OrderDetailsGoodsListAdapter;
import com.sylelio.shop.mall.beans.Goods;
import com.sylelio.shop.mall.beans.OrderDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.OrderRequest;
import com.sylelio.shop.mall.ui.activities.base.ExactEmptyContentTipActivity;
import com.sylelio.shop.mall.ui.widgets.LightWeightListView;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.List;
import java.util.Locale;

/**
 * Abstract, so it is never started directly; subclasses add content by overriding
 * handTopStatusBar, handleBottomOperationBar and onChatClicked, which are empty or minimal here.
 */
public abstract class AbsOrderDetailsActivity extends ExactEmptyContentTipActivity {
    //订单的号码
    public static final String EXTRA_ORDER_ID = "extra.order.id";
    //获取订单详情的回应代码
    private static final int HANDLER_WHAT_GET_ORDER_DETAILS = 1;
    /*=================================控 件 区=================================*/
    //底部操作栏
    @Bind(R.id.fl_activity_abs_order_details_bottom_operation_bar)
    FrameLayout flBottomOperationBar;
    //订单号枫栏
    @Bind(R.id.ll_activity_abs_order_details_order_num_bar)
    LinearLayout llOrderNumBar;
    //付款金额枫栏
    @Bind(R.id.ll_activity_abs_order_details_actual_amount_bar)
    LinearLayout llActualAmountBar;
    //积分枫栏
    @Bind(R.id.ll_activity_abs_order_details_integral_bar)
    View llIntegralBar;
    //优惠卷枫栏
    @Bind(R.id.ll_activity_abs_order_details_coupon_bar)
    View llCouponBar;
    //商品清单
    @Bind(R.id.lwl_activity_abs_order_details_goods_list)
    LightWeightListView lwlGoodsList;
    //下单时间栏
    @Bind(R.id.ll_activity_abs_order_details_order_create_time_bar)
    LinearLayout llOrderCreateTimeBar;
    //付款时间栏
    @Bind(R.id.ll_activity_abs_order_details_pay_time_bar)
    LinearLayout llPayTimeBar;
    //退款时间栏
    @Bind(R.id.ll_activity_abs_order_details_order_refund_time_bar)
    LinearLayout llOrderRefundTimeBar;
    //顶部的状态栏容器
    @Bind(R.id.fl_activity_abs_order_details_top_status_bar)
    FrameLayout flTopStatusBar;
    //下单时期
    @Bind(R.id.tv_activity_abs_order_details_created_date)
    TextView tvCreatedDate;
    //付款时期
    @Bind(R.id.tv_activity_abs_order_details_payment_date)
    TextView tvPaymentDate;
    //退款申请时期
    @Bind(R.id.tv_activity_abs_order_details_refund_date)
    TextView tvRefundDate;
    //退款处理时期
    @Bind(R.id.tv_activity_abs_order_details_refund_handle_date)
    TextView tvRefundHandleDate;
    //其他处理的时间
    @Bind(R.id.ll_activity_abs_order_details_order_handle_bar)
    LinearLayout llOrderHandleBar;
    /**
     * Value for the other-handling row; handleBasicData fills it from getHandletime, the same
     * source used for tvOrderOrdersTime.
     */
    @Bind(R.id.tv_activity_abs_order_details_handle_date)
    TextView tvHandleDate;
    //订单的时间
    @Bind(R.id.ll_activity_abs_order_details_order_orders_time)
    LinearLayout llOrderOrdersTime;
    /**
     * Also filled from getHandletime, so this row and the handle row show the same time whenever a
     * subclass makes either one visible.
     */
    @Bind(R.id.tv_activity_abs_order_details_order_orders_time)
    TextView tvOrderOrdersTime;
    //发货时间
    @Bind(R.id.ll_activity_abs_order_details_order_deliver_date)
    LinearLayout llOrderDeliverDate;
    /**
     * Shipping time text, filled from getShipmentstime.
     */
    @Bind(R.id.tv_activity_abs_order_details_deliver_date)
    TextView tvDeliverDate;
    //收货时间
    @Bind(R.id.ll_activity_abs_order_details_order_receive_date)
    LinearLayout llOrderReceiveDate;
    /**
     * Receive time text, filled from getAffirmtime.
     */
    @Bind(R.id.tv_activity_abs_order_details_receive_date)
    TextView tvReceiveDate;
    //确认完成时间
    @Bind(R.id.ll_activity_abs_order_details_order_check_date)
    LinearLayout llOrderCheckDate;
    /**
     * Completion-check time text, filled from getAcceptchecktime.
     */
    @Bind(R.id.tv_activity_abs_order_details_check_date)
    TextView tvCheckDate;
    //订单的取消时间
    @Bind(R.id.ll_activity_abs_order_details_order_cancel_date)
    LinearLayout llOrderCancelDate;
    @Bind(R.id.tv_activity_abs_order_details_cancel_date)
    TextView tvCancelDate;
    //退款处理完成时期
    @Bind(R.id.ll_activity_abs_order_details_order_details_refund_handle_date)
    LinearLayout llOrderDetailsRefundHandleDate;
    //订单号
    @Bind(R.id.tv_activity_abs_order_details_order_number)
    TextView tvOrderNumber;
    /**
     * 商家的名称
     */
    @Bind(R.id.tv_activity_abs_order_details_seller_name)
    TextView tvSellerName;
    /**
     * 商家的头像
     */
    @Bind(R.id.iv_activity_abs_order_details_seller_pic)
    ImageView ivSellerPic;
    /**
     * 联系客服按钮
     */
    @Bind(R.id.iv_activity_abs_order_details_chat)
    ImageView ivChat;
    /**
     * 总额
     */
    @Bind(R.id.tv_activity_abs_order_details_total_amount)
    TextView tvTotalAmount;
    /**
     * 优惠金额
     */
    @Bind(R.id.tv_activity_abs_order_details_coupon_amount)
    TextView tvCouponAmount;
    /**
     * 积分
     */
    @Bind(R.id.tv_activity_abs_order_details_integral_amount)
    TextView tvIntegralAmount;
    /**
     * 实际付款
     */
    @Bind(R.id.tv_activity_abs_order_details_actual_amount)
    TextView tvActualAmount;
    //==========================配送方式========================
    /**
     * 送货到家
     */
    @Bind(R.id.ll_activity_abs_order_details_deliver_method_goods_delivery)
    LinearLayout llDeliverMethodGoodsDelivery;
    /**
     * 自提
     */
    @Bind(R.id.ll_activity_abs_order_details_deliver_method_one_self)
    LinearLayout llDeliverMethodOneSelf;
    /**
     * 收货地址
     */
    @Bind(R.id.tv_activity_abs_order_details_receiver_address)
    TextView tvReceiverAddress;
    /**
     * 联系方式
     */
    @Bind(R.id.tv_activity_abs_order_details_contact_phone)
    TextView tvContactPhone;
    /**
     * 收件人
     */
    @Bind(R.id.tv_activity_abs_order_details_receiver)
    TextView tvReceiver;
    /**
     * Created on the first call to getSystemBarTintManager and reused after that.
     */
    private SystemBarTintManager mSystemBarTintManager;
    /**
     * Null until onViewInitialized runs; getRequest and getOrderDetails depend on it being set.
     */
    private OrderRequest mOrderRequest;
    /**
     * 订单的号码
     */
    private String mOrderId;
    /**
     * 获取到的订单详情
     */
    private OrderDetails mObtainedOrderDetails;
    /**
     * 重试监听器
     */
    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A retry from the failure view is not silent, so the loading state shows again before
            // the new request.
            refreshOrderDetails(false);
        }
    };

    @Override
    protected int getContentView() {
        // Layout inflated for every subclass; it must contain every id that the binder looks up.
        return R.layout.activity_abs_order_details;
    }

    @Override
    protected void onInitExtras(@NonNull Bundle extras) {
        super.onInitExtras(extras);
        // Bundle.getString gives null when the extra is absent, and that null is passed unchanged
        // to the request.
        mOrderId = extras.getString(EXTRA_ORDER_ID);
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle bundle) {

    }

    /**
     * Gives other code the same request object, so further order requests reply through the same
     * handler.
     */
    public OrderRequest getRequest() {
        return mOrderRequest;
    }

    @Override
    protected void onViewInitialized() {
        // The request gets this activity's handler; replies come back as messages whose what code
        // is matched in handleResponseMessage.
        mOrderRequest = new OrderRequest(getHandler());
    }

    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        // First load; not silent, so the loading state is shown while the request runs.
        refreshOrderDetails(false);
    }

    /**
     * With silent true, the current content stays on screen and only the request is sent; with
     * false, the screen switches to the loading state first.
     */
    public void refreshOrderDetails(boolean silent) {
        if (!silent) {
            //加载中
            onContentStatusChanged(2);
        }
        // Always uses the same what code, so every refresh, silent or not, ends in the same branch
        // of handleResponseMessage.
        getOrderDetails(mOrderId, HANDLER_WHAT_GET_ORDER_DETAILS);
    }

    /**
     * Protected so a subclass can change how the order is fetched; the handlerWhat it receives is
     * the code that handleResponseMessage expects.
     */
    protected void getOrderDetails(String id, int handlerWhat) {
        mOrderRequest.getOrderDetails(id, handlerWhat);
    }

    @Override
    protected void initViews() {
        getSystemBarTintManager().setStatusBarDarkMode(true, this);
        setTitle(R.string.order_details);
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
        // Views are bound here, so any bound field read before initViews runs is still null.
        ButterKnife.bind(this);
        getTitleContainer().setBackgroundColor(Color.WHITE);
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle bundle) {

    }

    @Override
    @NonNull
    protected SystemBarTintManager getSystemBarTintManager() {
        // The first call builds the manager for this activity and later calls return the same one,
        // so initViews can use it without earlier setup.
        return mSystemBarTintManager == null ? (mSystemBarTintManager = new SystemBarTintManager(this)) : mSystemBarTintManager;
    }

    /**
     * Runs on each successful fetch. Both containers are emptied before their hooks run, so a
     * refresh replaces what the previous load added instead of stacking views.
     */
    protected void onOrderDetailsObtained(OrderDetails details) {
        mObtainedOrderDetails = details;
        handleBasicData(details);
        flTopStatusBar.removeAllViews();
        handTopStatusBar(details, flTopStatusBar);
        handleGoodsList(details.getIndentshop(), lwlGoodsList);
        flBottomOperationBar.removeAllViews();
        handleBottomOperationBar(details, flBottomOperationBar);
    }

    /**
     * Called through the debounced listener set by the binder; the body is empty here, so a tap
     * does something only where a subclass overrides this method.
     */
    @OnClick(R.id.iv_activity_abs_order_details_chat)
    public void onChatClicked() {
    }

    /**
     * 处理基本的数据
     */
    protected void handleBasicData(OrderDetails details) {
        // The delivery type arrives as a string. parseInt throws on null or non-numeric text, and
        // values other than 0 and 1 leave both delivery containers as they were.
        switch (Integer.parseInt(details.getDeliverytype())) {
            case 0: //自提
                llDeliverMethodGoodsDelivery.setVisibility(View.GONE);
                llDeliverMethodOneSelf.setVisibility(View.VISIBLE);
                break;
            case 1: //送货到家
                llDeliverMethodGoodsDelivery.setVisibility(View.VISIBLE);
                llDeliverMethodOneSelf.setVisibility(View.GONE);
                // The shipping address is read only in the home-delivery branch, so pick-up orders
                // never touch it.
                tvContactPhone.setText(String.format(Locale.US, getString(R.string.format_shipment_address_contact_phone), details.getShippingAddress().getPhone()));
                tvReceiver.setText(String.format(Locale.US, getString(R.string.format_shipment_address_receiver), details.getShippingAddress().getName()));
                tvReceiverAddress.setText(String.format(Locale.US, getString(R.string.format_shipment_address_address), details.getShippingAddress().getAddress()));
                break;
        }

        ImageLoader.getInstance().display(ivSellerPic, details.getLogo(), CommonApplication.getInstance().getImageLoaderDisplayOptionsBuilder().build());
        tvSellerName.setText(R.string.platform_self);
        // Chooses the total-amount text. Type 1 with freight "5.00" uses the format that shows
        // goods money and freight. Type 1 with freight "0" uses the no-delivery-fee format. Type 0
        // uses the pick-up format with money only.
        if (Integer.parseInt(details.getDeliverytype()) == 1) { //送货到家
            if (Double.parseDouble(details.getFreight()) > 0) {
                tvTotalAmount.setText(String.format(Locale.US, getString(R.string.format_prepare_order_goods_price), Double.parseDouble(details.getMoney()), Double.parseDouble(details.getFreight())));
            } else {
                tvTotalAmount.setText(String.format(Locale.US, getString(R.string.format_prepare_order_goods_price_no_delivery_amount), Double.parseDouble(details.getMoney())));
            }
        } else {
            tvTotalAmount.setText(String.format(Locale.US, getString(R.string.format_prepare_order_goods_price_with_from_mentioning), Double.parseDouble(details.getMoney())));
        }
        tvOrderNumber.setText(details.getIndentnum());
        tvCreatedDate.setText(details.getIndenttime());

        // The coupon amount is shown exactly as received, not parsed: a favorable value of "3.5"
        // displays as "-¥3.5".
        if (details.isfavorable()) {
            llCouponBar.setVisibility(View.VISIBLE);
            //优惠金额
            tvCouponAmount.setText(String.format(Locale.US, "-¥%s", details.getFavorable()));
        } else {
            llCouponBar.setVisibility(View.GONE);
        }
        // The integral is parsed only to decide visibility: "0" hides the row, while "2.00" shows
        // it with the raw text "-¥2.00".
        if (Double.parseDouble(details.getIntegral()) > 0) {
            llIntegralBar.setVisibility(View.VISIBLE);
            tvIntegralAmount.setText(String.format(Locale.US, "-¥%s", details.getIntegral()));
        } else {
            llIntegralBar.setVisibility(View.GONE);
        }

        tvActualAmount.setText(String.format(Locale.US, "¥%s", details.getPaymoney()));
        // Resets the rows on every load: only the order number and creation time rows stay
        // visible, and every other time row is hidden. The subclass hooks that run after this
        // method decide which rows to show again.
        llOrderNumBar.setVisibility(View.VISIBLE);
        llOrderCreateTimeBar.setVisibility(View.VISIBLE);
        llPayTimeBar.setVisibility(View.GONE);
        llOrderHandleBar.setVisibility(View.GONE);
        llOrderRefundTimeBar.setVisibility(View.GONE);
        llOrderOrdersTime.setVisibility(View.GONE);
        llOrderCancelDate.setVisibility(View.GONE);
        llOrderCheckDate.setVisibility(View.GONE);
        llOrderReceiveDate.setVisibility(View.GONE);
        llOrderDeliverDate.setVisibility(View.GONE);
        llOrderDetailsRefundHandleDate.setVisibility(View.GONE);

        // All time texts are filled even while their rows are hidden, so showing a row later needs
        // only a visibility change.
        tvCreatedDate.setText(details.getIndenttime());
        tvPaymentDate.setText(details.getPaytime());
        tvHandleDate.setText(details.getHandletime());
        tvOrderOrdersTime.setText(details.getHandletime());
        tvRefundDate.setText(details.getRefundapplytime());
        tvRefundHandleDate.setText(details.getRefundhandletime());
        tvDeliverDate.setText(details.getShipmentstime());
        tvReceiveDate.setText(details.getAffirmtime());
        tvCheckDate.setText(details.getAcceptchecktime());

    }

    /**
     * 处理商品清单
     */
    protected void handleGoodsList(List<Goods> goodsList, LightWeightListView lwlGoodsList) {
        // A new adapter is set on each load, which replaces the previous list contents.
        lwlGoodsList.setAdapter(new OrderDetailsGoodsListAdapter(goodsList, this));
    }

    /**
     * 处理顶部的状态栏
     */
    protected void handTopStatusBar(OrderDetails details, FrameLayout flTopStatusBarContainer) {

    }

    /**
     * 处理底部的操作栏
     */
    protected void handleBottomOperationBar(OrderDetails details, FrameLayout flBottomBarContainer) {
        // The default shows the actual-amount row; an override that skips super leaves that row as
        // the layout defines it.
        llActualAmountBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected ViewGroup getEmptyContainerView() {
        // Empty-state content is placed in the title content view that the base class returns.
        return getTitleContent();
    }

    @Override
    public CommonActivity.Tint getTint() {
        CommonActivity.Tint tint = super.getTint();
        // Requests dark status-bar content with tinting on, in line with setStatusBarDarkMode in
        // initViews.
        tint.dark = true;
        tint.tint = true;
        return tint;
    }

    /**
     * 获取已经获取的订单详情
     */
    public OrderDetails getObtainedOrderDetails() {
        // Null until the first successful fetch; after that it holds the most recent order,
        // replaced on each refresh.
        return mObtainedOrderDetails;
    }

    @Override
    protected void handleResponseMessage(Message message, Response response) {
        // Base handling runs first. Only the order-details code is acted on here; other what codes
        // pass through without further handling.
        super.handleResponseMessage(message, response);
        switch (message.what) {
            case HANDLER_WHAT_GET_ORDER_DETAILS: //获取订单的详情
                // On success the content is filled before the state switches to loaded. On
                // failure, the code table turns the response into a message, and the retry
                // listener starts a new fetch that is not silent.
                if (response.isSuccessful) {
                    onOrderDetailsObtained((OrderDetails) response.obj);
                    //加载完成
                    onContentStatusChanged(3);
                } else {
                    //加载失败,可重试
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), retryListener);
                }
                break;
        }
    }
}
