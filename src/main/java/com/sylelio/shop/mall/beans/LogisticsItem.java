package com.sylelio.shop.mall.beans;

/**
 * 物流查询结果
 */
public class LogisticsItem {
    private int status;
    private String company;
    private String nu;
    private String phone;
    private String ico;
    private java.util.List<TransBean> data;

    public LogisticsItem() {
    }

    public int getStatus() {
        return status;
    }

    public String getCompany() {
        return company;
    }

    public String getNu() {
        return nu;
    }

    public String getPhone() {
        return phone;
    }

    public String getIco() {
        return ico;
    }

    public java.util.List<TransBean> getData() {
        return data;
    }
}
