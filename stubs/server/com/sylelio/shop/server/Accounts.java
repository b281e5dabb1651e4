/*
 * The shop server stand-in's account paths: verification codes, registration, login, the user's
 * profile and balance.
 */
package com.sylelio.shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

final class Accounts {

    static final int VERIFY_CODE_INCORRECT = 10004;
    static final int PHONE_REGISTERED = 10005;
    static final int USER_NOT_FOUND = 10006;
    static final int ALREADY_SIGNED = 10007;

    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register(ShopServer server) {
        final State state = server.state;

        // tag hq sends a new code for the type; tag yz checks the one sent
        server.on("/usercontroller/getphonecode.do", call -> {
            String phone = call.string("phone");
            String type = call.string("type");
            if ("hq".equals(call.optString("tag", "hq"))) {
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                state.codes.put(phone, new State.Code(type, code));
                return null;
            }
            String code = checkCode(state, phone, type, call.string("code"));
            JsonObject data = new JsonObject();
            data.addProperty("phonecode", code);
            return data;
        });

        server.on("/usercontroller/registeruser.do", call -> {
            long phone = phone(call);
            checkCode(state, call.string("phone"), "register", call.string("phonecode"));
            if (state.user(phone) != null) {
                throw new ShopServer.Failure(PHONE_REGISTERED, "该手机号已注册");
            }
            State.User user = new State.User();
            user.phone = phone;
            user.password = call.string("password");
            user.nickname = String.valueOf(phone);
            user.invitation = newInvitation();
            user.inviter = call.optString("invitecode", null);
            user.registered = Orders.now();
            state.users.add(user);
            state.codes.remove(call.string("phone"));
            return null;
        });

        server.on("/usercontroller/userlogin.do", call -> {
            State.User user = state.user(phone(call));
            if (user == null || !user.password.equals(call.string("password"))) {
                throw new ShopServer.Failure(ShopServer.USER_OR_PASSWORD_INCORRECT, "用户名或密码错误!");
            }
            return signedIn(state, user);
        });

        server.on("/usercontroller/forgetpwd.do", call -> {
            State.User user = state.user(phone(call));
            checkCode(state, call.string("phone"), "forgotPassword", call.string("phonecode"));
            if (user == null) {
                throw new ShopServer.Failure(USER_NOT_FOUND, "该用户不存在");
            }
            user.password = call.string("newpwd");
            state.codes.remove(call.string("phone"));
            return null;
        });

        server.on("/usercontroller/updatepwd.action", call -> {
            if (!call.user.password.equals(call.string("password"))) {
                throw new ShopServer.Failure(ShopServer.USER_OR_PASSWORD_INCORRECT, "原密码错误");
            }
            call.user.password = call.string("newpwd");
            return null;
        });

        // once a day: a point for each day in a row, the run broken by a day missed
        server.on("/usercontroller/signin.action", call -> {
            State.User user = call.user;
            long today = java.time.LocalDate.now().toEpochDay();
            if (user.lastSignDay == today) {
                throw new ShopServer.Failure(ALREADY_SIGNED, "今天已签到");
            }
            user.signDays = user.lastSignDay == today - 1 ? user.signDays + 1 : 1;
            user.lastSignDay = today;
            user.integral += user.signDays;
            return null;
        });

        server.on("/usercontroller/updateuserinfo.action", call -> {
            call.user.nickname = call.string("nickname");
            call.user.sex = Integer.parseInt(call.string("sex"));
            String headimg = call.optString("headimg", "");
            if (!headimg.isEmpty()) {
                call.user.headimg = headimg;
            }
            return null;
        });

        server.on("/usercontroller/threebindingphone.action", call -> {
            long phone = phone(call);
            checkCode(state, call.string("phone"), "threebindphonenumber", call.string("phonecode"));
            State.User owner = state.user(phone);
            if (owner != null && owner != call.user) {
                throw new ShopServer.Failure(PHONE_REGISTERED, "该手机号已注册");
            }
            call.user.phone = phone;
            call.user.isphone = true;
            state.codes.remove(call.string("phone"));
            return null;
        });

        server.on("/usercontroller/share.action", call -> {
            state.shares.add(call.string("type"));
            return null;
        });

        server.on("/usercontroller/authinfo.action", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("isauth", call.user.isauth);
            data.addProperty("name", call.user.name);
            data.addProperty("card", call.user.card);
            data.addProperty("authority", call.user.authority);
            data.addProperty("expiredate", call.user.expiredate);
            data.add("imglist", ShopServer.GSON.toJsonTree(call.user.imglist));
            data.addProperty("remark", "");
            return data;
        });

        // the details wait for the platform's review
        server.on("/usercontroller/userauth.action", call -> {
            State.User user = call.user;
            user.name = call.string("name");
            user.card = call.string("card");
            user.authority = call.optString("authority", "");
            user.expiredate = call.optString("expiredate", "");
            user.imglist = new java.util.ArrayList<>();
            for (com.google.gson.JsonElement img : call.params.getAsJsonArray("imgpath")) {
                user.imglist.add(img.getAsString());
            }
            user.isauth = 0;
            return null;
        });

