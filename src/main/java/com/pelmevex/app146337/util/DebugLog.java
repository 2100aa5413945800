package com.pelmevex.app146337.util;

import android.util.Log;

/**
 * The app's debug log line, under one tag.
 */
public class DebugLog {
    public static void log(String message) {
        Log.d("app146337", message);
    }
}
