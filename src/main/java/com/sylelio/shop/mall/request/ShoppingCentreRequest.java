/*
 * Builds the mall's network requests. Each public method picks a server action path and key/value
 * parameters, then passes them to processWithJSON together with a callback, tagged with the
 * caller's what code. The callbacks parse the "data" field of the JSON reply into bean lists or
 * single beans and store them in res.obj, almost always only when res.isSuccessful is set.
 * ProcessResultExtension callbacks also fill res.obj or res.addtional in onRequestBefore, so paged
 * lists carry their page number and lookups carry their parent, store ID or payment type. Location
 * and city are read from the LocationManager2 and CityManager singletons when each request is
 * built, with fallbacks when either is null.
 */
package com.sylelio.shop.mall.request;

import android.os.Handler;
import android.support.annotation.Nullable;

import com.alnelin.common.beans.City;
import com.alnelin.common.beans.LocationWrapper;
import com.alnelin.common.managements.CityManager;
import com.alnelin.common.managements.location.LocationManager2;
import com.alnelin.common.requests.impl.HandlerRequestImpl;
import com.alnelin.common.utils.Response;
import com.alnelin.jsonparser.model.JSONObject;
import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.beans.AreaFilterChildCondition;
import com.sylelio.shop.mall.beans.AreaFilterParentCondition;
import com.sylelio.shop.mall.beans.BranchSellerListItem;
import com.sylelio.shop.mall.beans.BrandBusiness;
import com.sylelio.shop.mall.beans.BusinessDetails;
import com.sylelio.shop.mall.beans.CollectStore;
import com.sylelio.shop.mall.beans.CollectionGoods;
import com.sylelio.shop.mall.beans.CommodityDetailsGoods;
import com.sylelio.shop.mall.beans.Evaluation;
import com.sylelio.shop.mall.beans.GoodsSearchResult;
import com.sylelio.shop.mall.beans.HomeBusiness;
import com.sylelio.shop.mall.beans.NewUserGoods;
import com.sylelio.shop.mall.beans.PrepareIndentResult;
import com.sylelio.shop.mall.beans.PrepareOrderResult;
import com.sylelio.shop.mall.beans.Redeem;
import com.sylelio.shop.mall.beans.SellerDetails;
import com.sylelio.shop.mall.beans.ShopCentre;
import com.sylelio.shop.mall.beans.ShoppingCenterSeller;
import com.sylelio.shop.mall.beans.SortMethodFilterCondition;
import com.sylelio.shop.mall.beans.ThirdPayPrepareResult;
import com.sylelio.shop.mall.beans.TypeFilterChildCondition;
import com.sylelio.shop.mall.beans.TypeFilterParentCondition;
import com.sylelio.shop.mall.utils.shoppingcart.Goods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * 购物中心请求
 */
public class ShoppingCentreRequest extends BaseRequest {


    /**
     * mHandler, mContext and mBaseCodeTable, used below, are not declared in this class; the
     * Handler given here goes to BaseRequest.
     */
    public ShoppingCentreRequest(Handler handler) {
        super(handler);
    }

