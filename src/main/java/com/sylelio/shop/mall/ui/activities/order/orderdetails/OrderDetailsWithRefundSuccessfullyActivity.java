/*
 * Order details variant for order types 6, 7, 8 and 15, shown after a refund has succeeded. It
 * inflates its own top status bar and a bottom bar with refund details, delete and view logistics
 * buttons, and shows the pay time, refund time and refund handling date rows. Deleting goes
 * through a confirm dialog and a delOrder request. Its response, matched by HANDLER_WHAT_DEL,
 * returns RESULT_OK with the delete flag and closes the screen. Other types fall back to the base
 * class.
 */
package com.sylelio.shop.mall.ui.activities.order.orderdetails;

import android.content.DialogInterface;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;

import com.alnelin.common.utils.IntentUtils;
import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.OrderDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.activities.RefundDetailsActivity;
import com.sylelio.shop.mall.ui.activities.ViewLogisticsActivity;

public class OrderDetailsWithRefundSuccessfullyActivity extends AbsOrderDetailsActivity {
    public static final String EXTRA_IS_DEL = "extra.is.del";
    /**
     * Passed with delOrder and read back as msg.what in handleResponseMessage.
     */
    private static final int HANDLER_WHAT_DEL = 0x1034;

    @Override
    protected void handTopStatusBar(OrderDetails details, FrameLayout flTopStatusBarContainer) {
        switch (details.getOrderType()) {
            case 0x06:
            case 0x07:
            case 0x08:
            case 15: {
                getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_refund_successfully, flTopStatusBarContainer, true);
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
            case 0x06:
            case 0x07:
            case 0x08:
            case 15: {
                getLayoutInflater().inflate(R.layout.view_list_adapter_refund_successfully_operation_bar_has_logistics, flBottomBarContainer, true);
                // One listener dispatches on the clicked id for all three buttons.
                View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_view_list_adapter_refund_successfully_operation_bar_has_logistics_order_details: {
                                // The refund details screen gets the order number, while view
                                // logistics below gets the logistics number, both under
                                // extra.order.id.
                                launchActivity(RefundDetailsActivity.class, "extra.order.id", details.getIndentnum());
                            }
                            break;
                            case R.id.tv_view_list_adapter_refund_successfully_operation_bar_has_logistics_del: {
                                showConfirmDialog(R.string.delete_the_order, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showProgressCircle();
                                        getRequest().delOrder(details.getIndentnum(), HANDLER_WHAT_DEL);
                                    }
                                });
                            }
                            break;
                            case R.id.tv_view_list_adapter_refund_successfully_operation_bar_has_logistics_view_logistics: {
                                launchActivity(ViewLogisticsActivity.class, "extra.order.id", details.getLogisticsnum());
                            }
                            break;
                        }

                    }
                };

                flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_refund_successfully_operation_bar_has_logistics_order_details).setOnClickListener(onClickListener);
                flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_refund_successfully_operation_bar_has_logistics_del).setOnClickListener(onClickListener);
                // Only the logistics button is kept in a local variable, because its visibility is
                // set below.
                View btnViewLogistics = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_refund_successfully_operation_bar_has_logistics_view_logistics);
                btnViewLogistics.setOnClickListener(onClickListener);

                llPayTimeBar.setVisibility(View.VISIBLE);
                llOrderRefundTimeBar.setVisibility(View.VISIBLE);
                llOrderDetailsRefundHandleDate.setVisibility(View.VISIBLE);
                // This chain hides logistics for delivery type "0" or an empty logistics number
                // and shows it for "1". Calling equals on getDeliverytype and getLogisticsnum
                // requires that neither is null.
                if(details.getDeliverytype().equals("0")){
                    btnViewLogistics.setVisibility(View.GONE);
                }else if(details.getLogisticsnum().equals("")){
                    btnViewLogistics.setVisibility(View.GONE);
                }else if(details.getDeliverytype().equals("1")){
                    btnViewLogistics.setVisibility(View.VISIBLE);
                }

                // This later check sets the final visibility: the button shows only when the
                // delivery type parses to 1 and the order type is 7. For example, type 8 with
                // delivery "1" and a logistics number ends up hidden. parseInt throws on a
                // non-numeric delivery type.
                if(Integer.parseInt(details.getDeliverytype())==1&&7==details.getOrderType() ){
                    btnViewLogistics.setVisibility(View.VISIBLE);
                }else{
                    btnViewLogistics.setVisibility(View.GONE);
                }
            }
            break;
        }
        // Base handling runs after the switch for every order type.
        super.handleBottomOperationBar(details, flBottomBarContainer);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_DEL: {
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // The caller gets RESULT_OK, EXTRA_IS_DEL true and the id from response.obj,
                    // and the success toast is raised after finish is called.
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_DEL, true, "extra.order.id", response.obj));
                    finish();
                    showToast(R.string.order_del_succeed);
                } else {
                    // On failure the screen stays open and shows the code table's description for
                    // the response.
                    String description = CodeTable.getInstance().getCodeDescription(response);
                    showToast(description);
                }
            }
            break;
        }
    }
}
