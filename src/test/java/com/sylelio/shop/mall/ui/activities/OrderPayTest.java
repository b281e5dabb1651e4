package com.sylelio.shop.mall.ui.activities;

import static com.sylelio.shop.mall.ServerRule.next;
import static com.sylelio.shop.mall.ui.fragments.HomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.TextView;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.ui.dialog.IntegralInputDialog;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;
import com.sylelio.shop.server.State;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Confirming an order of the platform's goods and paying it. */
@RunWith(RobolectricTestRunner.class)
public class OrderPayTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** the page of goods id, named name, its button tapped: the spec sheet it opens */
    private static GoodsAttrChoiceActivity spec(String id, String name, int button) throws Exception {
        PlatformSelfGoodsDetailsActivity page = Robolectric.buildActivity(PlatformSelfGoodsDetailsActivity.class,
                new Intent().putExtra("extra.goods.id", id)).setup().get();
        final TextView shown = (TextView) page.findViewById(R.id.tv_activity_self_own_goods_details_desc);
        ServerRule.waitFor(() -> name.equals(shown.getText().toString()));
        page.findViewById(button).performClick();
        return Robolectric.buildActivity(GoodsAttrChoiceActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
    }

    /** goods 204 bought now, the standard pack: the order confirmation once its totals came */
    private static OrderConfirmationActivity buyNow() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        GoodsAttrChoiceActivity spec = spec("204", "围巾", R.id.tv_activity_self_own_goods_details_buy);
        ShadowLooper.idleMainLooper();
        spec.findViewById(R.id.tv_activity_goods_attr_choice_buy).performClick();
        final OrderConfirmationActivity confirm = next(spec, OrderConfirmationActivity.class);
        final TextView due = (TextView) confirm.findViewById(R.id.tv_activity_order_confirmation_real_amount);
        ServerRule.waitFor(() -> due.getText().length() > 0);
        return confirm;
    }

    /** the order committed: the payment screen it opens */
    private static PaymentInfoActivity commit(final OrderConfirmationActivity confirm) throws Exception {
        ShadowLooper.idleMainLooper();
        confirm.findViewById(R.id.tv_activity_order_confirmation_commit_order).performClick();
        return Robolectric.buildActivity(PaymentInfoActivity.class, askedFor(confirm, PaymentInfoActivity.class).intent).setup().get();
    }

    /** the next screen that from started for a result that is of type, the others before it dropped */
    static ShadowActivity.IntentForResult askedFor(Activity from, Class<?> type) throws Exception {
        final ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        ServerRule.waitFor(() -> {
            for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; ) {
                if (i.intent.getComponent() != null && type.getName().equals(i.intent.getComponent().getClassName())) {
                    asked[0] = i;
                    return true;
                }
            }
            return false;
        });
        return asked[0];
    }

    /** picks the method of row index, then submits */
    static void payWith(PaymentInfoActivity pay, int index) {
        AbsListView methods = (AbsListView) pay.findViewById(R.id.ehlv_activity_payment_info_payment_method_list);
        methods.getAdapter().getView(index, null, methods).performClick();
        ShadowLooper.idleMainLooper();
        pay.findViewById(R.id.tv_submit).performClick();
    }

    /** answers the payment password screen the balance payment opened with password */
    static void enterPaymentPassword(Activity pay, String password) throws Exception {
        ShadowActivity.IntentForResult asked = askedFor(pay, PaymentPasswordInputActivity.class);
        shadowOf(pay).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putExtra(PaymentPasswordInputActivity.EXTRA_PASSWORD, password));
    }

    @Test
    public void goodsBoughtNowAreConfirmedAndPaidFromTheBalance() throws Exception {
        OrderConfirmationActivity confirm = buyNow();
        // points take at most the 5.00 above the goods' minimum price
        assertEquals("\uffe550.00", ((TextView) confirm.findViewById(R.id.tv_activity_order_confirmation_goods_total_amount)).getText().toString());
        assertEquals("收货人：小明", ((TextView) confirm.findViewById(R.id.tv_view_shipping_address_displayer_shipment_receiver)).getText().toString());
        String due = ((TextView) confirm.findViewById(R.id.tv_activity_order_confirmation_real_amount)).getText().toString();

        final PaymentInfoActivity pay = commit(confirm);
        State.Order order = rule.server.state.orders.get(0);
        assertEquals(due, String.format("\u00a5%.2f", order.money));
        assertEquals("¥ " + String.format("%.2f", order.money), ((TextView) pay.findViewById(R.id.tv_activity_payment_info_amount)).getText().toString());

        payWith(pay, 0);
        enterPaymentPassword(pay, "123456");
        ServerRule.waitFor(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, order.type);
        assertEquals(500 - order.money, rule.server.user(13800000001L).sparemoney, 0.01);
        assertEquals(order.indentnum, shadowOf(pay).getResultIntent().getStringExtra(PaymentInfoActivity.EXTRA_PAYMENT_INDENT_NUM));
    }

    /** goods id, named name, put in the cart from its page in the standard pack */
    private static void addToCart(String id, String name) throws Exception {
        spec(id, name, R.id.tv_activity_self_own_goods_details_add_to_shopping_cart).findViewById(R.id.tv_activity_goods_attr_choice_add_to_card).performClick();
    }

    @Test
    public void goodsSettledFromTheCartCostWhatTheCartShowedAndLeaveIt() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        // the cart keeps one freight a seller, the one its first goods brought: 保温杯's none
        addToCart("205", "保温杯");
        addToCart("203", "麻花");

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent().putExtra("extra.seller.id", "1")).setup().get();
        final AbsListView lines = (AbsListView) cart.findViewById(R.id.lv_activity_shopping_cart_item_list);
        ServerRule.waitFor(() -> shows(lines, "麻花"));
        cart.findViewById(R.id.accb_activity_shopping_cart_buy_bar_select_all).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("\uffe5100.0", ((TextView) cart.findViewById(R.id.tv_activity_shopping_cart_total_price)).getText().toString());
        assertEquals(android.view.View.GONE, cart.findViewById(R.id.tv_activity_shopping_cart_freight_amount).getVisibility());
        cart.findViewById(R.id.tv_activity_shopping_cart_buy).performClick();
        OrderConfirmationActivity confirm = next(cart, OrderConfirmationActivity.class);
        final TextView due = (TextView) confirm.findViewById(R.id.tv_activity_order_confirmation_real_amount);
        ServerRule.waitFor(() -> due.getText().length() > 0);
        assertEquals("0.00", ((TextView) confirm.findViewById(R.id.tv_activity_order_confirmation_goods_freight)).getText().toString());

        commit(confirm);
        State.Order order = rule.server.state.orders.get(0);
        assertEquals(2, order.goods.size());
        assertEquals(due.getText().toString(), String.format("\u00a5%.2f", order.money));
        assertNull(ShopCartManager.getInstance().findShopCart("13800000001", "1"));
    }

    @Test
    public void anotherAddressPickedForTheOrderIsWhereItGoes() throws Exception {
        com.google.gson.JsonObject office = rule.server.user(13800000001L).addresses.get(0).getAsJsonObject().deepCopy();
        office.addProperty("addressid", "2");
        office.addProperty("address", "观音桥1号");
        office.addProperty("isdefault", 0);
        rule.server.user(13800000001L).addresses.add(office);
        OrderConfirmationActivity confirm = buyNow();
        confirm.findViewById(R.id.ll_view_shopping_address_displayer_default_address_bar).performClick();
        ShadowActivity.IntentForResult asked = askedFor(confirm, ShippingAddressActivity.class);
        ShippingAddressActivity addresses = Robolectric.buildActivity(ShippingAddressActivity.class, asked.intent).setup().get();
        final AbsListView list = (AbsListView) addresses.findViewById(R.id.list_activity);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(1, null, list).performClick();
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("收货地址：观音桥1号", ((TextView) confirm.findViewById(R.id.tv_view_shipping_address_displayer_address)).getText().toString());

        commit(confirm);
        assertEquals("2", rule.server.state.orders.get(0).address.get("addressid").getAsString());
    }

    @Test
    public void aCouponPickedForTheOrderTakesItsPriceOff() throws Exception {
        OrderConfirmationActivity confirm = buyNow();
        confirm.findViewById(R.id.ll_activity_order_confirmation_coupon_bar).performClick();
        ShadowActivity.IntentForResult asked = askedFor(confirm, ChoiceCouponActivity.class);
        ChoiceCouponActivity coupons = Robolectric.buildActivity(ChoiceCouponActivity.class, asked.intent).setup().get();
        final android.widget.ListView list = (android.widget.ListView) coupons.findViewById(R.id.list_activity);
        ServerRule.waitFor(() -> shows(list, "¥10"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        assertEquals("满10减5.0", ((TextView) confirm.findViewById(R.id.tv_activity_order_confirmation_coupon)).getText().toString());

        commit(confirm);
        State.Order order = rule.server.state.orders.get(0);
        assertEquals("1", order.favorabledid);
        assertEquals(45, order.money, 0.001);
    }

    @Test
    public void pointsChosenForTheOrderAreHeldToItsCap() throws Exception {
        OrderConfirmationActivity confirm = buyNow();
        confirm.findViewById(R.id.ll_activity_order_confirmation_16).performClick();
        ShadowLooper.idleMainLooper();
        IntegralInputDialog dialog = (IntegralInputDialog) confirm.getSupportFragmentManager()
                .findFragmentByTag(IntegralInputDialog.class.getName());
        android.widget.EditText points = (android.widget.EditText) dialog.getView().findViewById(R.id.et_view_integral_used_available_integral);
        // 50.00 less its minimum 45.00 leaves 5 points to use on this order
        points.setText("6");
        dialog.getView().findViewById(R.id.tv_view_integral_used_confirm).performClick();
        assertEquals("本次可抵扣 5 元", ShadowToast.getTextOfLatestToast());
        points.setText("3");
        dialog.getView().findViewById(R.id.tv_view_integral_used_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("使用 3 积分（最多 5）", ((TextView) confirm.findViewById(R.id.tv_activity_order_confirmation_available_gradle)).getText().toString());

        // a point is worth what the cap words it: 3 of them take 3 yuan off
        String due = ((TextView) confirm.findViewById(R.id.tv_activity_order_confirmation_real_amount)).getText().toString();
        assertEquals("\u00a547.00", due);
        commit(confirm);
        assertEquals(3, rule.server.state.orders.get(0).integral);
        assertEquals(47, rule.server.state.orders.get(0).money, 0.001);
    }

    @Test
    public void aPickUpOrderCostsTheAmountShown() throws Exception {
        OrderConfirmationActivity confirm = buyNow();
        ((android.widget.RadioButton) confirm.findViewById(R.id.rb_activity_order_confirmation_one_self)).setChecked(true);
        ServerRule.settle();
        String due = ((TextView) confirm.findViewById(R.id.tv_activity_order_confirmation_real_amount)).getText().toString();
        commit(confirm);
        State.Order order = rule.server.state.orders.get(0);
        assertNull(order.address);
        assertEquals(due, String.format("\u00a5%.2f", order.money));
    }

    @Test
    public void aWrongPaymentPasswordIsToldAndTheOrderStaysToPay() throws Exception {
        PaymentInfoActivity pay = commit(buyNow());
        payWith(pay, 0);
        enterPaymentPassword(pay, "654321");
        ServerRule.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(1, rule.server.state.orders.get(0).type);
        assertEquals(500, rule.server.user(13800000001L).sparemoney, 0.001);
    }

    @Test
    public void aBalanceTooSmallForTheOrderCannotBeChosen() throws Exception {
        rule.server.user(13800000001L).sparemoney = 10;
        PaymentInfoActivity pay = commit(buyNow());
        AbsListView methods = (AbsListView) pay.findViewById(R.id.ehlv_activity_payment_info_payment_method_list);
        assertFalse(methods.getAdapter().getView(0, null, methods).findViewById(R.id.rb_view_pay_method_item_is_checked).isEnabled());
        payWith(pay, 0);
        for (ShadowActivity.IntentForResult i; (i = shadowOf(pay).getNextStartedActivityForResult()) != null; ) {
            assertFalse(PaymentPasswordInputActivity.class.getName().equals(i.intent.getComponent().getClassName()));
        }
        assertEquals(1, rule.server.state.orders.get(0).type);
    }

    @Test
    public void alipayAnsweringUnpaidLeavesTheOrderToPay() throws Exception {
        PaymentInfoActivity pay = commit(buyNow());
        payWith(pay, 1);
        ServerRule.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(1, rule.server.state.orders.get(0).type);
    }

    @Test
    public void weChatPayWithNoWeChatOnTheDeviceFailsAndTheOrderStaysToPay() throws Exception {
        PaymentInfoActivity pay = commit(buyNow());
        payWith(pay, 2);
        ServerRule.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(1, rule.server.state.orders.get(0).type);
    }

    @Test
    public void aUserWithNoPaymentPasswordIsSentToSetOne() throws Exception {
        rule.server.user(13800000001L).paypwd = null;
        PaymentInfoActivity pay = commit(buyNow());
        payWith(pay, 0);
        enterPaymentPassword(pay, "123456");
        ServerRule.waitFor(() -> {
            Intent next = shadowOf(pay).getNextStartedActivity();
            return next != null && SetPaymentPasswordActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(1, rule.server.state.orders.get(0).type);
    }
}
