/*
 * Sets up the accumulated share-benefit list screen on the shared pocket-details base, using data
 * type 1. The accumulated total is read from the launch extras and shown as a yen amount in the
 * top bar.
 */
package com.sylelio.shop.mall.ui.activities.pocketdetails;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

import java.util.Locale;

/**
 * 分润明细列表
 *
 */
public class ShareBenefitListActivity extends AbsPocketDetailsActivity {

    /**
     * Key that launchers put in the extras bundle to pass the total as a string.
     */
    public static final String EXTRA_ACCUMULATED_SHARE_BENEFIT = "extra.accumulated.share.benefit";
    private String mAccumulatedShareBenefit;

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        // Read in onInitExtras, before the top bar is filled. It is null if the launcher did not
        // put the key.
        mAccumulatedShareBenefit = bundle.getString(EXTRA_ACCUMULATED_SHARE_BENEFIT);
    }

    @Override
    protected int getDisplayTitleRes() {
        return R.string.accumulated_share_benefit;
    }

    @Override
    protected int getDataType() {
        return 1;
    }

    @Override
    public void simpleHandleTopBar(TextView tvTopTip, TextView tvTopValue) {
        tvTopTip.setText(R.string.accumulated_share_benefit_contained_colon);
        // Locale.US fixes the formatting locale. For example, "12.50" shows as ¥12.50, and a
        // missing extra shows as ¥null.
        tvTopValue.setText(String.format(Locale.US,"¥%s",mAccumulatedShareBenefit));
    }
}
