// Stand-in for the maker's com.qianfanyun.base.util.LogUtils: the in-app log of failed requests (shown in the network debug dialog).
package com.qianfanyun.base.util;

public class LogUtils {
    private static final LogUtils INSTANCE = new LogUtils();
    public final StringBuilder logContent = new StringBuilder();

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public synchronized void log(String text) {
        logContent.append(text).append('\n');
        if (logContent.length() > 20000) logContent.delete(0, logContent.length() - 20000);
    }
}
