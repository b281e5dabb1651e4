/*
 * Coupon-choosing screen that reuses the coupon list screen and also reads a list of coupons
 * passed in through its extras.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.sylelio.shop.mall.beans.MineCouponBean;

import java.util.ArrayList;

public class ChoiceCouponActivity extends MineCouponActivity {

    /**
     * 优惠券列表
     */
    public static final String EXTRA_COUPON_LIST = "extra.coupon.list";

    /**
     * 优惠券列表
     */
    private ArrayList<MineCouponBean> mCouponList;


    @Override
    protected void onInitExtras(@NonNull Bundle savedBundle) {
        super.onInitExtras(savedBundle);
        // Null when the extra is absent; it is read after the parent has processed the same
        // bundle.
        mCouponList = savedBundle.getParcelableArrayList(EXTRA_COUPON_LIST);
    }

    @Override
    protected void getListData(int what) {
        super.getListData(what);
    }
}
