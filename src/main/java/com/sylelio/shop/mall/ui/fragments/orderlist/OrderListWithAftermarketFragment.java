/*
 * Specialises the after-sales order list: rows whose order type is 4 or 5 (refund in progress) or
 * 6, 7, 8 or 15 (refund done) get their own state label, detail screen and operation bar, and
 * every other type is passed up to the waiting-confirm parent. Some bar buttons open the refund
 * details. Others ask for confirmation, show a progress circle and send a request tagged with a
 * handler code; handleResponseMessage later matches that code, dismisses the circle and either
 * reloads the list or removes one row. Detail screens report back through onActivityResult under
 * REQUEST_CODE_VIEW_DETAILS.
 */
package com.sylelio.shop.mall.ui.fragments.orderlist;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.alnelin.common.utils.Response;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.OrderItem;
import com.sylelio.shop.mall.consts.CodeTable;
import com.sylelio.shop.mall.ui.activities.RefundDetailsActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithRefundProcessingActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithRefundSuccessfullyActivity;

/**
 * 订单列表-售后中
 */
public class OrderListWithAftermarketFragment extends OrderListWithWaitingConfirmFragment {

    /**
     * Handler code for the cancel-refund reply. It and HANDLER_WHAT_DEL must differ from the codes
     * used by the parent and child classes, because every level's handleResponseMessage calls
     * super and switches on the same msg.what.
     */
    private static final int HANDLER_WHAT_CANCEL_REFUND_APPLICATION = 0xBB;

    private static final int HANDLER_WHAT_DEL = 0x188;

    /**
     * Request code for both refund detail screens; it must not clash with the request codes of
     * parent or child classes, which all see the same onActivityResult call.
     */
    private static final int REQUEST_CODE_VIEW_DETAILS = 0x235;

    /**
     * Runs the parent's initViews without the padding reset below, so a subclass can override
     * initViews and call this instead; OrderListWithAftermarketNoPaddingFragment does exactly
     * that.
     */
    protected void superInitViews() {
        super.initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Runs after super.initViews() so the list already exists; setting the padding to zero is
        // this class's only change to the parent's setup.
        getListView().setPadding(0, 0, 0, 0);
    }

    @Override
    public int getOrderDataType() {
        // Replaces the parent's 11, and is itself replaced by 0 in OrderListWithAllFragment.
        return 20;
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, int orderType, OrderListAdapter.ViewHolder holder) {
        // Types 4 and 5 share one label, and 6, 7, 8 and 15 share another. Any other type falls to
        // the parent; for example type 11 is labelled waiting to confirm there.
        switch (data.getOrderType()) {
            case 4:
            case 5:
                /* 退款申请中...*/
                holder.tvOrderState.setText(R.string.refund_processing);
                break;
            case 6:
            case 7:
            case 8:
            case 15:
                holder.tvOrderState.setText(R.string.refund_successfully);
                break;
            default:
                super.handleSpecItemView(position, data, orderType, holder);
                break;
        }
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        // Uses the same grouping as the label: a refund in progress opens the processing details
        // and a finished refund opens the successful details. Both screens are launched for a
        // result under REQUEST_CODE_VIEW_DETAILS so that onActivityResult can refresh the list.
        switch (orderItem.getOrderType()) {
            case 4:
            case 5:
                /* 退款申请中...*/
                mActivity.launchActivityForResult(OrderDetailsWithRefundProcessingActivity.class, REQUEST_CODE_VIEW_DETAILS, "extra.order.id", orderItem.getOrderId());
                break;
            case 6:
            case 7:
            case 8:
            case 15:
                mActivity.launchActivityForResult(OrderDetailsWithRefundSuccessfullyActivity.class,REQUEST_CODE_VIEW_DETAILS, "extra.order.id", orderItem.getOrderId());
                break;
            default:
                super.handleItemClicked(position, orderItem);
                break;
        }
    }


    @Override
    protected View getOperationBar(int position, final OrderItem data, int type, ViewGroup container) {
        View ret;
        switch (data.getOrderType()) {
            case 4:
            case 5:
                /* 退款申请中 */
                ret = getLayoutInflater().inflate(R.layout.view_list_adapter_refund_processing_operation_bar,container, false);
                break;

            case 6:
            case 7:
            case 8:
            case 15:
                ret = getLayoutInflater().inflate(R.layout.view_list_adapter_refund_successfully_operation_bar,container, false);
                break;
            default:
                ret = super.getOperationBar(position, data, type, container);
                break;
        }
        return ret;
    }

