/*
 * Restyles the library image picker's grid detail screen to the app's look. It uses a
 * primary-colour title bar with a gray back icon and dark status-bar mode, forces the tint on and
 * dark, and gives right-side buttons white text. The tint manager is created lazily and kept for
 * the activity's life.
 */
package com.sylelio.shop.mall.ui.activities.base;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.common.activities.CommonActivity;
import com.alnelin.common.image.picker.ImagePickerGridDetailActivity;
import com.sylelio.shop.mall.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 从相册选取
 */
public class BaseImagePickerGridDetailActivity extends ImagePickerGridDetailActivity {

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
        // Creates the manager on the first call and returns the same instance afterwards, so the
        // result is never null.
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
        textveiw.setTextColor(getColor(R.color.white, true));
        return textveiw;
    }
}
