package com.sylelio.shop.mall.beans;

/**
 * 帮助中心的一条
 */
public class SecretaryBean {
    private String title;
    private String content;
    private java.util.List<String> imglist;

    public SecretaryBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public java.util.List<String> getImglist() {
        return imglist;
    }
}
