// Stand-in for the maker's com.qianfanyun.base.util.FontScaleUtils: the app-wide font scale.
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.res.Configuration;

import com.wangjing.utilslibrary.ActivityStackUtils;

public class FontScaleUtils {
    private static float fontScale = 1.0f;

    public static float getFontScale() {
        return fontScale;
    }

    /** Applies scale to the application's resources. */
    @SuppressWarnings("deprecation")
    public static void setFontScale(float scale) {
        fontScale = scale;
        Context context = ActivityStackUtils.getContext();
        if (context == null) return;
        Configuration config = context.getResources().getConfiguration();
        config.fontScale = scale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
