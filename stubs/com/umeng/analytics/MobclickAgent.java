// Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics, not usable offline): keeps its switches, sends nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public static boolean encrypt;
    public static boolean catchUncaughtExceptions;
    public static PageMode pageMode;

    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }

    public static void setCatchUncaughtExceptions(boolean enable) {
        catchUncaughtExceptions = enable;
    }
}
