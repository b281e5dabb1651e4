/*
 * Consumption detail list: base loading and columns, data type 4, and a top bar that is inflated
 * and then hidden.
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

/**
 * 消费明细
 */
public class ConsumptionDetailListActivity extends AbsPocketDetailsActivity {
    @Override
    protected int getDisplayTitleRes() {
        return R.string.consumption_detail;
    }

    @Override
    protected int getDataType() {
        return 4;
    }

    @Override
    public void getTopBar(FrameLayout flTopContainer) {
        super.getTopBar(flTopContainer);
        // Inflating first lets the base handleTopBar still find its views; only then is the bar
        // hidden.
        flTopContainer.setVisibility(View.GONE);//头一个去掉
    }

    @Override
    public void simpleHandleTopBar(TextView tvTopTip, TextView tvTopValue) {
        //简单处理,其实也等于不处理
    }
}
