/*
 * Stand-in for systembartint's SystemBarTintManager: the served 1.0.3 lacks setStatusBarDarkMode,
 * so this working replacement takes its place, with only the members this app calls, on the
 * window's own status bar.
 */
package com.readystatesoftware.systembartint;

import android.app.Activity;
import android.view.View;

public class SystemBarTintManager {

    private final Activity mActivity;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
    }

    /** @param dark dark icons, for a light status bar */
    public void setStatusBarDarkMode(boolean dark, Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setStatusBarTintColor(int color) {
        mActivity.getWindow().setStatusBarColor(color);
    }
}
