/*
 * Shows the static "more" page by supplying the activity_mine_more layout and the "more" title,
 * and it requests no data.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

/**
 * 更多页面的Activity
 */
public class MineMoreActivity extends TitleActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_more;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        // The title is resolved from string resources, so it follows the device's language.
        setTitle(getString(R.string.more));
    }

    @Override
    protected void onViewInitialized() {
    }


    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }
}
