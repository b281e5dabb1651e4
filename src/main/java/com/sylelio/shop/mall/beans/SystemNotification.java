package com.sylelio.shop.mall.beans;

/**
 * 系统通知
 */
public class SystemNotification {
    private String content;
    private String addtime;
    private int readstate;

    public SystemNotification() {
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getReadstate() {
        return readstate;
    }
}
