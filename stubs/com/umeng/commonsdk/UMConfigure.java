// Stand-in for com.umeng.commonsdk.UMConfigure (Umeng analytics, not usable offline): the UMID is a random id kept for the install.
package com.umeng.commonsdk;

import android.content.Context;

import java.util.UUID;

public class UMConfigure {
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
