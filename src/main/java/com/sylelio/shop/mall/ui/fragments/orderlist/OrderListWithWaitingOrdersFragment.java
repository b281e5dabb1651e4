/*
 * Labels type-2 orders as waiting to be taken and offers a refund request on them, passing other
 * order types to the waiting-payment parent. Each of the four row overrides tests getOrderType()
 * == 2 before delegating. Because the parent's label and click handlers act only on type 1, types
 * other than 1 and 2 get no label or click action from this chain. A refund goes through a confirm
 * dialog, then a reason dialog, then orderRefundApplication tagged 21. The reply is matched in
 * handleResponseMessage, and the details screen's result can also trigger a reload.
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
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingOrdersActivity;
import com.sylelio.shop.mall.ui.dialog.RefundApplicationReasonDialog;

/**
 * 待接订单列表
 */
public class OrderListWithWaitingOrdersFragment extends OrderListWithWaitingPayFragment {

    /**
     * 申请退款
     */
    private final static int HANDLER_WHAT_REFUND_APPLICATION = 21;

    /**
     * 查看详情
     */
    private final static int REQUEST_CODE_VIEW_DETAILS = 6;

    @Override
    public int getOrderDataType() {
        // This returns 2, the same order type that the overrides below check.
        return 2;
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, int orderType, OrderListAdapter.ViewHolder holder) {
        if (data.getOrderType() == 2) {
            // The label is a string resource, so it follows the app's locale.
            holder.tvOrderState.setText(R.string.waiting_orders);
        } else {
            // Type 1 gets the waiting-payment label from the parent; any other type leaves the
            // holder unchanged.
            super.handleSpecItemView(position, data, orderType, holder);
        }
    }

    @Override
    protected View getOperationBar(int position, OrderItem data, int type, ViewGroup container) {
        // This uses a different operation-bar layout from the waiting-deliver fragment, although
        // both handle type 2; the bar is inflated unattached for the caller to place.
        return data.getOrderType() == 2 ? getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_receive_orders_operation_bar, container, false) : super.getOperationBar(position, data, type, container);
    }

    @Override
    protected void handleOperationBar(int position, final OrderItem data, int type, View operationBar) {
        // data is final so the confirm, reason and request callbacks nested below can all reach
        // the same order id.
        if (data.getOrderType() == 2) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_waiting_receive_orders_operation_bar_refund_application:
                            // The reason dialog is opened only from this confirmation's listener,
                            // so the user confirms before giving a reason.
                            mActivity.showConfirmDialog(R.string.confirm_want_to_send_refund_application, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RefundApplicationReasonDialog refundApplicationReasonDialog = RefundApplicationReasonDialog.newInstance();
                                    refundApplicationReasonDialog.setCallBack(new Callback<String>() {
                                        @Override
                                        public void onCallback(String exitln, int code) {
                                            // A non-zero code from the reason dialog sends
                                            // nothing; with code 0, exitln becomes the first
                                            // argument of the refund request.
                                            if (code == 0) {
                                                // The circle is dismissed when the reply tagged 21
                                                // reaches handleResponseMessage.
                                                mActivity.showProgressCircle();
                                                getRequest().orderRefundApplication(exitln, data.getOrderId(), HANDLER_WHAT_REFUND_APPLICATION);
                                            }
                                        }
                                    });
                                    // Showing the dialog through the child fragment manager ties
                                    // it to this fragment; the class name is its tag.
                                    refundApplicationReasonDialog.show(getChildFragmentManager(), refundApplicationReasonDialog.getClass().getName());
                                }
                            });
                            break;
                    }
                }
            };
            // The listener is attached to the refund view only, matching the single case in its
            // switch.
            operationBar.findViewById(R.id.tv_view_list_adapter_waiting_receive_orders_operation_bar_refund_application).setOnClickListener(clickListener);
        } else {
            super.handleOperationBar(position, data, type, operationBar);
        }
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        if (orderItem.getOrderType() == 2) {
            // This starts the details screen with request code 6 and the order id under
            // extra.order.id; onActivityResult reads the returned extras.
            mActivity.launchActivityForResult(OrderDetailsWithWaitingOrdersActivity.class, REQUEST_CODE_VIEW_DETAILS, new Object[]{
                    "extra.order.id", orderItem.getOrderId()
            });
        } else {
            super.handleItemClicked(position, orderItem);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The parent first handles its cancel reply, 16; this class then handles only 21.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_REFUND_APPLICATION:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    // After a successful refund request, the list is refetched to show the order's
                    // new state.
                    reloadData(false);
                } else {
                    // The error text comes from CodeTable's mapping of the response, and the list
                    // stays as it was.
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The parent reacts to its own request codes 1 and 2; this class reacts only to 6.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            /**
             * 看详情回来
             */
            case REQUEST_CODE_VIEW_DETAILS:
                // The list reloads only when all of these hold: RESULT_OK, an extra.indent.num
                // extra, and extra.is.refund.applicaion set to true.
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
