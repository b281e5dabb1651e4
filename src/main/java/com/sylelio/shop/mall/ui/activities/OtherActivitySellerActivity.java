/*
 * Reuses BrandBusinessListActivity's screen for the sellers of one activity. launchMe passes the
 * activity id and title as extras, onInitExtras reads them after the parent's extras, initViews
 * sets the title after the parent's setup, and loadData swaps in a request for that activity's
 * sellers.
 */
package com.sylelio.shop.mall.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alnelin.common.activities.CommonActivity;

/**
 * 其他活动商家列表
 */
public class OtherActivitySellerActivity extends BrandBusinessListActivity{

    private static final String EXTRA_ACTIVITY_ID = "extra.activity.id";
    private static final String EXTRA_ACTIVITY_TITLE = "extra.activity.title";

    private String mActivityId;
    private String mActivityTitle;

    public static void launchMe(CommonActivity context, String title, String activityId) {
        Intent intent = new Intent(context, OtherActivitySellerActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        intent.putExtra(EXTRA_ACTIVITY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onInitExtras(@NonNull Bundle bundle) {
        super.onInitExtras(bundle);
        mActivityId = bundle.getString(EXTRA_ACTIVITY_ID);
        mActivityTitle = bundle.getString(EXTRA_ACTIVITY_TITLE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // This runs after the parent's setup, so this title is the one left if the parent also
        // sets one.
        setTitle(mActivityTitle);
    }

    @Override
    protected void loadData(boolean silent) {
        if (!silent) {
            onContentStatusChanged(2);
        }
        // currentIndex is inherited, so whatever updates it also picks the page requested here,
        // together with the stored activity id.
        mShoppingCentreRequest.getOtherActivitySeller(currentIndex, mActivityId, 1);
    }
}
