/*
 * Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator), which no registry
 * serves: a working replacement with only the members this app calls: a row of tabs over a
 * ViewPager, the bar drawn behind the current tab, the tabs told how selected they are.
 */
package com.shizhefei.view.indicator.slidebar;

import android.content.Context;
import android.view.View;

/** A drawable as the bar. */
public class DrawableBar implements ScrollBar {

    private final View mView;
    private final Gravity mGravity;

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        mView = new View(context);
        mView.setBackgroundResource(drawableId);
        mView.setSelected(true);
        mGravity = gravity;
    }

    @Override
    public int getHeight(int tabHeight) {
        return tabHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    @Override
    public View getSlideView() {
        return mView;
    }

    @Override
    public Gravity getGravity() {
        return mGravity;
    }
}
