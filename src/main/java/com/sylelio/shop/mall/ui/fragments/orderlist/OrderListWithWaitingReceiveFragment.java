/*
 * Lists type-3 orders as waiting to be received, offering refund, confirm-receipt and
 * view-logistics actions, and passes other types to the rejected-orders parent. Each of the four
 * row overrides tests getOrderType() == 3 before delegating. When binding a bar,
 * handleOperationBar first sets the visibility of the logistics and refund buttons from the
 * order's data, then routes all three buttons through one listener. Refund and confirm requests
 * carry the what values 9 and 5, and handleResponseMessage matches these to dismiss the progress
 * circle and then reload or show a toast. The details screen's result decides in onActivityResult
 * whether the list reloads. The waiting-deliver fragment extends this class and calls super for
 * any type other than 2.
 */
package com.sylelio.shop.mall.ui.fragments.orderlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.common.utils.Callback;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.Goods;
import com.sylelio.shop.mall.beans.OrderItem;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.activities.ViewLogisticsActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingReceiveActivity;
import com.sylelio.shop.mall.ui.dialog.RefundApplicationReasonDialog;

/**
 * 待收货订单列表
 */
public class OrderListWithWaitingReceiveFragment extends OrderListWithRejectedFragment {

    /**
     * 申请退款
     */
    private final static int HANDLER_WHAT_REFUND_APPLICATION = 9;

    /**
     * 确认收货
     */
    private final static int HANDLER_WHAT_CONFIRM_RECEIVE = 5;

    /**
     * 查看详情
     */
    private final static int REQUEST_CODE_VIEW_DETAILS = 3;

    @Override
    public int getOrderDataType() {
        // This returns 3, the order type that the row overrides below check.
        return 3;
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, int orderType, OrderListAdapter.ViewHolder holder) {
        if (data.getOrderType() == 3) {
            // Type-3 rows get the waiting-receive label; other types use the rejected-orders
            // parent's label.
            holder.tvOrderState.setText(R.string.waiting_receive);
        } else {
            super.handleSpecItemView(position, data, orderType, holder);
        }
    }

