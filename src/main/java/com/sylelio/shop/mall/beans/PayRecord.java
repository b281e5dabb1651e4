/*
 * Plain bean for one payment record whose six fields, including the amount and integral, are all
 * strings. It has only setters and getters and no explicit constructor, so values are stored
 * unconverted and objects are built empty first.
 */
package com.sylelio.shop.mall.beans;

public class PayRecord {

    /**
     * Money is kept as text, so any arithmetic has to parse it first.
     */
    private String paymoney; //消费支付金额
    private String id;        //记录的唯一id
    private String  type;    //支付类型
    private String integral; //消耗积分
    private String addtime;    //添加日期
    private String consumetype;  //消费类型

    public void setConsumetype(String consumetype) {
        this.consumetype = consumetype;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getConsumetype() {
        return consumetype;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getIntegral() {
        return integral;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
