/*
 * Order details screen for orders whose type code is 11, which are waiting for the buyer to
 * confirm receipt. The top bar runs a countdown from getIsacceptchecktime() that rewrites the tip
 * text on each tick, and the same remaining time drives reloadBtnState, which decides whether the
 * confirm button is enabled and whether the refund button is shown. The bottom bar offers a
 * logistics link, a refund request that first asks for a reason, and receipt confirmation. Both
 * requests report back through handleResponseMessage, which returns RESULT_OK with the matching
 * extra and finishes. The timer is held in mTimer so that it can be stopped before a new one
 * starts and in onDestroy.
 */
package com.sylelio.shop.mall.ui.activities.order.orderdetails;

import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alnelin.common.utils.Callback;
import com.alnelin.common.utils.CommonUtils;
import com.alnelin.common.utils.CountDownTimer;
import com.alnelin.common.utils.IntentUtils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.OrderDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.activities.ViewLogisticsActivity;
import com.sylelio.shop.mall.ui.dialog.ApplicationAfterReasonDialog;

public class OrderDetailsWithWaitingConfirmActivity extends AbsOrderDetailsActivity {

    /**
     * 退货退钱完成
     */
    public static final String EXTRA_IS_REFUND = "extra.is.refund";
    //确认退货退钱申请
    private static final int HANDLER_WHAT_REFUND_APPLICATION = 25;

    /**
     * 告知调用者用户已经确认订单 数据为订单ID
     */
    public static final String EXTRA_IS_CONFIRM = "extra.is.confirm";
    //确认收货
    private static final int HANDLER_WHAT_CONFIRM_ORDER = 41;
    /**
     * Countdown for the current type 11 order; it is null when no countdown is running.
     */
    private CountDownTimer mTimer;

    @Override
    protected void handTopStatusBar(final OrderDetails details, FrameLayout flTopStatusBarContainer) {
        // Type 11 gets the waiting confirm layout and a countdown; other types fall back to the
        // base class.
        if (details.getOrderType() == 11) {
            //待收货
            getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_waiting_confirm, flTopStatusBarContainer, true);
            final TextView tvTip = (TextView) flTopStatusBarContainer.findViewById(R.id.tv_view_order_details_top_order_status_bar_with_waiting_confirm_tip);
            // 设置剩余自动确认时间
            {
                // Any earlier timer is stopped first, so that a repeated call does not leave two
                // timers writing to the same tip.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                // getIsacceptchecktime() is passed as the total duration and counted down in steps
                // of 1000. For example, with 5000 the timer ticks about five times and then calls
                // onFinish.
                mTimer = new CountDownTimer(details.getIsacceptchecktime(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvTip.setText(String.format(getString(R.string.format_waiting_buyer_confirm_tip),
                                CommonUtils.formatTime(millisUntilFinished)));
                        // The buttons are refreshed on every tick, so the refund button disappears
                        // when the remaining time reaches zero without a reload.
                        adjustBtnState(millisUntilFinished);
                    }

                    /**
                     * 调整按钮的状态
                     * @param millisUntilFinished
                     */
                    protected void adjustBtnState(long millisUntilFinished) {
                        View btnRefund = findViewById(R.id.tv_view_list_adapter_waiting_confirm_operation_bar_has_view_logistics_refund_application);
                        View btnConfirm = findViewById(R.id.tv_view_list_adapter_waiting_confirm_operation_bar_has_view_logistics_confirm);
                        // The null check covers ticks that run while either button is not in the
                        // layout, for example before the bottom bar is inflated.
                        if (btnConfirm != null && btnRefund != null) {
                            reloadBtnState(millisUntilFinished, btnRefund, btnConfirm);
                        }
                    }

                    @Override
                    public void onFinish() {
                        tvTip.setText(R.string.waiting_buyer_confirm_tip);
                        // At the end, 0 is passed so that reloadBtnState enables confirm and hides
                        // refund.
                        adjustBtnState(0);
                    }
                };
                mTimer.start();
            }
        } else {
            super.handTopStatusBar(details, flTopStatusBarContainer);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        if (details.getOrderType() == 11) {
            //待收货
            getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_confirm_operation_bar_has_view_logistics, flBottomBarContainer, true);
            // The logistics link is decided in order. Delivery type "0" always hides it. An empty
            // logistics number hides it next, so type "1" with "" stays hidden. Type "1" with a
            // number shows it, and any other value keeps the layout's default.
            TextView trans = (TextView) flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_confirm_operation_bar_has_view_logistics_3);
            //自提订单下面没有按钮
            if (details.getDeliverytype().equals("0")){
                trans.setVisibility(View.GONE);
            //无返回物流号
            }else if (details.getLogisticsnum().equals("")){
                trans.setVisibility(View.GONE);
            //物流运输
            }else if(details.getDeliverytype().equals("1")){
                trans.setVisibility(View.VISIBLE);
            }