        // finds the account of a third party's open id, or makes one with no phone bound
        server.on("/usercontroller/threelogin.do", call -> {
            int type = Integer.parseInt(call.string("type"));
            String openid = call.string("account");
            State.User user = null;
            for (State.User u : state.users) {
                if (u.type == type && openid.equals(u.openid)) {
                    user = u;
                }
            }
            if (user == null) {
                user = new State.User();
                user.type = type;
                user.openid = openid;
                user.isphone = false;
                user.nickname = call.optString("nickname", "");
                user.headimg = call.optString("headimg", "");
                user.sex = Integer.parseInt(call.optString("sex", "1"));
                user.password = "";
                user.invitation = newInvitation();
                state.users.add(user);
            }
            return signedIn(state, user);
        });

        server.on("/usercontroller/userinfo.action", call -> {
            State.User user = call.user;
            JsonObject data = new JsonObject();
            data.addProperty("headimg", user.headimg);
            data.addProperty("age", user.age);
            data.addProperty("birthday", user.birthday);
            data.addProperty("nickname", user.nickname);
            data.addProperty("sex", String.valueOf(user.sex));
            data.addProperty("phone", String.valueOf(user.phone));
            data.addProperty("isauth", user.isauth);
            data.addProperty("ispaypwd", user.paypwd != null);
            data.addProperty("isphone", user.isphone);
            data.addProperty("isnew", user.isnew);
            data.addProperty("issign", user.lastSignDay == java.time.LocalDate.now().toEpochDay());
            data.addProperty("day", user.signDays);
            data.addProperty("invitation", user.invitation);
            State.User inviter = inviter(state, user);
            data.addProperty("invitenickname", inviter == null ? "" : inviter.nickname);
            data.add("imglist", new JsonArray());
            return data;
        });

        // how many the caller invited (first) and how many those invited (second)
        server.on("/usercontroller/invitecount.action", call -> {
            List<State.User> first = invitees(state, Collections.singletonList(call.user));
            JsonObject data = new JsonObject();
            data.addProperty("first", first.size());
            data.addProperty("second", invitees(state, first).size());
            return data;
        });

        // the invitees of a level: type 0 the caller's own, 1 theirs, 2 the next
        server.on("/usercontroller/inviteinfo.action", call -> {
            List<State.User> level = Collections.singletonList(call.user);
            for (int i = 0; i <= Integer.parseInt(call.string("type")); i++) {
                level = invitees(state, level);
            }
            List<JsonObject> out = new ArrayList<>();
            for (State.User u : level) {
                JsonObject o = new JsonObject();
                o.addProperty("nickname", u.nickname);
                o.addProperty("headimg", u.headimg);
                o.addProperty("addtime", u.registered);
                out.add(o);
            }
            return Catalogue.page(out, call, "nowpage");
        });

        server.on("/usercontroller/getuseraccount.action", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("sparemoney", call.user.sparemoney);
            data.addProperty("integral", call.user.integral);
            // the account's scale is what a point is worth in yuan
            data.addProperty("scale", 1 / state.integralScale);
            return data;
        });
    }

    /** an invitation code for a new user */
    static String newInvitation() {
        return Long.toString(Math.abs(RANDOM.nextLong()) % 1000000000L, 36).toUpperCase();
    }

    /** a new token for the user, the ones before it ended */
    static JsonObject signedIn(State state, State.User user) {
        String token = UUID.randomUUID().toString();
        state.tokens.values().removeIf(u -> u == user);
        state.tokens.put(token, user);
        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        return data;
    }

    /** @return the code, when it is the one last sent to phone for type */
    static String checkCode(State state, String phone, String type, String code) throws ShopServer.Failure {
        State.Code sent = state.codes.get(phone);
        if (sent == null || !sent.type.equals(type) || !sent.code.equals(code)) {
            throw new ShopServer.Failure(VERIFY_CODE_INCORRECT, "验证码错误");
        }
        return code;
    }

    static long phone(ShopServer.Call call) throws ShopServer.Failure {
        try {
            return Long.parseLong(call.string("phone"));
        } catch (NumberFormatException e) {
            throw new ShopServer.Failure(ShopServer.BAD_REQUEST, "手机号不正确");
        }
    }

    /** the users that the users of inviters invited */
    static List<State.User> invitees(State state, List<State.User> inviters) {
        List<State.User> out = new ArrayList<>();
        for (State.User u : state.users) {
            State.User inviter = inviter(state, u);
            if (inviter != null && inviters.contains(inviter)) {
                out.add(u);
            }
        }
        return out;
    }

    static State.User inviter(State state, State.User user) {
        for (State.User u : state.users) {
            if (u.invitation != null && u.invitation.equals(user.inviter)) {
                return u;
            }
        }
        return null;
    }
}
