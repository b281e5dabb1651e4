/*
 * Plain holder for one withdrawal record, with one setter and one getter per field and no checks,
 * conversion or serialization of its own. Amounts such as money and turnout_money are kept as
 * strings, so any arithmetic on them needs parsing by the caller.
 */
package com.sylelio.shop.mall.beans;

public class WithdrawDetails {
    private String withdraw_id;
    /**
     * An int flag with no range enforced here; any value set is returned unchanged.
     */
    private int isdisabled;
    private String remark;
    private String withdraw_ip;
    /**
     * Kept as a long while withdraw_time is a String, so the two times arrive in different forms
     * and must be handled separately when compared or shown.
     */
    private long arrive_time;
    /**
     * uid is an int while aid and bank_id are strings.
     */
    private int uid;
    private String money;
    private String bank_id;
    private String withdraw_time;
    private String turnout_money;
    private String aid;
    /**
     * Status is a free string; no values are checked here.
     */
    private String status;
    private String desc;

    public void setWithdraw_id(String withdraw_id) {
        this.withdraw_id = withdraw_id;
    }

    public void setIsdisabled(int isdisabled) {
        this.isdisabled = isdisabled;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setWithdraw_ip(String withdraw_ip) {
        this.withdraw_ip = withdraw_ip;
    }

    public void setArrive_time(long arrive_time) {
        this.arrive_time = arrive_time;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public void setWithdraw_time(String withdraw_time) {
        this.withdraw_time = withdraw_time;
    }

    public void setTurnout_money(String turnout_money) {
        this.turnout_money = turnout_money;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getWithdraw_id() {
        return withdraw_id;
    }

    public int getIsdisabled() {
        return isdisabled;
    }

    public String getRemark() {
        return remark;
    }

    public String getWithdraw_ip() {
        return withdraw_ip;
    }

    public long getArrive_time() {
        return arrive_time;
    }

    public int getUid() {
        return uid;
    }

    public String getMoney() {
        return money;
    }

    public String getBank_id() {
        return bank_id;
    }

    public String getWithdraw_time() {
        return withdraw_time;
    }

    public String getTurnout_money() {
        return turnout_money;
    }

    public String getAid() {
        return aid;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
