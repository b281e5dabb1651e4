package com.sylelio.shop.mall.beans;

/**
 * 被邀请人
 */
public class LevelBean {
    private String headimg;  //头像
    private String addtime;  //注册时间
    private String nickname; //昵称

    public String getHeadimg() {
        return headimg;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getNickname() {
        return nickname;
    }
}
