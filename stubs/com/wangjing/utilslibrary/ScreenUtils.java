// Stand-in for the maker's com.wangjing.utilslibrary.ScreenUtils.
package com.wangjing.utilslibrary;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtil.dp2px(context, dp);
    }

    /** Full-screen content (a video screen): the content lays out under the status bar, which stays see-through. */
    public static void adjustScreen(android.app.Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /** Lets the screen's content keep clear of the system bars. */
    public static void fitSystemWindow(android.app.Activity activity) {
        android.view.ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
    }

    /** White status bar icons (for a dark bar). */
    public static void setLightStatusBar(android.app.Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Dark status bar icons (for a light bar). */
    public static void setDarkStatusBar(android.app.Activity activity) {
        android.view.View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
