/*
 * Order details variant for order types 4 and 5, shown while a refund is in progress. The top bar
 * runs a countdown that writes the remaining time into a tip and closes the screen when it ends.
 * The bottom bar offers refund details and a way to cancel the refund application. Cancelling
 * picks one of two requests by order type, both tagged with the same handler id, and
 * handleResponseMessage returns RESULT_OK with the cancel flag on success. onDestroy stops the
 * timer.
 */
package com.sylelio.shop.mall.ui.activities.order.orderdetails;

import android.content.DialogInterface;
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
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.activities.RefundDetailsActivity;

public class OrderDetailsWithRefundProcessingActivity extends AbsOrderDetailsActivity {
    private static final int HANDLER_WHAT_CANCEL_REFUND_APPLICATION = 0x69;
    /**
     * At most one countdown is held here: it is replaced whenever the top bar is rebuilt and
     * cancelled in onDestroy.
     */
    private CountDownTimer mTimer;
    public static final String EXTRA_IS_CANCEL_REFUND = "extra.is.cancel.refund";

    @Override
    protected void handTopStatusBar(OrderDetails details, FrameLayout flTopStatusBarContainer) {
        switch (details.getOrderType()) {
            case 0x4:
            case 0x5: {
                getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_refund_processing, flTopStatusBarContainer, true);
                final TextView tvTip = (TextView) flTopStatusBarContainer.findViewById(R.id.tv_view_order_details_top_order_status_bar_with_refund_processing_tip);
                // A timer left over from an earlier rebuild is cancelled first, so it stops
                // writing to a tip view that may no longer be shown.
                if (mTimer!=null){
                    mTimer.cancel();
                    mTimer=null;
                }
                // The count starts from the order's refund auto time with a 1000 ms interval. Each
                // tick formats the remaining milliseconds into the tip string.
                mTimer = new CountDownTimer(details.getRefundautotime(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        tvTip.setText(String.format(getString(R.string.format_refund_processing_tip), CommonUtils.formatTime(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        // When the countdown ends, the screen closes without setting a result.
                        finish();
                    }
                };
                mTimer.start();
            }
            break;
            default: {
                super.handTopStatusBar(details, flTopStatusBarContainer);
            }
            break;
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        switch (details.getOrderType()) {
            case 0x4:
            case 0x5: {
                getLayoutInflater().inflate(R.layout.view_list_adapter_refund_processing_operation_bar_has_logistics, flBottomBarContainer, true);
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_view_list_adapter_refund_processing_operation_bar_has_logistics_cancel_refund_application: {
                                showConfirmDialog(R.string.did_you_want_to_cancel_refund_application, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showProgressCircle();
                                        // Type 4 cancels a refund application and type 5 cancels a
                                        // goods refund application. Both share one handler tag, so
                                        // the response branch treats them alike.
                                        if (details.getOrderType() == 4) {
                                            getRequest().cancelRefundApplication(details.getIndentnum(), HANDLER_WHAT_CANCEL_REFUND_APPLICATION);
                                        } else {
                                            getRequest().cancelGoodsRefundApplication(details.getIndentnum(), HANDLER_WHAT_CANCEL_REFUND_APPLICATION);
                                        }
                                    }
                                });
                            }
                            break;
                            case R.id.tv_view_list_adapter_refund_processing_operation_bar_has_logistics_refund_details: {
                                // Refund details gets the order number under the extra.order.id
                                // key.
                                launchActivity(RefundDetailsActivity.class, "extra.order.id", details.getIndentnum());
                            }
                            break;
                        }

                    }
                };
                View btnRefundDetails = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_refund_processing_operation_bar_has_logistics_refund_details);
                View btnCancelRefund = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_refund_processing_operation_bar_has_logistics_cancel_refund_application);
                btnRefundDetails.setOnClickListener(clickListener);
                btnCancelRefund.setOnClickListener(clickListener);
                // Pay time and refund time rows are shown for both order types.
                llPayTimeBar.setVisibility(View.VISIBLE);
                llOrderRefundTimeBar.setVisibility(View.VISIBLE);
                TextView trans = (TextView) flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_refund_processing_operation_bar_has_logistics_3);
                // The delivery type must be a numeric string here, since Integer.parseInt throws
                // NumberFormatException otherwise. A value of 1 shows the extra text view, and any
                // other number hides it.
                if(Integer.parseInt(details.getDeliverytype())==1){
                    trans.setVisibility(View.VISIBLE);
                }else{
                    trans.setVisibility(View.GONE);
                }
            }
            break;
        }
        // The base bar handling runs for every order type after this switch.
        super.handleBottomOperationBar(details, flBottomBarContainer);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_CANCEL_REFUND_APPLICATION: {
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.order_refund_application_canceled);
                    // Unlike the delete screens, the order id comes from the details already
                    // obtained rather than from response.obj.
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_CANCEL_REFUND, true, "extra.order.id", getObtainedOrderDetails().getIndentnum()));
                    finish();
                } else {
                    String description = CodeTable.getInstance().getCodeDescription(response);
                    showToast(description);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the countdown from ticking or calling finish after the activity is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

}
