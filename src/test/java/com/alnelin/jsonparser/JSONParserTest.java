package com.alnelin.jsonparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.beans.PlatformSelfGoodsDetails;
import com.sylelio.shop.mall.beans.PrepareIndentResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** Server replies mapped into the app's beans, as the request classes do it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JSONParserTest {

    @Test
    public void goodsDetailsReplyFillsNestedListsAndConvertsTypes() {
        String reply = "{\"code\":1000,\"data\":{\"shopping_id\":\"17\",\"shop_name\":\"Tea\",\"money\":12.5,"
                + "\"slod\":30,\"iscollect\":1,\"freight\":\"8.50\",\"type\":\"x\","
                + "\"shopimg\":[\"/img/a.png\",\"/img/b.png\"],"
                + "\"shopprice\":[{\"shop_price_id\":\"3\",\"money\":\"12.50\",\"slod\":\"4\"}],"
                + "\"attributetypinfo\":[{\"name\":\"size\",\"attributeinfo\":[{\"attributeid\":\"9\",\"name\":\"L\"}]}],"
                + "\"loveshop\":[{\"shopping_id\":\"18\",\"slod\":2}]}}";

        PlatformSelfGoodsDetails goods = new JSONObject(reply).getJSONObject("data")
                .createObject(PlatformSelfGoodsDetails.class);

        assertEquals("17", goods.getShopid());
        assertEquals("12.5", goods.getPrice());          // a number read into a String field
        assertEquals("30", goods.getSellnumber());
        assertTrue(goods.isCollect());                    // 1 read as true
        assertEquals(8.5, goods.getFreight(), 0.001);     // text read into a double
        assertEquals(0, goods.getType());                 // not a number: the field keeps its default
        assertNull(goods.getEaseMobAcct());               // missing key
        assertEquals(Arrays.asList("/img/a.png", "/img/b.png"), goods.getShopimg());
        assertEquals("3", goods.getPriceList().get(0).getShop_price_id());
        assertEquals(4, goods.getPriceList().get(0).getSlod());
        assertEquals("L", goods.getGoodsAttrs().get(0).getAttributeinfo().get(0).getName());
        assertEquals(1, goods.getPlatformRecommendGoodses().size());
    }

    @Test
    public void oneKeyFeedsTwoFieldsAndAMissingKeyKeepsTheFieldDefault() {
        PrepareIndentResult result = new JSONObject("{\"indentnum\":\"A1\",\"sparemoney\":\"120.50\"}")
                .createObject(PrepareIndentResult.class);

        assertEquals("A1", result.getIndentnum());
        assertEquals(120.5, result.getBalance(), 0.001);
        assertEquals("120.50", result.getSparemoney());
        assertEquals("0", result.getMoney());
    }
}
