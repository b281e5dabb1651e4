/*
 * Inactive star list: base loading, data type 7, a hidden top bar and a renamed second column.
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

/**
 * 非活跃明星
 */
public class NoActiveStarListActivity extends AbsPocketDetailsActivity {
    @Override
    protected int getDisplayTitleRes() {
        return R.string.no_active_star;
    }

    @Override
    protected int getDataType() {
        return 7;
    }

    @Override
    public void getTopBar(FrameLayout flTopContainer) {
        super.getTopBar(flTopContainer);
        // Hidden only after inflation so that the base handleTopBar still finds its views.
        flTopContainer.setVisibility(View.GONE);//头一个去掉
    }

    @Override
    public void simpleHandleSecondTitle(TextView subTitle1, TextView subTitle2, TextView subTitle3) {
        super.simpleHandleSecondTitle(subTitle1, subTitle2, subTitle3);
        // Only the second column changes; the first and third keep the base time and content
        // labels.
        subTitle2.setText(R.string.amount_point);
    }

    @Override
    public void simpleHandleTopBar(TextView tvTopTip, TextView tvTopValue) {
        // 简单处理,其实也等于不处理
    }
}