            // The listener is attached even when the link is hidden. It passes the logistics
            // number under "extra.order.id".
            trans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launchActivity(ViewLogisticsActivity.class, new Object[]{"extra.order.id", details.getLogisticsnum()});
                }
            });


            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_waiting_confirm_operation_bar_has_view_logistics_refund_application:
                            // Two steps: after the confirm dialog, a reason dialog opens. Its
                            // callback sends goodsRefundApplication with the reason text for any
                            // requestId.
                            showConfirmDialog(R.string.confirm_goods_refund_application, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ApplicationAfterReasonDialog refundApplicationReasonDialog = ApplicationAfterReasonDialog.newInstance();
                                    refundApplicationReasonDialog.setCallBack(new Callback<String>() {
                                        @Override
                                        public void onCallback(String data, int requestId) {
                                                showProgressCircle();
                                            getRequest().goodsRefundApplication(data, details.getIndentnum(), HANDLER_WHAT_REFUND_APPLICATION);
                                        }
                                    });
                                    refundApplicationReasonDialog.show(getSupportFragmentManager(), refundApplicationReasonDialog.getClass().getName());
                                }
                            });
                            break;
                        case R.id.tv_view_list_adapter_waiting_confirm_operation_bar_has_view_logistics_confirm:
                            // Receipt confirmation sends only the indent number; the reply arrives
                            // as HANDLER_WHAT_CONFIRM_ORDER.
                            showConfirmDialog(R.string.did_you_want_to_confirm_order, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showProgressCircle();
                                    getRequest().confirmOrder(details.getIndentnum(), HANDLER_WHAT_CONFIRM_ORDER);
                                }
                            });
                            break;
                    }
                }
            };

            View btnRefund = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_confirm_operation_bar_has_view_logistics_refund_application);
            View btnConfirm = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_confirm_operation_bar_has_view_logistics_confirm);
            btnRefund.setOnClickListener(clickListener);
            btnConfirm.setOnClickListener(clickListener);
            //根据当前订单的状态隐藏或者显示控件正常情况下是不可同时显示他们的
            //如果退货退款有效时间已结束，则不存在退货申请
            reloadBtnState(details.getIsacceptchecktime(), btnRefund, btnConfirm);
            // These bars belong to the base layout and are shown only for type 11 orders.
            llPayTimeBar.setVisibility(View.VISIBLE);
            //默认显示收货日期
            llOrderReceiveDate.setVisibility(View.VISIBLE);
            //如果运输状态是物流运输
            if (String.valueOf(1).equals(details.getDeliverytype())) {
                //那么显示发货日期
                llOrderDeliverDate.setVisibility(View.VISIBLE);
            } else {
                //否则隐藏
                llOrderDeliverDate.setVisibility(View.GONE);
            }
        }
        // Runs for every type, including 11, after the extra views are in place.
        super.handleBottomOperationBar(details, flBottomBarContainer);
    }

    /**
     * 调整按钮的状态
     *
     * @param millisUntilFinished 剩余时长 确认收货
     * @param btnRefund           退货退钱按钮
     * @param btnConfirm          是否确认收货按钮
     */
    private void reloadBtnState(long millisUntilFinished, View btnRefund, View btnConfirm) {
        // Confirm is always visible; only its enabled state changes. Example: 3000 left gives a
        // disabled confirm and a visible refund button, while 0 gives an enabled confirm and a
        // hidden refund button.
        btnConfirm.setVisibility(View.VISIBLE);
        if (millisUntilFinished > 0) {
            btnConfirm.setEnabled(false);
            btnRefund.setVisibility(View.VISIBLE);
        } else {
            btnConfirm.setEnabled(true);
            btnRefund.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base handler sees every message first; the confirm and refund replies are handled
        // here.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_CONFIRM_ORDER:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // The caller gets EXTRA_IS_CONFIRM set to true and response.obj under
                    // "extra.order.id".
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_CONFIRM, true, "extra.order.id", response.obj));
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_REFUND_APPLICATION:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // A successful refund request returns EXTRA_IS_REFUND instead, with the same
                    // order key.
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_REFUND, true, "extra.order.id", response.obj));
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no tick runs against the views of a destroyed screen.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }
}
