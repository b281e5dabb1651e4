/*
 * Order details screen for orders whose type code is 2, shown while the order waits to be
 * accepted. It inflates its own top bar and a bottom bar with a single refund request button;
 * other types use the base class. The refund flow is a confirm dialog, then a reason dialog whose
 * callback sends orderRefundApplication only for requestId 0, with the reason text and indent
 * number. handleResponseMessage closes the progress circle and, on success, returns
 * EXTRA_IS_REFUND_APPLICATION with response.obj under EXTRA_INDENT_NUM and finishes.
 */
package com.sylelio.shop.mall.ui.activities.order.orderdetails;

import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.alnelin.common.utils.Callback;
import com.alnelin.common.utils.IntentUtils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.OrderDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.dialog.RefundApplicationReasonDialog;

public class OrderDetailsWithWaitingOrdersActivity extends AbsOrderDetailsActivity {
    /**
     * Result flag set to true when the refund request succeeded; the string value is matched by
     * callers as it stands.
     */
    public static final String EXTRA_IS_REFUND_APPLICATION = "extra.is.refund.applicaion";
    private static final int HANDLER_WHAT_REFUND_APPLICATION = 20;

    /**
     * Result key for response.obj from a successful refund request.
     */
    public static final String EXTRA_INDENT_NUM = "extra.indent.num";


    @Override
    protected void handTopStatusBar(final OrderDetails details, FrameLayout flTopStatusBarContainer) {
        // Only type 2 gets the waiting-for-acceptance layout; other types fall back to the base
        // class.
        if (details.getOrderType() == 2) {
            //待接单
            getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_waiting_receive_orders, flTopStatusBarContainer, true);
        } else {
            super.handTopStatusBar(details, flTopStatusBarContainer);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        if (details.getOrderType() == 2) {
            //待接单
            getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_receive_orders_operation_bar, flBottomBarContainer, true);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_waiting_receive_orders_operation_bar_refund_application:
                            // Nothing is sent until both the confirm dialog and the reason dialog
                            // are completed.
                            showConfirmDialog(R.string.confirm_want_to_send_refund_application, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RefundApplicationReasonDialog refundApplicationReasonDialog = RefundApplicationReasonDialog.newInstance();
                                    refundApplicationReasonDialog.setCallBack(new Callback<String>() {
                                        @Override
                                        public void onCallback(String data, int requestId) {
                                            // Only requestId 0 sends the request; other callbacks
                                            // from the reason dialog leave the order unchanged.
                                            if (requestId == 0) {
                                                showProgressCircle();
                                                getRequest().orderRefundApplication(data, details.getIndentnum(), HANDLER_WHAT_REFUND_APPLICATION);
                                            }
                                        }
                                    });
                                    refundApplicationReasonDialog.show(getSupportFragmentManager(), refundApplicationReasonDialog.getClass().getName());
                                }
                            });
                            break;
                    }
                }
            };
            // The refund button is the only view given the listener.
            flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_receive_orders_operation_bar_refund_application).setOnClickListener(clickListener);
            // The pay time bar belongs to the base layout and is shown only for type 2 orders.
            llPayTimeBar.setVisibility(View.VISIBLE);
        }
        // Runs for every type, including 2, after the extra views are added.
        super.handleBottomOperationBar(details, flBottomBarContainer);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base handler sees every message first; only the refund reply is handled here.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_REFUND_APPLICATION:
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // The caller gets EXTRA_IS_REFUND_APPLICATION set to true and the response
                    // object under EXTRA_INDENT_NUM.
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_REFUND_APPLICATION, true, EXTRA_INDENT_NUM, response.obj));
                    finish();
                } else {
                    // On failure the screen stays open and the error text comes from CodeTable.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
}
