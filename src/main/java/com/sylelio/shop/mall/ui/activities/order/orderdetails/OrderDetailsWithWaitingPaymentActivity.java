/*
 * Shows order details with a payment top bar and bottom bar when the order type is 1, and hands
 * every other type to AbsOrderDetailsActivity. The top bar counts down the auto-cancel time and
 * closes the screen when the count reaches zero. The bottom bar offers pay and cancel. Paying
 * opens PaymentInfoActivity for a result, and cancelling sends a request whose reply arrives in
 * handleResponseMessage. Each successful outcome sets RESULT_OK with the order number and a flag
 * so the caller can reload, then finishes; mTimer is shared between the top bar setup and
 * onDestroy, which stops it.
 */
package com.sylelio.shop.mall.ui.activities.order.orderdetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.CountDownTimer;
import com.alnelin.common.utils.IntentUtils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.OrderDetails;
import com.sylelio.shop.mall.beans.PrepareIndentResult;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.activities.PaymentInfoActivity;

import java.util.Locale;

/**
 * 服务状态为待付款订单详情内容/付款状态栏当用户下单成功后见面如果订单没有付款则查看详情进入的页面,
 */
/*服务状态为待付款的订单状态栏界面*/
public class OrderDetailsWithWaitingPaymentActivity extends AbsOrderDetailsActivity {
    /**
     * Set to true after the payment screen returns RESULT_OK; the caller reads it together with
     * EXTRA_INDENT_NUM to decide whether to reload.
     */
    public static final String EXTRA_IS_PAY = "extra.is.createOrder";//是否创建了订单,如果为true则需要在前一个页面(父页面)重新获取数据

    /**
     * Result key carrying the order number alongside either EXTRA_IS_PAY or EXTRA_IS_CANCELED.
     */
    public static final String EXTRA_INDENT_NUM = "extra.indent.num";
    public static final String EXTRA_IS_CANCELED = "extra.is.canceled";//是否取消了订单,如果为true则需要在前一个页面(父页面)重新获取数据
    /**
     * msg.what code passed to cancelOrder and matched in handleResponseMessage to recognise the
     * cancel reply.
     */
    private static final int HANDLER_WHAT_CANCEL_ORDER = 18;
    /**
     * Request code for PaymentInfoActivity, matched in onActivityResult.
     */
    private static final int REQUEST_CODE_PAY = 19;


    /**
     * Held as a field so a later rebuild of the top bar and onDestroy can both stop the running
     * countdown.
     */
    private CountDownTimer mTimer;//用于计时取消订单的时间

    @Override
    protected void handTopStatusBar(OrderDetails details, FrameLayout flTopStatusBarContainer) {
        // Only order type 1 gets the countdown bar; any other type uses the base class bar.
        if (details.getOrderType() == 1) {
            getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_waiting_payment, flTopStatusBarContainer, true);
            final TextView tvCancelOrderDuration = (TextView) flTopStatusBarContainer.findViewById(R.id.tv_view_order_details_top_order_status_bar_with_waiting_payment_cancel_order_duration);//等待时间
            // Fills the label with the full remaining time at once, so text is present before the
            // first tick.
            tvCancelOrderDuration.setText(String.format(Locale.US, getString(R.string.format_cancel_time), CommonUtils.formatTime(details.getCancleautotime())));

            //计算时间
            if (mTimer != null) {
                // Stops a timer left by an earlier call, so two timers never write to the same
                // label or both call finish.
                mTimer.cancel();
                mTimer = null;
            }
            // Runs for getCancleautotime milliseconds in 1000 ms steps; for example, a value of
            // 90000 gives about 90 ticks, each rewriting the label with the time left.
            mTimer = new CountDownTimer(details.getCancleautotime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvCancelOrderDuration.setText(String.format(Locale.US, getString(R.string.format_cancel_time), CommonUtils.formatTime(millisUntilFinished)));
                }

                @Override
                public void onFinish() {
                    // No result is set before finishing here, so the caller gets whatever result
                    // was last set on this activity.
                    finish();//如果取消时间到则直接finish
                }
            };
            mTimer.start();
        } else {
            super.handTopStatusBar(details, flTopStatusBarContainer);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        if (details.getOrderType() == 1) {
            getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_payment_operation_bar, flBottomBarContainer, true);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_waiting_payment_operation_bar_pay:

                            PrepareIndentResult pir = new PrepareIndentResult();
                            pir.setIndentnum(details.getIndentnum());//订单编号
                            // The spare money arrives as a string and is parsed here, so it must
                            // hold a number for Double.parseDouble to succeed.
                            pir.setBalance(Double.parseDouble(details.getSparemoney()));//余额
                            pir.setMoney(details.getPaymoney());//支付金额
                            // The payment screen gets the order number, balance and amount from
                            // the details already loaded on this screen.
                            launchActivityForResult(PaymentInfoActivity.class, REQUEST_CODE_PAY, new Object[]{"extra.prepare.indent.result", pir});
                            break;
                        case R.id.tv_view_list_adapter_waiting_payment_operation_bar_cancel_order:
                            // The cancel request is sent only after the user confirms; the
                            // progress circle stays up until the HANDLER_WHAT_CANCEL_ORDER reply
                            // dismisses it.
                            showConfirmDialog(R.string.did_you_want_to_cancel_the_order, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showProgressCircle();
                                    getRequest().cancelOrder(details.getIndentnum(), HANDLER_WHAT_CANCEL_ORDER);
                                }
                            });
                            break;
                    }
                }
            };
            // One listener serves both buttons and tells them apart by view id.
            flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_payment_operation_bar_cancel_order).setOnClickListener(onClickListener);
            flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_payment_operation_bar_pay).setOnClickListener(onClickListener);

        } else {
            super.handleBottomOperationBar(details, flBottomBarContainer);
        }
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class handles its own message codes first; this switch then reacts only to the
        // cancel reply.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_CANCEL_ORDER:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    //如果成功则关闭页面 订单界面 监听 EXTRA_IS_CANCELED 重新获取数据
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_CANCELED, true, EXTRA_INDENT_NUM, getObtainedOrderDetails().getIndentnum()));
                    finish();
                } else {
                    // On failure the screen stays open and the response is shown as text from
                    // CodeTable.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps onTick from touching views and onFinish from calling finish after
        // the activity is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PAY://跳转的支付界面
                // Any other result code leaves this screen open with no result set.
                if (resultCode == RESULT_OK) {//如果创建了订单 则finish
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_PAY, true, EXTRA_INDENT_NUM, getObtainedOrderDetails().getIndentnum()));
                    finish();
                }
                break;
        }
    }
}
