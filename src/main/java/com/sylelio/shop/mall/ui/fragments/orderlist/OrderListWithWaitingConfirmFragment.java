/*
 * Handles orders awaiting receipt (type 11) on top of the waiting-deliver list and passes every
 * other type to that parent. Each type-11 row gets a bar with confirm-receipt and after-sales
 * buttons. Confirming sends confirmOrder. The after-sales button first asks for confirmation, then
 * for a reason from ApplicationAfterReasonDialog, and only then sends goodsRefundApplication. Both
 * requests show a progress circle that handleResponseMessage dismisses when the matching handler
 * code comes back, reloading the list on success; a detail screen that reports a confirm or a
 * refund also reloads the list.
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
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingConfirmActivity;
import com.sylelio.shop.mall.ui.dialog.ApplicationAfterReasonDialog;

/**
 * 订单列表-待收货
 */
public class OrderListWithWaitingConfirmFragment extends OrderListWithWaitingDeliverFragment {

    /**
     * Request code for the waiting-confirm detail screen. Subclasses define their own, different
     * codes because they all share one onActivityResult chain.
     */
    private static final int REQUEST_VIEW_DETAILS = 0x16;

    /**
     * Handler codes for the two replies. They are distinct from the subclasses' codes, since each
     * level's handleResponseMessage calls super and switches on the same msg.what.
     */
    private static final int HANDLER_WHAT_GOODS_REFUND_APPLICATION = 0x17;
    private static final int HANDLER_WHAT_CONFIRM_ORDER = 0x33;

    @Override
    public int getOrderDataType() {
        // Same number as the order type this class handles; subclasses replace it.
        return 11;
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, int orderType, OrderListAdapter.ViewHolder holder) {
        if (data.getOrderType() == 11) {
            holder.tvOrderState.setText(R.string.waiting_confirm_long);
        } else {
            super.handleSpecItemView(position, data, orderType, holder);
        }
    }

    @Override
    protected View getOperationBar(int position, OrderItem data, int type, ViewGroup container) {
        View ret;
        if (data.getOrderType() == 11) {
            // The type-11 bar is inflated without being attached to container; other types get the
            // parent's bar.
            ret = getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_confirm_operation_bar, container, false);
        } else {
            ret = super.getOperationBar(position, data, type, container);
        }
        return ret;
    }

    @Override
    protected void handleOperationBar(int position, final OrderItem data, int type, View operationBar) {
        if (data.getOrderType() == 11) {
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_waiting_confirm_operation_bar_confirm:
                            /* 确认收货 */
                            mActivity.showConfirmDialog(R.string.did_you_want_to_confirm_order, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mActivity.showProgressCircle();
                                    getRequest().confirmOrder(data.getOrderId(), HANDLER_WHAT_CONFIRM_ORDER);
                                }
                            });
                            break;
                        case R.id.tv_view_list_adapter_waiting_confirm_operation_bar_aftermarket:
                            /* 售后申请 */
                            mActivity.showConfirmDialog(R.string.confirm_goods_refund_application, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ApplicationAfterReasonDialog refundApplicationReasonDialog = ApplicationAfterReasonDialog.newInstance();
                                    // The reason dialog reports back through this callback. Only
                                    // code 0 shows the progress circle and sends the request with
                                    // the entered reason; any other code does nothing.
                                    refundApplicationReasonDialog.setCallBack(new Callback<String>() {
                                        @Override
                                        public void onCallback(String reason, int code) {
                                            if (code == 0) {
                                                mActivity.showProgressCircle();
                                                getRequest().goodsRefundApplication(reason, data.getOrderId(), HANDLER_WHAT_GOODS_REFUND_APPLICATION);
                                            }
                                        }
                                    });
                                    // Shown through the child fragment manager, tagged with the
                                    // dialog's class name.
                                    refundApplicationReasonDialog.show(getChildFragmentManager(), refundApplicationReasonDialog.getClass().getName());
                                }
                            });
                            break;
                    }
                }
            };
            operationBar.findViewById(R.id.tv_view_list_adapter_waiting_confirm_operation_bar_aftermarket).setOnClickListener(clickListener);
            final View btnConfirm = operationBar.findViewById(R.id.tv_view_list_adapter_waiting_confirm_operation_bar_confirm);
            btnConfirm.setOnClickListener(clickListener);
            // Confirm stays disabled while getIsacceptchecktime() is above 0: for example, 3
            // disables it and 0 or -1 enables it. This code leaves the after-sales button's
            // enabled state untouched.
            btnConfirm.setEnabled(data.getIsacceptchecktime() <= 0);
        } else {
            super.handleOperationBar(position, data, type, operationBar);
        }

    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        // Only type 11 opens the waiting-confirm details here; other types go to the parent.
        if (orderItem.getOrderType() == 11) {
            mActivity.launchActivityForResult(OrderDetailsWithWaitingConfirmActivity.class, REQUEST_VIEW_DETAILS, "extra.order.id", orderItem.getOrderId());
        } else {
            super.handleItemClicked(position, orderItem);
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The parent's handling runs first. Both replies here dismiss the progress circle before
        // checking success, so the circle also closes on failure, where CodeTable turns the
        // response into a message.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_CONFIRM_ORDER:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    reloadData(false);
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_GOODS_REFUND_APPLICATION:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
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
        // Unlike in the subclasses, the request code is checked before the result code. A
        // RESULT_OK result carrying "extra.order.id" reloads the list when either
        // "extra.is.refund" or "extra.is.confirm" is true, and does nothing otherwise.
        switch (requestCode) {
            case REQUEST_VIEW_DETAILS:
                if (resultCode == Activity.RESULT_OK && data.hasExtra("extra.order.id")) {
                    if (data.getBooleanExtra("extra.is.refund", false)) {
                        reloadData(false);
                    } else if (data.getBooleanExtra("extra.is.confirm", false)) {
                        reloadData(false);
                    }
                }
                break;
        }
    }

}
