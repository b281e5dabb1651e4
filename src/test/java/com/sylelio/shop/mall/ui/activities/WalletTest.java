package com.sylelio.shop.mall.ui.activities;

import static com.sylelio.shop.mall.ServerRule.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelin.common.widgets.FragmentTabHost;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.beans.PocketDetails;
import com.sylelio.shop.mall.ui.activities.pocketdetails.BalanceDetailsListActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.IntegralListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The wallet and the shipping addresses, from the Me tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** Me → the entry of id */
    static <T extends Activity> T fromMe(int id, Class<T> type) throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(id).performClick();
        return next(main, type);
    }

    private static void choose(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_textview)).getText().toString())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void aNewDefaultAddressWithItsAreaTakesTheMarkFromTheOld() throws Exception {
        final ShippingAddressActivity addresses = fromMe(R.id.address, ShippingAddressActivity.class);
        final ListView list = (ListView) addresses.findViewById(R.id.list_activity);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);

        addresses.findViewById(R.id.add_address).performClick();
        ShadowActivity.IntentForResult toAdd = shadowOf(addresses).getNextStartedActivityForResult();
        AddNewShippingAddressActivity add = Robolectric.buildActivity(AddNewShippingAddressActivity.class, toAdd.intent).setup().get();
        ((EditText) add.findViewById(R.id.et_receive_name)).setText("小红");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000002");
        ((EditText) add.findViewById(R.id.et_details_address)).setText("观音桥步行街1号");
        add.findViewById(R.id.rl_area).performClick();
        ShadowActivity.IntentForResult toArea = shadowOf(add).getNextStartedActivityForResult();
        ChooseBusinessAreaActivity area = Robolectric.buildActivity(ChooseBusinessAreaActivity.class, toArea.intent).setup().get();
        final ListView areas = (ListView) area.findViewById(R.id.lv_common);
        ServerRule.waitFor(() -> areas.getAdapter().getCount() == 1);
        choose(areas, "重庆市");
        ServerRule.waitFor(() -> areas.getAdapter().getCount() == 1);
        choose(areas, "重庆市");
        ServerRule.waitFor(() -> areas.getAdapter().getCount() == 1
                && "渝中区".equals(((TextView) areas.getAdapter().getView(0, null, areas).findViewById(R.id.tv_textview)).getText().toString()));
        choose(areas, "渝中区");
        shadowOf(add).receiveResult(toArea.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("重庆市  重庆市  渝中区", ((TextView) add.findViewById(R.id.tv_area)).getText().toString());
        add.findViewById(R.id.cb_default).performClick();
        ShadowLooper.idleMainLooper();
        add.findViewById(R.id.btn_submit).performClick();
        ServerRule.waitFor(add::isFinishing);

        shadowOf(addresses).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 2);
        JsonArray saved = rule.server.user(13800000001L).addresses;
        assertEquals("小红", saved.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(1, saved.get(0).getAsJsonObject().get("isdefault").getAsInt());
        assertEquals("渝中区", saved.get(0).getAsJsonObject().get("districtname").getAsString());
        assertEquals(0, saved.get(1).getAsJsonObject().get("isdefault").getAsInt());

        // the old one deleted
        list.getAdapter().getView(1, null, list).findViewById(R.id.delect_not_sapce).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ServerRule.waitFor(() -> rule.server.user(13800000001L).addresses.size() == 1);
    }

    /** fills the payment password form of screen with the code texted to the user, then completes */
    private void newPaymentPassword(Activity screen, String password) throws Exception {
        ((EditText) screen.findViewById(R.id.et_phonenumber)).setText("13800000001");
        screen.findViewById(R.id.tv_get_verify).performClick();
        ServerRule.waitFor(() -> rule.server.sentCode("13800000001") != null);
        ((EditText) screen.findViewById(R.id.et_verify)).setText(rule.server.sentCode("13800000001"));
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        ((EditText) screen.findViewById(R.id.et_new_password)).setText(password);
        ServerRule.settle();
        screen.findViewById(R.id.complete).performClick();
        ServerRule.waitFor(screen::isFinishing);
    }

    @Test
    public void aUserWithNoPaymentPasswordSetsOneWithTheTextedCode() throws Exception {
        rule.server.user(13800000001L).paypwd = null;
        UserInfoActivity profile = fromMe(R.id.rl_user_info, UserInfoActivity.class);
        ServerRule.settle();
        profile.findViewById(R.id.tv_activity_user_info_transaction_password).performClick();
        SetPaymentPasswordActivity set = next(profile, SetPaymentPasswordActivity.class);
        // no password typed: none is set
        ((EditText) set.findViewById(R.id.et_phonenumber)).setText("13800000001");
        set.findViewById(R.id.tv_get_verify).performClick();
        ServerRule.waitFor(() -> rule.server.sentCode("13800000001") != null);
        ((EditText) set.findViewById(R.id.et_verify)).setText(rule.server.sentCode("13800000001"));
        ServerRule.settle();
        set.findViewById(R.id.complete).performClick();
        ServerRule.waitFor(() -> set.getString(R.string.password_must_is_pure_digit).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, rule.server.user(13800000001L).paypwd);

        ((EditText) set.findViewById(R.id.et_password)).setText("246810");
        ((EditText) set.findViewById(R.id.et_new_password)).setText("246810");
        ShadowLooper.idleMainLooper();
        set.findViewById(R.id.complete).performClick();
        ServerRule.waitFor(set::isFinishing);
        assertEquals(com.alnelin.common.utils.Md5Utils.getMD5Str("246810"), rule.server.user(13800000001L).paypwd);
    }

    @Test
    public void aForgottenPaymentPasswordIsResetWithTheTextedCode() throws Exception {
        UserInfoActivity profile = fromMe(R.id.rl_user_info, UserInfoActivity.class);
        ServerRule.settle();
        profile.findViewById(R.id.tv_activity_user_info_transaction_password).performClick();
        newPaymentPassword(next(profile, ForgotPaymentPasswordActivity.class), "135790");
        assertEquals(com.alnelin.common.utils.Md5Utils.getMD5Str("135790"), rule.server.user(13800000001L).paypwd);
    }

    /** the withdrawal screen, from Me → balance, with a card added and chosen from its list */
    WithdrawCashActivity withdrawToANewCard() throws Exception {
        BalanceDetailsActivity balance = fromMe(R.id.ll_fragment_my_account_balance, BalanceDetailsActivity.class);
        assertEquals("500.00", ((TextView) balance.findViewById(R.id.tv_activity_balance_details_balance)).getText().toString());
        balance.findViewById(R.id.tv_activity_balance_details_withdraw).performClick();
        WithdrawCashActivity withdraw = next(balance, WithdrawCashActivity.class);
        withdraw.findViewById(R.id.tv_activity_withdraw_cash_choice_bank_card).performClick();
        ShadowActivity.IntentForResult toCards = shadowOf(withdraw).getNextStartedActivityForResult();
        BankCardListActivity cards = Robolectric.buildActivity(BankCardListActivity.class, toCards.intent).setup().get();
        ServerRule.settle();
        cards.findViewById(R.id.add_new_bank_card).performClick();
        ShadowActivity.IntentForResult toAdd = shadowOf(cards).getNextStartedActivityForResult();
        AddBankCardActivity add = Robolectric.buildActivity(AddBankCardActivity.class, toAdd.intent).setup().get();
        ((EditText) add.findViewById(R.id.et_bank_card_name)).setText("小明");
        ((EditText) add.findViewById(R.id.et_bank_card_number)).setText("6222020000001234");
        ((EditText) add.findViewById(R.id.et_bank)).setText("工商银行");
        ((EditText) add.findViewById(R.id.et_mobile)).setText("13800000001");
        ((EditText) add.findViewById(R.id.et_banks_address)).setText("重庆解放碑支行");
        add.findViewById(R.id.tv_submit).performClick();
        ServerRule.waitFor(add::isFinishing);
        shadowOf(cards).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        final ListView list = (ListView) cards.findViewById(R.id.lv_show_bank_card);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        shadowOf(withdraw).receiveResult(toCards.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("工商银行（尾号 1234）",
                ((TextView) withdraw.findViewById(R.id.tv_activity_withdraw_cash_choice_bank_card)).getText().toString());
        return withdraw;
    }

    @Test
    public void aWithdrawalToANewCardTakesTheMoneyWithThePaymentPassword() throws Exception {
        WithdrawCashActivity withdraw = withdrawToANewCard();
        ((EditText) withdraw.findViewById(R.id.et_activity_withdraw_cash_amount)).setText("120");
        withdraw.findViewById(R.id.b_activity_withdraw_cash_submit).performClick();
        OrderPayTest.enterPaymentPassword(withdraw, "123456");
        ServerRule.waitFor(withdraw::isFinishing);
        assertEquals(380, rule.server.user(13800000001L).sparemoney, 0.001);
        assertEquals("-120.00", rule.server.user(13800000001L).ledger.get(0).getAsJsonObject().get("paymoney").getAsString());
        closes(withdraw);
    }

    /** the screen, closed, no longer hears of user changes */
    private static void closes(Activity screen) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(screen);
        assertFalse(((java.util.List<?>) org.robolectric.util.ReflectionHelpers.getField(
                com.alnelin.common.managements.user.UserManager.getInstance(), "mUserChangedListeners")).contains(screen));
    }

    @Test
    public void aWithdrawalAboveTheBalanceOrWithAWrongPasswordIsRefused() throws Exception {
        WithdrawCashActivity withdraw = withdrawToANewCard();
        ((EditText) withdraw.findViewById(R.id.et_activity_withdraw_cash_amount)).setText(".");
        withdraw.findViewById(R.id.b_activity_withdraw_cash_submit).performClick();
        assertEquals(withdraw.getString(R.string.withdraw_money_not_correct), ShadowToast.getTextOfLatestToast());

        ShadowLooper.idleMainLooper();
        ((EditText) withdraw.findViewById(R.id.et_activity_withdraw_cash_amount)).setText("500.01");
        withdraw.findViewById(R.id.b_activity_withdraw_cash_submit).performClick();
        assertEquals(withdraw.getString(R.string.avaliable_to_withdraw_balance_is_insuff), ShadowToast.getTextOfLatestToast());

        ((EditText) withdraw.findViewById(R.id.et_activity_withdraw_cash_amount)).setText("100");
        ShadowLooper.idleMainLooper();
        withdraw.findViewById(R.id.b_activity_withdraw_cash_submit).performClick();
        OrderPayTest.enterPaymentPassword(withdraw, "000000");
        ServerRule.waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(500, rule.server.user(13800000001L).sparemoney, 0.001);
    }

    /** a ledger line of the user, of kind and type code, at time */
    private void line(int kind, int code, String what, String money, String points, String time) {
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(rule.server.user(13800000001L).ledger.size() + 1));
        line.addProperty("kind", kind);
        line.addProperty("consumetype", String.valueOf(code));
        line.addProperty("type", what);
        line.addProperty("paymoney", money);
        line.addProperty("integral", points);
        line.addProperty("addtime", time);
        line.addProperty("paytype", "余额支付");
        line.addProperty("desc", what);
        line.addProperty("storename", "火锅世家");
        rule.server.user(13800000001L).ledger.add(line);
    }

    private static String month(int back) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.MONTH, -back);
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime());
    }

    @Test
    public void theBalanceStatementShowsOneMonthAtATimeAndOpensALine() throws Exception {
        line(1, 1, "买单", "-58.50", null, month(0));
        line(1, 6, "积分兑现", "+5.00", null, month(1));
        BalanceDetailsActivity balance = fromMe(R.id.ll_fragment_my_account_balance, BalanceDetailsActivity.class);
        balance.findViewById(R.id.tv_activity_balance_details_details).performClick();
        BalanceDetailsListActivity statement = next(balance, BalanceDetailsListActivity.class);
        final ListView lines = (ListView) statement.findViewById(R.id.lv_details);
        ServerRule.waitFor(() -> lines.getAdapter().getCount() == 1 && "买单".equals(((PocketDetails) lines.getAdapter().getItem(0)).getTextinfo()));

        ServerRule.settle(); // the screen asks for its first month more than once
        statement.findViewById(R.id.iv_activity_pocket_details_sub).performClick();
        ServerRule.waitFor(() -> lines.getAdapter().getCount() == 1 && "积分兑现".equals(((PocketDetails) lines.getAdapter().getItem(0)).getTextinfo()));
        lines.getAdapter().getView(0, null, lines).performClick();
        PayRecordDetailsActivity details = next(statement, PayRecordDetailsActivity.class);
        final TextView info = (TextView) details.findViewById(R.id.tv_activity_pay_record_details_info);
        ServerRule.waitFor(() -> details.getString(R.string.format_pay_order_info, "积分兑现").equals(info.getText().toString()));
        assertEquals("+5.00", ((TextView) details.findViewById(R.id.tv_activity_pay_record_details_money)).getText().toString());
    }

    @Test
    public void pointsAreBoughtFromTheBalance() throws Exception {
        IntegralDetailsActivity points = fromMe(R.id.ll_fragment_my_integral, IntegralDetailsActivity.class);
        assertEquals("2000 分", ((TextView) points.findViewById(R.id.tv_activity_integral_details_my_integral)).getText().toString());
        points.findViewById(R.id.tv_activity_integral_details_recharge).performClick();
        RechargeIntegralActivity buy = next(points, RechargeIntegralActivity.class);
        ((EditText) buy.findViewById(R.id.et_activity_recharge_integral_recharge_num)).setText("50");
        assertEquals(buy.getString(R.string.format_amount_of_convert_money, 50.0f),
                ((TextView) buy.findViewById(R.id.tv_activity_recharge_integral_consume_money)).getText().toString());
        buy.findViewById(R.id.b_activity_recharge_integral_commit).performClick();
        ShadowActivity.IntentForResult toPay = OrderPayTest.askedFor(buy, PaymentInfoWithRechargeIntegralActivity.class);
        PaymentInfoWithRechargeIntegralActivity pay = Robolectric.buildActivity(PaymentInfoWithRechargeIntegralActivity.class, toPay.intent).setup().get();
        OrderPayTest.payWith(pay, 0);
        OrderPayTest.enterPaymentPassword(pay, "123456");
        ServerRule.waitFor(pay::isFinishing);
        assertEquals(2050, rule.server.user(13800000001L).integral);
        assertEquals(450, rule.server.user(13800000001L).sparemoney, 0.001);
    }

    @Test
    public void pointsTurnedIntoBalanceShowInThePointsRecords() throws Exception {
        IntegralDetailsActivity points = fromMe(R.id.ll_fragment_my_integral, IntegralDetailsActivity.class);
        points.findViewById(R.id.tv_activity_integral_details_redeem).performClick();
        IntegralRedeemActivity redeem = next(points, IntegralRedeemActivity.class);
        ((EditText) redeem.findViewById(R.id.et_activity_integral_redeem_convert_amount)).setText("300");
        redeem.findViewById(R.id.tv_activity_integral_redeem_convert).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.waitFor(() -> rule.server.user(13800000001L).integral == 1700);
        assertEquals(800, rule.server.user(13800000001L).sparemoney, 0.001);
        closes(redeem);

        ShadowLooper.idleMainLooper();
        points.findViewById(R.id.tv_activity_integral_details_details).performClick();
        IntegralListActivity records = next(points, IntegralListActivity.class);
        final ListView lines = (ListView) records.findViewById(R.id.lv_details);
        ServerRule.waitFor(() -> lines.getAdapter().getCount() == 1);
        assertEquals("-300", ((TextView) lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_item_pocket_details_amount)).getText().toString());
    }

    /** taps id in the popup the records screen last showed */
    private static void inPopup(int id) {
        ShadowLooper.idleMainLooper();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static java.util.List<String> shown(ListView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((com.sylelio.shop.mall.beans.PayRecord) list.getAdapter().getItem(i)).getType());
        }
        return out;
    }

    @Test
    public void payRecordsAreFilteredByKindAndType() throws Exception {
        line(2, 1, "买单", "58.50", null, month(0));
        line(1, 1, "买单", "-58.50", null, month(0));
        line(1, 5, "余额提现", "-100.00", null, month(0));
        PayRecordListActivity records = fromMe(R.id.iv_fragment_my_pay_record, PayRecordListActivity.class);
        final ListView list = (ListView) records.findViewById(R.id.lv_activity_pay_record_list_list);
        ServerRule.waitFor(() -> shown(list).equals(java.util.Arrays.asList("买单")));

        records.getTvTitle().performClick();
        inPopup(R.id.tv_view_pay_record_filter_amount);
        ServerRule.waitFor(() -> shown(list).equals(java.util.Arrays.asList("余额提现", "买单")));

        records.findViewById(R.id.iv_activity_payment_record_list).performClick();
        inPopup(R.id.tv_view_balance_details_more_balance_withdraw);
        ServerRule.waitFor(() -> shown(list).equals(java.util.Arrays.asList("余额提现")));
    }

    @Test
    public void aRechargeByAlipayStaysUnpaid() throws Exception {
        BalanceDetailsActivity balance = fromMe(R.id.ll_fragment_my_account_balance, BalanceDetailsActivity.class);
        balance.findViewById(R.id.tv_activity_balance_details_recharge).performClick();
        RechargeBalanceActivity recharge = next(balance, RechargeBalanceActivity.class);
        // a pasted zero keeps one decimal
        EditText amount = (EditText) recharge.findViewById(R.id.et_activity_recharge_balance_recharge_amount);
        amount.setText("0.000");
        assertEquals("0.0", amount.getText().toString());
        amount.setText("100");
        ListView methods = (ListView) recharge.findViewById(R.id.ehlv_activity_recharge_balance_payment_ways);
        methods.getAdapter().getView(0, null, methods).performClick();
        ShadowLooper.idleMainLooper();
        recharge.findViewById(R.id.b_activity_recharge_balance_confirm).performClick();
        ServerRule.waitFor(() -> recharge.getString(R.string.recharge_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rule.server.state.orders.size());
        assertEquals(500, rule.server.user(13800000001L).sparemoney, 0.001);
    }

    @Test
    public void aBankCardIsEditedThenDeleted() throws Exception {
        WithdrawCashActivity withdraw = withdrawToANewCard();
        withdraw.findViewById(R.id.tv_activity_withdraw_cash_choice_bank_card).performClick();
        BankCardListActivity cards = Robolectric.buildActivity(BankCardListActivity.class,
                shadowOf(withdraw).getNextStartedActivityForResult().intent).setup().get();
        final ListView list = (ListView) cards.findViewById(R.id.lv_show_bank_card);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_edit).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(cards).getNextStartedActivityForResult();
        BankCardInfoActivity card = Robolectric.buildActivity(BankCardInfoActivity.class, toEdit.intent).setup().get();
        ((EditText) card.findViewById(R.id.et_bank)).setText("建设银行");
        card.findViewById(R.id.edit).performClick();
        ServerRule.waitFor(card::isFinishing);
        shadowOf(cards).receiveResult(toEdit.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1 && "建设银行".equals(
                ((com.sylelio.shop.mall.beans.ShowBankCardBean) list.getAdapter().getItem(0)).getBankname()));

        ShadowLooper.idleMainLooper();
        list.getAdapter().getView(0, null, list).findViewById(R.id.tv_edit).performClick();
        BankCardInfoActivity again = Robolectric.buildActivity(BankCardInfoActivity.class,
                shadowOf(cards).getNextStartedActivityForResult().intent).setup().get();
        again.findViewById(R.id.delect).performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.waitFor(again::isFinishing);
        assertEquals(0, rule.server.user(13800000001L).cards.size());
    }

    @Test
    public void myCouponsAreListed() throws Exception {
        MineCouponActivity coupons = fromMe(R.id.my_coupon, MineCouponActivity.class);
        final ListView list = (ListView) coupons.findViewById(R.id.list_activity);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("满减券", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_item_mine_coupon_desc)).getText().toString());
    }
}
