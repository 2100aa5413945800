/*
 * Computes two values once, at class load: the screen width in pixels and a video cache folder
 * path.
 */
package appconfig;

import android.content.res.Resources;

import com.wangjing.utilslibrary.ActivityStackUtils;

/** Device and path constants. */
public class AppConstants {
    public static final int SCREEN_WIDTH_PIXELS = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * Empty if no context exists at that moment.
     */
    public static final String VIDEO_CACHE_PATH = ActivityStackUtils.getContext() == null ? ""
            : ActivityStackUtils.getContext().getCacheDir().getAbsolutePath() + "/video/";
}
