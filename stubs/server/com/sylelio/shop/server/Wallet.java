/*
 * The shop server stand-in's wallet and address paths: shipping addresses and the areas they are
 * picked from.
 */
package com.sylelio.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

final class Wallet {

    private Wallet() {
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
