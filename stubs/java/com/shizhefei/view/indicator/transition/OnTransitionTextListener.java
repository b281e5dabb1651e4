/*
 * Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator), which no registry
 * serves: a working replacement with only the members this app calls: a row of tabs over a
 * ViewPager, the bar drawn behind the current tab, the tabs told how selected they are.
 */
package com.shizhefei.view.indicator.transition;

import android.view.View;
import android.widget.TextView;

/** Colors each tab's text by how selected it is (0 to 1). */
public class OnTransitionTextListener {

    private int mSelectColor;
    private int mUnSelectColor;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
        return this;
    }

    /** @return the tab view itself when it is a TextView, else its first TextView */
    public TextView getTextView(View tabItemView, int position) {
        if (tabItemView instanceof TextView) {
            return (TextView) tabItemView;
        }
        return (TextView) tabItemView.findViewById(android.R.id.text1);
    }

    public int getColor(int position, boolean selected) {
        return selected ? mSelectColor : mUnSelectColor;
    }

    public void onTransition(View view, int position, float selectPercent) {
        getTextView(view, position).setTextColor(selectPercent >= 0.5f ? mSelectColor : mUnSelectColor);
    }
}
