/*
 * Lists type-1 orders as waiting for payment, with buttons to cancel or pay, and serves as the
 * base of the waiting-orders fragment. The label and click overrides act only on type 1 and do not
 * call the parent. The operation-bar overrides pass other types on to AbsOrderListFragment.
 * Cancelling goes through a confirm dialog and cancelOrder tagged 16, whose reply
 * handleResponseMessage turns into a reload or a toast. Paying and viewing details both start
 * activities for a result, and onActivityResult reloads the list when they return RESULT_OK with
 * the expected extras.
 */
package com.sylelio.shop.mall.ui.fragments.orderlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.OrderItem;
import com.sylelio.shop.mall.beans.PrepareIndentResult;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.activities.PaymentInfoActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingPaymentActivity;

/**
 * 待付款订单列表
 *
 */
public class OrderListWithWaitingPayFragment extends AbsOrderListFragment<OrderItem> {

    /**
     * 取消订单操作 Handler what
     */
    private final static int HANDLER_WHAT_CANCEL_ORDER = 16;

    /**
     * 请求代码 : 查看详情
     */
    private final static int REQUEST_CODE_VIEW_DETAILS = 1;

    /**
     * 请求代码 : 支付
     */
    private final static int REQUEST_CODE_PAY = 2;

    /**
     * Types other than 1 get no change here and no call to super, so the holder keeps whatever it
     * already shows.
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void handleSpecItemView(int position, OrderItem data, int orderType, OrderListAdapter.ViewHolder holder) {
        if (data.getOrderType() == 1) {
            holder.tvOrderState.setText(R.string.waiting_user_payment);
        }
    }

    @Override
    protected View getOperationBar(int position, OrderItem data, int type, ViewGroup container) {
        // A type-1 row gets the payment bar, inflated without attaching; other types get whatever
        // the base class supplies.
        return data.getOrderType() == 1 ? getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_payment_operation_bar, container, false) : super.getOperationBar(position, data, type, container);
    }

    @Override
    protected void handleOperationBar(int position, final OrderItem data, int type, View operationBar) {
        // The pay and cancel buttons share one listener, which tells them apart by view id.
        if (data.getOrderType() == 1) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        /**
                         * 取消订单
                         */
                        case R.id.tv_view_list_adapter_waiting_payment_operation_bar_cancel_order:
                            mActivity.showConfirmDialog(R.string.did_you_want_to_cancel_the_order, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The circle is dismissed in handleResponseMessage when the
                                    // reply tagged HANDLER_WHAT_CANCEL_ORDER arrives.
                                    mActivity.showProgressCircle();
                                    getRequest().cancelOrder(data.getOrderId(), HANDLER_WHAT_CANCEL_ORDER);
                                }
                            });
                            break;
                        case R.id.tv_view_list_adapter_waiting_payment_operation_bar_pay://去支付
                            // The payment screen gets a PrepareIndentResult built from the row:
                            // the order id as indentnum, paymoney as money, and sparemoney parsed
                            // into balance.
                            PrepareIndentResult pir = new PrepareIndentResult();
                            pir.setIndentnum(data.getOrderId());
                            // parseDouble turns a string such as "5.00" into 5.0. A null string
                            // throws NullPointerException and a non-numeric one throws
                            // NumberFormatException, both inside this click.
                            pir.setBalance(Double.parseDouble(data.getSparemoney()));
                            pir.setMoney(data.getPaymoney());
                            // The payment screen is started for a result under REQUEST_CODE_PAY,
                            // so onActivityResult can reload the list after payment.
                            mActivity.launchActivityForResult(PaymentInfoActivity.class, REQUEST_CODE_PAY, new Object[]{
                                    "extra.prepare.indent.result", pir
                            });
                            break;
                    }
                }
            };
            operationBar.findViewById(R.id.tv_view_list_adapter_waiting_payment_operation_bar_pay).setOnClickListener(clickListener);
            operationBar.findViewById(R.id.tv_view_list_adapter_waiting_payment_operation_bar_cancel_order).setOnClickListener(clickListener);
        } else {
            super.handleOperationBar(position, data, type, operationBar);
        }
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        // Only type-1 rows open the payment details; clicks on other types do nothing here,
        // because nothing is passed to super.
        if (orderItem.getOrderType() == 1) {
            mActivity.launchActivityForResult(OrderDetailsWithWaitingPaymentActivity.class, REQUEST_CODE_VIEW_DETAILS, new Object[]{
                    "extra.order.id", orderItem.getOrderId()
            });
        }
    }

    @Override
    public int getOrderDataType() {
        // This returns 1, the order type that the row overrides above test for.
        return 1;
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class handles the reply first; this switch then picks out the cancel reply by
        // its what value, 16.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_CANCEL_ORDER:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    // A successful cancel refetches the list so the order leaves or changes state.
                    reloadData(false);
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK skips both cases.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                /**
                 * 查看详情
                 */
                case REQUEST_CODE_VIEW_DETAILS:
                    // The cancel path needs both extras, then reloads only when extra.is.canceled
                    // is true. For example, extra.is.canceled set to false with an order number
                    // present gives no reload.
                    if (data.hasExtra("extra.is.canceled") && data.hasExtra("extra.indent.num")) {
                        //是否被取消
                        if (data.getBooleanExtra("extra.is.canceled", false)) {
                            String indentNum = data.getStringExtra("extra.indent.num");
                            reloadData(false);
                        }
                    } else if (data.hasExtra("extra.is.createOrder") && data.hasExtra("extra.indent.num")) {//创建订单
                        String indentNum = data.getStringExtra("extra.indent.num");
                        reloadData(false);
                    }
                    break;
                /**
                 * 支付订单
                 */
                case REQUEST_CODE_PAY:
                    // After payment, the list reloads on any RESULT_OK without checking the
                    // extras.
                    String payIndentNum = data.getStringExtra("extra.payment.indent.num");
                    reloadData(false);
                    break;
            }
    }

}
