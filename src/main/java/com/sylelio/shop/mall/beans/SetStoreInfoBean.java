package com.sylelio.shop.mall.beans;

/**
 * 省/市/区
 */
public class SetStoreInfoBean {
    private String name;
    private String pid;
    private String cid;
    private String did;

    public SetStoreInfoBean() {
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public String getCid() {
        return cid;
    }

    public String getDid() {
        return did;
    }
}
