/*
 * Shows the refund details of one order, identified by the order id that must come in the launch
 * extras. shouldLoadData sends one order-details request through OrderRequest, and the reply comes
 * back to handleResponseMessage on the activity's handler. A successful reply fills the text views
 * and picks which refund bar to show from the order type. Orders still being processed also start
 * a countdown that closes the screen with RESULT_OK when it ends. A failed reply shows an error
 * tip whose retry click lands in onClick and repeats the same request.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.CountDownTimer;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.OrderDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.request.OrderRequest;
import com.sylelio.shop.mall.ui.activities.base.ExactEmptyContentTipActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.Locale;

/**
 * 退款详情界面
 */
public class RefundDetailsActivity extends ExactEmptyContentTipActivity implements View.OnClickListener {

    /**
     * 启动本 Activity 所需要的订单ID，用来获取订单对象
     */
    public static final String EXTRA_ORDER_ID = "extra.order.id";

    /**
     * 获取订单详情
     */
    private static final int HANDLER_WHAT_GET_ORDER_DETAILS = 1;

    /**
     * 订单ID
     */
    private String mOrderId;

    /**
     * 订单详情
     */

    private OrderDetails mOrderDetails;

    /**
     * 商户名称
     */
    @Bind(R.id.tv_activity_refund_details_seller_name)
    TextView tvSellerName;

    /**
     * 交易金额
     */
    @Bind(R.id.tv_activity_refund_details_transaction_amount)
    TextView tvTransactionAmount;

    /**
     * 退款申请日期
     */
    @Bind(R.id.tv_activity_refund_details_refund_application_date)
    TextView tvRefundApplicationDate;

    /**
     * 订单编号
     */
    @Bind(R.id.tv_activity_refund_details_order_num)
    TextView tvOrderNum;

    /**
     * 退款原因
     */
    @Bind(R.id.tv_activity_refund_details_refund_reason)
    TextView tvRefundReason;

    /**
     * 退款类型
     */
    @Bind(R.id.tv_activity_refund_details_refund_type)
    TextView tvRefundType;

    /**
     * 剩余退款时长
     */
    @Bind(R.id.tv_activity_refund_details_remain_refund_duration)
    TextView tvRemainRefundDuration;

    /**
     * 退款处理中条目
     */
    @Bind(R.id.ll_activity_refund_details_refund_processing_bar)
    LinearLayout llRefundProcessingBar;

    /**
     * 退款成功条目
     */
    @Bind(R.id.ll_activity_refund_details_refund_succeed_bar)
    LinearLayout llRefundSucceedBar;

    /**
     * 退款金额
     */
    @Bind(R.id.tv_activity_refund_details_refund_amount)
    TextView tvRefundAmount;

    /**
     * 退款处理时间
     */
    @Bind(R.id.tv_activity_refund_details_refund_handle_time)
    TextView tvRefundHandleTime;


    /**
     * 订单请求类
     **/
    private OrderRequest mOrderRequest;

    /**
     * 退款处理倒计时类
     */
    private CountDownTimer mTimer;

    /**
     * 当初始化了{@link Intent} 条目后回调 , 之后回调 {@link #initViews()}.用来初始化一些变量等.
     *
     * @param intentExtras {@link Intent} 的 extras Bundle.
     */
    @Override
    protected void onInitExtras(@NonNull Bundle intentExtras) {
        super.onInitExtras(intentExtras);
        // Every request in this class sends mOrderId, so a launch without EXTRA_ORDER_ID fails
        // here at once instead of requesting details for a null id.
        mOrderId = intentExtras.getString(EXTRA_ORDER_ID);
        if (mOrderId == null) {
            throw new NullPointerException("Order id can't be null.");
        }
    }

    // 白色状态栏
    @Override
    public void whiteStatusBar() {
        // White title bar with dark title text and a gray back icon; the status bar is switched to
        // dark mode to match the white background.
        getTitleContainer().setBackgroundColor(getColor(R.color.white, true));
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);

