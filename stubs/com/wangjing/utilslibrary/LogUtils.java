// Stand-in for the maker's com.wangjing.utilslibrary.LogUtils (the older name of LogUtil, which does the logging).
package com.wangjing.utilslibrary;

public class LogUtils {
    public static void e(String tag, String msg) {
        LogUtil.e(tag, msg);
    }

    public static void warn(String msg) {
        android.util.Log.w("QF", "" + msg);
    }

    public static void d(String msg) {
        LogUtil.d(msg);
    }
}
