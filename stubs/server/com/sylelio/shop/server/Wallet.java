/*
 * The shop server stand-in's wallet and address paths: the user's ledger (statements and records
 * by month and type), recharge, withdrawal, bank cards, points, the payment password, shipping
 * addresses and the areas they are picked from.
 */
package com.sylelio.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Wallet {

    /** the ledger's kinds, as the app's record screen numbers them */
    static final int POINTS = 0, BALANCE = 1, CONSUMPTION = 2;

    private Wallet() {
    }

    /** notes a line in the user's ledger: money or points (signed), of order when one; returns its id */
    static String record(State.User user, int kind, int code, String what, String money, String points,
                       State.Order order, String paytype, String storename) {
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(user.ledger.size() + 1));
        line.addProperty("kind", kind);
        line.addProperty("consumetype", String.valueOf(code));
        line.addProperty("type", what);
        line.addProperty("paymoney", money);
        line.addProperty("integral", points);
        line.addProperty("addtime", Orders.now());
        line.addProperty("paytype", paytype);
        line.addProperty("desc", what);
        line.addProperty("storename", storename);
        line.addProperty("indentnum", order == null ? null : order.indentnum);
        user.ledger.add(line);
        return line.get("id").getAsString();
    }

    /** the lines of kind, newest first: of year and month when given, of type when not 0 */
    private static JsonArray lines(ShopServer.Call call, int kind) {
        String year = call.optString("year", "0"), month = call.optString("month", "0"), type = call.optString("type", "0");
        List<JsonObject> found = new ArrayList<>();
        for (int i = call.user.ledger.size() - 1; i >= 0; i--) {
            JsonObject line = call.user.ledger.get(i).getAsJsonObject();
            String time = line.get("addtime").getAsString();
            if (line.get("kind").getAsInt() == kind
                    && ("0".equals(year) || time.startsWith(String.format("%04d-%02d", Integer.parseInt(year), Integer.parseInt(month))))
                    && ("0".equals(type) || type.equals(line.get("consumetype").getAsString()))) {
                found.add(line);
            }
        }
        return Catalogue.page(found, call);
    }

    /** checks the MD5 of the payment password given with the call */
    static void checkPaymentPassword(ShopServer.Call call) throws ShopServer.Failure {
        if (call.user.paypwd == null) {
            throw new ShopServer.Failure(Orders.NOT_SETUP_PAYMENT_PASSWORD, "请先设置支付密码");
        }
        if (!call.user.paypwd.equals(call.optString("paypwd", ""))) {
            throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "支付密码错误");
        }
    }

    private static JsonObject card(State.User user, String bindingNum) throws ShopServer.Failure {
        for (JsonElement e : user.cards) {
            if (bindingNum.equals(e.getAsJsonObject().get("bindingNum").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "银行卡不存在");
    }

    private static void fillCard(JsonObject card, ShopServer.Call call) throws ShopServer.Failure {
        card.addProperty("name", call.string("name"));
        card.addProperty("banknum", call.string("banknum"));
        card.addProperty("card", call.string("banknum"));
        card.addProperty("bankname", call.string("bankname"));
        card.addProperty("phone", call.string("phone"));
        card.addProperty("address", call.optString("address", ""));
    }

    static void register(ShopServer server) {
        final State state = server.state;

        // the provinces, cities of province pid and districts (getdistrict.do) that stores are in
        server.on("/systemcontroller/getprvince.do", call -> {
            JsonArray out = new JsonArray();
            Set<Integer> seen = new HashSet<>();
            for (State.Store s : state.stores) {
                if (seen.add(s.pid)) {
                    out.add(area("pid", s.pid, s.provincename));
                }
            }
            return out;
        });

        server.on("/usercontroller/sparedetail.action", call -> lines(call, BALANCE));
        server.on("/usercontroller/getuserintegrallog.action", call -> lines(call, POINTS));
        server.on("/usercontroller/consumedetail.action", call -> lines(call, CONSUMPTION));

        // the ledger's line numbered id (consumtype and type tell its kind and type code)
        server.on("/usercontroller/consumeinfo.action", call -> {
            for (JsonElement e : call.user.ledger) {
                JsonObject line = e.getAsJsonObject().deepCopy();
                if (call.string("id").equals(line.get("id").getAsString())) {
                    boolean rated = false;
                    for (State.Order o : state.orders) {
                        rated |= line.has("indentnum") && !line.get("indentnum").isJsonNull()
                                && o.indentnum.equals(line.get("indentnum").getAsString()) && o.isevaluate;
                    }
                    line.addProperty("isevaluate", rated || line.get("consumetype").getAsInt() != 1);
                    if (line.get("integral").isJsonNull()) {
                        line.add("integral", line.get("paymoney"));
                    }
                    return line;
                }
            }
            throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "记录不存在");
        });

        // a recharge, paid by the third party (paytype 2 Alipay, 3 WeChat Pay) whose notice adds it
        server.on("/indentcontroller/recharge.action", call -> {
            double money = Double.parseDouble(call.string("money"));
            String type = call.string("paytype");
            if (money <= 0 || !("2".equals(type) || "3".equals(type))) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "充值金额或方式不正确");
            }
            State.Order recharge = new State.Order();
            recharge.recharge = true;
            recharge.money = money;
            recharge.owner = call.user;
            return Orders.thirdParty(state, state.add(recharge), type);
        });

        // money from the balance to bound card banknum (its binding number), with the payment password
        server.on("/bankcontroller/withdraw.action", call -> {
            JsonObject card = card(call.user, call.string("banknum"));
            double money = Double.parseDouble(call.string("money"));
            checkPaymentPassword(call);
            if (money <= 0 || money > call.user.sparemoney) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "可提现余额不足");
            }
            call.user.sparemoney -= money;
            record(call.user, BALANCE, 5, "余额提现", "-" + String.format("%.2f", money), null, null, card.get("bankname").getAsString(), "");
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("aid", String.valueOf(call.user.withdrawals.size() + 1));
            withdrawal.addProperty("money", String.format("%.2f", money));
            withdrawal.addProperty("status", "审核中");
            withdrawal.addProperty("desc", card.get("bankname").getAsString() + " " + card.get("banknum").getAsString());
            withdrawal.addProperty("remark", "");
            withdrawal.addProperty("withdraw_time", Orders.now());
            withdrawal.addProperty("isdisabled", 0);
            call.user.withdrawals.add(withdrawal);
            Messages.send(call.user, 5, "提现申请已提交", "提现 ¥" + withdrawal.get("money").getAsString(), withdrawal.get("aid").getAsString());
            return null;
        });

        server.on("/bankcontroller/withdrawinfo.action", call -> {
            for (JsonElement e : call.user.withdrawals) {
                if (call.string("withdrawid").equals(e.getAsJsonObject().get("aid").getAsString())) {
                    return e;
                }
            }
            throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "记录不存在");
        });

        server.on("/bankcontroller/banklistinfo.action", call -> call.user.cards);

        server.on("/bankcontroller/bankbinding.action", call -> {
            JsonObject card = new JsonObject();
            card.addProperty("bindingNum", String.valueOf(System.currentTimeMillis()) + call.user.cards.size());
            card.addProperty("bindingTime", (int) (System.currentTimeMillis() / 1000));
            card.addProperty("isdefault", call.user.cards.size() == 0 ? 1 : 0);
            fillCard(card, call);
            call.user.cards.add(card);
            return null;
        });

        server.on("/bankcontroller/bankupdateinfo.action", call -> {
            fillCard(card(call.user, call.string("bindingnum")), call);
            return null;
        });

        server.on("/bankcontroller/deletebankinfo.action", call -> {
            call.user.cards.remove(card(call.user, call.string("bindingnum")));
            return null;
        });

        // an order for number points, at the points' price
        server.on("/indentcontroller/buyindent.action", call -> {
            int number = Integer.parseInt(call.string("number"));
            if (number <= 0) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "积分数量不正确");
            }
            State.Order order = new State.Order();
            order.points = number;
            order.money = number / state.integralScale;
            order.owner = call.user;
            state.add(order);
            JsonObject data = new JsonObject();
            data.addProperty("money", String.format("%.2f", order.money));
            data.addProperty("indentnum", order.indentnum);
            data.addProperty("sparemoney", String.valueOf(call.user.sparemoney));
            return data;
        });

        server.on("/indentcontroller/buyintegralpay.action", call -> Orders.pay(state, call, Orders.find(state, call, true)));

        // number points into the balance, at the points' price
        server.on("/usercontroller/integraltomoney.action", call -> {
            int number = Integer.parseInt(call.string("number"));
            if (number <= 0 || number > call.user.integral) {
                throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "可用积分不足");
            }
            call.user.integral -= number;
            double money = number / state.integralScale;
            call.user.sparemoney += money;
            record(call.user, POINTS, 3, "积分兑现", null, "-" + number, null, "积分", "");
            record(call.user, BALANCE, 6, "积分兑现", "+" + String.format("%.2f", money), null, null, "积分", "");
            return null;
        });

        // the payment password (its MD5), with the code texted to the user's phone
        server.on("/usercontroller/setpaypwd.action", call -> {
            Accounts.checkCode(state, call.string("phone"), "forgotpaymentpassword", call.string("phonecode"));
            call.user.paypwd = call.string("paypwd");
            return null;
        });

        server.on("/systemcontroller/shopaddresslist.action", call -> call.user.addresses);

        server.on("/systemcontroller/shopaddressinfo.action", call -> Orders.address(call.user, call.string("addressid")));

        // a new address when addressid is empty, else that one changed; isdefault 1 makes it the
        // only default, first in the list
        server.on("/systemcontroller/addoreditaddress.action", call -> {
            String id = call.optString("addressid", "");
            JsonObject address;
            if (id.isEmpty()) {
                int next = 1;
                for (JsonElement e : call.user.addresses) {
                    next = Math.max(next, e.getAsJsonObject().get("addressid").getAsInt() + 1);
                }
                address = new JsonObject();
                address.addProperty("addressid", String.valueOf(next));
                call.user.addresses.add(address);
            } else {
                address = Orders.address(call.user, id);
            }
            address.addProperty("name", call.string("name"));
            address.addProperty("phone", call.string("phone"));
            address.addProperty("address", call.string("address"));
            for (String key : new String[]{"pid", "cid", "did"}) {
                address.addProperty(key, call.string(key));
            }
            for (State.Store s : state.stores) {
                if (call.string("did").equals(String.valueOf(s.did))) {
                    address.addProperty("provincename", s.provincename);
                    address.addProperty("cityname", s.cityname);
                    address.addProperty("districtname", s.districtname);
                }
            }
            boolean isDefault = "1".equals(call.optString("isdefault", "0"));
            address.addProperty("isdefault", isDefault ? 1 : 0);
            if (isDefault) {
                JsonArray ordered = new JsonArray();
                ordered.add(address);
                for (JsonElement e : call.user.addresses) {
                    if (e != address) {
                        e.getAsJsonObject().addProperty("isdefault", 0);
                        ordered.add(e);
                    }
                }
                call.user.addresses = ordered;
            }
            return null;
        });

        server.on("/systemcontroller/removeaddress.action", call -> {
            JsonElement ids = call.params.get("addressids");
            for (JsonElement id : ids == null || !ids.isJsonArray() ? new JsonArray() : ids.getAsJsonArray()) {
                call.user.addresses.remove(Orders.address(call.user, id.getAsString()));
            }
            return null;
        });
    }

    /** a province, city or district as the area picker reads it: its id under key, and name */
    static JsonObject area(String key, int id, String name) {
        JsonObject area = new JsonObject();
        area.addProperty(key, String.valueOf(id));
        area.addProperty("name", name);
        return area;
    }
}
