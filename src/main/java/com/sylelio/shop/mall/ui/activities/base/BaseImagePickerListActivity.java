/*
 * Restyles the library image picker's album list the same way as the grid detail screen, except
 * that right-side buttons use the title text colour. It sends the user on to
 * BaseImagePickerGridDetailActivity, so the next screen keeps this styling. The tint manager is
 * created lazily and reused.
 */
package com.sylelio.shop.mall.ui.activities.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.image.picker.ImagePickerListActivity;
import com.sylelio.shop.mall.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 从相册选取
 */
public class BaseImagePickerListActivity extends ImagePickerListActivity {
    private SystemBarTintManager mSystemBarTintManager;

    @Override
    protected void addTitleHeader(ViewGroup titleContainer) {
        super.addTitleHeader(titleContainer);
        getTitleContainer().setBackgroundColor(getColor(R.color.colorPrimary, true));
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
        getSystemBarTintManager().setStatusBarDarkMode(true, this);
    }

    @NonNull
    protected SystemBarTintManager getSystemBarTintManager() {
        // The manager is created on first use and cached, so every call returns the same non-null
        // manager.
        return mSystemBarTintManager == null ? mSystemBarTintManager = new SystemBarTintManager(this) : mSystemBarTintManager;
    }

    @Override
    public CommonActivity.Tint getTint() {
        CommonActivity.Tint tint = super.getTint();
        tint.tint = true;
        tint.dark = true;
        return tint;
    }


    @Override
    protected TextView addRightBtn(String text, int id) {
        TextView textveiw = super.addRightBtn(text, id);
        textveiw.setTextColor(getColor(R.color.title_text_color, true));
        return textveiw;
    }

    @Override
    protected void launchDetailsListActivity(Bundle extras) {
        // Opens the styled grid screen for a result with request code 200, handing on the extras
        // it received.
        launchActivityForResult(BaseImagePickerGridDetailActivity.class, 200, extras);
    }
}
