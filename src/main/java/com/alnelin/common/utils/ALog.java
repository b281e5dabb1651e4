package com.alnelin.common.utils;

import android.util.Log;

/**
 * The framework's log, on Android's. A Throwable is logged with its stack trace.
 */
public class ALog {

    private static final String DEFAULT_TAG = "ALog";

    public static void e(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.e(tag, String.valueOf(((Throwable) msg).getMessage()), (Throwable) msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.w(tag, (Throwable) msg);
        } else {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
