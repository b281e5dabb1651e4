/*
 * The shop server stand-in's order paths (indentcontroller): bills to pay a store.
 */
package com.sylelio.shop.server;

import com.google.gson.JsonObject;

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
            bill.indentnum = String.valueOf(System.currentTimeMillis()) + state.orders.size();
            bill.storeid = call.string("storeid");
            bill.money = money;
            bill.owner = call.user;
            state.orders.add(bill);
            JsonObject data = new JsonObject();
            data.addProperty("indentnum", bill.indentnum);
            data.addProperty("paymoney", String.format("%.2f", money));
            data.addProperty("sparemoney", call.user.sparemoney);
            return data;
        });
    }
}
