/*
 * The shop server stand-in's state, seeded from stubs/server/data.json and kept in memory.
 */
package com.sylelio.shop.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class State {

    List<User> users = new ArrayList<>();
    List<Store> stores = new ArrayList<>();
    /** store types (typeId, name, icon), home banners and promotions, as the app reads them */
    com.google.gson.JsonArray storetypes, banners, activities;
    /** the platform's goods, each with its flags: newuser, redeem (points for cash), activities */
    com.google.gson.JsonArray goods;
    /** the goods' types: typeid (typeId as the home reads it), name and icon */
    com.google.gson.JsonArray goodstypes;
    /** reviews of stores, newest last, each with the store_id it is of */
    public com.google.gson.JsonArray reviews;
    /** what the goods page tells of contacting the platform's service, which has no chat account */
    String easemessage;
    /** the platforms shared to, in order */
    public List<String> shares = new ArrayList<>();
    /** orders and bills, oldest first */
    public List<Order> orders = new ArrayList<>();
    /** the position (lat, lng) the app last sent */
    transient String[] position;
    /** the newest version of the app that the version check announces */
    public Version version = new Version();

    public static class Version {
        public int versionCode;
        String versionName;
        boolean forceUpdate;
        String description;
    }

    /** the help centre's topics (title, content, imglist), and the feedback users sent */
    com.google.gson.JsonArray help = new com.google.gson.JsonArray();
    public com.google.gson.JsonArray feedback = new com.google.gson.JsonArray();
    /** the platform's system notices: content, addtime, readstate */
    com.google.gson.JsonArray notices = new com.google.gson.JsonArray();
    /** the cities served: code and name */
    com.google.gson.JsonArray cities;
    /** points a yuan of balance buys */
    float integralScale = 1;

    /** token → the user it was handed to */
    transient Map<String, User> tokens = new HashMap<>();
    /** phone → the verification code last sent to it */
    transient Map<String, Code> codes = new HashMap<>();

    /** an order or a bill to pay a store: its number, store, money, who owes it, whether paid */
    public static class Order {
        public String indentnum;
        public String storeid;
        public double money;
        transient User owner;
        public boolean paid;
        /** an order of goods: its lines (shopid, shop_name, imgpath, money, number), freight, the
         *  points and coupon it uses, its address and delivery (1 delivered, 0 picked up) */
        public com.google.gson.JsonArray goods;
        double freight;
        public int integral;
        public String favorabledid;
        /** what the coupon took off, in yuan */
        double favorable;
        public com.google.gson.JsonObject address;
        int deliverytype;
        /** its status, as the app's OrderStatusConst names it: 1 waiting to be paid, 2 waiting
         *  for delivery, 3 waiting to be received, 4/5 refund/return asked, 6/7 refunded/returned,
         *  8 done, 10 cancelled, 11 waiting to be picked up, 13 picked up, 14 refused */
        public int type = 1;
        /** the status a refund or return was asked from, that cancelling it returns to */
        int before;
        /** when it was placed, paid, cancelled, shipped ... as the details screen names them */
        com.google.gson.JsonObject times = new com.google.gson.JsonObject();
        public String logisticsname;
        public String logisticsnum;
        String refundreason;
        boolean isevaluate;
        /** the rating of its goods: grade, txt, imglist */
        public com.google.gson.JsonObject evaluation;
        boolean removed;
        /** a purchase of this many points, or a recharge of the balance, instead of goods or a bill */
        int points;
        boolean recharge;

        /** it is paid: waiting for delivery from now */
        void paid() {
            paid = true;
            type = 2;
            times.addProperty("paytime", Orders.now());
        }

        /** the seller sends a paid order: by company's parcel number, or ready to be picked up */
        public void ship(String company, String number) {
            logisticsname = company;
            logisticsnum = number;
            type = deliverytype == 1 ? 3 : 11;
            times.addProperty("shipmentstime", Orders.now());
            Messages.send(owner, 15, "订单已发货", "您的订单" + indentnum + "已发货", indentnum);
        }

        /** the seller grants the refund (type 4) or return (type 5) asked for */
        public void refund() {
            Messages.send(owner, type == 4 ? 12 : 13, "退款成功", "您的订单" + indentnum + "已退款", indentnum);
            type = type == 4 ? 6 : 7;
            times.addProperty("refundhandletime", Orders.now());
        }
    }

    public static class User {
        long phone;
        /** MD5 of the password, as the app posts it */
        public String password;
        public String nickname = "";
        String headimg = "";
        public int sex;
        int age;
        long birthday;
        /** -1 not verified, 0 waiting, 1 verified, 2 refused */
        public int isauth = -1;
        /** false for an account from a third party that has no phone bound yet */
        boolean isphone = true;
        /** for an account from a third party: 1 WeChat, 2 QQ, and its open id there */
        int type;
        String openid;
        /** the real-name details last submitted */
        public String name;
        public String card;
        String authority;
        String expiredate;
        public List<String> imglist = new ArrayList<>();
        /** the ids of the stores this user collected */
        public java.util.Set<Integer> collectedStores = new java.util.LinkedHashSet<>();
        /** the ids of the goods this user collected */
        public java.util.Set<String> collectedGoods = new java.util.LinkedHashSet<>();
        /** MD5 of the payment password, null when none is set */
        public String paypwd;
        /** shipping addresses, as the app reads them; the one with isdefault 1 comes first */
        public com.google.gson.JsonArray addresses = new com.google.gson.JsonArray();
        /** the bank cards bound, as the app reads them (bindingNum, name, banknum, bankname, ...) */
        public com.google.gson.JsonArray cards = new com.google.gson.JsonArray();
        /** every payment, balance and points change, oldest first: id, kind (0 points, 1 balance,
         *  2 consumption), consumetype (the kind's type code), type (what it was), paymoney or
         *  integral, addtime, paytype, desc, storename, indentnum */
        public com.google.gson.JsonArray ledger = new com.google.gson.JsonArray();
        /** the messages left for the user, oldest first, as the message centre reads them */
        public com.google.gson.JsonArray messages = new com.google.gson.JsonArray();
        /** withdrawals asked for: aid, money, status, desc, remark */
        com.google.gson.JsonArray withdrawals = new com.google.gson.JsonArray();
        /** coupons (favorabledid, price, minprice, isuse "0"/"1", isexpiretime, ...) */
        com.google.gson.JsonArray coupons = new com.google.gson.JsonArray();
        public String invitation;
        /** the invitation code this user registered with, and when */
        public String inviter;
        String registered;
        boolean isnew = true;
        public float sparemoney;
        public int integral;
        /** the day (epoch day) of the last sign-in, and the days signed in a row up to it */
        long lastSignDay;
        int signDays;
    }

    /** a store; its fields are named as the app's store beans read them */
    static class Store {
        int store_id;
        String store_name;
        String logo;
        String address;
        String phone;
        String cityname;
        String provincename;
        String districtname;
        int pid;
        int cid;
        int did;
        int store_type_id;
        String storetypename;
        double grade;
        /** the ids of its branch stores */
        List<Integer> annex = new ArrayList<>();
        String starttime;
        String endtime;
        double lat;
        double lng;
        String desc;
        boolean isbrand;
        /** its freight rules (freightid, money, freightmoney) and its goods menu: categories of
         *  typeid and name, each with its goods (shopid, shopname, imgpath, price, sellnumber,
         *  surplusnumber) */
        com.google.gson.JsonArray freight = new com.google.gson.JsonArray(), menu = new com.google.gson.JsonArray();
    }

    static class Code {
        final String type;
        final String code;

        Code(String type, String code) {
            this.type = type;
            this.code = code;
        }
    }

    /** numbers order and keeps it, newest last */
    Order add(Order order) {
        order.indentnum = String.valueOf(System.currentTimeMillis()) + orders.size();
        orders.add(order);
        return order;
    }

    /** an order that the user of phone placed of number of goods id, paid from the balance when
     *  paid: delivered to the first address, or picked up */
    public Order placeOrder(long phone, String goodsId, int number, boolean delivered, boolean paid) throws Exception {
        com.google.gson.JsonObject line = new com.google.gson.JsonObject();
        line.addProperty("shopid", goodsId);
        line.addProperty("number", number);
        line.addProperty("shoppriceid", goodsId + "01");
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        lines.add(line);
        Order order = Orders.order(this, user(phone), lines);
        order.storeid = "1";
        order.deliverytype = delivered ? 1 : 0;
        if (delivered) {
            order.address = order.owner.addresses.get(0).getAsJsonObject();
        }
        order.money += order.freight;
        order.times.addProperty("indenttime", Orders.now());
        if (paid) {
            order.owner.sparemoney -= order.money;
            order.paid();
        }
        return add(order);
    }

    User user(long phone) {
        for (User u : users) {
            if (u.phone == phone) {
                return u;
            }
        }
        return null;
    }
}
