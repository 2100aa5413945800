// Stand-in for the maker's com.qianfanyun.base.util.ThemeUtils (the app's day/night theme).
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.res.Configuration;

import com.wangjing.utilslibrary.ActivityStackUtils;

public class ThemeUtils {
    /** Whether the app shows in night mode (the system's night setting). */
    public static boolean isDarkMode() {
        Context context = ActivityStackUtils.getContext();
        if (context == null) return false;
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Whether the app's bars are white: its main colour (the site config's) is white. */
    public static boolean isWhiteStyle() {
        Context context = ActivityStackUtils.getContext();
        return context != null && com.qianfanyun.skinlibrary.helper.ConfigHelper.getColorMainInt(context) == android.graphics.Color.WHITE;
    }
}
