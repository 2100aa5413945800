package com.pelmevex.app146337.util;

import android.content.Context;

import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

/** The app set-up that needs the user's privacy consent; refuses to run without it. */
public class AppInitUtils {
    public static boolean initialized;

    public static void init(Context context, boolean isDebug) {
        if (!BaseSettingUtils.agreePrivacyPolicy) return;
        initialized = true;
    }
}
