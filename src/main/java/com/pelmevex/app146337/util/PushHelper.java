package com.pelmevex.app146337.util;

import android.app.Application;

/** Registers the app with the push service (its key and secret); no push SDK runs here, so it keeps the registration only. */
public class PushHelper {
    public static String appKey;
    public static boolean registered, debug;

    public static void init(Application application, String key, String secret, boolean isDebug) {
        appKey = key;
        debug = isDebug;
        registered = application != null;
    }
}
