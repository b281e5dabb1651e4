package com.sylelio.shop.mall.beans;

/**
 * 通过第三方平台(微信 / QQ)登录的用户, type 为平台
 */
public class ThirdPartUser extends UserInfo {
    private String openId; //第三方平台的用户标识

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