    @Override
    protected View getOperationBar(int position, OrderItem data, int type, ViewGroup container) {
        // The bar is inflated without attaching so the caller can place it; other types get the
        // parent's bar.
        return data.getOrderType() == 3 ? getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_receive_operation_bar, container, false) : super.getOperationBar(position, data, type, container);
    }

    @Override
    protected void handleOperationBar(int position, final OrderItem data, int type, View operationBar) {
        if (data.getOrderType() == 3) {
            TextView transport = (TextView) operationBar.findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_view_logistics);
            // Delivery type 0 hides the logistics link outright, before the logistics number is
            // read.
            if (data.getDeliverytype() == 0) {
                transport.setVisibility(View.GONE);
            } else {
                // An empty logistics number hides the link. A null number would throw
                // NullPointerException on equals.
                if (data.getLogisticsnum().equals("")) {
                    transport.setVisibility(View.GONE);
                } else {
                    // Only delivery type 1 with a non-empty number sets the link VISIBLE. Another
                    // type, such as 2 with a number, leaves the layout's own visibility.
                    if (data.getDeliverytype() == 1) {
                        transport.setVisibility(View.VISIBLE);
                    }
                }
            }

            // goods of type "2" get no refund button
            if (data.getIndentshop() != null) {
                // One item of type "2" is enough to hide the refund button; later matches set GONE
                // again with no further effect. A null goods list skips this check, and items with
                // a null type are passed over.
                for (Goods goods : data.getIndentshop()) {
                    if (goods.getType() != null && goods.getType().equals("2")) {
                        TextView tvRefund = (TextView) operationBar.findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_request_refund);
                        tvRefund.setVisibility(View.GONE);
                    }
                }
            }
            // One listener serves the refund, confirm and logistics buttons and tells them apart
            // by view id.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        /**
                         * 申请退款
                         */
                        case R.id.tv_view_list_adapter_waiting_receive_operation_bar_request_refund:
                            // A refund needs a confirmation and then a reason from the dialog
                            // opened in this listener.
                            mActivity.showConfirmDialog(R.string.confirm_want_to_send_refund_application, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RefundApplicationReasonDialog refundApplicationReasonDialog = RefundApplicationReasonDialog.newInstance();
                                    refundApplicationReasonDialog.setCallBack(new Callback<String>() {
                                        @Override
                                        public void onCallback(String exitln, int code) {
                                            // Only code 0 sends the request. Here it is
                                            // goodsRefundApplication, unlike the
                                            // orderRefundApplication used by the waiting-deliver
                                            // and waiting-orders fragments.
                                            if (code == 0) {
                                                mActivity.showProgressCircle();
                                                getRequest().goodsRefundApplication(exitln, data.getOrderId(), HANDLER_WHAT_REFUND_APPLICATION);
                                            }
                                        }
                                    });
                                    refundApplicationReasonDialog.show(getChildFragmentManager(), refundApplicationReasonDialog.getClass().getName());
                                }
                            });
                            break;
                        /**
                         * 确认收货
                         */
                        case R.id.tv_view_list_adapter_waiting_receive_operation_bar_confirm_receive:
                            // Confirming receipt asks for confirmation, then shows the progress
                            // circle before the request tagged 5.
                            mActivity.showConfirmDialog(R.string.did_you_want_to_confrim_receive_goods, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mActivity.showProgressCircle();
                                    getRequest().confirmReceive(data.getOrderId(), HANDLER_WHAT_CONFIRM_RECEIVE);
                                }
                            });
                            break;
                        /**
                         * 查看物流
                         */
                        case R.id.tv_view_list_adapter_waiting_receive_operation_bar_view_logistics:
                            // The logistics screen is started without a result and is given the
                            // logistics number under the key extra.order.id.
                            mActivity.launchActivity(ViewLogisticsActivity.class, new Object[]{
                                    "extra.order.id", data.getLogisticsnum()
                            });
                            break;
                    }

                }
            };
            // All three buttons get the listener, including any that were hidden above.
            operationBar.findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_confirm_receive).setOnClickListener(clickListener);
            operationBar.findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_view_logistics).setOnClickListener(clickListener);
            operationBar.findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_request_refund).setOnClickListener(clickListener);
        } else {
            super.handleOperationBar(position, data, type, operationBar);
        }
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        if (orderItem.getOrderType() == 3) {
            mActivity.launchActivityForResult(OrderDetailsWithWaitingReceiveActivity.class, REQUEST_CODE_VIEW_DETAILS, new Object[]{
                    "extra.order.id", orderItem.getOrderId()
            });
        } else {
            super.handleItemClicked(position, orderItem);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The parent handles its replies first; this switch then handles 9 and 5, which are the
        // refund and confirm-receipt replies.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            /**
             * 申请退款
             */
            case HANDLER_WHAT_REFUND_APPLICATION:
                // This dismisses the circle shown before the refund request, whatever the outcome.
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    reloadData(false);
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            // A confirm-receipt reply is handled the same way: on success the list is refetched,
            // otherwise a CodeTable message is shown.
            case HANDLER_WHAT_CONFIRM_RECEIVE:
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
        // Only RESULT_OK is handled, and only for REQUEST_CODE_VIEW_DETAILS.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_VIEW_DETAILS:
                    //返回数据获取
                    if (data.hasExtra("extra.indent.num")) {
                        // If extra.is.confirm.receive is present, it alone decides. For example,
                        // confirm set to false together with a refund extra means no reload,
                        // because the else-if is never reached.
                        if (data.hasExtra("extra.is.confirm.receive")) {//是否确认收货
                            if (data.getBooleanExtra("extra.is.confirm.receive", false)) {
                                reloadData(false);
                            }
                        } else if (data.hasExtra("extra.is.refund.application")) {
                            // When the confirm extra is missing, the presence of the
                            // refund-application extra triggers a reload whatever its value.
                            reloadData(false);
                        }
                    }
                    break;
            }
        }
    }
}
