/*
 * App base for screens with an exact empty-content tip. By default it gives the title bar an
 * accent background, white title and right-button text, and the light back icon. Calling
 * whiteStatusBar switches the bar to white with dark text, a gray back icon and dark status-bar
 * mode. It also sets a flag that getTint reads to request a white, dark-tinted status bar.
 */
package com.sylelio.shop.mall.ui.activities.base;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnelin.common.activities.CommonActivity;
import com.sylelio.shop.mall.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * 确切的内容提示视图
 */
public abstract class ExactEmptyContentTipActivity extends com.alnelin.common.activities.emptytip.ExactEmptyContentTipActivity {
    private SystemBarTintManager mSystemBarTintManager;
    /**
     * Set only by whiteStatusBar and never cleared; getTint changes the tint only while it is
     * true.
     */
    private boolean whiteStatusBar;

    @Override
    protected void addTitleHeader(ViewGroup titleContainer) {
        super.addTitleHeader(titleContainer);
        getTitleContainer().setBackgroundColor(getColor(R.color.colorAccent, true));
        getTvTitle().setTextColor(Color.WHITE);
        getIvBack().setImageResource(R.drawable.icon_back_ring);
    }

    @Override
    public TextView addRightBtn(String text, int id) {
        TextView tv = super.addRightBtn(text, id);
        tv.setTextColor(Color.WHITE);
        return tv;
    }

    public void whiteStatusBar() {
        whiteStatusBar = true;
        getTitleContainer().setBackgroundColor(getColor(R.color.white, true));
        getTvTitle().setTextColor(getColor(R.color.title_text_color, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring_gray);
        // Right buttons keep their white text after this call, because addRightBtn here does not
        // check the flag.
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
            mTint.mStatusBarColor = Color.WHITE;
        }
        return mTint;
    }
}
