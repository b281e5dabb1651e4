package com.sylelio.shop.mall.utils.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alnelin.common.CommonApplication;
import com.sylelio.shop.mall.TestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The cart is kept per owner and seller through the cascade ORM. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApplication.class)
public class ShopCartManagerTest {

    @Test
    public void cartOfTwoSellersSurvivesAReloadFromTheDatabase() {
        ShopCartManager manager = ShopCartManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        // init reloads the cart on the background thread: let it finish first
        shadowOf(CommonApplication.getBackgroundHandler().getLooper()).idle();

        assertTrue(manager.addGoodsToShoppingCart("u1", seller("1"), goods("10", "p1", 2)));
        assertTrue(manager.addGoodsToShoppingCart("u1", seller("1"), goods("11", "p2", 1)));
        assertTrue(manager.addGoodsToShoppingCart("u1", seller("7"), goods("70", "p9", 1)));
        assertTrue(manager.addGoodsToShoppingCart("u1", seller("1"), goods("10", "p1", 3)));
        assertTrue(manager.removeGoodsNumFromShoppingCart("u1", "7", "70_p9", 1, true));

        manager.refreshShopCart(true);

        assertEquals(6, manager.getShopCartGoodsNum("u1", "1"));
        assertEquals(5, manager.findGoods("u1", "10_p1").getNum());
        assertEquals(2, manager.findShopCart("u1", "1").getSeller().getGoodses().size());
        assertNull(manager.findShopCart("u1", "7"));
        assertEquals(0, manager.getShopCartGoodsNum("u2", "1"));
    }

    @Test
    public void theLastOfOneGoodsRemovedLeavesTheSellersOtherGoodsInTheDatabase() {
        ShopCartManager manager = ShopCartManager.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        shadowOf(CommonApplication.getBackgroundHandler().getLooper()).idle();

        assertTrue(manager.addGoodsToShoppingCart("u3", seller("2"), goods("20", "p1", 2)));
        assertTrue(manager.addGoodsToShoppingCart("u3", seller("2"), goods("21", "p2", 1)));
        assertTrue(manager.removeGoodsNumFromShoppingCart("u3", "2", "21_p2", 1, true));

        manager.refreshShopCart(true);

        assertEquals(2, manager.getShopCartGoodsNum("u3", "2"));
        assertNull(manager.findGoods("u3", "21_p2"));
    }

    private static Seller seller(String id) {
        return new Seller(id, "seller " + id, "address", null, null);
    }

    private static Goods goods(String id, String priceId, int num) {
        Goods goods = new Goods(id, "goods " + id, null, "9.90", 0);
        goods.setPriceId(priceId);
        goods.setNum(num);
        return goods;
    }
}