        // We need dark status bar view.
        getSystemBarTintManager().setStatusBarDarkMode(true, this);
    }

    /**
     * Created lazily by getSystemBarTintManager and reused for the life of the activity.
     */
    private SystemBarTintManager mSystemBarTintManager;

    // 首次使用时创建状态栏着色管理器
    @NonNull
    @Override
    protected SystemBarTintManager getSystemBarTintManager() {
        // whiteStatusBar runs from initViews and goes through this getter, so the manager is built
        // on its first call there and the same instance serves every later call.
        if (mSystemBarTintManager == null) {
            mSystemBarTintManager = new SystemBarTintManager(this);
        }
        return mSystemBarTintManager;
    }

    /**
     * 获取你定义的布局资源,该函数用在 setContentView中
     * <b><p><p>
     * Recommend<p>
     * <code><pre>
     * public int getContentView(){
     * return R.layout.XXXX;
     * }
     * </pre></code></b></p></p>
     *
     * @return your layout's resource
     * @see Activity#setContentView(int)
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_refund_details;
    }

    /**
     * 该函数在初始化试图之后被调用,
     * 你可以在这里做一些你初始化需要的事情
     */
    @Override
    protected void onViewInitialized() {
        // The request posts its results to this activity's handler, so they arrive in
        // handleResponseMessage with msg.what equal to the code passed in. shouldLoadData and
        // onClick both dereference this field, so it must be set before either of them runs.
        mOrderRequest = new OrderRequest(getHandler());
    }

    /**
     * 第一次用到数据到时候才令该函数被调用
     */
    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
        // Status 2 is set before each request; handleResponseMessage later replaces it with 3 on
        // success or 4 on failure.
        onContentStatusChanged(2);
        mOrderRequest.getOrderDetails(mOrderId, HANDLER_WHAT_GET_ORDER_DETAILS);
    }

    /**
     * 初始化视图，你可以利用 ButterKnife之类的工具来初始化视图
     */
    @Override
    protected void initViews() {
        // 这里创建一个白色状态栏
        // 这里的改变都只会影响当前Activity
        whiteStatusBar();
        setTitle(R.string.refund_details);
        // Binding must happen before any response arrives, because onOrderObtained writes straight
        // into these bound views.
        ButterKnife.bind(this);
    }

    /**
     * 当该界面在{@link Activity#onCreate(Bundle)}创建时被调用但是在{@link #onViewInitialized()}函数
     * 执行之前被调用.
     * 子类可实现该函数，来还原一些在{@link #onSaveInstanceState(Bundle)}函数中的一些变量
     *
     * @param savedInstance a bundle used to retore value for variable.
     */
    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    /**
     * 当该界面在{@link Activity#onCreate(Bundle)}创建时被调用但是在{@link #onViewInitialized()}函数
     * 执行之后被调用.
     * 子类可实现该函数，来还原一些在{@link #onSaveInstanceState(Bundle)}函数中的一些变量
     *
     * @param savedInstance a bundle used to retore value for variable.
     */
    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

    /**
     * 获取用来展示EmptyTip的容器
     *
     * @return 容器 {@link ViewGroup}
     */
    @Override
    protected ViewGroup getEmptyContainerView() {
        // The empty or error tip is shown inside the title content container.
        return getTitleContent();
    }


    /**
     * @param msg      The message
     * @param response 返回的响应对象
     * @see #getHandler()
     * @see #getHandler()
     * @see #getHandler()
     * @see Handler#handleMessage(Message)
     * @see Message
     * @see Response
     */
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_ORDER_DETAILS:
                if (response.isSuccessful) {
                    // The views are filled before status 3 is set, so the content is already
                    // populated when it is revealed.
                    onOrderObtained((OrderDetails) response.obj);
                    onContentStatusChanged(3);
                } else {
                    // Passing this as the retry listener sends a tap on the error tip to onClick,
                    // which reissues the details request.
                    onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), this);
                }
                break;
        }
    }


    /**
     * 当获取到订单详情后该函数被回调.
     *
     * @param orderDetails The order object.
     */
    protected void onOrderObtained(OrderDetails orderDetails) {
        mOrderDetails = orderDetails;
        handleBasicData(orderDetails);
        // Types 4 and 5 show the processing bar and start the countdown. Types 6, 7, 8 and 15 show
        // the succeeded bar with its handle time. Any other type leaves both bars as the layout
        // defines them.
        switch (orderDetails.getOrderType()) {
            case 4:
            case 5:
                llRefundProcessingBar.setVisibility(View.VISIBLE);
                llRefundSucceedBar.setVisibility(View.GONE);
                startTimerIfNeed(orderDetails);
                break;
            case 6:
            case 7:
            case 8:
            case 15:
                llRefundSucceedBar.setVisibility(View.VISIBLE);
                llRefundProcessingBar.setVisibility(View.GONE);
                tvRefundHandleTime.setText(orderDetails.getRefundhandletime());
                break;
        }
    }

    /**
     * 处理一些基本信息
     *
     * @param orderDetails 订单详情
     */
    protected void handleBasicData(OrderDetails orderDetails) {
        tvSellerName.setText(orderDetails.getStorename());
        // Locale.US keeps the formatting independent of the device locale; the pay money is
        // inserted as a string, so "12.50" becomes "¥12.50".
        tvTransactionAmount.setText(String.format(Locale.US, "¥%s", orderDetails.getPaymoney()));
        tvOrderNum.setText(orderDetails.getIndentnum());
        tvRefundApplicationDate.setText(orderDetails.getRefundapplytime());
        tvRefundReason.setText(orderDetails.getRefundreason());
        tvRefundAmount.setText(orderDetails.getRefundmoney());
        // Types 4, 6, 8 and 15 get the amount-only refund text, and types 5 and 7 the
        // goods-and-amount text. For any other type the refund type view keeps its previous text.
        switch (orderDetails.getOrderType()) {
            case 4:
            case 6:
            case 8:
            case 15:
                tvRefundType.setText(R.string.refund_amount_type);
                break;
            case 5:
            case 7:
                tvRefundType.setText(R.string.refund_goods_and_amount_type);
                break;
        }
    }

    /**
     * 启动退款剩余时间倒计时，倒计时结束后以 RESULT_OK 关闭本界面
     *
     * @param orderDetail 订单详情
     */
    protected void startTimerIfNeed(OrderDetails orderDetail) {
        // A retry can deliver a second processing response, so the old timer is cancelled first;
        // otherwise two timers would write to the same view.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        // The countdown runs from getRefundautotime() with a tick interval of 1000.
        mTimer = new CountDownTimer(orderDetail.getRefundautotime(), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // On each tick, the remaining time is formatted by CommonUtils.formatTime and
                // placed into the processing tip format string.
                tvRemainRefundDuration.setText(String.format(getString(R.string.format_refund_processing_tip), CommonUtils.formatTime(millisUntilFinished)));

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the caller receives RESULT_OK and this screen closes
                // without any further user action.
                setResult(RESULT_OK);
                finish();
            }
        };
        mTimer.start();
    }


    @Override
    public void onClick(View v) {
        // Repeats exactly what shouldLoadData does after its super call: show status 2 and request
        // the same order again.
        onContentStatusChanged(2);
        mOrderRequest.getOrderDetails(mOrderId, HANDLER_WHAT_GET_ORDER_DETAILS);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from updating views or calling finish after the activity is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 获取一些系统栏目着色信息
     *
     * @return 着色管理器信息
     */
    @Override
    public CommonActivity.Tint getTint() {
        // Takes the base tint settings and forces both tint and dark on, in line with the dark
        // status bar mode set in whiteStatusBar.
        CommonActivity.Tint tint = super.getTint();
        tint.tint = true;
        tint.dark = true;
        return tint;
    }
}
