/*
 * Stand-in for the shizhefei indicator library (com.shizhefei.view.indicator), which no registry
 * serves: a working replacement with only the members this app calls: a row of tabs over a
 * ViewPager, the bar drawn behind the current tab, the tabs told how selected they are.
 */
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

/** What marks the current tab. */
public interface ScrollBar {

    enum Gravity {
        TOP, CENTENT, CENTENT_BACKGROUND, BOTTOM
    }

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    View getSlideView();

    Gravity getGravity();
}
