/*
 * Order details variant that, for order type 10, inflates its own top status bar and a bottom bar
 * with a single delete button, while any other type falls back to the base class layout. Deleting
 * runs in two steps: a confirm dialog sends delOrder tagged with HANDLER_WHAT_DEL_ORDER. Later,
 * handleResponseMessage matches that tag, hides the progress circle, and either returns the delete
 * result and closes the screen or shows an error toast.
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

public class OrderDetailsWithCanceledActivity extends AbsOrderDetailsActivity {
    /**
     * Passed with delOrder and read back as msg.what, so handleResponseMessage can tell this
     * response apart from others.
     */
    private static final int HANDLER_WHAT_DEL_ORDER = 0x77;
    public static final String EXTRA_IS_DEL = "extra.is.del";

    @Override
    protected void handTopStatusBar(OrderDetails details, FrameLayout flTopStatusBarContainer) {
        if (details.getOrderType() == 10) {
            getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_canceled, flTopStatusBarContainer, true);
        } else {
            super.handTopStatusBar(details, flTopStatusBarContainer);
        }
    }


    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        if (details.getOrderType() == 10) {
            getLayoutInflater().inflate(R.layout.view_list_adapter_canceled_operation_bar, flBottomBarContainer, true);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_canceled_operation_bar_del: {
                            showConfirmDialog(R.string.confirm_to_del_order, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showProgressCircle();
                                    // The progress circle shown here is dismissed in the response
                                    // branch, whether the request succeeds or fails.
                                    getRequest().delOrder(details.getIndentnum(), HANDLER_WHAT_DEL_ORDER);
                                }
                            });
                        }
                        break;
                    }
                }
            };
            View btnDel = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_canceled_operation_bar_del);
            btnDel.setOnClickListener(clickListener);

        }
        // The base bar handling runs for every order type, including 10, after this class has
        // filled the container.
        super.handleBottomOperationBar(details, flBottomBarContainer);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_DEL_ORDER: {
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.order_del_succeed);
                    // The caller gets RESULT_OK with EXTRA_IS_DEL true and the order id taken from
                    // response.obj rather than from details.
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

}
