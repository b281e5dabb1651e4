/*
 * Extends the after-sales list for the list of all orders: completed orders (types 8 and 13) and
 * cancelled orders (type 10) are handled here, and every other type goes up the chain through the
 * after-sales and waiting-confirm parents. Type 8 is taken before the after-sales parent sees it,
 * so in this list it shows as completed rather than refund successful. Completed rows get their
 * own bar with evaluate, view-logistics and delete buttons. Evaluation results update the row in
 * place, while deletes and delete results from detail screens reload the list.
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
import com.sylelio.shop.mall.ui.activities.EvaluationActivity;
import com.sylelio.shop.mall.ui.activities.ViewLogisticsActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithCanceledActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithCompletedActivity;

/**
 * 订单列表-全部
 */
public class OrderListWithAllFragment extends OrderListWithAftermarketNoPaddingFragment {

    /**
     * This is a separate constant from the parent's HANDLER_WHAT_DEL (0x188). Both handlers see
     * every message, so equal values would make one delete reply be handled twice.
     */
    private static final int HANDLER_WHAT_DEL = 0x89;

    /**
     * Kept apart from the parent's REQUEST_CODE_VIEW_DETAILS (0x235), because
     * super.onActivityResult runs first and would otherwise also act on this result.
     */
    private static final int REQUEST_CODE_VIEW_DETAILS = 0x86;

    private static final int REQUEST_CODE_EVALUATION = 0x121;

    @Override
    public int getOrderDataType() {
        // Replaces the 20 of the after-sales parent.
        return 0;
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, int orderType, OrderListAdapter.ViewHolder holder) {
        // Types 8 and 13 read as completed and type 10 as cancelled. Other types fall through; for
        // example a type 4 row reaches the after-sales parent and reads refund processing.
        switch (data.getOrderType()) {
            case 8:
            case 13:
                holder.tvOrderState.setText(R.string.transaction_complete);
                break;
            case 10:
                holder.tvOrderState.setText(R.string.transaction_canceled);
                break;
            default:
                super.handleSpecItemView(position, data, orderType, holder);
                break;
        }
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        // Completed and cancelled orders open their own detail screens under
        // REQUEST_CODE_VIEW_DETAILS; other types use the parent's screens and request codes.
        if(orderItem.getOrderType()==8||orderItem.getOrderType()==13){
            mActivity.launchActivityForResult(OrderDetailsWithCompletedActivity.class, REQUEST_CODE_VIEW_DETAILS, "extra.order.id", orderItem.getOrderId());
        }else if(orderItem.getOrderType()==10){
            mActivity.launchActivityForResult(OrderDetailsWithCanceledActivity.class, REQUEST_CODE_VIEW_DETAILS, "extra.order.id", orderItem.getOrderId());
        }else{
            super.handleItemClicked(position, orderItem);
        }
    }

    @Override
    protected View getOperationBar(int position, final OrderItem data, int type, ViewGroup container) {
        View ret;
        // Only completed orders get a distinct bar here; a cancelled type 10 order uses whatever
        // bar the parent chain returns.
        switch (data.getOrderType()) {
            case 8:
            case 13:
                ret = getLayoutInflater().inflate(R.layout.view_list_adapter_done_operation_bar,container, false);
                break;
            default:
                /* 因为 已完成的订单和其他的 Layout 肯定不同 所以我们这里只处理已完成的订单就ok*/
                ret = super.getOperationBar(position, data, type, container);
                break;
        }
        return ret;
    }

    @Override
    protected void handleOperationBar(int position, final OrderItem data, int type, View operationBar) {
        switch (data.getOrderType()) {
            case 8:
            case 13:
                /* 已完成 */
                final View btnEvaluation = operationBar.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_evaluation);
                final View btnViewLogistics = operationBar.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_view_logistics);
                final View btnDelOrder = operationBar.findViewById(R.id.tv_view_list_adapter_completed_operation_bar_del_order);
                // The evaluate button hides once the order is evaluated, and the logistics button
                // shows only when getDeliverytype() is 1.
                btnEvaluation.setVisibility(data.isevaluate() ? View.GONE : View.VISIBLE);
                if(1 == data.getDeliverytype()){
                    btnViewLogistics.setVisibility(View.VISIBLE);
                }else{
                    btnViewLogistics.setVisibility(View.GONE);
                }
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.tv_view_list_adapter_completed_operation_bar_evaluation:
                                /* 评价 */
                                mActivity.launchActivityForResult(EvaluationActivity.class,REQUEST_CODE_EVALUATION, "extra.order.num", data.getOrderId());
                                break;
                            case R.id.tv_view_list_adapter_completed_operation_bar_view_logistics:
                            /* 查看物流 */
                                mActivity.launchActivity(ViewLogisticsActivity.class, "extra.order.id", data.getLogisticsnum());
                                break;
                            case R.id.tv_view_list_adapter_completed_operation_bar_del_order:
                            /* 删除订单 */
                               mActivity.showConfirmDialog(R.string.delete_the_order, new DialogInterface.OnClickListener() {
                                   @Override
                                   public void onClick(DialogInterface dialog, int which) {
                                       mActivity.showProgressCircle();
                                       getRequest().delOrder(data.getOrderId(), HANDLER_WHAT_DEL);
                                   }
                               });
                                break;
                        }
                    }
                };

                btnEvaluation.setOnClickListener(clickListener);
                btnDelOrder.setOnClickListener(clickListener);
                btnViewLogistics.setOnClickListener(clickListener);
                break;
            default:
                // Unlike in the after-sales parent, the parent's handling runs only for types
                // other than 8 and 13, so completed bars keep just the listeners set above.
                super.handleOperationBar(position, data, type,operationBar);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_VIEW_DETAILS:
                    // A delete reported by a completed or cancelled detail screen reloads the
                    // whole list.
                    if (data.getBooleanExtra("extra.is.del", false)) {
                        reloadData(false);
                    }
                    break;
                case REQUEST_CODE_EVALUATION:
                    // The evaluation screen returns the order id under "extra.order.num". The
                    // matching row is marked evaluated and the adapter is refreshed, so the next
                    // bind hides the evaluate button. If the row is no longer in the list, nothing
                    // changes.
                    String orderNum = data.getStringExtra("extra.order.num");
                    OrderItem item = (OrderItem) getAdapter().findItemById(orderNum);
                    if(item != null){
                        item.setIsevaluate(true);
                        getAdapter().notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_DEL:
                mActivity.dismissProgressCircle();
                if (response.isSuccessful) {
                    // Unlike the parent, a successful delete here reloads the list instead of
                    // removing one row by id.
                    reloadData(false);
                    mActivity.showToast(R.string.order_del_succeed);
                } else {
                    mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
                }
                break;
        }
    }
}
