/*
 * Binds the six views of an order row to OrderListAdapter.ViewHolder: seller name and picture,
 * total amount, the nested goods list, the operation-bar container and the order state text. Each
 * id is looked up with findRequiredView, so a row layout missing any of them fails during bind.
 * The found view is cast to the field's declared type, which is LightWeightListView for the goods
 * list and FrameLayout for the container. The holder's operationBar field is not bound here; it is
 * filled later, when the fragment binds row data.
 */
package com.sylelio.shop.mall.ui.fragments.orderlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.widgets.LightWeightListView;

public class AbsOrderListFragment$OrderListAdapter$ViewHolder$$ViewBinder<T extends AbsOrderListFragment.OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_order_list_item_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_view_list_adapter_order_list_item_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.iv_view_list_adapter_order_list_item_seller_pic, "field 'ivSellerPic'");
    target.ivSellerPic = finder.castView(view, R.id.iv_view_list_adapter_order_list_item_seller_pic, "field 'ivSellerPic'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_order_list_item_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_view_list_adapter_order_list_item_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.lwl_view_list_adapter_order_list_item_goods_list, "field 'lwlGoodsList'");
    target.lwlGoodsList = finder.castView(view, R.id.lwl_view_list_adapter_order_list_item_goods_list, "field 'lwlGoodsList'");
    view = finder.findRequiredView(source, R.id.fl_view_list_adapter_order_list_item_operation_bar_container, "field 'operationBarContainer'");
    target.operationBarContainer = finder.castView(view, R.id.fl_view_list_adapter_order_list_item_operation_bar_container, "field 'operationBarContainer'");
    view = finder.findRequiredView(source, R.id.tv_view_list_adapter_order_list_item_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_view_list_adapter_order_list_item_order_state, "field 'tvOrderState'");
  }

  /**
   * operationBar is not cleared here, so it still holds its view after unbind.
   */
  @Override public void unbind(T target) {
    target.tvSellerName = null;
    target.ivSellerPic = null;
    target.tvTotalAmount = null;
    target.lwlGoodsList = null;
    target.operationBarContainer = null;
    target.tvOrderState = null;
  }
}
