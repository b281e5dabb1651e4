package com.sylelio.shop.mall.ui.fragments;

import static com.sylelio.shop.mall.ui.fragments.HomeTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnelin.common.widgets.FragmentTabHost;
import com.alnelin.library.activityies.ShareActivity;
import com.alnelin.library.benas.ShareContent;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ServerRule;
import com.sylelio.shop.mall.beans.ShopCentre;
import com.sylelio.shop.mall.ui.activities.GoodsAttrChoiceActivity;
import com.sylelio.shop.mall.ui.activities.GoodsSearchActivity;
import com.sylelio.shop.mall.ui.activities.LoginActivity;
import com.sylelio.shop.mall.ui.activities.MainActivity;
import com.sylelio.shop.mall.ui.activities.PlatformSelfGoodsDetailsActivity;
import com.sylelio.shop.mall.ui.activities.PlatformSelfListActivity;
import com.sylelio.shop.mall.ui.activities.ShoppingCartActivity;
import com.sylelio.shop.mall.utils.shoppingcart.ShopCartManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The mall tab, its goods lists and a goods item's page. */
@RunWith(RobolectricTestRunner.class)
public class MallTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private static MainActivity mallTab() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        ShadowLooper.idleMainLooper();
        final AbsListView guess = (AbsListView) main.findViewById(R.id.ehlv_fragment_shop_centre_list_list);
        ServerRule.waitFor(() -> shows(guess, "保温杯"));
        return main;
    }

    @Test
    public void mallTabShowsTheUsersPointsAndTheGoods() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        MainActivity main = mallTab();
        assertEquals(String.valueOf(rule.server.user(13800000001L).integral),
                ((TextView) main.findViewById(R.id.tv_fragment_shop_centre_list_integral)).getText().toString());
    }

    @Test
    public void theMallsGoodsTypesCrossAParcelWithItsPage() throws Exception {
        new com.sylelio.shop.mall.request.ShoppingCentreRequest(rule.handler).getShopCentreList(1);
        ShopCentre mall = (ShopCentre) rule.await(1).obj;
        android.os.Parcel parcel = android.os.Parcel.obtain();
        mall.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ShopCentre back = ShopCentre.CREATOR.createFromParcel(parcel);
        assertEquals(mall.getIcon().get(1).getName(), back.getIcon().get(1).getName());
        assertEquals(mall.getLoveshop().size(), back.getLoveshop().size());
    }

    @Test
    public void aGuestTappingTheCartIsSentToLogIn() throws Exception {
        MainActivity main = mallTab();
        main.findViewById(R.id.iv_fragment_shop_centre_list_shop_cart).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGoodsTypeListsOnlyItsGoods() throws Exception {
        MainActivity main = mallTab();
        AbsListView types = (AbsListView) main.findViewById(R.id.ehgv_fragment_shop_centre_list_types);
        types.performItemClick(null, 1, 1);
        PlatformSelfListActivity list = Robolectric.buildActivity(PlatformSelfListActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        final AbsListView goods = (AbsListView) list.findViewById(R.id.grid_activity_platform_self_list_goods_list);
        ServerRule.waitFor(() -> shows(goods, "围巾"));
        assertEquals(2, goods.getAdapter().getCount());
        assertFalse(shows(goods, "麻花"));

        // the sort panel opens, and sorting by sales puts 保温杯 first
        View panel = list.findViewById(R.id.fl_activity_platform_self_list_filter_condition_outer_container);
        assertEquals(View.GONE, panel.getVisibility());
        list.findViewById(R.id.cbx_activity_platform_self_list_filter_condition_sort_method).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        HomeTest.pick(list, R.id.fl_activity_platform_self_list_filter_condition_content, R.id.lv_fragment_base_single_condition_filter_conditions, list.getString(R.string.sort_by_sales));
        ServerRule.waitFor(() -> goods.getAdapter().getCount() == 2 && HomeTest.find(goods.getAdapter().getView(0, null, goods), "保温杯") != null);

        // the type panel opens on the chosen type, and another type lists its goods
        list.findViewById(R.id.cbx_activity_platform_self_list_filter_condition_type).performClick();
        HomeTest.pick(list, R.id.fl_activity_platform_self_list_filter_condition_content, R.id.lv_fragment_base_single_condition_filter_conditions, "食品");
        ServerRule.waitFor(() -> shows(goods, "麻花"));
    }

    @Test
    public void goodsPageShowsTheGoodsCollectsThemAndTellsHowToContactTheService() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        MainActivity main = mallTab();
        AbsListView guess = (AbsListView) main.findViewById(R.id.ehlv_fragment_shop_centre_list_list);
        guess.performItemClick(null, 0, 0);
        android.content.Intent open = shadowOf(main).getNextStartedActivity();
        final PlatformSelfGoodsDetailsActivity page = Robolectric.buildActivity(PlatformSelfGoodsDetailsActivity.class, open).setup().get();
        final TextView title = (TextView) page.findViewById(R.id.tv_activity_self_own_goods_details_desc);
        ServerRule.waitFor(() -> "重庆小面礼盒".equals(title.getText().toString()));
        page.findViewById(R.id.iv_activity_self_own_goods_details_collect).performClick();
        ServerRule.waitFor(() -> rule.server.user(13800000001L).collectedGoods.contains("201"));

        // the service has no chat account: contacting it tells how to reach it instead
        ShadowLooper.idleMainLooper();
        page.findViewById(R.id.fl_activity_self_own_goods_details_contact_seller).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.message)).getText().toString().startsWith("在线客服暂未开通"));
    }

    @Test
    public void goodsAreFoundByName() throws Exception {
        MainActivity main = mallTab();
        main.findViewById(R.id.iv_fragment_shop_centre_list_search).performClick();
        GoodsSearchActivity search = Robolectric.buildActivity(GoodsSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.home_page_select)).setText("火锅");
        final AbsListView results = (AbsListView) search.findViewById(R.id.lv_fragment_base_search_result_set);
        ServerRule.waitFor(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return shows(results, "火锅底料");
        });
        assertEquals(1, results.getAdapter().getCount());
    }

    @Test
    public void aSpecChosenTwiceIsOneCartLineOfTwoWithTheGoodsFreightUntilDeleted() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        final PlatformSelfGoodsDetailsActivity page = Robolectric.buildActivity(PlatformSelfGoodsDetailsActivity.class,
                new android.content.Intent().putExtra("extra.goods.id", "203")).setup().get();
        final TextView name = (TextView) page.findViewById(R.id.tv_activity_self_own_goods_details_desc);
        ServerRule.waitFor(() -> "麻花".equals(name.getText().toString()));
        for (int i = 0; i < 2; i++) {
            ShadowLooper.idleMainLooper();
            page.findViewById(R.id.tv_activity_self_own_goods_details_add_to_shopping_cart).performClick();
            GoodsAttrChoiceActivity spec = Robolectric.buildActivity(GoodsAttrChoiceActivity.class,
                    shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
            spec.findViewById(R.id.tv_activity_goods_attr_choice_add_to_card).performClick();
            ShadowLooper.idleMainLooper();
        }

        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class,
                new android.content.Intent().putExtra("extra.seller.id", "1")).setup().get();
        final AbsListView lines = (AbsListView) cart.findViewById(R.id.lv_activity_shopping_cart_item_list);
        ServerRule.waitFor(() -> shows(lines, "麻花"));
        assertTrue(HomeTest.find(lines.getAdapter().getView(0, null, lines), "2") != null);

        // the goods' flat freight applies once they are selected
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.accb_view_list_adapter_goods_list_check).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(cart.getString(R.string.format_freight_amount, 8.0),
                ((TextView) cart.findViewById(R.id.tv_activity_shopping_cart_freight_amount)).getText().toString());

        // deleting the seller's last goods removes the seller from the cart
        cart.findViewById(R.id.iv_activity_shopping_cart_garbage).performClick();
        ShadowLooper.idleMainLooper();
        cart.findViewById(R.id.accb_activity_shopping_cart_del_bar_select_all).performClick();
        ShadowLooper.idleMainLooper();
        cart.findViewById(R.id.tv_activity_shopping_cart_del).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ServerRule.waitFor(() -> ShopCartManager.getInstance().findShopCart("13800000001", "1") == null);
    }

    @Test
    public void goodsAreSharedWithTheUsersInviteLinkAndTheShareIsReported() throws Exception {
        ServerRule.signIn(13800000001L, "123456");
        final PlatformSelfGoodsDetailsActivity page = Robolectric.buildActivity(PlatformSelfGoodsDetailsActivity.class,
                new android.content.Intent().putExtra("extra.goods.id", "203")).setup().get();
        final TextView name = (TextView) page.findViewById(R.id.tv_activity_self_own_goods_details_desc);
        ServerRule.waitFor(() -> "麻花".equals(name.getText().toString()));
        page.findViewById(R.id.iv_activity_self_own_goods_details_share).performClick();
        android.content.Intent toSheet = shadowOf(page).getNextStartedActivityForResult().intent;
        ShareContent content = toSheet.getParcelableExtra(ShareActivity.EXTRA_SHARE_CONTENT);
        assertTrue(content.mTargetUrl.contains(rule.server.user(13800000001L).invitation));

        ShareActivity sheet = Robolectric.buildActivity(ShareActivity.class, toSheet).setup().get();
        ((AbsListView) sheet.findViewById(R.id.ehgv_activity_share_platforms)).performItemClick(null, 0, 0);
        ServerRule.waitFor(sheet::isFinishing);
        shadowOf(page).receiveResult(toSheet, shadowOf(sheet).getResultCode(), shadowOf(sheet).getResultIntent());
        ServerRule.waitFor(() -> rule.server.state.shares.size() == 1);
    }

    @Test
    public void theLongDescriptionImageIsFetchedOnceAndItsCopyDeletedOnLeaving() throws Exception {
        org.robolectric.android.controller.ActivityController<PlatformSelfGoodsDetailsActivity> controller = Robolectric.buildActivity(
                PlatformSelfGoodsDetailsActivity.class, new android.content.Intent().putExtra("extra.goods.id", "203")).setup();
        final java.io.File tmp = new java.io.File(com.alnelin.common.utils.StorageUtils.getApplicationCacheDir(controller.get()), "tmp");
        final android.view.ViewGroup description = (android.view.ViewGroup) controller.get().findViewById(R.id.descriptGroupLL);
        // the copy is named by the image's address, which has this test's server port: other
        // tests' pages leave copies of other names
        final String name = com.alnelin.common.utils.Md5Utils.getMD5Str(
                com.alnelin.common.requests.BaseURLConst.getInstance().concatAction("/upload/desc203.png"));
        final java.io.File[] copy = new java.io.File[1];
        ServerRule.waitFor(() -> {
            for (java.io.File f : tmp.listFiles() == null ? new java.io.File[0] : tmp.listFiles()) {
                if (f.getName().equals(name)) {
                    copy[0] = f;
                }
            }
            return copy[0] != null && description.getChildCount() > 1
                    && ((com.alnelin.common.image.displayer.SubsamplingScaleImageView) description.getChildAt(0)).hasImage();
        });
        ServerRule.settle(); // the page may ask for its details, and so for the image, twice
        controller.pause().stop().destroy();
        assertFalse(copy[0].exists());
    }
}
