package com.alnelin.jsonparser.log;

/**
 * The parser's log, on Android's.
 */
public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }
}
