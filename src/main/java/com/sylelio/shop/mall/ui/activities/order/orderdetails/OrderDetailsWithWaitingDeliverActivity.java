/*
 * Order details screen for orders whose type code is 2, shown while the order waits to be shipped.
 * It swaps in its own top bar and a bottom bar with a logistics link and a refund request button;
 * other types use the base class. A refund goes through a confirm dialog, then a reason dialog,
 * and sends orderRefundApplication only when the reason dialog calls back with requestId 0. The
 * reply returns through handleResponseMessage, which on success hands the caller
 * EXTRA_IS_REFUND_APPLICATION and the response object under EXTRA_INDENT_NUM, then finishes.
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
import com.sylelio.shop.mall.ui.activities.ViewLogisticsActivity;
import com.sylelio.shop.mall.ui.dialog.RefundApplicationReasonDialog;

public class OrderDetailsWithWaitingDeliverActivity extends AbsOrderDetailsActivity {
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
        // Only type 2 gets the waiting deliver layout; other types fall back to the base class.
        if (details.getOrderType() == 2) {
            //待发货
            getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_waiting_deliver, flTopStatusBarContainer, true);
        } else {
            super.handTopStatusBar(details, flTopStatusBarContainer);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        if (details.getOrderType() == 2) {
            //待发货
            getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_deliver_operation_bar_has_view_logistics, flBottomBarContainer, true);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_waiting_deliver_operation_bar_has_view_logistics_view_logistics:
                            // Opens the logistics screen with the logistics number under
                            // "extra.order.id".
                            launchActivity(ViewLogisticsActivity.class, new Object[]{"extra.order.id", details.getLogisticsnum()});
                            break;
                        case R.id.tv_view_list_adapter_waiting_deliver_operation_bar_has_view_logistics_refund_application:
                            showConfirmDialog(R.string.confirm_want_to_send_refund_application, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RefundApplicationReasonDialog refundApplicationReasonDialog = RefundApplicationReasonDialog.newInstance();
                                    refundApplicationReasonDialog.setCallBack(new Callback<String>() {
                                        @Override
                                        public void onCallback(String data, int requestId) {
                                            // Only requestId 0 sends the request; any other
                                            // callback from the reason dialog is ignored.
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
            // Both buttons share one listener, which tells them apart by view ID.
            flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_deliver_operation_bar_has_view_logistics_refund_application).setOnClickListener(clickListener);
            flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_deliver_operation_bar_has_view_logistics_view_logistics).setOnClickListener(clickListener);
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
                // Closes the circle opened in the reason callback, whatever the outcome.
                dismissProgressCircle();
                if (response.isSuccessful) {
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
