// Stand-in for the maker's com.wangjing.utilslibrary.LogUtil (logcat wrapper with an on/off switch).
package com.wangjing.utilslibrary;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "QF";
    private static boolean enabled = true;

    public static void enable() { enabled = true; }

    public static void log(String msg) { if (enabled) Log.d(TAG, "" + msg); }

    public static void log(String tag, String msg) { if (enabled) Log.d(tag, "" + msg); }

    public static void logTag(String tag, String msg) { if (enabled) Log.d(tag, "" + msg); }

    public static void d(String msg) { if (enabled) Log.d(TAG, "" + msg); }

    public static void d(String tag, String msg) { if (enabled) Log.d(tag, "" + msg); }

    public static void e(String msg) { if (enabled) Log.e(TAG, "" + msg); }

    public static void e(String tag, String msg) { if (enabled) Log.e(tag, "" + msg); }

    public static void debug(String tag, String msg) { if (enabled) Log.d(tag, "" + msg); }

    public static void error(String tag, String msg) { if (enabled) Log.e(tag, "" + msg); }

    public static void i(String tag, String msg) { if (enabled) Log.i(tag, "" + msg); }

    public static void logMessage(String msg) { if (enabled) Log.d(TAG, "" + msg); }

    public static void logWithTag(String tag, String msg) { if (enabled) Log.d(tag, "" + msg); }
}
