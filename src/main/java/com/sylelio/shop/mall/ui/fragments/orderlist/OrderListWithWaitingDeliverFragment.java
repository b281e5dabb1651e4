/*
 * Shows type-2 orders as waiting for delivery and lets the user request a refund on them. Each of
 * the four row overrides checks getOrderType() == 2 and otherwise calls the waiting-receive
 * parent, so one list can mix this state with the parent's. A refund runs in a fixed order: a
 * confirm dialog, then a reason dialog, then orderRefundApplication tagged with
 * HANDLER_WHAT_REFUND_APPLICATION. handleResponseMessage matches that tag, hides the progress
 * circle, and then either reloads the list or shows a toast. Coming back from the details screen
 * reloads the list only when the screen reports that a refund was applied.
 */
package com.sylelio.shop.mall.ui.fragments.orderlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.common.utils.Callback;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.OrderItem;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingDeliverActivity;
import com.sylelio.shop.mall.ui.dialog.RefundApplicationReasonDialog;

/**
 * 待发货订单列表
 */
public class OrderListWithWaitingDeliverFragment extends OrderListWithWaitingReceiveFragment {

    /**
     * 查看详情
     */
    private final static int REQUEST_CODE_VIEW_DETAILS = 4;

    /**
     * 申请退款
     */
    private final static int HANDLER_WHAT_REFUND_APPLICATION = 19;


    @Override
    public int getOrderDataType() {
        // The value 2 is the same order type that the overrides below test, so the rows this class
        // styles match the list it asks for.
        return 2;
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, int orderType, OrderListAdapter.ViewHolder holder) {
        if (data.getOrderType() == 2) {
            holder.tvOrderState.setText(R.string.waiting_deliver);
        } else {
            // Other types, for example 3, keep the waiting-receive label and the rest of the
            // parent's handling.
            super.handleSpecItemView(position, data, orderType, holder);
        }
    }

    @Override
    protected View getOperationBar(int position, OrderItem data, int type, ViewGroup container) {
        // Passing attachToRoot false lets the container supply layout params without adding the
        // bar to it, so the caller decides where the bar goes.
        return data.getOrderType() == 2 ? getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_deliver_operation_bar, container, false) : super.getOperationBar(position, data, type, container);
    }

    @Override
    protected void handleOperationBar(int position, final OrderItem data, int type, View operationBar) {
        // data is declared final so the nested listeners below can read the order id bound to this
        // row.
        if (data.getOrderType() == 2) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_waiting_deliver_operation_bar_refund_application:
                            // The request is guarded twice: first by this confirmation, then by
                            // the reason dialog opened from its listener.
                            mActivity.showConfirmDialog(R.string.confirm_want_to_send_refund_application, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // A new reason dialog is built on each confirmation, so no
                                    // reason carries over from an earlier attempt.
                                    RefundApplicationReasonDialog refundApplicationReasonDialog = RefundApplicationReasonDialog.newInstance();
                                    refundApplicationReasonDialog.setCallBack(new Callback<String>() {
                                        @Override
                                        public void onCallback(String exitln, int code) {
                                            // Only result code 0 sends the request; exitln is the
                                            // dialog's string and becomes the first argument of
                                            // orderRefundApplication.
                                            if (code == 0) {
                                                // This progress circle is dismissed in
                                                // handleResponseMessage when the reply tagged
                                                // HANDLER_WHAT_REFUND_APPLICATION arrives.
                                                mActivity.showProgressCircle();
                                                getRequest().orderRefundApplication(exitln, data.getOrderId(), HANDLER_WHAT_REFUND_APPLICATION);
                                            }
                                        }
                                    });
                                    // The dialog is shown through the child fragment manager so
                                    // that it belongs to this fragment; its class name serves as
                                    // the tag.
                                    refundApplicationReasonDialog.show(getChildFragmentManager(), refundApplicationReasonDialog.getClass().getName());
                                }
                            });
                            break;
                    }
                }
            };
            // Only the refund view is given the listener, so the switch's single case covers every
            // click the listener receives.
            operationBar.findViewById(R.id.tv_view_list_adapter_waiting_deliver_operation_bar_refund_application).setOnClickListener(clickListener);
        } else {
            super.handleOperationBar(position, data, type, operationBar);
        }
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        if (orderItem.getOrderType() == 2) {
            // The details screen is started for a result so that onActivityResult can react under
            // REQUEST_CODE_VIEW_DETAILS; the order id is passed as extra.order.id.
            mActivity.launchActivityForResult(OrderDetailsWithWaitingDeliverActivity.class, REQUEST_CODE_VIEW_DETAILS, new Object[]{
                    "extra.order.id", orderItem.getOrderId()
            });
        } else {
            super.handleItemClicked(position, orderItem);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The parent runs first so its own reply codes (9 and 5 in the waiting-receive fragment)
        // are still handled; this switch acts on 19 only.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_REFUND_APPLICATION:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    // Reloading refetches the list so the order shows its state after the refund
                    // request.
                    reloadData(false);
                } else {
                    // On failure, CodeTable turns the response into a message for the toast, and
                    // the list is left unchanged.
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent handles its own request code 3 first; this class reacts only to 4.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            /**
             * 看详情回来
             */
            case REQUEST_CODE_VIEW_DETAILS:
                // A reload needs all three conditions: RESULT_OK, an extra.indent.num extra, and
                // extra.is.refund.applicaion set to true. For example, RESULT_OK with the flag
                // false leaves the list as it is.
                if (resultCode == Activity.RESULT_OK) {
                    if (data.hasExtra("extra.indent.num")) {
                        if (data.getBooleanExtra("extra.is.refund.applicaion", false)) {
                            reloadData(false);
                        }
                    }
                }
                break;
        }
    }

}
