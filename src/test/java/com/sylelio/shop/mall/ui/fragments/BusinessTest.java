package com.sylelio.shop.mall.ui.fragments;

import static com.sylelio.shop.mall.ui.fragments.HomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelin.common.beans.City;
import com.alnelin.common.managements.CityManager;
import com.alnelin.common.widgets.FragmentTabHost;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.ui.activities.BusinessBranchesListActivity;
import com.sylelio.shop.mall.ui.activities.CommentListActivity;
import com.sylelio.shop.mall.ui.activities.MainActivity;
import com.sylelio.shop.mall.ui.activities.NewBusinessDetailsActivity;
import com.sylelio.shop.mall.ui.activities.WebActivity;
import com.sylelio.shop.mall.ui.activities.ViewLocationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;

/** The merchants tab and the store pages. */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private static MainActivity merchantsTab() throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ShadowLooper.idleMainLooper();
        final TextView hot = (TextView) main.findViewById(R.id.tv_fragment_business_hot_1_name);
        ServerRule.waitFor(() -> hot.getText().length() > 0);
        return main;
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void merchantsTabShowsTheCitysThreeBestRatedStores() throws Exception {
        MainActivity main = merchantsTab();
        assertEquals(new HashSet<>(Arrays.asList("解放碑书店", "江北花店", "九龙坡超市")), new HashSet<>(Arrays.asList(
                text(main, R.id.tv_fragment_business_hot_1_name), text(main, R.id.tv_fragment_business_hot_2_name),
                text(main, R.id.tv_fragment_business_hot_3_name))));

        // the tab follows the city only while its page is made
        BusinessFragment tab = (BusinessFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        java.util.List<?> listeners = org.robolectric.util.ReflectionHelpers.getField(CityManager.getInstance(), "mListeners");
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        ShadowLooper.idleMainLooper();
        assertFalse(listeners.contains(tab));
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        ShadowLooper.idleMainLooper();
        assertTrue(listeners.contains(tab));
    }

    /** the pages of the banner id on the tab index of main: what their taps open */
    private static java.util.Map<String, Intent> bannerTaps(MainActivity main, int index, int id) throws Exception {
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(index);
        ServerRule.settle();
        android.support.v4.view.ViewPager pages = HomeTest.find(main.findViewById(id));
        java.util.Map<String, Intent> opened = new java.util.HashMap<>();
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            opened.put(intent.getComponent().getClassName(), intent);
        }
        return opened;
    }

    @Test
    public void bannersOfTheMerchantsAndMallTabsOpenTheWebPageAndTheStore() throws Exception {
        MainActivity main = merchantsTab();
        for (java.util.Map<String, Intent> opened : Arrays.asList(bannerTaps(main, 1, R.id.cb_fragment_business_banners),
                bannerTaps(main, 2, R.id.cb_fragment_shop_centre_list_banner))) {
            assertEquals("101", opened.get(NewBusinessDetailsActivity.class.getName()).getStringExtra("extra.business.id"));
            assertEquals("http://127.0.0.1/promotion", opened.get(WebActivity.class.getName()).getStringExtra(WebActivity.EXTRA_URL));
        }
    }

    @Test
    public void olderStorePageListsItsMenuTakesGoodsToItsCartShowsReviewsAndCollects() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        com.sylelio.shop.mall.ui.activities.BusinessDetailsActivity page = Robolectric.buildActivity(
                com.sylelio.shop.mall.ui.activities.BusinessDetailsActivity.class,
                new Intent().putExtra(com.sylelio.shop.mall.ui.activities.BusinessDetailsActivity.EXTRA_SELLER_ID, "101")).setup().get();
        ServerRule.waitFor(() -> "火锅世家".equals(text(page, R.id.tv_activity_business_details_seller_name)));
        final ListView categories = (ListView) page.findViewById(R.id.lv_left);
        final ListView goods = (ListView) page.findViewById(R.id.lv_right);
        ServerRule.waitFor(() -> shows(categories, "菜品") && shows(goods, "鸳鸯锅底"));
        categories.performItemClick(null, 1, 1);
        ServerRule.waitFor(() -> shows(goods, "毛肚"));
        goods.getAdapter().getView(0, null, goods).findViewById(R.id.iv_item_commdity_details_plus).performClick();
        assertEquals(1, com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager.getInstance().getShopCartGoodsNum("13800000001", "101"));

        final ListView reviews = (ListView) page.findViewById(R.id.lv_comment);
        ServerRule.waitFor(() -> reviews.getAdapter().getCount() == 3 && shows(reviews, "排队太久"));

        page.findViewById(R.id.tv_collect).performClick();
        ServerRule.waitFor(() -> rule.server.user(13800000001L).collectedStores.contains(101));
        ServerRule.settle();
        page.findViewById(R.id.tv_collect).performClick();
        ServerRule.waitFor(() -> !rule.server.user(13800000001L).collectedStores.contains(101));
    }

    private static boolean collected(NewBusinessDetailsActivity page) {
        Drawable star = ((TextView) page.findViewById(R.id.tv_activity_new_business_details_star)).getCompoundDrawables()[0];
        int res = star == null ? 0 : shadowOf(star).getCreatedFromResId();
        return res == R.drawable.icon_big_star_gray_full || res == R.drawable.icon_big_star_white_full;
    }

    @Test
    public void storePageShowsTheStoreAndACollectedStoreStaysCollected() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        MainActivity main = merchantsTab();
        String name = text(main, R.id.tv_fragment_business_hot_1_name);
        main.findViewById(R.id.ll_fragment_business_hot_one).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        final NewBusinessDetailsActivity page = Robolectric.buildActivity(NewBusinessDetailsActivity.class, open).setup().get();
        ServerRule.waitFor(() -> name.equals(text(page, R.id.tv_view_recommend_seller_list_item_item_seller_name)));
        assertTrue(!collected(page));
        page.findViewById(R.id.tv_activity_new_business_details_star).performClick();
        ServerRule.waitFor(() -> collected(page));

        final NewBusinessDetailsActivity again = Robolectric.buildActivity(NewBusinessDetailsActivity.class, open).setup().get();
        ServerRule.waitFor(() -> name.equals(text(again, R.id.tv_view_recommend_seller_list_item_item_seller_name)));
        assertTrue(collected(again));
    }

    @Test
    public void allReviewsOfAStoreNewestFirst() throws Exception {
        final NewBusinessDetailsActivity page = Robolectric.buildActivity(NewBusinessDetailsActivity.class,
                new Intent().putExtra("extra.business.id", "101")).setup().get();
        ServerRule.waitFor(() -> "火锅世家".equals(text(page, R.id.tv_view_recommend_seller_list_item_item_seller_name)));
        page.findViewById(R.id.tv_activity_new_business_details_more_comment).performClick();
        CommentListActivity reviews = Robolectric.buildActivity(CommentListActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) reviews.findViewById(R.id.lv_activity_comment_list_comment_list);
        ServerRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        assertTrue(shows(list, "排队太久"));
        assertTrue(HomeTest.find(list.getAdapter().getView(0, null, list), "排队太久") != null);
    }

    @Test
    public void storePageCallsTheStoreShowsItOnTheMapAndListsItsBranches() throws Exception {
        final NewBusinessDetailsActivity page = Robolectric.buildActivity(NewBusinessDetailsActivity.class,
                new Intent().putExtra("extra.business.id", "101")).setup().get();
        ServerRule.waitFor(() -> "火锅世家".equals(text(page, R.id.tv_view_recommend_seller_list_item_item_seller_name)));

        page.findViewById(R.id.tv_activity_new_business_details_contact_phone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:023-60000001", call.getDataString());

        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tv_activity_new_business_details_seller_address).performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals(ViewLocationActivity.class.getName(), map.getComponent().getClassName());
        Robolectric.buildActivity(ViewLocationActivity.class, map).setup();

        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.tv_activity_new_business_details_branch).performClick();
        BusinessBranchesListActivity branches = Robolectric.buildActivity(BusinessBranchesListActivity.class,
                shadowOf(page).getNextStartedActivity()).setup().get();
        final ListView list = (ListView) branches.findViewById(R.id.lv_activity_branches_list_data_list);
        ServerRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }
}
