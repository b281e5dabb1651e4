package com.sylelio.shop.mall.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnelin.common.beans.City;
import com.alnelin.common.managements.CityManager;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.sylelio.shop.mall.ui.activities.CitySelectActivity;
import com.sylelio.shop.mall.ui.activities.NewBusinessDetailsActivity;
import com.sylelio.shop.mall.ui.activities.WebActivity;
import com.sylelio.shop.mall.ui.activities.LatestPromotionsActivity;
import com.sylelio.shop.mall.ui.activities.MainActivity;
import com.sylelio.shop.mall.ui.activities.NewUserGoodsActivity;
import com.sylelio.shop.mall.ui.activities.RedeemGoodsActivity;
import com.sylelio.shop.mall.ui.activities.SellerListActivity;
import com.sylelio.shop.mall.ui.activities.OtherActivityGoodsActivity;
import com.sylelio.shop.mall.ui.activities.OtherActivitySellerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** The home tab: its feed by city, and the screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** the view under root that shows text, or null */
    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** whether a row of the list shows text */
    public static boolean shows(AbsListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (find(list.getAdapter().getView(i, null, list), text) != null) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeFeedShowsTheStoresOfTheChosenCityAndReloadsForAnother() throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        final ListView feed = (ListView) main.findViewById(R.id.rv_fragment_home_content_list);
        ServerRule.waitFor(() -> shows(feed, "火锅世家"));
        assertTrue(shows(feed, "美食"));

        CityManager.getInstance().update(new City(-1, "北京市"), CityManager.SOURCE_MANUAL);
        ServerRule.waitFor(() -> !shows(feed, "火锅世家") && shows(feed, "北京烤鸭店"));
        assertEquals("北京市", ((TextView) main.findViewById(R.id.tv_fragment_home_city)).getText().toString());
    }

    @Test
    public void aFirstLaunchLoadsTheFeedOfTheLocatedCity() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView feed = (ListView) main.findViewById(R.id.rv_fragment_home_content_list);
        ServerRule.waitFor(() -> shows(feed, "火锅世家"));
        assertEquals("重庆市", CityManager.getInstance().getCity().getName());
    }

    @Test
    public void cityIsChosenFromTheServersList() throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_fragment_home_city).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        CitySelectActivity select = Robolectric.buildActivity(CitySelectActivity.class, intent).setup().get();
        final ListView cities = (ListView) select.findViewById(R.id.common_city_all);
        ServerRule.waitFor(() -> shows(cities, "北京市"));
        int beijing = 0;
        while (find(cities.getAdapter().getView(beijing, null, cities), "北京市") == null) {
            beijing++;
        }
        cities.performItemClick(null, beijing, beijing);
        assertEquals("北京市", CityManager.getInstance().getCity().getName());
        assertTrue(select.isFinishing());
    }

    @Test
    public void bannerTurnsAndItsPagesOpenTheWebPageAndTheStore() throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ServerRule.waitFor(() -> main.findViewById(R.id.cv_view_banner_list_item_banner) != null);
        ConvenientBanner<?> banner = (ConvenientBanner<?>) main.findViewById(R.id.cv_view_banner_list_item_banner);
        assertEquals(0, banner.getCurrentItem());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, banner.getCurrentItem());

        ViewPager pages = find(banner);
        Set<String> opened = new HashSet<>();
        Intent web = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            opened.add(intent.getComponent().getClassName());
            if (intent.getComponent().getClassName().equals(WebActivity.class.getName())) {
                web = intent;
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(WebActivity.class.getName(), NewBusinessDetailsActivity.class.getName())), opened);
        assertEquals("http://127.0.0.1/promotion", web.getStringExtra(WebActivity.EXTRA_URL));
        Robolectric.buildActivity(WebActivity.class, web).setup();
    }

    @Test
    public void morePromotionsListsThemAndASellerPromotionShowsItsStores() throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView feed = (ListView) main.findViewById(R.id.rv_fragment_home_content_list);
        ServerRule.waitFor(() -> shows(feed, "火锅世家"));
        View tiles = feed.getAdapter().getView(2, null, feed);
        tiles.findViewById(R.id.tv_view_self_title_list_item_more_promotion).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        LatestPromotionsActivity promotions = Robolectric.buildActivity(LatestPromotionsActivity.class, intent).setup().get();
        final ListView list = (ListView) promotions.findViewById(R.id.lv_activity_latest_promotions_content_list);
        ServerRule.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 5);

        list.performItemClick(null, 3, 3);
        intent = shadowOf(promotions).getNextStartedActivity();
        OtherActivitySellerActivity sellers = Robolectric.buildActivity(OtherActivitySellerActivity.class, intent).setup().get();
        final ListView stores = (ListView) sellers.findViewById(R.id.lv_activity_brand_business_list);
        ServerRule.waitFor(() -> stores.getAdapter().getCount() == 2);
        assertTrue(shows(stores, "火锅世家"));

        list.performItemClick(null, 4, 4);
        intent = shadowOf(promotions).getNextStartedActivity();
        OtherActivityGoodsActivity goods = Robolectric.buildActivity(OtherActivityGoodsActivity.class, intent).setup().get();
        final GridView ofPromotion = (GridView) goods.findViewById(R.id.gvwhaf_activity_redeem_data_list);
        ServerRule.waitFor(() -> ofPromotion.getAdapter().getCount() == 3);
        assertTrue(shows(ofPromotion, "围巾"));
    }

    @Test
    public void promotionTilesOpenTheirZonesGoods() throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView feed = (ListView) main.findViewById(R.id.rv_fragment_home_content_list);
        ServerRule.waitFor(() -> shows(feed, "火锅世家"));
        View tiles = feed.getAdapter().getView(2, null, feed);
        tiles.findViewById(R.id.ll_view_self_title_list_item_two).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        NewUserGoodsActivity newUser = Robolectric.buildActivity(NewUserGoodsActivity.class, intent).setup().get();
        final GridView goods = (GridView) newUser.findViewById(R.id.gvwhaf_activity_new_user_goods_list);
        ServerRule.waitFor(() -> shows(goods, "重庆小面礼盒") && shows(goods, "保温杯"));
        assertFalse(shows(goods, "麻花"));

        tiles.findViewById(R.id.ll_view_self_title_list_item_three).performClick();
        intent = shadowOf(main).getNextStartedActivity();
        RedeemGoodsActivity redeem = Robolectric.buildActivity(RedeemGoodsActivity.class, intent).setup().get();
        final GridView forPoints = (GridView) redeem.findViewById(R.id.gvwhaf_activity_redeem_data_list);
        ServerRule.waitFor(() -> shows(forPoints, "麻花") && shows(forPoints, "围巾"));
        assertFalse(shows(forPoints, "保温杯"));
    }

    @Test
    public void locatedInAnotherCityTheHomeOffersToSwitchToIt() throws Exception {
        System.setProperty("amap.city", "北京市");
        System.setProperty("amap.latitude", "39.91");
        System.setProperty("amap.longitude", "116.40");
        try {
            CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
            final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            final ListView feed = (ListView) main.findViewById(R.id.rv_fragment_home_content_list);
            ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ServerRule.waitFor(() -> shows(feed, "北京烤鸭店"));
            assertEquals("北京市", CityManager.getInstance().getCity().getName());
        } finally {
            System.clearProperty("amap.city");
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
        }
    }

    @Test
    public void sellerListsFilterByTypeAndLoadTheirSecondPage() throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final ListView feed = (ListView) main.findViewById(R.id.rv_fragment_home_content_list);
        ServerRule.waitFor(() -> shows(feed, "火锅世家"));
        GridView types = (GridView) feed.getAdapter().getView(1, null, feed).findViewById(R.id.ehgv_view_banner_list_item_types_grid);
        types.performItemClick(null, 0, 0);
        SellerListActivity ofType = Robolectric.buildActivity(SellerListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final ListView stores = (ListView) ofType.findViewById(R.id.lv_mall);
        ServerRule.waitFor(() -> stores.getAdapter() != null && stores.getAdapter().getCount() == 4);
        assertTrue(shows(stores, "火锅世家"));

        // no store is of the fourth type
        types.performItemClick(null, 3, 3);
        final SellerListActivity none = Robolectric.buildActivity(SellerListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ServerRule.waitFor(() -> none.findViewById(R.id.common_tip_message) != null
                && none.getString(R.string.common_no_data).equals(((TextView) none.findViewById(R.id.common_tip_message)).getText().toString()));

        // the recommended sellers' "more": all types, ten a page
        feed.getAdapter().getView(3, null, feed).findViewById(R.id.tv_view_recommend_seller_list_item_more).performClick();
        SellerListActivity all = Robolectric.buildActivity(SellerListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final ListView allStores = (ListView) all.findViewById(R.id.lv_mall);
        ServerRule.waitFor(() -> allStores.getAdapter() != null && allStores.getAdapter().getCount() == 10);
        // the list asks for its first page again on resuming: that answer comes first
        ServerRule.settle();
        ((RecommendSellerListFragment) all.getSupportFragmentManager().getFragments().get(0)).onBeginLoadMore();
        ServerRule.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return allStores.getAdapter().getCount() == 12;
        });
    }

    /** the condition named name, tapped in the list id of the open one of screen's filter panels */
    static void pick(android.app.Activity screen, int panelsId, int id, String name) throws Exception {
        ServerRule.waitFor(() -> {
            ViewGroup panels = (ViewGroup) screen.findViewById(panelsId);
            for (int i = 0; i < panels.getChildCount(); i++) {
                AbsListView conditions = (AbsListView) panels.getChildAt(i).findViewById(id);
                for (int c = 0; panels.getChildAt(i).getVisibility() == View.VISIBLE && c < conditions.getAdapter().getCount(); c++) {
                    if (find(conditions.getAdapter().getView(c, null, conditions), name) != null) {
                        conditions.performItemClick(null, c, c);
                        return true;
                    }
                }
            }
            return false;
        });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void aHotCitysSellerListFromAShortcutFiltersByAreaTypeAndOrder() throws Exception {
        CityManager.getInstance().update(new City(-1, "重庆市"), CityManager.SOURCE_MANUAL);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_fragment_home_city).performClick();
        CitySelectActivity select = Robolectric.buildActivity(CitySelectActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((GridView) select.findViewById(R.id.common_city_hot)).performItemClick(null, 2, 2);
        assertEquals("上海市", CityManager.getInstance().getCity().getName());
        final ListView feed = (ListView) main.findViewById(R.id.rv_fragment_home_content_list);
        ServerRule.waitFor(() -> shows(feed, "上海本帮菜"));
        ((GridView) feed.getAdapter().getView(1, null, feed).findViewById(R.id.ehgv_view_banner_list_item_types_grid)).performItemClick(null, 0, 0);
        SellerListActivity list = Robolectric.buildActivity(SellerListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final ListView stores = (ListView) list.findViewById(R.id.lv_mall);
        ServerRule.waitFor(() -> shows(stores, "上海本帮菜"));

        list.findViewById(R.id.tv_fragment_shopping_centre_area_condition).performClick();
        int panels = R.id.fl_fragment_shopping_centre_filter_condition_content;
        pick(list, panels, R.id.lv_fragment_two_columns_left, "黄浦区");
        assertEquals("黄浦区", ((TextView) list.findViewById(R.id.tv_fragment_shopping_centre_area_condition)).getText().toString());
        list.findViewById(R.id.tv_fragment_shopping_centre_all_condition).performClick();
        pick(list, panels, R.id.lv_fragment_base_single_condition_filter_conditions, "购物");
        ServerRule.waitFor(() -> stores.getAdapter().getCount() == 0);
        list.findViewById(R.id.tv_fragment_shopping_centre_default_condition).performClick();
        pick(list, panels, R.id.lv_fragment_base_single_condition_filter_conditions, list.getString(R.string.sort_by_score));
        assertEquals(list.getString(R.string.sort_by_score), ((TextView) list.findViewById(R.id.tv_fragment_shopping_centre_default_condition)).getText().toString());
    }

    static ViewPager find(View root) {
        if (root instanceof ViewPager) {
            return (ViewPager) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            ViewPager found = find(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
