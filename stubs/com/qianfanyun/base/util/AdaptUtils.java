// Stand-in for the maker's com.qianfanyun.base.util.AdaptUtils (screen adaptation before AutoSize adapts a screen): remembers the last screen.
package com.qianfanyun.base.util;

import android.app.Activity;

public class AdaptUtils {
    public static String lastAdapted;

    public static void beforeAdapt(Activity activity) {
        lastAdapted = activity == null ? null : activity.getClass().getName();
    }
}
