// Stand-in for the maker's com.qianfanyun.base.util.SystemBarUtils: shows or hides the status and navigation bars through the window's flags.
package com.qianfanyun.base.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

public class SystemBarUtils {
    public static void setStatusBarVisible(Activity activity, boolean visible) {
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decor.setSystemUiVisibility(visible ? decor.getSystemUiVisibility() & ~flags : decor.getSystemUiVisibility() | flags);
    }
}
