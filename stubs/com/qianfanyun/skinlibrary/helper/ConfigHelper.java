// Stand-in for the maker's skin library com.qianfanyun.skinlibrary.helper.ConfigHelper: values of the site config and skin (main colour, names, login style).
package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.qianfanyun.skinlibrary.ConfigProvider;

public class ConfigHelper {
    /** The site's main colour (the app's color_main). */
    public static int getColorMainInt(Context context) {
        return ContextCompat.getColor(context, com.pelmevex.app146337.R.color.color_main);
    }

    /** The name the site gives its short posts ("pai"). */
    public static String getPaiName(Context context) {
        return context.getString(com.pelmevex.app146337.R.string.pai_name);
    }

    /** Whether the login screen uses the white style (config base_setting.login.style 1). */
    public static boolean isLoginStatusWhite(Context context) {
        return "1".equals(ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin().getStyle());
    }

    /** The drawable of the "go to login" button: the app's launcher icon tinted by the skin. */
    public static Drawable getGoLoginDrawable(Context context) {
        return ContextCompat.getDrawable(context, com.pelmevex.app146337.R.mipmap.ic_launcher);
    }

    /** What an anonymous poster is called on this site. */
    public static String getAnonymous(Context context) {
        return "匿名";
    }
}