    /**
     * 获取类型过滤器的一级过滤器
     *
     * @param what   消息类型
     */
    public void getFilterConditionParentWithAll(int what) {
        // Top-level store types take no parameters, so only the action path and what are passed;
        // on success res.obj becomes a List of TypeFilterParentCondition.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(TypeFilterParentCondition.class);
                }
            }
        }, "/shopcontroller/storetype.do", what);
    }

    /**
     * 获取商品类型对应的子分类(类型接口)
     *
     * @param parent 商品类型父分类
     * @param what   消息类型
     */
    public void getFilterConditionChildWithAll(final TypeFilterParentCondition parent, int what) {
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    List<TypeFilterChildCondition> conditions = result.getJSONArray("data").createObjects(TypeFilterChildCondition.class);
                    // After a successful reply res.obj becomes the two-element array {parent,
                    // children}, so the receiver gets the parent that was asked for together with
                    // its list.
                    res.obj = new Object[]{parent, conditions};
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // The one-element array {parent} set here stays in res.obj unless onResult
                // replaces it on success, so index 0 is the parent in both cases and index 1
                // exists only after a successful parse.
                res.obj = new Object[]{parent};
            }
        }, "/shopcontroller/storetypebytypeid.do", what, "typeid", parent.getUniqueID());
    }

    /**
     * 获取排序条件(默认接口)
     *
     * @param what 消息类型
     */
    public void getFilterConditionWithDefault(int what) {
        // Sort options are fixed on the client and no network call is made. Response.mockResult
        // sends the caller's what with the successful code from mBaseCodeTable and a list of three
        // conditions with IDs "0", "1" and "2", whose labels come from string resources, so the
        // receiver can handle it the same way as a server reply.
        Response.mockResult(mHandler, what, mBaseCodeTable.getSuccessfulCode(), -1
                , Arrays.asList(new SortMethodFilterCondition("0", mContext.getString(R.string.default_sort_method))
                        , new SortMethodFilterCondition("1", mContext.getString(R.string.sort_by_score))
                        , new SortMethodFilterCondition("2", mContext.getString(R.string.sort_by_distance)))
        );
    }

    /**
     * 获取商城列表
     *
     * @param sortid   一级类型ID
     * @param typeid   二级类型ID
     * @param page     分页的页码
     * @param what     {@link Handler} 的 what值, 请使用任务ID
     */
    public void getShoppingCentreList(String type, String did, String areaid, String sortid, String typeid, final int page, int what) {
        // Location and city are read once when the request is built. A null location sends 0 for
        // both lng and lat, and a null city sends an empty string as cityname.
        LocationWrapper curLoc = LocationManager2.getInstance().getCurrentLocation();
        City city = CityManager.getInstance().getCity();

        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(ShoppingCenterSeller.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // The page number travels in res.addtional, so the receiver can tell which page a
                // returned list belongs to.
                res.addtional = page;
            }
        }, "shopcontroller/storelist.do", what, "page", page,
                "lng", curLoc == null ? 0 : curLoc.getLongitude(),
                "lat", curLoc == null ? 0 : curLoc.getLatitude(),
                "type", type,
                "did", did,
                "areaid", areaid,
                "firsttypeid", sortid,
                "cityname", city == null ? "" : city.getName(),
                "secondtypeid", typeid
        );
    }


    /**
     * 获取区域过滤条件中的一级条件
     *
     * @param what 请求码
     */
    public void getFilterConditionParentWithArea(int what) {
        // The district endpoint depends on what the current city offers, so the URL and parameter
        // name are chosen before the request is made.
        City city = CityManager.getInstance().getCity();
        String url = null;
        String paramName = null;
        // paramValue has no initial value; each of the three branches below assigns it, which is
        // what lets the compiler accept its use in processWithJSON.
        String paramValue;

        // A city with a positive code is queried by code, as cid on getdistrict.do. A city whose
        // code is zero or negative is queried by name, as cityname on getdistrictbyname.do. For
        // example, code 0 with name X sends cityname=X.
        if (city != null) {
            if (city.getCode() <= 0) {
                url = "/systemcontroller/getdistrictbyname.do";
                paramName = "cityname";
                paramValue = city.getName();
            } else {
                url = "/systemcontroller/getdistrict.do";
                paramName = "cid";
                paramValue = String.valueOf(city.getCode());
            }
        } else {
            // With no city at all the by-name action is still used, but the cityname value is
            // null.
            url = "/systemcontroller/getdistrictbyname.do";
            paramName = "cityname";
            paramValue = null;
        }
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(AreaFilterParentCondition.class);
                }
            }

        }, url, what, paramName, paramValue);
    }

    /**
     * 获取区域中指定一级区域的子二级区域
     *
     * @param parentCondition 一级区域
     * @param what            请求码
     */
    public void getFilterConditionChildWithArea(final AreaFilterParentCondition parentCondition, int what) {
        // The same parent-carrying pattern as the type child lookup: res.obj holds
        // {parentCondition} first and {parentCondition, children} after the reply is parsed. Here
        // onResult parses the data array and replaces res.obj on every call, whether or not
        // res.isSuccessful is set.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                List<AreaFilterChildCondition> conditions = result.getJSONArray("data").createObjects(AreaFilterChildCondition.class);
                res.obj = new Object[]{parentCondition, conditions};
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = new Object[]{parentCondition};
            }
        }, "/systemcontroller/getdistance.do", what, "cid", parentCondition.getUniqueID());
    }


    /**
     * 获取指定店铺的详细信息
     *
     * @param storeId 店铺Id
     * @param what    {@link Handler} 的 what值, 请使用任务ID
     */
    public void getSellerDetails(String storeId, int what) {
        // This uses the same storeinfo.do action as getBusinessDetails, but it adds lng and lat (0
        // when no location is known) and parses the data object into SellerDetails.
        LocationWrapper curLoc = LocationManager2.getInstance().getCurrentLocation();
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(SellerDetails.class);
                }
            }
        }, "/shopcontroller/storeinfo.do", what, "storeid", storeId,
                "lng", curLoc == null ? 0 : curLoc.getLongitude(),
                "lat", curLoc == null ? 0 : curLoc.getLatitude());
    }


    /**
     * 获取指定商家的详细信息
     *
     * @param businessId 商家ID
     * @param what       {@link Handler} 的 what值, 请使用任务ID
     */
    public void getBusinessDetails(String businessId, int what) {
        // The same storeinfo.do action as getSellerDetails, sent with the store ID only and no
        // coordinates; the data object is parsed into BusinessDetails.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(BusinessDetails.class);
                }
            }
        }, "/shopcontroller/storeinfo.do", what, "storeid", businessId);
    }

    /**
     * 获取指定类型的商品列表
     *
     * @param typeId 商品类型ID
     * @param what   {@link Handler} 的 what值, 请使用任务ID
     */
    public void getSellerGoodsListByType(String typeId, int what) {
        // The type ID is sent to the server under the key sortid, not typeid.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(CommodityDetailsGoods.class);
                }
            }
        }, "/shopcontroller/shoppinglist.do", what, "sortid", typeId);
    }


    /**
     * 获取指定卖家的评论列表
     *
     * @param sellerId 店铺ID
     * @param page     分页的页码
     * @param what     {@link Handler} 的 what值, 请使用任务ID
     */
    public void getSellerEvaluationList(String sellerId, int page, int what) {
        // This action takes its page number under the key nowpage, while most other paged calls
        // here use page; the same value is also copied into res.addtional.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(Evaluation.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/shopcontroller/storeeval.do", what, "storeid", sellerId, "nowpage", page);
    }

    /**
     * 准备订单,购物车内的订单信息
     *
     * @param goodsList 商家商品列表
     * @param requestId 便于消息识别-标识ID, 请使用任务ID
     */
    public void prepareOrder(List<Goods> goodsList, int requestId) {

        // Each cart Goods becomes one map of strings with keys shopid, number and shoppriceid, and
        // the list of maps is sent under shopinfo. For example, two goods with counts 3 and 1 give
        // a two-entry list whose number values are "3" and "1". An empty goodsList sends an empty
        // list.
        List<Map<String, String>> goodsInfo = new ArrayList<>();
        for (Goods g : goodsList) {
            HashMap<String, String> map = new HashMap<>();
            map.put("shopid", g.getGoodsId());
            map.put("number", String.valueOf(g.getNum()));
            map.put("shoppriceid", g.getPriceId());
            goodsInfo.add(map);
        }

        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    // A successful reply holds a single object, parsed into PrepareOrderResult.
                    res.obj = result.getJSONObject("data").createObject(PrepareOrderResult.class);
                }
            }
        }, "/indentcontroller/preindent.action", requestId, "shopinfo", goodsInfo);
    }


    /**
     * 准备结账页面的数据
     *
     * @param sellerId     商家的ID
     * @param goodsList    所要购买的商品列表
     * @param useIntegral  使用阶段积分金额
     * @param userAddrId   用户所选地址id
     * @param selectedYHId 所选择的优惠券ID
     * @param mode         配送方式
     * @param requestId    便于消息识别-标识ID, 请使用任务ID
     */
    public void prepareIndent(String sellerId, List<Goods> goodsList, double useIntegral,
                              String userAddrId, String selectedYHId, int mode, int requestId) {

        // These are the same shopinfo entries as in prepareOrder, except that the price ID goes
        // through String.valueOf, so a null price ID is stored as the text "null" rather than as a
        // null value.
        List<Map<String, String>> goodsInfo = new ArrayList<>();
        for (Goods g : goodsList) {
            HashMap<String, String> map = new HashMap<>();
            map.put("shopid", g.getGoodsId());
            map.put("number", String.valueOf(g.getNum()));
            map.put("shoppriceid", String.valueOf(g.getPriceId()));
            goodsInfo.add(map);
        }

        // Besides the goods, the request carries the store, the integral amount as a double, the
        // address ID, the coupon ID under favorabledid and the delivery mode as an int under
        // deliverytype.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(PrepareIndentResult.class);
                }
            }
        }, "/indentcontroller/indentshop.action", requestId,
                "storeid", sellerId,
                "integral", useIntegral,
                "addressid", userAddrId,
                "favorabledid", selectedYHId,
                "deliverytype", mode,
                "shopinfo", goodsInfo);
    }

    /**
     * 收藏店铺
     *
     * @param sellerId 店铺IId
     * @param what     {@link Handler} 的 what值, 请使用任务ID
     */
    public void starSeller(final String sellerId, int what) {
        // The reply carries no data, so onResult leaves res.obj untouched and the store ID set in
        // onRequestBefore is what tells the receiver which store was starred.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                //empty response
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = sellerId;
            }
        }, "/shopcontroller/collectstore.action", what, "storeid", sellerId, "status", 1);
    }

    /**
     * 取消收藏店铺
     *
     * @param sellerId 店铺ID
     * @param what     {@link Handler} 的 what值, 请使用任务ID
     */
    public void cancelStarSeller(final String sellerId, int what) {
        // The same collectstore.action as starSeller with status 0 instead of 1; res.obj again
        // carries the store ID.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                //empty response
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = sellerId;
            }
        }, "/shopcontroller/collectstore.action", what, "storeid", sellerId, "status", 0);
    }

    /**
     * 取消收藏商家
     *
     * @param storeid 商家id
     */
    public void unStarSeller(String storeid, int what) {
        // This uses a different action, canclecollect.action, with no status flag. With
        // EmptyProcessResult as the callback, this class puts nothing into res.obj.
        processWithJSON(new HandlerRequestImpl.EmptyProcessResult(), "/shopcontroller/canclecollect.action",
                what, "storeid", storeid);
    }

    /**
     * 支付
     *
     * @param indentNum       订单的编号
     * @param paymentPassword 支付密码
     * @param type            支付方式
     * @param what            what 请使用任务ID
     */
    public void pay(String indentNum, String paymentPassword, final String type, int what) {
        // The payment type rides along in res.obj: {type} is set before the request, and {type,
        // ThirdPayPrepareResult} replaces it after a successful reply, so the receiver knows how
        // to use the result.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ThirdPayPrepareResult r = result.getJSONObject("data").createObject(ThirdPayPrepareResult.class);
                    res.obj = new Object[]{type, r};
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = new Object[]{type};
            }
        }, "/indentcontroller/indentpay.action", what, "paytype", type, "indentnum", indentNum, "paypwd", paymentPassword);
    }

    /**
     * 特殊支付
     *
     * @param indentNum       指定的订单号
     * @param paymentPassword 支付密码
     * @param type            支付方式
     * @param what            what 请使用任务ID
     */
    public void StarPay(String indentNum, String paymentPassword, final String type, int what) {
        // This matches pay in parameters and res.obj layout, but posts to paybuystat.action.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ThirdPayPrepareResult r = result.getJSONObject("data").createObject(ThirdPayPrepareResult.class);
                    res.obj = new Object[]{type, r};
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = new Object[]{type};
            }
        }, "/indentcontroller/paybuystat.action", what, "paytype", type, "indentnum", indentNum, "paypwd", paymentPassword);
    }

    /**
     * 获取分店铺列表
     *
     * @param storeId 商家的id
     */
    public void getBranchSellerList(String storeId, final int page, int what) {
        // A missing location sends 0 for lng and lat. The page number serves both as a request
        // parameter and, through DirectRequest, as res.addtional; the data array is parsed into
        // BranchSellerListItem.
        LocationWrapper curLoc = LocationManager2.getInstance().getCurrentLocation();

        processDirectlyWithJSON(new DirectRequest(what, page, "/shopcontroller/annexlist.do", BranchSellerListItem.class
                , "storeid", storeId, "page", page, "lng", curLoc == null ? 0 : curLoc.getLongitude()
                , "lat", curLoc == null ? 0 : curLoc.getLatitude()));
    }

    /**
     * The DirectRequest is both the callback and the holder of the action, what code and argument
     * array, so one object carries everything processWithJSON needs.
     */
    private void processDirectlyWithJSON(DirectRequest directRequest) {
        processWithJSON(directRequest, directRequest.action, directRequest.what, directRequest.args);
    }

    /**
     * The entered amount is sent as a string under money, and the reply is parsed into
     * PrepareIndentResult, the same bean that prepareIndent produces.
     */
    public void sendBuyRequest(String storeid, String inputMoney, int what) {
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(PrepareIndentResult.class);
                }
            }
        }, "/indentcontroller/addbuybill.action", what, "storeid", storeid, "money", inputMoney);
    }

    /**
     * 现金购物订单支付
     *
     * @param indentNumber    订单号
     * @param payMethod       支付方式
     * @param payPassword     支付密码
     * @param what 便于消息识别-标识ID, 请使用任务ID
     */
    public void buyOrder(String indentNumber, final String payMethod, @Nullable String payPassword, int what) {
        // This follows the same {payMethod} then {payMethod, result} pattern as pay, on
        // paybuybill.action. The parameter order differs from pay, and payPassword may be null and
        // is passed as the paypwd value.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = new Object[]{payMethod, result.getJSONObject("data").createObject(ThirdPayPrepareResult.class)};
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = new Object[]{payMethod};
            }
        }, "/indentcontroller/paybuybill.action", what, "indentnum", indentNumber, "paytype", payMethod, "paypwd", payPassword
        );
    }

    /**
     * 获取收藏店铺列表
     */
    public void collectedStoreList(final int page, int what) {
        // Location is captured once here; a null location sends 0 for lat and lng.
        final LocationWrapper loc = LocationManager2.getInstance().getCurrentLocation();
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(CollectStore.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/shopcontroller/collectstorelist.action", what, "page", page, "lat", loc == null ? 0 : loc.getLatitude()
                , "lng", loc == null ? 0 : loc.getLongitude());
    }

    /**
     * 获取收藏商品列表
     */
    public void collectedGoodsList(final int page, int what) {
        // Only the page number is sent; on success the data array becomes a List of
        // CollectionGoods, and the page is copied to res.addtional.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(CollectionGoods.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/shopcontroller/mycollectshop.action", what, "page", page);
    }

    /**
     * 获取新用户专区商品列表
     */
    public void getNewUserGoodsList(final int page, int what) {
        // newuserbask.do serves several lists chosen by type: 2 here for new-user goods, 3 for
        // integral-cash goods, and 4 together with an activity ID for activity goods.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(NewUserGoods.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/shopcontroller/newuserbask.do", what, "page", page, "type", 2);
    }

    /**
     * 获取积分换现金商品列表
     */
    public void getIntegralCashGoodsList(final int page, int what) {
        // Type 3 on the shared newuserbask.do action; items are parsed into Redeem.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(Redeem.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/shopcontroller/newuserbask.do", what, "page", page, "type", 3);
    }

    /**
     * 获取品牌商家列表
     *
     * @param page 分页的页码
     * @param what 便于消息识别-标识ID, 请使用任务ID
     */
    public void getBranchBusinessList(final int page, int what) {
        // Unlike most methods here, a missing location sends -1 for lat and lng, and a missing
        // city sends a null cityname instead of an empty string.
        final LocationWrapper loc = LocationManager2.getInstance().getCurrentLocation();
        final City city = CityManager.getInstance().getCity();
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(BrandBusiness.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/shopcontroller/getbrandstore.do", what, "page", page
                , "cityname", city == null ? null : city.getName()
                , "lat", loc == null ? -1 : loc.getLatitude()
                , "lng", loc == null ? -1 : loc.getLongitude()
        );
    }

    /**
     * 获取指定活动ID的商品
     *
     * @param page       分页的页码
     * @param activityId 活动ID
     * @param what       what 请使用任务ID
     */
    public void getOtherActivityGoods(final int page, String activityId, int what) {
        // Type 4 plus activityid on newuserbask.do; items are parsed into Redeem, as in the
        // integral-cash list.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(Redeem.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/shopcontroller/newuserbask.do", what, "page", page, "type", 4, "activityid", activityId);
    }

    /**
     * 获取指定活动中的商家
     *
     * @param page       分页的页码
     * @param activityId 活动的ID
     * @param what       what 请使用任务ID
     */
    public void getOtherActivitySeller(final int page, String activityId, int what) {
        // The same getbrandstore.do call as getBranchBusinessList, with activityid and type 1
        // added; the -1 and null fallbacks for location and city are the same.
        final LocationWrapper loc = LocationManager2.getInstance().getCurrentLocation();
        final City city = CityManager.getInstance().getCity();
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(BrandBusiness.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        }, "/shopcontroller/getbrandstore.do", what, "page", page
                , "cityname", city == null ? null : city.getName()
                , "lat", loc == null ? -1 : loc.getLatitude()
                , "lng", loc == null ? -1 : loc.getLongitude()
                , "activityid", activityId
                , "type", 1);
    }

    /**
     * 获取商城中心列表(用于显示多种信息)
     *
     * @param what what 请使用任务ID
     */
    public void getShopCentreList(int what) {
        // The reply's data is one ShopCentre object rather than a list, and the request has no
        // parameters.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(ShopCentre.class);
                }
            }
        }, "/shopcontroller/shophome.do", what);
    }

    /**
     * 搜索商品的接口.
     *
     * @param keywords 搜索关键字
     * @param what     what 请使用任务ID
     */
    public void searchGoods(String keywords, int what) {
        // The city name is null when no city is set, and page is always sent as 0, so this method
        // has no way to request another page.
        final City city = CityManager.getInstance().getCity();
        final String cityname = city == null ? null : city.getName();
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(GoodsSearchResult.class);
                }
            }
        }, "/shopcontroller/shoplist.do", what, "searchname", keywords, "page", 0, "cityname", cityname);
    }

    /**
     * 搜索商家的接口
     *
     * @param keywords 搜素关键字
     * @param what     what 请使用任务ID
     */
    public void searchSeller(String keywords, int what) {
        // Stores are searched through the same storelist.do action that getShoppingCentreList
        // uses, with searchname instead of filters and no coordinates; results are parsed into
        // HomeBusiness.InviteStore.
        final City city = CityManager.getInstance().getCity();
        final String cityname = city == null ? null : city.getName();
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(HomeBusiness.InviteStore.class);
                }
            }
        }, "/shopcontroller/storelist.do", what, "searchname", keywords, "page", 0, "cityname", cityname);
    }


    /**
     * A reusable callback for paged list actions. It stores the what code, action path and
     * argument array for processDirectlyWithJSON, parses data into clazz on success, and puts the
     * page in res.addtional.
     */
    private static class DirectRequest implements ProcessResultExtension {
        final int what;
        final int page;
        final Class clazz;
        final String action;
        final Object[] args;

        /**
         * args are the key/value pairs handed to processWithJSON without change, so they must
         * alternate key, value as in every other call here; the page must be passed both here and
         * again inside args if the server needs it.
         */
        DirectRequest(int what, int page, String action, Class clazz, Object... args) {
            this.what = what;
            this.page = page;
            this.clazz = clazz;
            this.action = action;
            this.args = args;
        }

        @Override
        public void onResult(Response res, JSONObject result) throws Exception {
            if (res.isSuccessful) {
                res.obj = result.getJSONArray("data").createObjects(clazz);
            }
        }

        @Override
        public void onRequestBefore(Response res, OkHttpClient client) {
            res.addtional = page;
        }
    }
}
