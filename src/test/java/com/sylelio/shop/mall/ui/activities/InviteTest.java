package com.sylelio.shop.mall.ui.activities;

import static com.sylelio.shop.mall.ServerRule.next;
import static com.sylelio.shop.mall.ui.fragments.HomeTest.find;
import static com.sylelio.shop.mall.ui.fragments.HomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.consts.URLConst;
import com.sylelio.shop.mall.ui.activities.pocketdetails.ConsumptionDetailListActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.FreezingAmountActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.NoActiveStarListActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.RebateListActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.ReconciliationListActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.ShareBenefitListActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.StarUseRecordListActivity;
import com.sylelio.shop.mall.ui.activities.pocketdetails.WithdrawalsRecordListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Invites, the shop application pages and the other statement lists. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void keepAShopOpensTheDownloadPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((com.alnelin.common.widgets.FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(3);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.keep_a_shop).performClick();
        WebActivity page = next(main, WebActivity.class);
        assertEquals(URLConst.getInstance().concatAction("/wangye/download.jsp"), page.getIntent().getStringExtra(WebActivity.EXTRA_URL));
        String served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(page.getIntent().getStringExtra(WebActivity.EXTRA_URL)).build()).execute().body().string();
        assertTrue(served.contains("/version/mall-"));
    }

    @Test
    public void registeringExplainsWhatAnInviterIs() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.regitser).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        ShadowLooper.idleMainLooper();
        register.findViewById(R.id.unkonw_invite_code).performClick();
        WhatIsInbitedActivity page = next(register, WhatIsInbitedActivity.class);
        assertNotNull(find(page.getWindow().getDecorView(), page.getString(R.string.what_invitaion_desc)));
    }

    @Test
    public void personalConnectionsShowTheInviteCountsAndBothLevels() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        PersonalConnectionActivity connections = Robolectric.buildActivity(PersonalConnectionActivity.class).setup().get();
        final TextView first = (TextView) connections.findViewById(R.id.one_level_people);
        ServerRule.waitFor(() -> connections.getString(R.string.format_level_people, 1).equals(first.getText().toString()));
        assertEquals(connections.getString(R.string.format_level_people, 1), ((TextView) connections.findViewById(R.id.two_level_people)).getText().toString());
        final ListView firstLevel = (ListView) connections.findViewById(R.id.list_activity);
        ServerRule.waitFor(() -> firstLevel.getAdapter() != null && firstLevel.getAdapter().getCount() == 1);
        assertTrue(shows(firstLevel, "小红"));
    }

    @Test
    public void theThreeLevelsOfInviteesShowWhoIsInvited() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        BaseRelationalDataActivity relations = Robolectric.buildActivity(BaseRelationalDataActivity.class).setup().get();
        final ListView firstLevel = (ListView) relations.findViewById(R.id.list_activity);
        ServerRule.waitFor(() -> firstLevel.getAdapter() != null && shows(firstLevel, "小红"));
    }

    @Test
    public void theOtherStatementListsShowTheMonthsPointsLines() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        com.google.gson.JsonObject line = new com.google.gson.JsonObject();
        line.addProperty("id", "1");
        line.addProperty("kind", 0);
        line.addProperty("consumetype", "1");
        line.addProperty("type", "消费返积分");
        line.addProperty("integral", "+58");
        line.addProperty("addtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        rule.server.user(13800000001L).ledger.add(line);
        Class<?>[] lists = {RebateListActivity.class, ShareBenefitListActivity.class, ReconciliationListActivity.class,
                FreezingAmountActivity.class, ConsumptionDetailListActivity.class, WithdrawalsRecordListActivity.class,
                StarUseRecordListActivity.class, NoActiveStarListActivity.class};
        for (Class<?> type : lists) {
            @SuppressWarnings("unchecked")
            Activity list = Robolectric.buildActivity((Class<Activity>) type).setup().get();
            final ListView lines = (ListView) list.findViewById(R.id.lv_details);
            ServerRule.waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getCount() == 1);
        }
    }

    @Test
    public void theStaticInvitePagesOpen() {
        Robolectric.buildActivity(MineContactsActivity.class).setup();
        Robolectric.buildActivity(ShopApplicationActivity.class).setup();
        Robolectric.buildActivity(KeepAShopActivity.class).setup();
        Robolectric.buildActivity(WhatIsTheInvitationCodeActivity.class).setup();
        android.view.ViewGroup guide = (android.view.ViewGroup) Robolectric.buildActivity(
                com.sylelio.shop.mall.unionpay.JARActivity.class).setup().get().findViewById(android.R.id.content);
        assertTrue(((TextView) guide.getChildAt(0)).getText().toString().contains("UPPayAssistEx"));
    }
}
