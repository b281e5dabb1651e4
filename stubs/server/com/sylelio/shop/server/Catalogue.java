/*
 * The shop server stand-in's catalogue paths: stores (and, as later paths need, goods) filtered,
 * sorted and paged from the state, with distances from the posted location.
 */
package com.sylelio.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Catalogue {

    static final int PAGE_SIZE = 10;

    private Catalogue() {
    }

    static void register(ShopServer server) {
        final State state = server.state;

        // the home feed of a city: banners, store types, promotions and the nearest stores
        server.on("/shopcontroller/homepage.do", call -> {
            JsonObject data = new JsonObject();
            data.add("imgpath", state.banners);
            // the store types, then the shortcut to scan a store's code and pay it
            JsonArray shortcuts = state.storetypes.deepCopy();
            JsonObject scan = new JsonObject();
            scan.addProperty("typeId", "-1");
            scan.addProperty("name", "扫码付款");
            scan.addProperty("icon", "/upload/scan.png");
            shortcuts.add(scan);
            data.add("icon", shortcuts);
            data.add("newactivity", state.activities);
            data.add("terraceshop", new JsonArray());
            data.add("storelist", page(storesWithDistance(inCity(state, call), call), call));
            return data;
        });

        // the cities served, or the cities of province pid that stores are in
        server.on("/systemcontroller/getcity.do", call -> {
            String pid = call.optString("pid", null);
            if (pid == null) {
                return state.cities;
            }
            JsonArray out = new JsonArray();
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            for (State.Store s : state.stores) {
                if (pid.equals(String.valueOf(s.pid)) && seen.add(s.cid)) {
                    out.add(Wallet.area("cid", s.cid, s.cityname));
                }
            }
            return out;
        });

        // the districts of a city (by name, or by the code of getcity.do), as area filters
        ShopServer.Action districts = call -> {
            String city = call.optString("cityname", ""), cid = call.optString("cid", "");
            city = city.isEmpty() ? null : city;
            cid = cid.isEmpty() ? null : cid;
            JsonArray out = new JsonArray();
            java.util.Set<Integer> seen = new java.util.HashSet<>();
            for (State.Store s : state.stores) {
                if ((city == null || city.equals(s.cityname)) && (cid == null || cid.equals(String.valueOf(s.cid))) && seen.add(s.did)) {
                    JsonObject d = new JsonObject();
                    d.addProperty("did", String.valueOf(s.did));
                    d.addProperty("name", s.districtname);
                    d.addProperty("isnext", false);
                    out.add(d);
                }
            }
            return out;
        };
        server.on("/systemcontroller/getdistrictbyname.do", districts);
        server.on("/systemcontroller/getdistrict.do", districts);
        // no district is divided further
        server.on("/systemcontroller/getdistance.do", call -> new JsonArray());

        server.on("/shopcontroller/storetype.do", call -> {
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement e : state.storetypes) {
                JsonObject t = new JsonObject();
                t.add("typeid", e.getAsJsonObject().get("typeId"));
                t.add("typename", e.getAsJsonObject().get("name"));
                t.addProperty("isnext", false);
                out.add(t);
            }
            return out;
        });

        // the city's stores, of district did and type (firsttypeid, else secondtypeid) when given, or named like
        // searchname; type sorts them: 1 by score, else nearest first
        server.on("/shopcontroller/storelist.do", call -> {
            String did = call.optString("did", ""), typeId = call.optString("firsttypeid", call.optString("secondtypeid", "")), name = call.optString("searchname", "");
            List<State.Store> found = new ArrayList<>();
            for (State.Store s : inCity(state, call)) {
                if ((did.isEmpty() || did.equals(String.valueOf(s.did))) && (typeId.isEmpty() || typeId.equals(String.valueOf(s.store_type_id)))
                        && s.store_name.contains(name)) {
                    found.add(s);
                }
            }
            List<JsonObject> stores = storesWithDistance(found, call);
            if ("1".equals(call.optString("type", ""))) {
                stores.sort((a, b) -> Double.compare(b.get("grade").getAsDouble(), a.get("grade").getAsDouble()));
            }
            return page(stores, call);
        });

        // the city's stores (storeshoptype 0) and the platform's goods (1, type 0) named like
        // searchname, as one list
        server.on("/shopcontroller/storeshop.do", call -> {
            String name = call.optString("searchname", "");
            JsonArray found = new JsonArray();
            for (State.Store s : inCity(state, call)) {
                if (s.store_name.contains(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("storeshoptype", "0");
                    o.addProperty("storeshopid", String.valueOf(s.store_id));
                    o.addProperty("name", s.store_name);
                    o.addProperty("logo", s.logo);
                    o.addProperty("address", s.address);
                    o.addProperty("grade", s.grade);
                    o.addProperty("iscollect", call.user != null && call.user.collectedStores.contains(s.store_id));
                    o.addProperty("type", "");
                    o.addProperty("price", "");
                    o.addProperty("sellnumber", "");
                    found.add(o);
                }
            }
            for (com.google.gson.JsonElement e : state.goods) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("shop_name").getAsString().contains(name)) {
                    JsonObject o = new JsonObject();
                    o.addProperty("storeshoptype", "1");
                    o.addProperty("type", "0");
                    o.addProperty("storeshopid", g.get("shopping_id").getAsString());
                    o.addProperty("name", g.get("shop_name").getAsString());
                    o.addProperty("logo", g.get("imgpath").getAsString());
                    o.addProperty("price", g.get("money").getAsString());
                    o.addProperty("sellnumber", g.get("slod").getAsString());
                    o.addProperty("address", "");
                    o.addProperty("iscollect", false);
                    found.add(o);
                }
            }
            return found;
        });

        // goods of a zone: type 2 new users, 3 points for cash, 4 the goods of promotion activityid
        server.on("/shopcontroller/newuserbask.do", call -> {
            String type = call.string("type");
            String activity = "4".equals(type) ? call.string("activityid") : null;
            List<JsonObject> found = new ArrayList<>();
            for (com.google.gson.JsonElement e : state.goods) {
                JsonObject g = e.getAsJsonObject();
                boolean in = "2".equals(type) ? g.get("newuser").getAsBoolean()
                        : "3".equals(type) ? g.get("redeem").getAsBoolean()
                        : activity != null && g.getAsJsonArray("activities").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(activity)));
                if (in) {
                    found.add(g);
                }
            }
            return page(found, call);
        });

        // the merchants tab of a city: store types, banners, brand stores, and the three best rated
        server.on("/shopcontroller/storepage.do", call -> {
            List<State.Store> brands = new ArrayList<>();
            for (State.Store s : inCity(state, call)) {
                if (s.isbrand) {
                    brands.add(s);
                }
            }
            List<JsonObject> hot = storesWithDistance(inCity(state, call), call);
            hot.sort((a, b) -> Double.compare(b.get("grade").getAsDouble(), a.get("grade").getAsDouble()));
            JsonArray top = new JsonArray();
            for (JsonObject o : hot.subList(0, Math.min(3, hot.size()))) {
                top.add(o);
            }
            JsonObject data = new JsonObject();
            data.add("icon", state.storetypes);
            data.add("storebanner", state.banners);
            data.add("invitestore", page(storesWithDistance(brands, call), call));
            data.add("hotstore", top);
            return data;
        });

        // a store's page: its details, whether the caller collected it and its two latest reviews
        server.on("/shopcontroller/storeinfo.do", call -> {
            State.Store s = store(state, call.string("storeid"));
            List<JsonObject> reviews = reviewsOf(state, s.store_id);
            JsonObject data = new JsonObject();
            data.addProperty("storeId", s.store_id);
            data.addProperty("storeName", s.store_name);
            data.addProperty("logo", s.logo);
            data.addProperty("typename", s.storetypename);
            data.addProperty("address", s.address);
            data.addProperty("phone", s.phone);
            data.addProperty("starttime", s.starttime);
            data.addProperty("endtime", s.endtime);
            data.addProperty("annexcount", s.annex.size());
            data.addProperty("grade", s.grade);
            String now = java.time.LocalTime.now().toString().substring(0, 5);
            data.addProperty("openstatus", now.compareTo(s.starttime) >= 0 && now.compareTo(s.endtime) < 0 ? 1 : 0);
            data.addProperty("eavluateCount", reviews.size());
            boolean collected = call.user != null && call.user.collectedStores.contains(s.store_id);
            data.addProperty("collectcount", collected);
            data.addProperty("lat", s.lat);
            data.addProperty("lng", s.lng);
            JsonArray images = new JsonArray();
            images.add(s.logo);
            data.add("showimg", images);
            JsonArray latest = new JsonArray();
            for (int i = reviews.size() - 1; i >= Math.max(0, reviews.size() - 2); i--) {
                latest.add(reviews.get(i));
            }
            data.add("evaluateinfo", latest);
            // and as the older store page reads it: names, distance, menu categories, freight
            data.addProperty("storeid", s.store_id);
            data.addProperty("storename", s.store_name);
            data.addProperty("chatimg", s.logo);
            data.addProperty("iscollect", collected);
            data.addProperty("juli", storesWithDistance(java.util.Collections.singletonList(s), call).get(0).get("juli").getAsDouble());
            JsonArray types = new JsonArray();
            for (com.google.gson.JsonElement c : s.menu) {
                JsonObject type = c.getAsJsonObject().deepCopy();
                type.remove("goods");
                types.add(type);
            }
            data.add("storetype", types);
            data.add("freight", s.freight);
            return data;
        });

        // the goods of a store's menu category sortid
        server.on("/shopcontroller/shoppinglist.do", call -> {
            for (State.Store s : state.stores) {
                for (com.google.gson.JsonElement c : s.menu) {
                    if (c.getAsJsonObject().get("typeid").getAsString().equals(call.string("sortid"))) {
                        return c.getAsJsonObject().get("goods");
                    }
                }
            }
            throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "分类不存在");
        });

        // status 1 collects the store for the user, 0 lets it go
        server.on("/shopcontroller/collectstore.action", call -> {
            int id = store(state, call.string("storeid")).store_id;
            if ("1".equals(call.string("status"))) {
                call.user.collectedStores.add(id);
            } else {
                call.user.collectedStores.remove(id);
            }
            return null;
        });
        server.on("/shopcontroller/canclecollect.action", call -> {
            call.user.collectedStores.remove(store(state, call.string("storeid")).store_id);
            return null;
        });

        // a store's branches, nearest first
        server.on("/shopcontroller/annexlist.do", call -> {
            State.Store main = store(state, call.string("storeid"));
            List<State.Store> branches = new ArrayList<>();
            for (Integer id : main.annex) {
                branches.add(store(state, String.valueOf(id)));
            }
            return page(storesWithDistance(branches, call), call);
        });

        // a store's reviews, newest first
        server.on("/shopcontroller/storevaluate.do", call -> newestReviews(state, call, "page"));
        server.on("/shopcontroller/storeeval.do", call -> newestReviews(state, call, "nowpage"));

        // the mall tab: goods types, banners, new-user goods, all goods, and the caller's points
        server.on("/shopcontroller/shophome.do", call -> {
            JsonArray recommended = new JsonArray();
            for (com.google.gson.JsonElement g : state.goods) {
                if (g.getAsJsonObject().get("newuser").getAsBoolean()) {
                    recommended.add(g);
                }
            }
            JsonObject data = new JsonObject();
            data.add("icon", state.goodstypes);
            data.addProperty("integral", call.user == null ? 0 : call.user.integral);
            data.add("imgpath", state.banners);
            data.add("inviteshop", recommended);
            data.add("loveshop", state.goods);
            return data;
        });

        server.on("/shopcontroller/shoptype.do", call -> state.goodstypes);

        // goods of type shoptypeid (all when none or 0), or named like searchname; type sorts
        // them: 1 by sales, 2 newest first, else as listed
        server.on("/shopcontroller/shoplist.do", call -> {
            String type = call.optString("shoptypeid", "0"), name = call.optString("searchname", "");
            List<JsonObject> found = new ArrayList<>();
            for (com.google.gson.JsonElement e : state.goods) {
                JsonObject g = e.getAsJsonObject();
                if (("0".equals(type) || type.isEmpty() || type.equals(g.get("typeid").getAsString()))
                        && g.get("shop_name").getAsString().contains(name)) {
                    found.add(g);
                }
            }
            String sort = call.optString("type", "0");
            if ("1".equals(sort)) {
                found.sort((a, b) -> b.get("slod").getAsInt() - a.get("slod").getAsInt());
            } else if ("2".equals(sort)) {
                java.util.Collections.reverse(found);
            }
            return page(found, call);
        });

        // a goods item's page, with whether the caller collected it and the other goods
        server.on("/shopcontroller/shopinfo.do", call -> {
            String id = call.string("shopid");
            JsonObject goods = null;
            JsonArray others = new JsonArray();
            for (com.google.gson.JsonElement e : state.goods) {
                if (id.equals(e.getAsJsonObject().get("shopping_id").getAsString())) {
                    goods = e.getAsJsonObject().deepCopy();
                } else {
                    others.add(e);
                }
            }
            if (goods == null) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "商品不存在");
            }
            JsonArray images = new JsonArray();
            images.add(goods.get("imgpath"));
            goods.add("shopimg", images);
            goods.addProperty("descimg", "");
            if (!goods.has("descimgs")) {
                goods.add("descimgs", new JsonArray());
            }
            goods.addProperty("name", "平台自营");
            goods.addProperty("logo", "");
            goods.addProperty("easemessage", state.easemessage);
            goods.addProperty("iscollect", call.user != null && call.user.collectedGoods.contains(id));
            // one spec group: the standard pack, and a double pack at twice the price
            JsonArray options = new JsonArray(), prices = new JsonArray();
            String[] packs = {"标准装", "大份装"};
            for (int i = 0; i < packs.length; i++) {
                JsonObject option = new JsonObject();
                option.addProperty("attributeid", id + "0" + (i + 1));
                option.addProperty("name", packs[i]);
                options.add(option);
                JsonObject price = new JsonObject();
                price.addProperty("shop_id", id);
                price.addProperty("shop_price_id", id + "0" + (i + 1));
                price.addProperty("attribute_id", id + "0" + (i + 1));
                price.addProperty("attribute_type_id", "1");
                price.addProperty("money", String.format("%.2f", goods.get("money").getAsDouble() * (i + 1)));
                price.addProperty("minmoney", String.format("%.2f", goods.get("minmoney").getAsDouble() * (i + 1)));
                price.addProperty("slod", goods.get("slod").getAsInt());
                price.addProperty("summation", goods.get("slod").getAsInt() + goods.get("stock").getAsInt());
                prices.add(price);
            }
            JsonObject group = new JsonObject();
            group.addProperty("typeid", "1");
            group.addProperty("name", "规格");
            group.add("attributeinfo", options);
            JsonArray groups = new JsonArray();
            groups.add(group);
            goods.add("attributetypinfo", groups);
            goods.add("shopprice", prices);
            goods.add("loveshop", others);
            goods.addProperty("type", 1);
            return goods;
        });

        // status 1 collects the goods for the user, 0 lets them go
        server.on("/shopcontroller/collectshop.action", call -> {
            if ("1".equals(call.string("status"))) {
                call.user.collectedGoods.add(call.string("shopid"));
            } else {
                call.user.collectedGoods.remove(call.string("shopid"));
            }
            return null;
        });

        server.on("/shopcontroller/getmoreactivity.do", call -> {
            List<JsonObject> all = new ArrayList<>();
            for (com.google.gson.JsonElement a : state.activities) {
                all.add(a.getAsJsonObject());
            }
            return page(all, call);
        });

        // brand stores of the city, nearest first; with type 1, the stores of promotion activityid
        server.on("/shopcontroller/getbrandstore.do", call -> {
            List<State.Store> found = new ArrayList<>();
            JsonArray ofActivity = null;
            if ("1".equals(call.optString("type", ""))) {
                String id = call.string("activityid");
                for (com.google.gson.JsonElement a : state.activities) {
                    if (id.equals(a.getAsJsonObject().get("activity_id").getAsString())) {
                        ofActivity = a.getAsJsonObject().getAsJsonArray("stores");
                    }
                }
            }
            for (State.Store s : inCity(state, call)) {
                if (ofActivity == null ? s.isbrand : ofActivity.contains(new com.google.gson.JsonPrimitive(s.store_id))) {
                    found.add(s);
                }
            }
            return page(storesWithDistance(found, call), call);
        });
    }

    static State.Store store(State state, String id) throws ShopServer.Failure {
        for (State.Store s : state.stores) {
            if (String.valueOf(s.store_id).equals(id)) {
                return s;
            }
        }
        throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "商家不存在");
    }

    /** a page of the reviews of store storeid, newest first, by the page parameter key */
    private static JsonArray newestReviews(State state, ShopServer.Call call, String key) throws ShopServer.Failure {
        List<JsonObject> reviews = reviewsOf(state, store(state, call.string("storeid")).store_id);
        java.util.Collections.reverse(reviews);
        return page(reviews, call, key);
    }

    static List<JsonObject> reviewsOf(State state, int storeId) {
        List<JsonObject> out = new ArrayList<>();
        for (com.google.gson.JsonElement e : state.reviews) {
            if (e.getAsJsonObject().get("store_id").getAsInt() == storeId) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** the stores of the posted cityname, all when none is posted */
    static List<State.Store> inCity(State state, ShopServer.Call call) {
        List<State.Store> found = new ArrayList<>();
        String city = call.optString("cityname", "");
        for (State.Store s : state.stores) {
            if (city.isEmpty() || city.equals(s.cityname)) {
                found.add(s);
            }
        }
        return found;
    }

    /** the stores as JSON, each with juli: metres from the posted lat and lng, sorted by it */
    static List<JsonObject> storesWithDistance(List<State.Store> stores, ShopServer.Call call) {
        double lat = number(call.optString("lat", "-1")), lng = number(call.optString("lng", "-1"));
        List<JsonObject> out = new ArrayList<>();
        for (State.Store s : stores) {
            JsonObject o = ShopServer.GSON.toJsonTree(s).getAsJsonObject();
            o.addProperty("juli", lat < 0 ? 0 : Math.round(distance(lat, lng, s.lat, s.lng)));
            out.add(o);
        }
        out.sort((a, b) -> Double.compare(a.get("juli").getAsDouble(), b.get("juli").getAsDouble()));
        return out;
    }

    /** the page (0 first, PAGE_SIZE a page) asked for by "page" */
    static JsonArray page(List<JsonObject> all, ShopServer.Call call) {
        return page(all, call, "page");
    }

    /** the page asked for by the parameter key ("page", or "nowpage" for some paths) */
    static JsonArray page(List<JsonObject> all, ShopServer.Call call, String key) {
        int page = (int) number(call.optString(key, "0"));
        JsonArray out = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** metres between two points, on a sphere */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
