/*
 * Sets up the withdrawals record list with data type 5, and hides the top container through
 * getTopBar, leaving the top-bar filler empty.
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

/**
 * 提现列表
 *
 */
public class WithdrawalsRecordListActivity extends AbsPocketDetailsActivity{


    @Override
    protected int getDisplayTitleRes() {
        return R.string.withdrawals_record;
    }

    @Override
    protected int getDataType() {
        return 5;
    }

    @Override
    public void getTopBar(FrameLayout flTopContainer) {
        super.getTopBar(flTopContainer);
        // Hidden after the base has prepared it, so no top summary appears.
        flTopContainer.setVisibility(View.GONE);
    }

    @Override
    public void simpleHandleTopBar(TextView tvTopTip, TextView tvTopValue) {

    }
}
