package com.sylelio.shop.mall.beans;

/**
 * 物流轨迹的一条
 */
public class TransBean {
    private String context;
    private String time;

    public TransBean() {
    }

    public String getContext() {
        return context;
    }

    public String getTime() {
        return time;
    }
}
