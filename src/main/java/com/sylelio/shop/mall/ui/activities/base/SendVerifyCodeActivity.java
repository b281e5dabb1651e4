/*
 * Gives the library's verification-code base screen the app's title bar: an accent background,
 * white title and right-button text, and the light back icon. Everything else is inherited
 * unchanged from the superclass.
 */
package com.sylelio.shop.mall.ui.activities.base;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelio.shop.mall.R;

/**
 * 需要发验证码的基础Activity
 */
public abstract class SendVerifyCodeActivity extends com.alnelin.loginandresgiter.SendVerifyCodeActivity {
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
}
