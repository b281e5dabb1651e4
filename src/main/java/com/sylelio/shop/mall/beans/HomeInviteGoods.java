/*
 * Holds one entry as plain data: six fields, each with a getter and setter, and no logic.
 * Implementing the empty HomeElement interface lets it be used wherever a HomeElement is expected.
 */
package com.sylelio.shop.mall.beans;

/**
 * 精选推荐
 */
public class HomeInviteGoods implements HomeElement {

    /**
     * activity_id and type are ints that read 0 until set; the four strings stay null.
     */
    private int activity_id;

    private String imgpath;

    private String logo;

    private String minlogo;

    private int type;

    private String title;



    public void setImgpath(String imgpath) {
        this.imgpath = imgpath;
    }


    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }


    public void setMinlogo(String minlogo) {
        this.minlogo = minlogo;
    }


    public void setLogo(String logo) {
        this.logo = logo;
    }


    public void setType(int type) {
        this.type = type;
    }


    public void setTitle(String title) {
        this.title = title;
    }


    public String getImgpath() {
        return imgpath;
    }


    public int getActivity_id() {
        return activity_id;
    }


    public String getMinlogo() {
        return minlogo;
    }


    public String getLogo() {
        return logo;
    }


    public int getType() {
        return type;
    }


    public String getTitle() {
        return title;
    }

}
