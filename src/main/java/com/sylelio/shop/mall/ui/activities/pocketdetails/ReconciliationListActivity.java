/*
 * Sets up the reconciliation list screen by giving the shared pocket-details base a title resource
 * and data type 2, and hides the top summary container.
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

/**
 * 对账列表
 *
 */
public class ReconciliationListActivity extends AbsPocketDetailsActivity {
    @Override
    protected int getDisplayTitleRes() {
        return R.string.reconciliation_amount;
    }

    @Override
    protected int getDataType() {
        return 2;
    }

    @Override
    public void handleTopBar(FrameLayout flTopContainer) {
        super.handleTopBar(flTopContainer);
        // The container is hidden after the base has set it up, so nothing is shown there. That is
        // why simpleHandleTopBar below is left empty.
        flTopContainer.setVisibility(View.GONE);
    }

    @Override
    public void simpleHandleTopBar(TextView tvTopTip, TextView tvTopValue) {

    }
}
