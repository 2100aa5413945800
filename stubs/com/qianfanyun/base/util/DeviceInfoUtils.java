// Stand-in for the maker's com.qianfanyun.base.util.DeviceInfoUtils (device facts read from android.os.Build).
package com.qianfanyun.base.util;

import android.os.Build;

public class DeviceInfoUtils {
    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }
}
