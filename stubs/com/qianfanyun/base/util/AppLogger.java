// Stand-in for the maker's com.qianfanyun.base.util.AppLogger (the app's operation log): writes each line to the Android log.
package com.qianfanyun.base.util;

import android.util.Log;

public class AppLogger {
    private static final AppLogger INSTANCE = new AppLogger();

    public static AppLogger getInstance() {
        return INSTANCE;
    }

    public void info(String message) {
        Log.i("AppLogger", message);
    }
}
