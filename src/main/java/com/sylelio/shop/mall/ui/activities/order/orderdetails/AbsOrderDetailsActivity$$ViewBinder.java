/*
 * Wires an order-details activity to its layout. bind finds each required view by resource id,
 * casts it to the type of the matching field and stores it on the target. It also attaches a
 * debounced click handler to the chat icon that calls the target's onChatClicked. unbind clears
 * every field that bind set. The two work as a pair: bind must run before the target reads any of
 * these fields, and after unbind they are all null again.
 */
package com.sylelio.shop.mall.ui.activities.order.orderdetails;

import android.view.View;

import com.sylelio.shop.mall.R;

/**
 * Generic over the activity type, so subclasses of AbsOrderDetailsActivity use this same binder;
 * it writes the target's fields directly, which works because those fields have no access modifier
 * and this class is in the same package.
 */
public class AbsOrderDetailsActivity$$ViewBinder<T extends com.sylelio.shop.mall.ui.activities.order.orderdetails.AbsOrderDetailsActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls below does two steps. The first call finds the view and fails with the
   * quoted description if the id is missing from the inflated layout. The second call casts that
   * view to the field's declared type.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // Scratch variable overwritten by every lookup, so it only ever refers to the view handled by
    // the current pair of lines.
    View view;
    // The field name in the description goes into the error message, so a layout that lacks this
    // id fails at bind time with a message naming flBottomOperationBar, not later with a null
    // pointer.
    view = finder.findRequiredView(source, R.id.fl_activity_abs_order_details_bottom_operation_bar, "field 'flBottomOperationBar'");
    // castView returns the view typed as the field, a FrameLayout here; a view of another class at
    // this id makes the cast fail here, with the same description.
    target.flBottomOperationBar = finder.castView(view, R.id.fl_activity_abs_order_details_bottom_operation_bar, "field 'flBottomOperationBar'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_refund_handle_date, "field 'tvRefundHandleDate'");
    target.tvRefundHandleDate = finder.castView(view, R.id.tv_activity_abs_order_details_refund_handle_date, "field 'tvRefundHandleDate'");
    // Each time row is bound as two entries: a text view for the value and the LinearLayout row
    // around it. The activity hides a whole row through its container and fills the text
    // separately.
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_order_details_refund_handle_date, "field 'llOrderDetailsRefundHandleDate'");
    target.llOrderDetailsRefundHandleDate = finder.castView(view, R.id.ll_activity_abs_order_details_order_details_refund_handle_date, "field 'llOrderDetailsRefundHandleDate'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_cancel_date, "field 'tvCancelDate'");
    target.tvCancelDate = finder.castView(view, R.id.tv_activity_abs_order_details_cancel_date, "field 'tvCancelDate'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_order_cancel_date, "field 'llOrderCancelDate'");
    target.llOrderCancelDate = finder.castView(view, R.id.ll_activity_abs_order_details_order_cancel_date, "field 'llOrderCancelDate'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_check_date, "field 'tvCheckDate'");
    target.tvCheckDate = finder.castView(view, R.id.tv_activity_abs_order_details_check_date, "field 'tvCheckDate'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_order_check_date, "field 'llOrderCheckDate'");
    target.llOrderCheckDate = finder.castView(view, R.id.ll_activity_abs_order_details_order_check_date, "field 'llOrderCheckDate'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_receive_date, "field 'tvReceiveDate'");
    target.tvReceiveDate = finder.castView(view, R.id.tv_activity_abs_order_details_receive_date, "field 'tvReceiveDate'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_order_receive_date, "field 'llOrderReceiveDate'");
    target.llOrderReceiveDate = finder.castView(view, R.id.ll_activity_abs_order_details_order_receive_date, "field 'llOrderReceiveDate'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_deliver_date, "field 'tvDeliverDate'");
    target.tvDeliverDate = finder.castView(view, R.id.tv_activity_abs_order_details_deliver_date, "field 'tvDeliverDate'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_order_deliver_date, "field 'llOrderDeliverDate'");
    target.llOrderDeliverDate = finder.castView(view, R.id.ll_activity_abs_order_details_order_deliver_date, "field 'llOrderDeliverDate'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_order_orders_time, "field 'tvOrderOrdersTime'");
    target.tvOrderOrdersTime = finder.castView(view, R.id.tv_activity_abs_order_details_order_orders_time, "field 'tvOrderOrdersTime'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_order_orders_time, "field 'llOrderOrdersTime'");
    target.llOrderOrdersTime = finder.castView(view, R.id.ll_activity_abs_order_details_order_orders_time, "field 'llOrderOrdersTime'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_refund_date, "field 'tvRefundDate'");
    target.tvRefundDate = finder.castView(view, R.id.tv_activity_abs_order_details_refund_date, "field 'tvRefundDate'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_order_refund_time_bar, "field 'llOrderRefundTimeBar'");
    target.llOrderRefundTimeBar = finder.castView(view, R.id.ll_activity_abs_order_details_order_refund_time_bar, "field 'llOrderRefundTimeBar'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_handle_date, "field 'tvHandleDate'");
    target.tvHandleDate = finder.castView(view, R.id.tv_activity_abs_order_details_handle_date, "field 'tvHandleDate'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_order_handle_bar, "field 'llOrderHandleBar'");
    target.llOrderHandleBar = finder.castView(view, R.id.ll_activity_abs_order_details_order_handle_bar, "field 'llOrderHandleBar'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_payment_date, "field 'tvPaymentDate'");
    target.tvPaymentDate = finder.castView(view, R.id.tv_activity_abs_order_details_payment_date, "field 'tvPaymentDate'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_pay_time_bar, "field 'llPayTimeBar'");
    target.llPayTimeBar = finder.castView(view, R.id.ll_activity_abs_order_details_pay_time_bar, "field 'llPayTimeBar'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_created_date, "field 'tvCreatedDate'");
    target.tvCreatedDate = finder.castView(view, R.id.tv_activity_abs_order_details_created_date, "field 'tvCreatedDate'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_order_create_time_bar, "field 'llOrderCreateTimeBar'");
    target.llOrderCreateTimeBar = finder.castView(view, R.id.ll_activity_abs_order_details_order_create_time_bar, "field 'llOrderCreateTimeBar'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_activity_abs_order_details_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_activity_abs_order_details_total_amount, "field 'tvTotalAmount'");
    // The goods list is a LightWeightListView; castView checks that the layout really holds that
    // class at this id.
    view = finder.findRequiredView(source, R.id.lwl_activity_abs_order_details_goods_list, "field 'lwlGoodsList'");
    target.lwlGoodsList = finder.castView(view, R.id.lwl_activity_abs_order_details_goods_list, "field 'lwlGoodsList'");
    // The description names both the field and the click method, because this single lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.iv_activity_abs_order_details_chat, "field 'ivChat' and method 'onChatClicked'");
    // This description names only the field, since only the field assignment can fail on type.
    target.ivChat = finder.castView(view, R.id.iv_activity_abs_order_details_chat, "field 'ivChat'");
    // DebouncingOnClickListener drops clicks that arrive before a previous click has been handled,
    // so a quick double tap calls onChatClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // target is final in bind, which lets this anonymous listener capture it; the listener
        // keeps a reference to the activity for as long as the view holds the listener.
        target.onChatClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_seller_name, "field 'tvSellerName'");
    target.tvSellerName = finder.castView(view, R.id.tv_activity_abs_order_details_seller_name, "field 'tvSellerName'");
    view = finder.findRequiredView(source, R.id.iv_activity_abs_order_details_seller_pic, "field 'ivSellerPic'");
    target.ivSellerPic = finder.castView(view, R.id.iv_activity_abs_order_details_seller_pic, "field 'ivSellerPic'");
    // Both delivery-method containers are required, even though handleBasicData shows only one of
    // them per order, so the layout must always contain both.
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_deliver_method_one_self, "field 'llDeliverMethodOneSelf'");
    target.llDeliverMethodOneSelf = finder.castView(view, R.id.ll_activity_abs_order_details_deliver_method_one_self, "field 'llDeliverMethodOneSelf'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_receiver_address, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tv_activity_abs_order_details_receiver_address, "field 'tvReceiverAddress'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_contact_phone, "field 'tvContactPhone'");
    target.tvContactPhone = finder.castView(view, R.id.tv_activity_abs_order_details_contact_phone, "field 'tvContactPhone'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_receiver, "field 'tvReceiver'");
    target.tvReceiver = finder.castView(view, R.id.tv_activity_abs_order_details_receiver, "field 'tvReceiver'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_deliver_method_goods_delivery, "field 'llDeliverMethodGoodsDelivery'");
    target.llDeliverMethodGoodsDelivery = finder.castView(view, R.id.ll_activity_abs_order_details_deliver_method_goods_delivery, "field 'llDeliverMethodGoodsDelivery'");
    // flTopStatusBar and flBottomOperationBar are host containers that the activity empties and
    // refills for each loaded order.
    view = finder.findRequiredView(source, R.id.fl_activity_abs_order_details_top_status_bar, "field 'flTopStatusBar'");
    target.flTopStatusBar = finder.castView(view, R.id.fl_activity_abs_order_details_top_status_bar, "field 'flTopStatusBar'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_integral_bar, "field 'llIntegralBar'");
    // llIntegralBar is declared as a plain View, so the found view is stored without castView, and
    // any view class is accepted at this id.
    target.llIntegralBar = view;
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_coupon_bar, "field 'llCouponBar'");
    // Same as the integral row: the coupon row field is a plain View, so there is no cast step.
    target.llCouponBar = view;
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_coupon_amount, "field 'tvCouponAmount'");
    target.tvCouponAmount = finder.castView(view, R.id.tv_activity_abs_order_details_coupon_amount, "field 'tvCouponAmount'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_actual_amount_bar, "field 'llActualAmountBar'");
    target.llActualAmountBar = finder.castView(view, R.id.ll_activity_abs_order_details_actual_amount_bar, "field 'llActualAmountBar'");
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_integral_amount, "field 'tvIntegralAmount'");
    target.tvIntegralAmount = finder.castView(view, R.id.tv_activity_abs_order_details_integral_amount, "field 'tvIntegralAmount'");
    view = finder.findRequiredView(source, R.id.ll_activity_abs_order_details_order_num_bar, "field 'llOrderNumBar'");
    target.llOrderNumBar = finder.castView(view, R.id.ll_activity_abs_order_details_order_num_bar, "field 'llOrderNumBar'");
    // Last binding. The order of lookups does not change the result, since each one reads only its
    // own id.
    view = finder.findRequiredView(source, R.id.tv_activity_abs_order_details_actual_amount, "field 'tvActualAmount'");
    target.tvActualAmount = finder.castView(view, R.id.tv_activity_abs_order_details_actual_amount, "field 'tvActualAmount'");
  }

  /**
   * Sets every field that bind assigned back to null, dropping the target's references to its
   * views; code that reads these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.flBottomOperationBar = null;
    target.tvRefundHandleDate = null;
    target.llOrderDetailsRefundHandleDate = null;
    target.tvCancelDate = null;
    target.llOrderCancelDate = null;
    target.tvCheckDate = null;
    target.llOrderCheckDate = null;
    target.tvReceiveDate = null;
    target.llOrderReceiveDate = null;
    target.tvDeliverDate = null;
    target.llOrderDeliverDate = null;
    target.tvOrderOrdersTime = null;
    target.llOrderOrdersTime = null;
    target.tvRefundDate = null;
    target.llOrderRefundTimeBar = null;
    target.tvHandleDate = null;
    target.llOrderHandleBar = null;
    target.tvPaymentDate = null;
    target.llPayTimeBar = null;
    target.tvCreatedDate = null;
    target.llOrderCreateTimeBar = null;
    target.tvOrderNumber = null;
    target.tvTotalAmount = null;
    target.lwlGoodsList = null;
    target.ivChat = null;
    target.tvSellerName = null;
    target.ivSellerPic = null;
    target.llDeliverMethodOneSelf = null;
    target.tvReceiverAddress = null;
    target.tvContactPhone = null;
    target.tvReceiver = null;
    target.llDeliverMethodGoodsDelivery = null;
    target.flTopStatusBar = null;
    target.llIntegralBar = null;
    target.llCouponBar = null;
    target.tvCouponAmount = null;
    target.llActualAmountBar = null;
    target.tvIntegralAmount = null;
    target.llOrderNumBar = null;
    target.tvActualAmount = null;
  }
}
