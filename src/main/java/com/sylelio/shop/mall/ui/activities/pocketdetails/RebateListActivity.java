/*
 * Rebate detail list with data type 0 and the base loading and columns. It keeps the top bar
 * visible and fills it with a label and the accumulated rebate amount passed in the start bundle.
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

import java.util.Locale;

/**
 * 返利列表
 */
public class RebateListActivity extends AbsPocketDetailsActivity {
    public static final String EXTRA_ACCUMULATED_REBATE_AMOUNT = "extra.accumulated.rebate.amount";
    private String mAccumulatedRebateAmount;

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // getString returns null when the caller put no amount under
        // EXTRA_ACCUMULATED_REBATE_AMOUNT.
        mAccumulatedRebateAmount = bundle.getString(EXTRA_ACCUMULATED_REBATE_AMOUNT);
    }

    @Override
    protected int getDisplayTitleRes() {
        return R.string.rebate_details;
    }

    @Override
    protected int getDataType() {
        return 0;
    }

    @Override
    public void simpleHandleTopBar(TextView tvTopTip, TextView tvTopValue) {
        tvTopTip.setText(R.string.accumulated_rebate_contained_colon);

        // The amount string is shown unchanged after a yen sign, e.g. "12.50" appears as ¥12.50; a
        // null amount is formatted as ¥null.
        tvTopValue.setText(String.format(Locale.US, "¥%s", mAccumulatedRebateAmount));
    }
}
