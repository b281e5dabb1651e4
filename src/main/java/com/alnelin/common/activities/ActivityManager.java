package com.alnelin.common.activities;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The application's open activities, last opened last.
 */
public class ActivityManager {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private static Activity sFront;

    static void onCreated(Activity activity) {
        ACTIVITIES.add(activity);
    }

    static void onResumed(Activity activity) {
        sFront = activity;
    }

    static void onPaused(Activity activity) {
        if (sFront == activity) {
            sFront = null;
        }
    }

    static void onDestroyed(Activity activity) {
        ACTIVITIES.remove(activity);
        onPaused(activity);
    }

    /** @return the activity the user sees, or null when none of ours is in front */
    public static Context getFrontActivity() {
        return sFront;
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
    }
}
