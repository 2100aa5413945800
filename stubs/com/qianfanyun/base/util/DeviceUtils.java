// Stand-in for the maker's com.qianfanyun.base.util.DeviceUtils: a device id made once per install.
package com.qianfanyun.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.ActivityStackUtils;

import java.util.UUID;

public class DeviceUtils {
    public static final DeviceUtils INSTANCE = new DeviceUtils();

    public String getDeviceId() {
        Context context = ActivityStackUtils.getContext();
        if (context == null) return "";
        android.content.SharedPreferences p = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        String id = p.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            p.edit().putString("device_id", id).apply();
        }
        return id;
    }
}
