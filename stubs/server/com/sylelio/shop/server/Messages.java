/*
 * The shop server stand-in's collections and messages: the user's collected goods and stores, the
 * messages that payments, withdrawals, deliveries and refunds leave, the system notices, the help
 * centre's topics and the users' feedback.
 */
package com.sylelio.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Messages {

    private Messages() {
    }

    /** leaves the user a message of type (as the message centre links it) about the thing id */
    static void send(State.User user, int type, String title, String content, String id) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("message_type", type);
        message.addProperty("message_title", title);
        message.addProperty("message_content", content);
        message.addProperty("request_date", System.currentTimeMillis());
        message.addProperty("read_sign", 0);
        user.messages.add(message);
    }

    static void register(ShopServer server) {
        final State state = server.state;

        server.on("/shopcontroller/mycollectshop.action", call -> {
            List<JsonObject> collected = new ArrayList<>();
            for (JsonElement e : state.goods) {
                if (call.user.collectedGoods.contains(e.getAsJsonObject().get("shopping_id").getAsString())) {
                    collected.add(e.getAsJsonObject());
                }
            }
            return Catalogue.page(collected, call);
        });

        // the collected stores, nearest first (the older list pages by nowpage)
        ShopServer.Action stores = call -> {
            List<State.Store> collected = new ArrayList<>();
            for (State.Store s : state.stores) {
                if (call.user.collectedStores.contains(s.store_id)) {
                    collected.add(s);
                }
            }
            List<JsonObject> out = Catalogue.storesWithDistance(collected, call);
            for (JsonObject o : out) {
                o.add("storeid", o.get("store_id"));
                o.add("storename", o.get("store_name"));
                o.add("typename", o.get("storetypename"));
            }
            return Catalogue.page(out, call, call.params.has("nowpage") ? "nowpage" : "page");
        };
        server.on("/shopcontroller/collectstorelist.action", stores);
        server.on("/shopcontroller/storecollectlist.action", stores);

        // the user's messages, newest first; reading them marks them read
        server.on("/systemcontroller/getmessage.action", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (int i = call.user.messages.size() - 1; i >= 0; i--) {
                out.add(call.user.messages.get(i).getAsJsonObject().deepCopy());
            }
            JsonArray page = Catalogue.page(out, call, "nowpage");
            for (JsonElement e : call.user.messages) {
                e.getAsJsonObject().addProperty("read_sign", 1);
            }
            return page;
        });

        server.on("/systemcontroller/getnoreadcount.action", call -> {
            int unread = 0;
            for (JsonElement e : call.user.messages) {
                unread += e.getAsJsonObject().get("read_sign").getAsInt() == 0 ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", unread);
            return data;
        });

        // what a user tells the platform
        server.on("/systemcontroller/addfeedback.action", call -> {
            JsonObject feedback = new JsonObject();
            feedback.addProperty("desc", call.string("desc"));
            feedback.addProperty("phone", call.optString("phone", ""));
            feedback.addProperty("addtime", Orders.now());
            state.feedback.add(feedback);
            return null;
        });

        server.on("/systemcontroller/gethelp.do", call -> state.help);

        server.on("/systemcontroller/getnotice.action", call -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : state.notices) {
                out.add(e.getAsJsonObject());
            }
            return Catalogue.page(out, call, "nowpage");
        });
    }
}
