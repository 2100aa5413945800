// Stand-in for the maker's com.qianfanyun.base.util.DarkModeUtils (the user's day/night choice).
package com.qianfanyun.base.util;

import androidx.appcompat.app.AppCompatDelegate;

import com.tencent.mmkv.MMKV;

/**
 * The modes are AppCompat's: -1 follow the system, 1 light, 2 dark. The choice is kept under
 * "night_mode".
 */
public class DarkModeUtils {
    public static int getNightMode() {
        return MMKV.defaultMMKV().decodeInt("night_mode", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Keeps mode and applies it to the app's screens. */
    public static void setNightMode(int mode) {
        MMKV.defaultMMKV().encode("night_mode", mode);
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
