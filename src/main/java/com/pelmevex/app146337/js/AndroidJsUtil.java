package com.pelmevex.app146337.js;

import android.content.Context;

import com.wangjing.utilslibrary.ActivityStackUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The bridge scripts that the app puts into its web pages, shipped in assets/js/. A script that is
 * not shipped is empty.
 */
public class AndroidJsUtil {
    /** The vConsole debugging console (debug builds). */
    public static String getVConsoleJs() {
        return asset(ActivityStackUtils.getContext(), "js/vconsole.js");
    }

    /** Full-screen and playback handling of the page's videos. */
    public static String getAndroidVideoJs(Context context) {
        return asset(context, "js/android_video.js");
    }

    /** The thread page's QF bridge for the wap pages. */
    public static String getAndroidWapJs(Context context) {
        return asset(context, "js/android_wap.js");
    }

    /** The app's general QF bridge. */
    public static String getAndroidJs(Context context) {
        return asset(context, "js/android.js");
    }

    private static String asset(Context context, String path) {
        if (context == null) return "";
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
