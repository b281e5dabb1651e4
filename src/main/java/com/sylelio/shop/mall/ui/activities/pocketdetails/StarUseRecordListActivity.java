/*
 * Sets up the star use-record list with data type 6. The second sub-column heading becomes the
 * points label, and the top container is hidden through getTopBar.
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

public class StarUseRecordListActivity extends AbsPocketDetailsActivity {

    @Override
    protected int getDisplayTitleRes() {
        return R.string.satr_use_record;
    }

    @Override
    protected int getDataType() {
        return 6;
    }

    @Override
    public void simpleHandleSecondTitle(TextView subTitle1, TextView subTitle2, TextView subTitle3) {
        super.simpleHandleSecondTitle(subTitle1, subTitle2, subTitle3);
        // Runs after the base has set all three headings, so only the second one is replaced.
        subTitle2.setText(R.string.amount_point);
    }

    @Override
    public void getTopBar(FrameLayout flTopContainer) {
        super.getTopBar(flTopContainer);
        // Hidden after the base call, so the empty simpleHandleTopBar below has nothing visible to
        // fill.
        flTopContainer.setVisibility(View.GONE);
    }

    @Override
    public void simpleHandleTopBar(TextView tvTopTip, TextView tvTopValue) {

    }
}
