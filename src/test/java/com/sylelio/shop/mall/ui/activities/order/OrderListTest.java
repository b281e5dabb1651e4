package com.sylelio.shop.mall.ui.activities.order;

import static com.sylelio.shop.mall.ServerRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.alnelin.common.fragments.ListFragment;
import com.alnelin.common.widgets.FragmentTabHost;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.beans.OrderItem;
import com.sylelio.shop.mall.beans.PrepareIndentResult;
import com.sylelio.shop.mall.beans.TransBean;
import com.sylelio.shop.mall.request.OrderRequest;
import com.sylelio.shop.mall.ui.activities.EvaluationActivity;
import com.sylelio.shop.mall.ui.activities.RefundDetailsActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingPaymentActivity;
import com.sylelio.shop.mall.ui.widgets.StarBar;
import com.sylelio.shop.mall.ui.activities.PaymentInfoActivity;
import com.sylelio.shop.mall.ui.activities.ViewLogisticsActivity;
import com.sylelio.shop.mall.ui.activities.MainActivity;
import com.sylelio.shop.mall.ui.activities.order.orderlist.OrderListActivity;
import com.sylelio.shop.mall.ui.fragments.orderlist.OrderListWithAftermarketNoPaddingFragment;
import com.sylelio.shop.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My orders: the list's tabs, each order's details and the moves between statuses. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Me → my orders */
    static OrderListActivity myOrders() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.rl_fragment_me_my_order_title).performClick();
        return next(main, OrderListActivity.class);
    }

    /** the list of the tab at index, once loaded */
    static ListFragment tab(OrderListActivity orders, int index) throws Exception {
        ((ViewPager) orders.findViewById(R.id.vp_activity_order_list_order_pager)).setCurrentItem(index);
        ShadowLooper.idleMainLooper();
        final ListFragment[] shown = new ListFragment[1];
        ServerRule.waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f instanceof ListFragment && f.isResumed()) {
                    shown[0] = (ListFragment) f;
                }
            }
            return shown[0] != null && shown[0].getAdapter() != null && shown[0].getAdapter().getDatas() != null;
        });
        ServerRule.settle();
        return shown[0];
    }

    static List<Integer> statuses(ListFragment tab) {
        ListView list = tab.getListView();
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((OrderItem) list.getAdapter().getItem(i)).getOrderType());
        }
        return out;
    }

    @Test
    public void eachTabListsOnlyItsStatuses() throws Exception {
        State state = rule.server.state;
        state.placeOrder(13800000001L, "203", 1, true, false);
        state.placeOrder(13800000001L, "204", 1, true, true);
        state.placeOrder(13800000001L, "205", 1, true, true).ship("顺丰速运", "SF1001");
        state.placeOrder(13800000001L, "202", 1, true, true).type = 4;

        OrderListActivity orders = myOrders();
        assertEquals(Arrays.asList(4, 3, 2, 1), statuses(tab(orders, 0)));
        assertEquals(Arrays.asList(1), statuses(tab(orders, 1)));
        assertEquals(Arrays.asList(2), statuses(tab(orders, 2)));
        assertEquals(Arrays.asList(3), statuses(tab(orders, 3)));
        assertEquals(Arrays.asList(4), statuses(tab(orders, 4)));
    }

    /** taps button of the order at row of the tab's list, and yes to the question it asks */
    static void act(ListFragment tab, int row, int button) throws Exception {
        ListView list = tab.getListView();
        yes(list.getAdapter().getView(row, null, list).findViewById(button));
    }

    /** taps button, and yes to the question it asks */
    static void yes(View button) {
        button.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** gives reason in the reason dialog that dialogs holds */
    static void reason(android.support.v4.app.FragmentManager dialogs, String reason) {
        for (Fragment f : dialogs.getFragments()) {
            if (f instanceof DialogFragment) {
                ((EditText) f.getView().findViewById(R.id.et_dialog_refund_application_reason_reason)).setText(reason);
                f.getView().findViewById(R.id.tv_dialog_refund_application_reason_confirm).performClick();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** waits for the tab to show the orders of statuses */
    static void shows(ListFragment tab, Integer... statuses) throws Exception {
        ServerRule.waitFor(() -> statuses(tab).equals(Arrays.asList(statuses)));
    }

    @Test
    public void anUnpaidOrderIsCancelledFromItsTab() throws Exception {
        State.Order order = rule.server.state.placeOrder(13800000001L, "203", 1, true, false);
        ListFragment toPay = tab(myOrders(), 1);
        act(toPay, 0, R.id.tv_view_list_adapter_waiting_payment_operation_bar_cancel_order);
        shows(toPay);
        assertEquals(10, order.type);
    }

    @Test
    public void anUnpaidOrderIsPaidFromItsTab() throws Exception {
        State.Order order = rule.server.state.placeOrder(13800000001L, "203", 1, true, false);
        ListFragment toPay = tab(myOrders(), 1);
        ListView list = toPay.getListView();
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_view_list_adapter_waiting_payment_operation_bar_pay).performClick();
        Intent pay = shadowOf(toPay.getActivity()).getNextStartedActivityForResult().intent;
        assertEquals(PaymentInfoActivity.class.getName(), pay.getComponent().getClassName());
        PrepareIndentResult payable = pay.getParcelableExtra(PaymentInfoActivity.EXTRA_PREPARE_INDENT_RESULT);
        assertEquals(order.indentnum, payable.getIndentnum());
        assertEquals(String.format("%.2f", order.money), payable.getMoney());
    }

    @Test
    public void aShippedOrderIsReceivedAndItsParcelTracked() throws Exception {
        State.Order order = rule.server.state.placeOrder(13800000001L, "205", 1, true, true);
        order.ship("顺丰速运", "SF1001");
        OrderListActivity orders = myOrders();
        ListFragment toReceive = tab(orders, 3);
        ListView list = toReceive.getListView();
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_view_list_adapter_waiting_receive_operation_bar_view_logistics).performClick();
        ViewLogisticsActivity parcel = next(orders, ViewLogisticsActivity.class);
        ListView steps = (ListView) parcel.findViewById(R.id.lv_activity_view_logistics_details);
        ServerRule.waitFor(() -> steps.getAdapter() != null && steps.getAdapter().getCount() == 1);
        assertEquals("卖家已发货", ((TransBean) steps.getAdapter().getItem(0)).getContext());

        act(toReceive, 0, R.id.tv_view_list_adapter_waiting_receive_operation_bar_confirm_receive);
        shows(toReceive);
        assertEquals(8, order.type);
    }

    @Test
    public void aRefundAskedBeforeDeliveryAndCancelledReturnsTheOrderToDelivery() throws Exception {
        State.Order order = rule.server.state.placeOrder(13800000001L, "204", 1, true, true);
        OrderListActivity orders = myOrders();
        ListFragment toDeliver = tab(orders, 2);
        act(toDeliver, 0, R.id.tv_view_list_adapter_waiting_deliver_operation_bar_refund_application);
        reason(toDeliver.getChildFragmentManager(), "不想要了");
        shows(toDeliver);
        assertEquals(4, order.type);

        ListFragment afterSale = tab(orders, 4);
        ((OrderListWithAftermarketNoPaddingFragment) afterSale).reloadData(true);
        shows(afterSale, 4);
        act(afterSale, 0, R.id.tv_view_list_adapter_refund_processing_operation_bar_cancel_refund_request);
        shows(afterSale);
        assertEquals(2, order.type);
    }

    @Test
    public void aReturnIsAskedForReceivedGoods() throws Exception {
        State.Order order = rule.server.state.placeOrder(13800000001L, "205", 1, true, true);
        order.ship("顺丰速运", "SF1002");
        ListFragment toReceive = tab(myOrders(), 3);
        act(toReceive, 0, R.id.tv_view_list_adapter_waiting_receive_operation_bar_request_refund);
        reason(toReceive.getChildFragmentManager(), "尺寸不对");
        shows(toReceive);
        assertEquals(5, order.type);
    }

    /** opens the order at row of the tab, as a details screen of type */
    static <T extends Activity> T open(ListFragment tab, int row, Class<T> type) throws Exception {
        ListView list = tab.getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        ShadowActivity.IntentForResult opened = shadowOf(tab.getActivity()).getNextStartedActivityForResult();
        assertEquals(type.getName(), opened.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, opened.intent).setup().get();
    }

    @Test
    public void anOrdersDetailsShowItsNumberAddressAndDates() throws Exception {
        State.Order order = rule.server.state.placeOrder(13800000001L, "203", 1, true, false);
        OrderDetailsWithWaitingPaymentActivity details = open(tab(myOrders(), 1), 0, OrderDetailsWithWaitingPaymentActivity.class);
        TextView number = (TextView) details.findViewById(R.id.tv_activity_abs_order_details_order_number);
        ServerRule.waitFor(() -> order.indentnum.equals(number.getText().toString()));
        assertEquals("收货人：小明", ((TextView) details.findViewById(R.id.tv_activity_abs_order_details_receiver)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.tv_activity_abs_order_details_created_date)).getText().length() > 0);
        // the total with freight is what the list asks, and the page stays open counting down
        assertEquals("合计 ￥48.00（含运费 ￥8.00）", ((TextView) details.findViewById(R.id.tv_activity_abs_order_details_total_amount)).getText().toString());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(details.isFinishing());
    }

    @Test
    public void aRefundGrantedBeforeShippingShowsItsDetails() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        State.Order order = rule.server.state.placeOrder(13800000001L, "204", 1, true, true);
        new OrderRequest(rule.handler).orderRefundApplication("买错了", order.indentnum, 1);
        assertTrue(rule.await(1).isSuccessful);
        order.refund();
        com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithRefundSuccessfullyActivity details = open(tab(myOrders(), 4), 0,
                com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithRefundSuccessfullyActivity.class);
        TextView number = (TextView) details.findViewById(R.id.tv_activity_abs_order_details_order_number);
        ServerRule.waitFor(() -> order.indentnum.equals(number.getText().toString()));
    }

    @Test
    public void anOrderReadyToPickUpIsConfirmed() throws Exception {
        State.Order order = rule.server.state.placeOrder(13800000001L, "204", 1, false, true);
        order.ship(null, null);
        ListFragment all = tab(myOrders(), 0);
        // its details offer after-sale, as its row does
        com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingConfirmActivity details = open(all, 0,
                com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingConfirmActivity.class);
        ServerRule.waitFor(() -> details.findViewById(R.id.tv_view_list_adapter_waiting_confirm_operation_bar_has_view_logistics_refund_application) != null
                && details.findViewById(R.id.tv_view_list_adapter_waiting_confirm_operation_bar_has_view_logistics_refund_application).getVisibility() == View.VISIBLE);
        act(all, 0, R.id.tv_view_list_adapter_waiting_confirm_operation_bar_confirm);
        ServerRule.waitFor(() -> order.type == 13);
        shows(all, 13);
    }

    @Test
    public void aRefundsDetailsTellItsReason() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        State.Order order = rule.server.state.placeOrder(13800000001L, "204", 1, true, true);
        new OrderRequest(rule.handler).orderRefundApplication("买错了", order.indentnum, 1);
        assertTrue(rule.await(1).isSuccessful);
        ListFragment afterSale = tab(myOrders(), 4);
        ListView list = afterSale.getListView();
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_view_list_adapter_refund_processing_operation_bar_refund_details).performClick();
        RefundDetailsActivity details = next(afterSale.getActivity(), RefundDetailsActivity.class);
        TextView reason = (TextView) details.findViewById(R.id.tv_activity_refund_details_refund_reason);
        ServerRule.waitFor(() -> "买错了".equals(reason.getText().toString()));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertFalse(details.isFinishing());
    }

    @Test
    public void aFinishedOrderIsRatedThenDeleted() throws Exception {
        State.Order order = rule.server.state.placeOrder(13800000001L, "205", 1, true, true);
        order.ship("顺丰速运", "SF1003");
        order.type = 8;
        ListFragment all = tab(myOrders(), 0);
        ListView list = all.getListView();
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_view_list_adapter_completed_operation_bar_evaluation).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(all.getActivity()).getNextStartedActivityForResult();
        EvaluationActivity rate = Robolectric.buildActivity(EvaluationActivity.class, asked.intent).setup().get();
        ((StarBar) rate.findViewById(R.id.sb_activity_logistics_score)).setStarMark(5);
        ((EditText) rate.findViewById(R.id.et_activity_evaluation_evaluation_content)).setText("很好吃");
        ShadowLooper.idleMainLooper();
        rate.findViewById(R.id.tv_activity_evaluation_commit).performClick();
        ServerRule.waitFor(rate::isFinishing);
        assertEquals("很好吃", order.evaluation.get("txt").getAsString());
        shadowOf(all.getActivity()).receiveResult(asked.intent, shadowOf(rate).getResultCode(), shadowOf(rate).getResultIntent());
        assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.tv_view_list_adapter_completed_operation_bar_evaluation).getVisibility());

        act(all, 0, R.id.tv_view_list_adapter_completed_operation_bar_del_order);
        shows(all);
    }

    /** taps button on details and yes to its question; the refusal is told and the screen is left usable */
    static void refused(Activity details, int button, Runnable answer) throws Exception {
        yes(details.findViewById(button));
        answer.run();
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        ServerRule.waitFor(() -> "订单当前状态不能进行此操作".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());
        assertFalse(details.isFinishing());
    }

    @Test
    public void aDeleteOrRefundTheOrderNoLongerAllowsIsRefusedOnItsDetails() throws Exception {
        State.Order refused = rule.server.state.placeOrder(13800000001L, "204", 1, true, true);
        refused.type = 14;
        State.Order paid = rule.server.state.placeOrder(13800000001L, "204", 1, true, true);
        OrderListActivity orders = myOrders();
        com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithRejectedActivity rejected = open(tab(orders, 0), 1,
                com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithRejectedActivity.class);
        ServerRule.waitFor(() -> rejected.findViewById(R.id.tv_view_list_adapter_rejected_operation_bar_del_order) != null);
        refused.type = 2;
        refused(rejected, R.id.tv_view_list_adapter_rejected_operation_bar_del_order, () -> { });

        com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingDeliverActivity toDeliver = open(tab(orders, 2), 0,
                com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingDeliverActivity.class);
        int refund = R.id.tv_view_list_adapter_waiting_deliver_operation_bar_has_view_logistics_refund_application;
        ServerRule.waitFor(() -> toDeliver.findViewById(refund) != null);
        paid.ship("顺丰速运", "SF1004");
        refused(toDeliver, refund, () -> reason(toDeliver.getSupportFragmentManager(), "不想要了"));
    }

    @Test
    public void theServerRefusesAMoveTheStatusDoesNotAllow() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        State.Order order = rule.server.state.placeOrder(13800000001L, "204", 1, true, true);
        OrderRequest request = new OrderRequest(rule.handler);
        request.cancelOrder(order.indentnum, 1);
        assertEquals("订单当前状态不能进行此操作", rule.await(1).errorMsg);
        request.confirmReceive(order.indentnum, 2);
        assertFalse(rule.await(2).isSuccessful);
        request.cancelRefundApplication(order.indentnum, 3);
        assertFalse(rule.await(3).isSuccessful);
        assertEquals(2, order.type);
    }
}
