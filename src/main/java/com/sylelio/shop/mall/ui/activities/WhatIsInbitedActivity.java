/*
 * Shows a static explanation page for invitations: it sets the activity_what_is_invited layout and
 * the what_invitaion title, with no data loading, click handling or saved state to restore.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

public class WhatIsInbitedActivity extends TitleActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_what_is_invited;
    }

    @Override
    protected void onViewInitialized() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // Uses the same title string as WhatIsTheInvitationCodeActivity, so both pages carry one
        // heading.
        setTitle(getString(R.string.what_invitaion));

    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }

}
