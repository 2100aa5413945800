package com.pelmevex.app146337.util;

import android.util.Log;

/**
 * The app's debug log line, under one tag.
 */
public class DebugLog {
    public static void log(String message) {
        Log.d("app146337", message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void print(String message) {
        log(message);
    }
}
