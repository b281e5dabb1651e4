package com.sylelio.shop.mall.beans;

/**
 * 邀请统计
 */
public class InviteStatistics {
    private int first;  //一级邀请人数
    private int second; //二级邀请人数

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }
}
