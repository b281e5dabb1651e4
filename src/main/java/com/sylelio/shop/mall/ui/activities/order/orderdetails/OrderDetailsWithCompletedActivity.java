/*
 * Order details variant for order types 8 and 13. It inflates its own top status bar and a bottom
 * bar with delete, view logistics, evaluation and after-sale buttons, and the order's flags pick
 * which buttons and date rows show. Delete and after-sale requests go out with their own handler
 * tags and come back through handleResponseMessage, which finishes the screen with RESULT_OK on
 * success. Evaluation is started for a result, and onActivityResult refreshes the details when it
 * returns OK. Other order types fall back to the base class.
 */
package com.sylelio.shop.mall.ui.activities.order.orderdetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.alnelin.common.utils.Callback;
import com.alnelin.common.utils.IntentUtils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.OrderDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.activities.EvaluationActivity;
import com.sylelio.shop.mall.ui.activities.ViewLogisticsActivity;
import com.sylelio.shop.mall.ui.dialog.ApplicationSaleReasonDialog;

public class OrderDetailsWithCompletedActivity extends AbsOrderDetailsActivity {
    public static final String EXTRA_IS_DEL = "extra.is.del";
    private static final int REQUEST_CODE_EVALUATION = 0x765; // 评价
    private static final int HANDLER_WHAT_DEL = 0x88;
    private static final int HANDLER_WHAT_REFUND_APPLICATION = 0x777;

    @Override
    protected void handTopStatusBar(OrderDetails details, FrameLayout flTopStatusBarContainer) {
        // Order types 8 and 13 take this layout, and the same test guards handleBottomOperationBar
        // below.
        if (details.getOrderType() == 0x8 || details.getOrderType() == 13) {
            getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_completed, flTopStatusBarContainer, true);
        } else {
            super.handTopStatusBar(details, flTopStatusBarContainer);
        }
    }


    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        if (details.getOrderType() == 0x8 || details.getOrderType() == 13) {
            getLayoutInflater().inflate(R.layout.view_list_adapter_completed_operation_bar, flBottomBarContainer, true);
            // One listener serves all four buttons and dispatches on the clicked view's id.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_completed_operation_bar_del_order: {
                            showConfirmDialog(R.string.delete_the_order, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showProgressCircle();
                                    getRequest().delOrder(details.getIndentnum(), HANDLER_WHAT_DEL);
                                }
                            });
                        }
                        break;
                        case R.id.tv_view_list_adapter_completed_operation_bar_view_logistics: {
                            // View logistics gets the logistics number under the extra.order.id
                            // key, while evaluation below gets the order number.
                            launchActivity(ViewLogisticsActivity.class, "extra.order.id", details.getLogisticsnum());
                        }
                        break;
                        case R.id.tv_view_list_adapter_completed_operation_bar_evaluation: {
                            // Started for a result so that onActivityResult can refresh the
                            // details once REQUEST_CODE_EVALUATION returns OK.
                            launchActivityForResult(EvaluationActivity.class,REQUEST_CODE_EVALUATION,"extra.order.num",details.getIndentnum());
                        }
                        break;
                        case R.id.tv_view_list_adapter_completed_operation_bar_application_sale: {
                            showConfirmDialog(R.string.confirm_want_application_sale, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ApplicationSaleReasonDialog refundApplicationReasonDialog = ApplicationSaleReasonDialog.newInstance();
                                    refundApplicationReasonDialog.setCallBack(new Callback<String>() {
                                        @Override
                                        public void onCallback(String reason, int resultCode) {
                                            // Only result code 0 sends goodsRefundApplication with
                                            // the chosen reason; any other code sends nothing and
                                            // shows no progress circle.
                                            if (resultCode == 0) {
                                                showProgressCircle();
                                                getRequest().goodsRefundApplication(reason, details.getIndentnum(), HANDLER_WHAT_REFUND_APPLICATION);
                                            }
                                        }
                                    });
                                    refundApplicationReasonDialog.show(getSupportFragmentManager(), refundApplicationReasonDialog.getClass().getName());
                                }
                            });
                        }
                        break;
                    }
                }
            };


            // All four buttons are looked up in the layout just inflated, so their ids must exist
            // there or findViewById returns null.
            View btnViewLogistics = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_view_logistics);
            View btnDel = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_del_order);
            View btnEvaluation = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_evaluation);
            View btnApplicationSale = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_application_sale);

            btnDel.setOnClickListener(clickListener);
            btnViewLogistics.setOnClickListener(clickListener);
            btnEvaluation.setOnClickListener(clickListener);
            btnApplicationSale.setOnClickListener(clickListener);

            // Within this branch the pay time and receive date rows always show, and the
            // after-sale button hides once isacceptcheck is true.
            llPayTimeBar.setVisibility(View.VISIBLE);
            llOrderReceiveDate.setVisibility(View.VISIBLE);
            btnApplicationSale.setVisibility(details.isacceptcheck() ? View.GONE : View.VISIBLE);
            // String.valueOf(1).equals(...) also copes with a null delivery type, which counts as
            // not 1. For example, "1" shows the deliver date row and the logistics button, while
            // "0" hides both and fills the check date with the affirm time.
            if (String.valueOf(1).equals(details.getDeliverytype())) {
                llOrderDeliverDate.setVisibility(View.VISIBLE);
                btnViewLogistics.setVisibility(View.VISIBLE);
            } else {
                llOrderDeliverDate.setVisibility(View.GONE);
                btnViewLogistics.setVisibility(View.GONE);
                tvCheckDate.setText(details.getAffirmtime());
            }
            // The evaluation button hides once the order has been evaluated.
            btnEvaluation.setVisibility(details.isevaluate() ? View.GONE : View.VISIBLE);

            // Checked only when there is at least one shop item, and then only the first item's
            // type is read. Type "2" hides both after-sale and logistics, overriding the
            // visibility set above.
            if (details.getIndentshop() != null && details.getIndentshop().size() > 0 && details.getIndentshop().get(0).getType()!=null) {
                if (details.getIndentshop().get(0).getType().equals("2")) {
                    flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_application_sale).setVisibility(View.GONE);
                    btnViewLogistics.setVisibility(View.GONE);
                }
            }
        }
        // Base handling runs after this for every order type.
        super.handleBottomOperationBar(details, flBottomBarContainer);
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class sees every message first, and this switch reacts only to its own two
        // tags.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_DEL: {
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // A delete returns RESULT_OK with EXTRA_IS_DEL true and the id from
                    // response.obj; no success toast is shown here.
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_DEL, true, "extra.order.id", response.obj));
                    finish();
                } else {
                    // On failure the screen stays open and shows the code table's description for
                    // the response.
                    String description = CodeTable.getInstance().getCodeDescription(response);
                    showToast(description);
                }
            }
            break;
            case HANDLER_WHAT_REFUND_APPLICATION: {
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.application_sale_sended);
                    // A sent after-sale request also returns EXTRA_IS_DEL true, so the caller
                    // handles it the same way as a delete.
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_DEL, true, "extra.order.id", response.obj));
                    finish();
                } else {
                    String description = CodeTable.getInstance().getCodeDescription(response);
                    showToast(description);
                }
            }
            break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_EVALUATION: {
                if (resultCode == RESULT_OK) {
                    // Details are reloaded through the base class only when the evaluation screen
                    // reports RESULT_OK; the argument false is passed as is.
                    refreshOrderDetails(false);
                }
            }
            break;
        }
    }
}
