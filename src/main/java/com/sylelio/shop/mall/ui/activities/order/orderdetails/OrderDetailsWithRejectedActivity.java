/*
 * Order details screen for orders whose type code is 14, which replaces the top status bar and
 * adds a bottom bar with a delete button; other types fall back to the base class. Pressing delete
 * asks for confirmation, shows a progress circle and sends a delete request tagged with
 * HANDLER_WHAT_DEL_ORDER. The reply comes back through handleResponseMessage, which on success
 * returns RESULT_OK to the caller and finishes.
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

/**
 * 结束交易中详情
 */
public class OrderDetailsWithRejectedActivity extends AbsOrderDetailsActivity {
    /**
     * 用于告知调用者删除结果,如果删除成功则为true 传递的数据为订单ID
     */
    public static final String EXTRA_IS_DEL = "extra.is.del";
    //删除订单
    private static final int HANDLER_WHAT_DEL_ORDER = 85;


    @Override
    protected void handTopStatusBar(final OrderDetails details, FrameLayout flTopStatusBarContainer) {
        // Only type 14 gets the rejected layout; any other type leaves the container to the base
        // implementation.
        if (details.getOrderType() == 14) {
            getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_rejected, flTopStatusBarContainer, true);
        } else {
            super.handTopStatusBar(details, flTopStatusBarContainer);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        // The type 14 views are added first, but the super call below still runs for every type,
        // including 14.
        if (details.getOrderType() == 14) {
            getLayoutInflater().inflate(R.layout.view_list_adapter_rejected_operation_bar, flBottomBarContainer, true);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_rejected_operation_bar_del_order:
                            // Nothing is sent until the user accepts the dialog; the request code
                            // routes the reply to handleResponseMessage.
                            showConfirmDialog(R.string.confirm_to_del_order, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showProgressCircle();
                                    getRequest().delOrder(details.getIndentnum(), HANDLER_WHAT_DEL_ORDER);
                                }
                            });
                            break;
                    }
                }
            };
            // Inflated with attachToRoot true, so the button can be looked up inside
            // flBottomBarContainer.
            View btnDel = flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_rejected_operation_bar_del_order);
            btnDel.setOnClickListener(clickListener);
            // These two bars belong to the base layout and are shown only for type 14 orders.
            llPayTimeBar.setVisibility(View.VISIBLE);
            llOrderHandleBar.setVisibility(View.VISIBLE);
        }
        super.handleBottomOperationBar(details, flBottomBarContainer);
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base handler sees every message first; only the delete reply is handled below.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_DEL_ORDER:
                // The circle opened before the request is closed whether or not the delete
                // succeeded.
                dismissProgressCircle();
                if (response.isSuccessful) {
                    showToast(R.string.order_del_succeed);
                    // The caller gets EXTRA_IS_DEL set to true and response.obj under
                    // "extra.order.id".
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_DEL, true, "extra.order.id", response.obj));
                    finish();
                } else {
                    // On failure the screen stays open and the error text for the response is
                    // looked up in CodeTable.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
}
