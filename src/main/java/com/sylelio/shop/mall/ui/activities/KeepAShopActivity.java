/*
 * Shows a titled screen built from the activity_keep_a_shop layout: the title base class inflates
 * the layout id returned by getContentView, initViews binds the views and sets the title from the
 * keep_a_shop string, and the remaining lifecycle and restore hooks do nothing.
 */
package com.sylelio.shop.mall.ui.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;

import com.sylelio.shop.mall.R;
import com.sylelio.shop.mall.ui.activities.base.TitleActivity;

public class KeepAShopActivity extends TitleActivity{


    @Override
    protected int getContentView() {
        return R.layout.activity_keep_a_shop;
    }

    @Override
    protected void onViewInitialized() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        //设置标题
        setTitle(getString(R.string.keep_a_shop));
    }

    @Override
    public void restoreInstanceOnCreateBefore(@NonNull Bundle savedInstance) {

    }

    @Override
    public void restoreInstanceOnCreateAfter(@NonNull Bundle savedInstance) {

    }
}
