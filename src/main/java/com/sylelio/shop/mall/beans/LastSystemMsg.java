package com.sylelio.shop.mall.beans;

/**
 * 最新的系统消息
 */
public class LastSystemMsg {
    private int count;

    public LastSystemMsg() {
    }

    public int getCount() {
        return count;
    }
}
