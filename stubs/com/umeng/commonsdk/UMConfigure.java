// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng analytics, not usable offline): the UMID is a random id kept for the install.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.UUID;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    /** The app key and channel of the last init; null before it. */
    public static String appKey, channel;
    public static boolean logEnabled;

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        appKey = key;
        channel = channelName;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static String getUMIDString(Context context) {
        android.content.SharedPreferences p = context.getSharedPreferences("umeng_stub", Context.MODE_PRIVATE);
        String id = p.getString("umid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("umid", id).apply();
        }
        return id;
    }
}
