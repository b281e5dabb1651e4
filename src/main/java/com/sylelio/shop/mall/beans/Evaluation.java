package com.sylelio.shop.mall.beans;

/**
 * 评价
 */
public class Evaluation implements java.io.Serializable {
    private String name;
    private String nickname;
    private String headimg;
    private int sex;
    private String desc;
    private String addtime;
    private float grade;
    private String replytext;
    private java.util.List<String> imglist;

    public Evaluation() {
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimg() {
        return headimg;
    }

    public int getSex() {
        return sex;
    }

    public String getDesc() {
        return desc;
    }

    public String getAddtime() {
        return addtime;
    }

    public float getGrade() {
        return grade;
    }

    public String getReplytext() {
        return replytext;
    }

    public java.util.List<String> getImglist() {
        return imglist;
    }
}
