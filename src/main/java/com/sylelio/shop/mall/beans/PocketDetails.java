/*
 * Holds one entry of a detail list as plain text fields, filled either by the JSON parser through
 * its annotations and setters or by the seven-argument constructor. Every value is kept as a
 * String, so callers parse amounts, counts and times themselves.
 */
package com.sylelio.shop.mall.beans;

import com.alnelin.jsonparser.annotations.JSON;

public class PocketDetails {
    private String paymoney;
    private String inviteuid;
    private String id;
    /**
     * The JSON key "type" is read into this field, so the entry's type text is reached through
     * getTextinfo and setTextinfo rather than through a member named type.
     */
    @JSON("type")
    private String textinfo;
    private String consumetype;
    /**
     * Maps the JSON key "addtime" explicitly; here the key and the field name are the same.
     */
    @JSON("addtime")
    private String addtime;
    private String invitenickname;
    private String num;
    private String cashtime;
    private String usetime;
    private String integral;
    public PocketDetails(){}
    /**
     * The money argument is stored in paymoney; id, textinfo, consumetype and integral are not set
     * here and stay null until a setter or the parser fills them.
     */
    public PocketDetails(String money, String inviteuid, String addtime, String invitenickname, String num, String cashtime, String usetime) {
        this.paymoney = money;
        this.inviteuid = inviteuid;
        this.addtime = addtime;
        this.invitenickname = invitenickname;
        this.num = num;
        this.cashtime = cashtime;
        this.usetime = usetime;
    }

    public String getPaymoney() {
        return paymoney;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getInviteuid() {
        return inviteuid;
    }

    public void setInviteuid(String inviteuid) {
        this.inviteuid = inviteuid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    public String getConsumetype() {
        return consumetype;
    }

    public void setConsumetype(String consumetype) {
        this.consumetype = consumetype;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getInvitenickname() {
        return invitenickname;
    }

    public void setInvitenickname(String invitenickname) {
        this.invitenickname = invitenickname;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCashtime() {
        return cashtime;
    }

    public void setCashtime(String cashtime) {
        this.cashtime = cashtime;
    }

    public String getUsetime() {
        return usetime;
    }

    public void setUsetime(String usetime) {
        this.usetime = usetime;
    }

    @Override
    public String toString() {
        // Prints paymoney, inviteuid, addtime, invitenickname, num, cashtime and usetime only; id,
        // textinfo, consumetype and integral do not appear in the output.
        return "PocketDetails = { " +
                "paymoney = " + paymoney +
                ",inviteuid = " + inviteuid +
                ",addtime = " + addtime +
                ",invitenickname = " + invitenickname +
                ",num = " + num +
                ",cashtime = " + cashtime +
                ",usetime = " + usetime +
                "}";
    }

    public String getTextinfo() {
        return textinfo;
    }

    public void setTextinfo(String textinfo) {
        this.textinfo = textinfo;
    }
}