    @Override
    protected void handleOperationBar(int position, final OrderItem data, int type, View operationBar) {
        switch (data.getOrderType()) {
            case 4:
            case 5:
                // One listener serves both buttons and tells them apart by view id. It captures
                // data, so each call creates a new listener tied to that row's order.
                final View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_view_list_adapter_refund_processing_operation_bar_refund_details:
                                /* 退款详情 */
                                mActivity.launchActivity(RefundDetailsActivity.class,"extra.order.id",data.getOrderId());
                                break;
                            case R.id.tv_view_list_adapter_refund_processing_operation_bar_cancel_refund_request:
                                /* 撤销退款申请 */
                                mActivity.showConfirmDialog(R.string.did_you_want_to_cancel_refund_application, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mActivity.showProgressCircle();
                                        // The order type is read when the user confirms. Type 4
                                        // cancels a plain refund application and type 5 a goods
                                        // refund application; both replies arrive under the same
                                        // handler code.
                                        if(data.getOrderType()==4){
                                            getRequest().cancelRefundApplication(data.getOrderId(), HANDLER_WHAT_CANCEL_REFUND_APPLICATION);
                                        }else{
                                            getRequest().cancelGoodsRefundApplication(data.getOrderId(), HANDLER_WHAT_CANCEL_REFUND_APPLICATION);
                                        }

                                    }
                                });
                                break;
                        }
                    }
                };

                final View btnRefundDetails = operationBar.findViewById(R.id.tv_view_list_adapter_refund_processing_operation_bar_refund_details);
                final View btnCanRefundApplication = operationBar.findViewById(R.id.tv_view_list_adapter_refund_processing_operation_bar_cancel_refund_request);
                btnCanRefundApplication.setOnClickListener(clickListener);
                btnRefundDetails.setOnClickListener(clickListener);
                break;

            case 6:
            case 7:
            case 8:
            case 15:
                final View.OnClickListener onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_view_list_adapter_refund_successfully_operation_bar_refund_details:
                                /* 退款详情*/
                                mActivity.launchActivity(RefundDetailsActivity.class,"extra.order.id",data.getOrderId());
                                break;
                            case R.id.tv_view_list_adapter_refund_successfully_operation_bar_del:
                                // After the user confirms, the server is asked to delete the
                                // order. The reply under HANDLER_WHAT_DEL removes only that row by
                                // id rather than reloading the list.
                                mActivity.showConfirmDialog(R.string.delete_the_order, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        /* 删除订单 */
                                        mActivity.showProgressCircle();
                                        getRequest().delOrder(data.getOrderId(),HANDLER_WHAT_DEL);
                                    }
                                });
                                break;
                        }
                    }
                };
                operationBar.findViewById(R.id.tv_view_list_adapter_refund_successfully_operation_bar_refund_details).setOnClickListener(onClickListener);
                operationBar.findViewById(R.id.tv_view_list_adapter_refund_successfully_operation_bar_del).setOnClickListener(onClickListener);
                break;
        }
        // This runs for every order type after the switch, so bars for types 4 to 8 and 15 also go
        // through the parent's handleOperationBar once their listeners are set.
        super.handleOperationBar(position, data, type, operationBar);
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        // The parent handles its own codes first, so only this class's two codes match below.
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_CANCEL_REFUND_APPLICATION:
                /* 撤销退款申请 */
                mActivity.dismissProgressCircle();
                // On success the list is reloaded so the order shows its new state. On failure,
                // CodeTable maps the response to a message.
                if (response.isSuccessful) {
                    reloadData(false);
                    mActivity.showToast(R.string.order_refund_application_canceled);
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
            case HANDLER_WHAT_DEL:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    // Assumes response.obj holds the deleted order's id as a String. Only that row
                    // is removed from the adapter, with no reload.
                    getAdapter().deleteById((String)response.obj);
                    mActivity.showToast(R.string.order_already_del);
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read. A cancel flag reloads the whole list; otherwise a
        // delete flag removes just the row named by "extra.order.id". If both flags are set, the
        // cancel flag wins.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_VIEW_DETAILS:
                    if (data.getBooleanExtra("extra.is.cancel.refund", false)) {
                        reloadData(false);
                    } else if (data.getBooleanExtra("extra.is.del", false)) {
                        getAdapter().deleteById(data.getStringExtra("extra.order.id"));
                    }
                    break;
            }
        }
    }
}
