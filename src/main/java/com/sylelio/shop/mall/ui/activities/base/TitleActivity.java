/*
 * App base for titled screens: a primary-colour bar with title-colour text and the gray back icon,
 * and right buttons in white until whiteStatusBar is called. whiteStatusBar paints the bar white
 * and sets dark status-bar mode. It also raises a flag that later addRightBtn calls and getTint
 * read. The tint manager it uses is created on first use.
 */
package com.sylelio.shop.mall.ui.activities.base;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.common.activities.CommonActivity;
import com.sylelio.shop.mall.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Activity with title headers
 */
public abstract class TitleActivity extends com.alnelin.common.activities.TitleActivity {
    private SystemBarTintManager mSystemBarTintManager;

    @Override
    protected void addTitleHeader(ViewGroup titleContainer) {
        super.addTitleHeader(titleContainer);
        getTitleContainer().setBackgroundColor(getColor(R.color.colorPrimary, true));
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
    }

    @Override
    public TextView addRightBtn(String text, int id) {
        TextView tv = super.addRightBtn(text, id);
        // The flag is read when the button is inserted: a button added after whiteStatusBar() gets
        // title_text_color, while one added before it stays white.
        tv.setTextColor(getColor(whiteStatusBar ? R.color.title_text_color : R.color.white, true));
        return tv;
    }

    @Override
    protected TextView addRightBtn(@StringRes int textResId, int id) {
        // Delegates unchanged; unlike the String overload, it applies no colour itself.
        return super.addRightBtn(textResId, id);
    }

    private boolean whiteStatusBar;

    public void whiteStatusBar() {
        whiteStatusBar = true;
        getTitleContainer().setBackgroundColor(getColor(R.color.white, true));
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
        getSystemBarTintManager().setStatusBarDarkMode(true, this);
    }

    @NonNull
    protected SystemBarTintManager getSystemBarTintManager() {
        return mSystemBarTintManager == null ? mSystemBarTintManager = new SystemBarTintManager(this) : mSystemBarTintManager;
    }

    @Override
    public CommonActivity.Tint getTint() {
        CommonActivity.Tint mTint = super.getTint();
        if (whiteStatusBar) {
            mTint.tint = true;
            mTint.dark = true;
            mTint.mShowStatusBar = true;
            // Only the flagged case changes the tint; otherwise the superclass values are returned
            // as they are.
            mTint.mStatusBarColor = Color.WHITE;
        }
        return mTint;
    }

}
