package com.sylelio.shop.mall.ui.activities;

import static com.sylelio.shop.mall.ui.activities.WalletTest.fromMe;
import static com.sylelio.shop.mall.ui.fragments.HomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelin.common.managements.user.UserManager;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingDeliverActivity;
import com.sylelio.shop.mall.ui.activities.order.orderdetails.OrderDetailsWithWaitingReceiveActivity;
import com.sylelio.shop.server.State;

import cn.jpush.android.api.JPushInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Collections, the message centre and push messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** the next screen of type any screen or the application started, others before it dropped */
    private static Intent opened(Class<?> type) throws Exception {
        final Intent[] found = new Intent[1];
        ServerRule.waitFor(() -> {
            for (Intent i; (i = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    @Test
    public void myCollectionsListTheCollectedGoodsAndStores() throws Exception {
        rule.server.user(13800000001L).collectedGoods.add("205");
        rule.server.user(13800000001L).collectedStores.add(101);
        MyCollectionActivity collections = fromMe(R.id.favorites_businesses, MyCollectionActivity.class);
        final ListView goods = (ListView) collections.findViewById(R.id.lv_fragment_goods_collection_list);
        ServerRule.waitFor(() -> shows(goods, "保温杯"));
        ((ViewPager) collections.findViewById(R.id.vp_activity_my_collection_pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        final ListView stores = (ListView) collections.findViewById(R.id.lv_fragment_shop_collection_list);
        ServerRule.waitFor(() -> stores.getAdapter() != null && shows(stores, "火锅世家"));
    }

    @Test
    public void aStoreIsRemovedFromTheOlderCollectedStoresList() throws Exception {
        rule.server.user(13800000001L).collectedStores.add(101);
        ServerRule.signIn(13800000001L, "123456");
        ColectionBusinessesActivity stores = Robolectric.buildActivity(ColectionBusinessesActivity.class).setup().get();
        final ListView list = (ListView) stores.findViewById(R.id.lv_my_colection);
        ServerRule.waitFor(() -> list.getAdapter() != null && shows(list, "火锅世家"));
        // the swipe menu of the row, and its delete
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ServerRule.waitFor(() -> rule.server.user(13800000001L).collectedStores.isEmpty());
    }

    @Test
    public void aMessageOfEachLinkedTypeOpensItsScreen() throws Exception {
        State state = rule.server.state;
        State.Order delivered = state.placeOrder(13800000001L, "205", 1, true, true);
        delivered.ship("顺丰速运", "SF2001");
        State.Order refunded = state.placeOrder(13800000001L, "204", 1, true, true);
        refunded.type = 4;
        refunded.refund();
        MessageActivity messages = fromMe(R.id.iv_fragment_my_message_box, MessageActivity.class);
        final ListView list = (ListView) messages.findViewById(R.id.lv_activity_message_list);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 2);
        Class<?>[] opens = {RefundDetailsActivity.class, OrderDetailsWithWaitingReceiveActivity.class};
        for (int i = 0; i < opens.length; i++) {
            ShadowLooper.idleMainLooper();
            list.getAdapter().getView(i, null, list).performClick();
            opened(opens[i]);
        }
        assertEquals(0, rule.server.user(13800000001L).messages.get(0).getAsJsonObject().get("read_sign").getAsInt() - 1);
    }

    @Test
    public void aWithdrawalsMessageOpensItsDetails() throws Exception {
        WalletTest wallet = new WalletTest();
        wallet.rule = rule;
        WithdrawCashActivity withdraw = wallet.withdrawToANewCard();
        ((android.widget.EditText) withdraw.findViewById(R.id.et_activity_withdraw_cash_amount)).setText("50");
        withdraw.findViewById(R.id.b_activity_withdraw_cash_submit).performClick();
        OrderPayTest.enterPaymentPassword(withdraw, "123456");
        ServerRule.waitFor(withdraw::isFinishing);

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final ListView list = (ListView) messages.findViewById(R.id.lv_activity_message_list);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        list.getAdapter().getView(0, null, list).performClick();
        WithdrawDetailsActivity details = Robolectric.buildActivity(WithdrawDetailsActivity.class, opened(WithdrawDetailsActivity.class)).setup().get();
        final TextView money = (TextView) details.findViewById(R.id.tv_activity_withdraw_details_withdraw_amount);
        ServerRule.waitFor(() -> money.getText().toString().contains("50.00"));
        assertTrue(((TextView) details.findViewById(R.id.tv_activity_withdraw_details_withdraw_date)).getText().length() > 0);
    }

    @Test
    public void anOpenedNotificationShowsItsOrderOrAsksToLogIn() throws Exception {
        State.Order order = rule.server.state.placeOrder(13800000001L, "204", 1, true, true);
        Robolectric.buildActivity(MainActivity.class).setup(); // the screen in front
        JPushInterface.openNotification(1, "{\"type\":14,\"typeid\":\"" + order.indentnum + "\"}");
        opened(LoginActivity.class);

        ServerRule.signIn(13800000001L, "123456");
        JPushInterface.openNotification(2, "{\"type\":14,\"typeid\":\"" + order.indentnum + "\"}");
        Intent opened = opened(OrderDetailsWithWaitingDeliverActivity.class);
        assertEquals(order.indentnum, opened.getStringExtra("extra.order.id"));
        assertTrue(UserManager.getInstance().isSigned());
    }

    @Test
    public void systemNoticesAreListed() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        SystemNotificationListActivity notices = Robolectric.buildActivity(SystemNotificationListActivity.class).setup().get();
        final ListView list = (ListView) notices.findViewById(R.id.lv_activity_system_notification_list_list);
        ServerRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
    }
}
