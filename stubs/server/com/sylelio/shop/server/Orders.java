/*
 * The shop server stand-in's order paths (indentcontroller): orders of the platform's goods, bills
 * to pay a store, paying them and rating the store.
 */
package com.sylelio.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylelio.shop.server.State.Order;

import java.util.ArrayList;
import java.util.List;

final class Orders {

    private Orders() {
    }

    static void register(ShopServer server) {
        final State state = server.state;

        // a bill of money to pay store storeid, waiting to be paid
        server.on("/indentcontroller/addbuybill.action", call -> {
            Catalogue.store(state, call.string("storeid"));
            double money = Double.parseDouble(call.string("money"));
            if (money <= 0) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "金额不正确");
            }
            State.Order bill = new State.Order();
            bill.storeid = call.string("storeid");
            bill.money = money;
            bill.owner = call.user;
            return payable(state.add(bill));
        });

        // what an order of the lines of shopinfo would cost: the goods, freight, points, coupons
        server.on("/indentcontroller/preindent.action", call -> {
            Order order = order(state, call);
            JsonObject data = new JsonObject();
            data.add("address", call.user.addresses.size() == 0 ? null : call.user.addresses.get(0));
            data.addProperty("summoney", order.money + order.freight);
            data.addProperty("freight", order.freight);
            data.addProperty("shopmoney", String.format("%.2f", order.money));
            data.addProperty("summinmoney", minimum(order));
            data.addProperty("integral", call.user.integral);
            data.addProperty("scale", (int) state.integralScale);
            JsonArray coupons = new JsonArray();
            for (JsonElement c : call.user.coupons) {
                if ("0".equals(c.getAsJsonObject().get("isuse").getAsString())) {
                    coupons.add(c);
                }
            }
            data.add("favorable", coupons);
            return data;
        });

        // the order itself: the goods less the coupon and the points, at no less than their
        // minimum, and the freight, as the confirmation shows it whichever the delivery
        server.on("/indentcontroller/indentshop.action", call -> {
            Order order = order(state, call);
            order.deliverytype = Integer.parseInt(call.string("deliverytype"));
            double min = minimum(order);
            order.favorabledid = call.optString("favorabledid", null);
            if (order.favorabledid != null) {
                JsonObject coupon = coupon(call.user, order.favorabledid);
                if (coupon == null || Double.parseDouble(coupon.get("minprice").getAsString()) > order.money) {
                    throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "优惠券不可用");
                }
                order.favorable = Math.min(Double.parseDouble(coupon.get("price").getAsString()), order.money - min);
                order.money -= order.favorable;
            }
            int points = (int) Double.parseDouble(call.optString("integral", "0"));
            if (points > call.user.integral) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "积分不足");
            }
            order.integral = Math.max(0, Math.min(points, (int) Math.ceil((order.money - min) * state.integralScale)));
            order.money = Math.max(min, order.money - order.integral / state.integralScale);
            if (order.deliverytype == 1) {
                order.address = address(call.user, call.string("addressid"));
            }
            order.money += order.freight;
            order.storeid = "1";
            order.times.addProperty("indenttime", now());
            return payable(state.add(order));
        });

        // the caller's coupons, a page at a time
        server.on("/systemcontroller/favorable.action", call -> {
            List<JsonObject> coupons = new ArrayList<>();
            for (JsonElement c : call.user.coupons) {
                coupons.add(c.getAsJsonObject());
            }
            return Catalogue.page(coupons, call);
        });

        server.on("/indentcontroller/indentpay.action", call ->
                pay(state, call, find(state, call, false)));
        server.on("/indentcontroller/paybuybill.action", call ->
                pay(state, call, find(state, call, true)));

        // the caller's orders of a tab: 0 all, 1 to pay, 2 to deliver, 3 to receive, 20 after-sale
        server.on("/indentcontroller/indentlist.action", call -> {
            List<Integer> tab = TABS.get(Integer.parseInt(call.string("indentstate")));
            List<JsonObject> listed = new ArrayList<>();
            for (int i = state.orders.size() - 1; i >= 0; i--) {
                Order o = state.orders.get(i);
                if (o.owner == call.user && o.goods != null && !o.removed && (tab == null || tab.contains(o.type))) {
                    listed.add(item(o));
                }
            }
            return Catalogue.page(listed, call, "nowpage");
        });

        server.on("/indentcontroller/indentinfo.action", call -> {
            Order o = find(state, call, false);
            JsonObject details = item(o);
            details.addProperty("indentstate", o.type);
            // the total with freight, less the coupon and the points (in yuan) it shows, is paid
            details.addProperty("money", String.format("%.2f", o.money + o.favorable + o.integral / state.integralScale));
            details.addProperty("integral", String.format("%.2f", o.integral / state.integralScale));
            details.addProperty("isfavorable", o.favorabledid != null);
            details.addProperty("favorable", String.format("%.2f", o.favorable));
            details.add("address", o.address);
            details.addProperty("isaddress", o.address != null);
            details.addProperty("phone", "400-000-0000");
            details.addProperty("refundreason", o.refundreason == null ? "" : o.refundreason);
            details.addProperty("refundmoney", String.format("%.2f", o.money));
            for (String time : o.times.keySet()) {
                details.add(time, o.times.get(time));
            }
            return details;
        });

        // the moves the user makes: from the statuses each allows, to the next
        move(server, state, "/indentcontroller/cancleindent.action", "cancletime", 10, 1);
        move(server, state, "/indentcontroller/affirmindent.action", "affirmtime", 8, 3);
        move(server, state, "/indentcontroller/checkaccept.action", "acceptchecktime", 13, 11);
        move(server, state, "/indentcontroller/refundindent.action", "refundapplytime", 4, 2);
        move(server, state, "/indentcontroller/refundgoodinfo.action", "refundapplytime", 5, 3, 11, 8, 13);
        move(server, state, "/indentcontroller/canclerefund.action", null, BEFORE, 4);
        move(server, state, "/indentcontroller/canclerefundgood.action", null, BEFORE, 5);
        move(server, state, "/indentcontroller/removeindent.action", null, REMOVED, 6, 7, 8, 10, 13, 14, 15);

        // a rating of the goods of a finished order, once
        server.on("/indentcontroller/indentevaluate.action", call -> {
            Order o = find(state, call, false);
            if ((o.type != 8 && o.type != 13) || o.isevaluate) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "该订单不能评价");
            }
            o.evaluation = new JsonObject();
            o.evaluation.addProperty("grade", Integer.parseInt(call.string("grade")));
            o.evaluation.addProperty("txt", call.string("txt"));
            JsonElement images = call.params.get("imgpath");
            o.evaluation.add("imglist", images != null && images.isJsonArray() ? images : new JsonArray());
            o.isevaluate = true;
            return null;
        });

        // a review of the store of a paid bill
        server.on("/indentcontroller/indentEvaluate.action", call -> {
            Order bill = find(state, call, true);
            JsonObject review = new JsonObject();
            review.addProperty("store_id", Integer.parseInt(bill.storeid));
            review.addProperty("nickname", call.user.nickname);
            review.addProperty("headimg", call.user.headimg);
            review.addProperty("sex", call.user.sex);
            review.addProperty("desc", call.optString("desc", ""));
            review.addProperty("addtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            review.addProperty("grade", Integer.parseInt(call.string("grade")));
            review.addProperty("replytext", "");
            JsonElement images = call.params.get("imgpath");
            review.add("imglist", images != null && images.isJsonArray() ? images : new JsonArray());
            state.reviews.add(review);
            bill.isevaluate = true;
            return null;
        });
    }

    /** the statuses each tab of the order list shows; all of them for 0 */
    private static final java.util.Map<Integer, List<Integer>> TABS = new java.util.HashMap<>();
    /** where a move goes instead of a status: back to the status before a refund, or away */
    private static final int BEFORE = -1, REMOVED = -2;

    static {
        TABS.put(1, java.util.Arrays.asList(1));
        TABS.put(2, java.util.Arrays.asList(2));
        TABS.put(3, java.util.Arrays.asList(3));
        TABS.put(20, java.util.Arrays.asList(4, 5, 6, 7, 15));
    }

    /** path moves the caller's order from one of the statuses from to status to, noting when */
    private static void move(ShopServer server, State state, String path, String time, int to, Integer... from) {
        server.on(path, call -> {
            Order o = find(state, call, false);
            if (!java.util.Arrays.asList(from).contains(o.type)) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "订单当前状态不能进行此操作");
            }
            if (to == REMOVED) {
                o.removed = true;
            } else if (to == BEFORE) {
                o.type = o.before;
            } else {
                o.before = o.type;
                o.type = to;
            }
            if (time != null) {
                o.times.addProperty(time, now());
            }
            if (call.params.has("reason")) {
                o.refundreason = call.string("reason");
            }
            return null;
        });
    }

    /** an order as the order list shows it */
    private static JsonObject item(Order o) {
        JsonObject item = new JsonObject();
        item.addProperty("indentnum", o.indentnum);
        item.addProperty("id", o.indentnum);
        item.addProperty("indent_state", o.type);
        item.addProperty("storename", "平台自营");
        item.addProperty("logo", "");
        item.addProperty("paymoney", String.format("%.2f", o.money));
        item.addProperty("freight", String.format("%.2f", o.freight));
        item.addProperty("sparemoney", String.valueOf(o.owner.sparemoney));
        item.addProperty("deliverytype", o.deliverytype);
        item.add("indentshop", o.goods);
        item.addProperty("logisticsname", o.logisticsname == null ? "" : o.logisticsname);
        item.addProperty("logisticsnum", o.logisticsnum == null ? "" : o.logisticsnum);
        item.addProperty("isevaluate", o.isevaluate);
        item.addProperty("isacceptcheck", o.type == 13);
        // the time left, in ms: to pay before it cancels itself, before an unhandled refund is
        // granted by itself, and of the after-sale while a pick-up waits
        item.addProperty("cancleautotime", left(o, "indenttime", 30 * 60 * 1000L));
        item.addProperty("refundautotime", left(o, "refundapplytime", 3 * DAY));
        item.addProperty("isacceptchecktime", o.deliverytype == 0 ? left(o, "shipmentstime", 7 * DAY) : 0);
        return item;
    }

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** what is left of period from the order's time named time, in ms; 0 without that time */
    private static long left(Order o, String time, long period) {
        if (!o.times.has(time)) {
            return 0;
        }
        try {
            long since = System.currentTimeMillis() - new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o.times.get(time).getAsString()).getTime();
            return Math.max(0, period - since);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** the path of the outside logistics service that the app asks for a parcel's steps */
    static final String LOGISTICS_PATH = "/openapi-querycountordernumber.html";

    /**
     * The parcel of the order shipped with number nu, as the logistics service answers: no
     * envelope, status 0 when not found, 3 on its way, 6 signed for; its steps newest first.
     */
    static JsonObject parcel(State state, String nu) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("nu", nu);
        parcel.addProperty("status", 0);
        for (Order o : state.orders) {
            if (nu.equals(o.logisticsnum)) {
                parcel.addProperty("status", o.times.has("affirmtime") ? 6 : 3);
                parcel.addProperty("company", o.logisticsname);
                parcel.addProperty("phone", "95311");
                parcel.addProperty("ico", "");
                JsonArray steps = new JsonArray();
                steps.add(step(o.times.get("shipmentstime").getAsString(), "卖家已发货"));
                if (o.times.has("affirmtime")) {
                    steps.add(step(o.times.get("affirmtime").getAsString(), "已签收"));
                }
                JsonArray newestFirst = new JsonArray();
                for (int i = steps.size() - 1; i >= 0; i--) {
                    newestFirst.add(steps.get(i));
                }
                parcel.add("data", newestFirst);
            }
        }
        return parcel;
    }

    private static JsonObject step(String time, String context) {
        JsonObject step = new JsonObject();
        step.addProperty("time", time);
        step.addProperty("context", context);
        return step;
    }

    static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /** an order of the caller's lines of shopinfo (shopid, number, shoppriceid): money is the goods' */
    private static Order order(State state, ShopServer.Call call) throws ShopServer.Failure {
        return order(state, call.user, call.params.get("shopinfo"));
    }

    static Order order(State state, State.User user, JsonElement lines) throws ShopServer.Failure {
        if (lines == null || !lines.isJsonArray() || lines.getAsJsonArray().size() == 0) {
            throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "请选择商品");
        }
        Order order = new Order();
        order.owner = user;
        order.goods = new JsonArray();
        for (JsonElement e : lines.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            String id = line.get("shopid").getAsString();
            JsonObject goods = goods(state, id);
            // the goods page priced its packs with ids of the goods id and the pack: 1 or 2 times
            String priceId = line.get("shoppriceid").getAsString();
            int pack = priceId.startsWith(id) ? Integer.parseInt(priceId.substring(id.length())) : 0;
            int number = line.get("number").getAsInt();
            if (pack < 1 || pack > 2 || number < 1) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "商品规格不正确");
            }
            JsonObject ordered = new JsonObject();
            ordered.addProperty("shopid", id);
            ordered.addProperty("shopname", goods.get("shop_name").getAsString());
            ordered.addProperty("attribute", pack == 1 ? "标准装" : "大份装");
            ordered.addProperty("type", "1");
            ordered.addProperty("imgpath", goods.get("imgpath").getAsString());
            ordered.addProperty("money", goods.get("money").getAsDouble() * pack);
            ordered.addProperty("minmoney", goods.get("minmoney").getAsDouble() * pack);
            ordered.addProperty("number", number);
            order.goods.add(ordered);
            order.money += goods.get("money").getAsDouble() * pack * number;
            // one flat freight a seller, the one its first goods brought, as the app's cart keeps it
            if (order.goods.size() == 1) {
                order.freight = goods.get("freight").getAsDouble();
            }
        }
        return order;
    }

    /** the least an order's goods may be paid with, whatever the points and coupons */
    private static double minimum(Order order) {
        double min = 0;
        for (JsonElement e : order.goods) {
            min += e.getAsJsonObject().get("minmoney").getAsDouble() * e.getAsJsonObject().get("number").getAsInt();
        }
        return min;
    }

    private static JsonObject goods(State state, String id) throws ShopServer.Failure {
        for (JsonElement e : state.goods) {
            if (id.equals(e.getAsJsonObject().get("shopping_id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "商品不存在");
    }

    private static JsonObject coupon(State.User user, String id) {
        for (JsonElement e : user.coupons) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(c.get("favorabledid").getAsString()) && "0".equals(c.get("isuse").getAsString())
                    && !c.get("isexpiretime").getAsBoolean()) {
                return c;
            }
        }
        return null;
    }

    static JsonObject address(State.User user, String id) throws ShopServer.Failure {
        for (JsonElement e : user.addresses) {
            if (id.equals(e.getAsJsonObject().get("addressid").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "收货地址不存在");
    }

    /** the caller's order (or bill) numbered indentnum */
    static Order find(State state, ShopServer.Call call, boolean bill) throws ShopServer.Failure {
        String number = call.string("indentnum");
        for (Order o : state.orders) {
            if (o.owner == call.user && number.equals(o.indentnum) && (o.goods == null) == bill) {
                return o;
            }
        }
        throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "订单不存在");
    }

    /** what the payment screen is handed: the number, the money and the caller's balance */
    static JsonObject payable(Order order) {
        JsonObject data = new JsonObject();
        data.addProperty("indentnum", order.indentnum);
        data.addProperty("paymoney", String.format("%.2f", order.money));
        data.addProperty("sparemoney", order.owner.sparemoney);
        return data;
    }

    /**
     * Pays an order by paytype: 1 from the balance with the MD5 of the payment password, which
     * moves it on at once and earns a point a yuan; 2 Alipay, 3 WeChat Pay, 4 UnionPay hand back
     * what the app's payment SDK needs, and the order waits for that payment's notice.
     */
    static JsonObject pay(State state, ShopServer.Call call, Order order) throws ShopServer.Failure {
        if (order.paid) {
            throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "订单已支付");
        }
        State.User user = call.user;
        String type = call.string("paytype");
        int earned = 0;
        if ("1".equals(type)) {
            Wallet.checkPaymentPassword(call);
            if (user.sparemoney < order.money) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "余额不足");
            }
            user.sparemoney -= order.money;
            user.integral -= order.integral;
            if (order.favorabledid != null) {
                coupon(user, order.favorabledid).addProperty("isuse", "1");
            }
            // consumption and balance share the codes: 1 a store's bill, 2 goods, 3 points
            int code = order.goods != null ? 2 : order.points > 0 ? 3 : 1;
            String money = String.format("%.2f", order.money), what = desc(order), store = storeName(state, order);
            String paid = Wallet.record(user, Wallet.CONSUMPTION, code, what, money, null, order, "余额支付", store);
            Messages.send(user, 6, "支付成功", what + " ¥" + money, paid);
            Wallet.record(user, Wallet.BALANCE, code, what, "-" + money, null, order, "余额支付", store);
            if (order.integral > 0) {
                Wallet.record(user, Wallet.POINTS, 2, what, null, "-" + order.integral, order, "余额支付", store);
            }
            if (order.points > 0) {
                user.integral += order.points;
                Wallet.record(user, Wallet.POINTS, 4, what, null, "+" + order.points, order, "余额支付", store);
            } else {
                earned = (int) order.money;
                user.integral += earned;
                Wallet.record(user, Wallet.POINTS, 1, "消费返积分", null, "+" + earned, order, "余额支付", store);
            }
            order.paid();
            if (order.goods != null) {
                user.isnew = false;
            }
        } else if (!"2".equals(type) && !"3".equals(type) && !"4".equals(type)) {
            throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "不支持的支付方式");
        }
        JsonObject data = thirdParty(state, order, type);
        data.addProperty("integral", String.valueOf(earned));
        return data;
    }

    /** what a payment is, as the app tells a purchase of goods by it */
    static String desc(Order order) {
        return order.goods != null ? "购买商品" : order.points > 0 ? "购买积分" : order.recharge ? "余额充值" : "买单";
    }

    static String storeName(State state, Order order) throws ShopServer.Failure {
        return order.storeid == null || order.goods != null ? "平台自营" : Catalogue.store(state, order.storeid).store_name;
    }

    /** the order as a payment SDK is handed it: paytype 3 WeChat Pay's prepay order in tn */
    static JsonObject thirdParty(State state, Order order, String type) throws ShopServer.Failure {
        JsonObject data = payable(order);
        data.addProperty("shopname", storeName(state, order));
        data.addProperty("shopdesc", desc(order));
        // UnionPay's transaction number; WeChat Pay's prepay order, as its SDK's request takes it
        data.addProperty("tn", order.indentnum);
        if ("3".equals(type)) {
            JsonObject prepay = new JsonObject();
            prepay.addProperty("appid", "wx-stand-in");
            prepay.addProperty("partnerid", "stand-in");
            prepay.addProperty("prepayid", "wx" + order.indentnum);
            prepay.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            prepay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            prepay.addProperty("package", "Sign=WXPay");
            prepay.addProperty("sign", Integer.toHexString(prepay.toString().hashCode()));
            data.addProperty("tn", prepay.toString());
        }
        data.addProperty("mode", "00");
        return data;
    }

    /** the code the app's CodeTable gives to a balance payment of a user with no payment password */
    static final int NOT_SETUP_PAYMENT_PASSWORD = 2016;
}
