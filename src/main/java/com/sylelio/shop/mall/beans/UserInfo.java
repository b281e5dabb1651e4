package com.sylelio.shop.mall.beans;

import android.content.Context;

import com.alnelin.loginandresgiter.bean.SimpleUser;
import com.sylelio.shop.mall.R;

/**
 * 本应用的用户, 与 SimpleUser 存于同一张表
 */
public class UserInfo extends SimpleUser {
    private int day;           //连续签到天数
    private boolean issign;    //今天是否已签到
    private String seriesstr;  //签到记录

    public UserInfo() {
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean issign() {
        return issign;
    }

    public void setIssign(boolean issign) {
        this.issign = issign;
    }

    public String getSeriesstr() {
        return seriesstr;
    }

    public void setSeriesstr(String seriesstr) {
        this.seriesstr = seriesstr;
    }

    /**
     * @return MAN or WOMAN for the shown sex, else OTHER
     */
    public static int getDigitSex(Context context, String readableSex) {
        if (context.getString(R.string.man).equals(readableSex)) {
            return MAN;
        }
        return context.getString(R.string.woman).equals(readableSex) ? WOMAN : OTHER;
    }

    public static CharSequence getReadableSex(Context context, int sex) {
        if (sex == MAN) {
            return context.getString(R.string.man);
        }
        return sex == WOMAN ? context.getString(R.string.woman) : "";
    }
}
