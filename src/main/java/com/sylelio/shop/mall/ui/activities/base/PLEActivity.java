/*
 * Title-bar styling base for PLE screens: by default an accent background with a white title,
 * white right buttons and the light back icon. whiteStatusBar switches to a white bar with dark
 * text, a gray back icon and dark status-bar mode. It also records a flag that both addRightBtn
 * and getTint check.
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
 * PLE Activity 的标题栏样式基类
 */
public abstract class PLEActivity extends com.alnelin.common.activities.PLEActivity {

    private SystemBarTintManager mSystemBarTintManager;

    @Override
    protected void addTitleHeader(ViewGroup titleContainer) {
        super.addTitleHeader(titleContainer);
        getTitleContainer().setBackgroundColor(getColor(R.color.colorAccent, true));
        getTvTitle().setTextColor(getColor(R.color.white, true));
        getIvBack().setImageResource(R.drawable.icon_back_ring);
    }

    @Override
    public TextView addRightBtn(String text, int id) {
        TextView tv = super.addRightBtn(text, id);
        // The colour is chosen from the flag at the moment the button is added, so buttons created
        // before whiteStatusBar() stay white.
        tv.setTextColor(getColor(whiteStatusBar ? R.color.title_text_color : R.color.white, true));
        return tv;
    }

    /**
     * Package-private, so other classes in this package can read or set it directly without the
     * view updates that whiteStatusBar makes.
     */
    boolean whiteStatusBar;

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
        CommonActivity.Tint tint = super.getTint();
        if (whiteStatusBar) {
            tint.tint = true;
            tint.dark = true;
            tint.mShowStatusBar = true;
            tint.mStatusBarColor = Color.WHITE;
        }
        return tint;
    }

}
