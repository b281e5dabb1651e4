package com.sylelio.shop.mall.beans;

import java.util.List;

/**
 * 用户详细信息(含实名认证信息)
 */
public class UserDetailsInfo {
    private String headimg;         //头像
    private int age;
    private long birthday;
    private String nickname;
    private String sex;             //1男 2女
    private String phone;
    private int isauth;             //1已认证 0未认证
    private boolean ispaypwd;       //是否设置支付密码
    private boolean isphone;        //是否绑定手机号
    private boolean isnew;          //是否是新用户
    private int day;                //连续签到天数
    private boolean issign;         //今天是否已签到
    private String seriesstr;       //签到记录
    private String invitenickname;  //邀请人的昵称
    private String invitation;      //邀请码
    private String name;            //真实姓名
    private String card;            //身份证号
    private String authority;       //签发机关
    private String expiredate;      //有效期
    private List<String> imglist;   //身份证照片
    private String remark;          //认证失败原因

    public String getHeadimg() {
        return headimg;
    }

    public int getAge() {
        return age;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getPhone() {
        return phone;
    }

    public int getIsauth() {
        return isauth;
    }

    public boolean ispaypwd() {
        return ispaypwd;
    }

    public boolean isphone() {
        return isphone;
    }

    public boolean isNew() {
        return isnew;
    }

    public int getDay() {
        return day;
    }

    public boolean issign() {
        return issign;
    }

    public String getSeriesstr() {
        return seriesstr;
    }

    public String getInvitenickname() {
        return invitenickname;
    }

    public String getInvitation() {
        return invitation;
    }

    public String getName() {
        return name;
    }

    public String getCard() {
        return card;
    }

    public String getAuthority() {
        return authority;
    }

    public String getExpiredate() {
        return expiredate;
    }

    public List<String> getImglist() {
        return imglist;
    }

    public String getRemark() {
        return remark;
    }
}
