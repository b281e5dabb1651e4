/*
 * Holds five lists, banner, terraceshop, inviteshop, storelist and icon, each typed as
 * HomeElementList. Each is tagged with @JSONArray giving HomeElementList as container, a value
 * string and, for all but banner, an object class. The lists are plain fields with getters and
 * setters and stay null until set.
 */
package com.sylelio.shop.mall.beans;

import com.alnelin.jsonparser.annotations.JSONArray;

import java.util.ArrayList;

/**
 * 首页数据
 *
 */
public class HomeData {

    /**
     * banner's annotation names no object class, unlike the other four, and its value string,
     * imgpath, differs from the field name.
     */
    @JSONArray(container = HomeElementList.class, value = "imgpath")
    private HomeElementList<HomeBusiness.BannerData> banner;

    @JSONArray(container = HomeElementList.class, value = "terraceshop", object = HomePlatformType.class)
    private HomeElementList<HomePlatformType> terraceshop;

    /**
     * The value string here is newactivity, while the field and its accessors are called
     * inviteshop.
     */
    @JSONArray(container = HomeElementList.class, value = "newactivity", object = HomeInviteGoods.class)
    private HomeElementList<HomeInviteGoods> inviteshop;

    @JSONArray(container = HomeElementList.class, value = "storelist", object = HomeSeller.class)
    private HomeElementList<HomeSeller> storelist;

    @JSONArray(container = HomeElementList.class, value = "icon",object = Type.class)
    private HomeElementList<Type> icon;


    public HomeElementList<HomeBusiness.BannerData> getBanner() {
        return banner;
    }

    public void setBanner(HomeElementList<HomeBusiness.BannerData> banner) {
        this.banner = banner;
    }

    public HomeElementList<HomePlatformType> getTerraceshop() {
        return terraceshop;
    }

    public void setTerraceshop(HomeElementList<HomePlatformType> terraceshop) {
        this.terraceshop = terraceshop;
    }

    public HomeElementList<HomeInviteGoods> getInviteshop() {
        return inviteshop;
    }

    public void setInviteshop(HomeElementList<HomeInviteGoods> inviteshop) {
        this.inviteshop = inviteshop;
    }

    public HomeElementList<HomeSeller> getStorelist() {
        return storelist;
    }

    public void setStorelist(HomeElementList<HomeSeller> storelist) {
        this.storelist = storelist;
    }

    public HomeElementList<Type> getIcon() {
        return icon;
    }

    public void setIcon(HomeElementList<Type> icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "HomeData{" +
                "banner=" + banner +
                ", terraceshop=" + terraceshop +
                ", inviteshop=" + inviteshop +
                ", storelist=" + storelist +
                '}';
    }

    /**
     * An ArrayList that also implements the empty HomeElement interface, so each list can be
     * passed wherever a HomeElement is accepted while keeping all ArrayList behaviour.
     */
    public static class HomeElementList<T> extends ArrayList<T> implements HomeElement {

    }
}
