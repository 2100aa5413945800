// Stand-in for the maker's com.qianfanyun.base.util.FontScaleUtils: the app-wide font scale.
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.res.Configuration;

import com.tencent.mmkv.MMKV;
import com.wangjing.utilslibrary.ActivityStackUtils;

public class FontScaleUtils {
    /** The scale last set (kept across starts), 1.0 when none was. */
    public static float getFontScale() {
        return Float.parseFloat(MMKV.defaultMMKV().decodeString("font_scale", "1.0"));
    }

    /** Keeps scale and applies it to the application's resources. */
    @SuppressWarnings("deprecation")
    public static void setFontScale(float scale) {
        MMKV.defaultMMKV().encode("font_scale", String.valueOf(scale));
        Context context = ActivityStackUtils.getContext();
        if (context == null) return;
        Configuration config = context.getResources().getConfiguration();
        config.fontScale = scale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
