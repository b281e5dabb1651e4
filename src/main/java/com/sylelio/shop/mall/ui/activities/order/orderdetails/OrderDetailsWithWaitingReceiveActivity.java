/*
 * Shows order details with a receive top bar and bottom bar when the order type is 3, offering
 * confirm receipt, view logistics and refund application. Confirm receipt and refund each go
 * through a confirmation dialog and send a request tagged with its own msg.what code. On success
 * each sets RESULT_OK with the order number and a flag, then finishes. The base class top bar
 * handler runs only for other order types, but the base class bottom bar handler runs for every
 * type, after this class's setup.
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
import com.sylelio.shop.mall.beans.Goods;
import com.sylelio.shop.mall.beans.OrderDetails;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.activities.ViewLogisticsActivity;
import com.sylelio.shop.mall.ui.dialog.RefundApplicationReasonDialog;

/**
 * 服务状态为待收货的订单详情页面
 */
/*服务状态为待收货的订单状态栏页面*/
public class OrderDetailsWithWaitingReceiveActivity extends AbsOrderDetailsActivity {
    /**
     * Result key for the order number, filled from response.obj rather than from the loaded
     * details.
     */
    public static final String EXTRA_INDENT_NUM = "extra.indent.num";
    /**
     * Set to true once confirm receipt succeeds, so the caller knows to reload.
     */
    public static final String EXTRA_IS_CONFIRM_RECEIVE = "extra.is.confirm.receive";//是否状态有变更
    public static final String EXTRA_IS_REFUND_APPLICATION = "extra.is.refund.application";//是否提交了退货申请

    /**
     * Each code ties one request to its own reply case in handleResponseMessage.
     */
    private static final int HANDLER_WHAT_CONFIRM_RECEIVE = 8;
    private static final int HANDLER_WHAT_REFUND_APPLICATION = 21;


    @Override
    protected void handTopStatusBar(OrderDetails details, FrameLayout flTopStatusBarContainer) {
        // Type 3 only inflates a fixed layout with no further setup; other types use the base
        // class bar.
        if (details.getOrderType() == 3) {
            getLayoutInflater().inflate(R.layout.view_order_details_top_order_status_bar_with_waiting_receive, flTopStatusBarContainer, true);
        } else {
            super.handTopStatusBar(details, flTopStatusBarContainer);
        }
    }

    @Override
    protected void handleBottomOperationBar(final OrderDetails details, FrameLayout flBottomBarContainer) {
        if (details.getOrderType() == 3) {
            getLayoutInflater().inflate(R.layout.view_list_adapter_waiting_receive_operation_bar, flBottomBarContainer, true);

            //底部操作栏目点击事件
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_view_list_adapter_waiting_receive_operation_bar_confirm_receive://确认收货
                            showConfirmDialog(R.string.did_you_want_to_confrim_receive_goods, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showProgressCircle();
                                    getRequest().confirmReceive(details.getIndentnum(), HANDLER_WHAT_CONFIRM_RECEIVE);
                                }
                            });
                            break;
                        case R.id.tv_view_list_adapter_waiting_receive_operation_bar_view_logistics://跳转物流信息
                            // Opens the logistics screen with the logistics number under
                            // "extra.order.id"; no result is expected back.
                            launchActivity(ViewLogisticsActivity.class, new Object[]{"extra.order.id", details.getLogisticsnum()});
                            break;
                        case R.id.tv_view_list_adapter_waiting_receive_operation_bar_request_refund://提交退货申请
                            // Refund takes two steps: a yes/no dialog, then a dialog that asks for
                            // a reason.
                            showConfirmDialog(R.string.confirm_want_to_send_refund_application, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    RefundApplicationReasonDialog refundApplicationReasonDialog = RefundApplicationReasonDialog.newInstance();
                                    refundApplicationReasonDialog.setCallBack(new Callback<String>() {//设置 回调  请求结果
                                        @Override
                                        public void onCallback(String reason, int code) {
                                            // Only code 0 sends the refund request with the
                                            // entered reason; any other code ends the flow without
                                            // a request.
                                            if (code == 0) {//点击对话框中OK按钮
                                                showProgressCircle();
                                                getRequest().goodsRefundApplication(reason, details.getIndentnum(), HANDLER_WHAT_REFUND_APPLICATION);
                                            }
                                        }
                                    });
                                    // The dialog is shown through the support fragment manager,
                                    // tagged with its class name.
                                    refundApplicationReasonDialog.show(getSupportFragmentManager(), refundApplicationReasonDialog.getClass().getName());
                                }
                            });
                            break;
                    }
                }
            };
            flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_confirm_receive).setOnClickListener(clickListener);//确认收货
            flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_view_logistics).setOnClickListener(clickListener);//查看物流
            flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_request_refund).setOnClickListener(clickListener);//申请退货
            // These base class rows are made visible only for type 3 orders, since other types
            // skip this block.
            llPayTimeBar.setVisibility(View.VISIBLE);
            llOrderDeliverDate.setVisibility(View.VISIBLE);
            // Only the first entry of getIndentshop decides the button layout, so the list must
            // hold at least one Goods item.
            Goods goods = (Goods) details.getIndentshop().get(0);
            // For goods type "2" the refund and logistics buttons are hidden, leaving only confirm
            // receipt; getType must not be null for this comparison.
            if (goods.getType().equals("2")) {
                flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_request_refund).setVisibility(View.GONE);
                flBottomBarContainer.findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_view_logistics).setVisibility(View.GONE);
            }
        }
        // Runs for every order type, not only as a fallback, and after the type 3 setup above.
        super.handleBottomOperationBar(details, flBottomBarContainer);//必须放到后面 先加载子类
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The base class sees the message first; this switch then handles only the confirm and
        // refund replies.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_CONFIRM_RECEIVE://确认收货
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // The order number sent back is response.obj, so it depends on what the reply
                    // carries.
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_INDENT_NUM, response.obj, EXTRA_IS_CONFIRM_RECEIVE, true));//当订单确认收货时需要通知 订单界面说有数据变更 需要重新读取
                    finish();
                } else {
                    // On failure the screen stays open and a CodeTable description of the response
                    // is shown.
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_REFUND_APPLICATION://商品退货申请
                dismissProgressCircle();
                if (response.isSuccessful) {
                    // Same pattern as confirm receipt, but with EXTRA_IS_REFUND_APPLICATION as the
                    // flag.
                    setResult(RESULT_OK, IntentUtils.makeIntent(EXTRA_IS_REFUND_APPLICATION, true, EXTRA_INDENT_NUM, response.obj));//当提交退货申请时需要通知 订单界面说有数据变更 需要重新读取
                    finish();
                } else {
                    showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
}
