/*
 * Adds rejected orders (type 14) on top of the waiting-orders list: they get the rejected label
 * and open a rejected-order detail screen, while every other type is passed to the parent. When
 * that screen returns RESULT_OK with "extra.is.del" set, the list is reloaded.
 */
package com.sylelio.shop.mall.ui.fragments.orderlist;

import android.app.Activity;
import android.content.Intent;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.OrderItem;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithRejectedActivity;

/**
 * 被驳回的订单列表
 */
public class OrderListWithRejectedFragment extends OrderListWithWaitingOrdersFragment {

    /**
     * Must not clash with the parent chain's request codes, since super.onActivityResult sees this
     * result first.
     */
    private static final int REQUEST_CODE_VIEW_DETAILS = 0x56;

    @Override
    public int getOrderDataType() {
        return 14;
    }

    @Override
    protected void handleSpecItemView(int position, OrderItem data, int orderType, OrderListAdapter.ViewHolder holder) {
        // Only type 14 is labelled here; all other types keep the parent's label.
        if (data.getOrderType() == 14) {
            holder.tvOrderState.setText(R.string.orders_rejected);
        } else {
            super.handleSpecItemView(position, data, orderType, holder);
        }
    }

    @Override
    protected void handleItemClicked(int position, OrderItem orderItem) {
        if (orderItem.getOrderType() == 14) {
            mActivity.launchActivityForResult(OrderDetailsWithRejectedActivity.class, REQUEST_CODE_VIEW_DETAILS, "extra.order.id", orderItem.getOrderId());
        } else {
            super.handleItemClicked(position, orderItem);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_VIEW_DETAILS:
                    if (data.getBooleanExtra("extra.is.del", false)) {
                        reloadData(false);
                    }
                    break;
            }
        }
    }
}
