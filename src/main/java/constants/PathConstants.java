/*
 * Keeps the site's build settings and the values derived from them in static fields. init copies
 * every argument once, then fills in the screen size and the User-Agent; lateInit later adds the
 * device model to the User-Agent. The picture folders come from the application's external
 * pictures directory when the class first loads, apart from init. String fields start as "", so
 * code that reads them before init sees empty text.
 */
package constants;

import android.os.Build;

/**
 * The site's build constants, set once from resources by MyApplication.onCreate. The imports
 * constants/config/appconfig.PathConstants name this class.
 */
public class PathConstants {
    public static String appNamePinyin = "";
    public static String appName = "";
    public static String paiName = "";
    public static String forumName = "";
    public static String versionName = "";
    public static int siteId;
    /**
     * Holds the same value as siteId; init writes both.
     */
    public static int SITE_ID;
    public static String versionCode = "";
    public static String branch = "";
    public static String commtid = "";
    public static String innerVersion = "";
    public static String packageName = "";
    public static String host = "";
    public static boolean hasFindPassword;
    public static int im;
    public static String forumKey = "";
    public static String uploadKey = "";
    public static String privateKeyLeft = "";
    public static String privateKeyRight = "";
    public static String wxAppId = "";
    public static int launcherIcon;
    public static boolean openGdt;
    public static int styleId;
    public static String buildTime = "";
    public static String buildFlavor = "";
    /** The maker's build number; a few published builds switch on the anti-debug guard. */
    public static int builderId;
    /**
     * Only init and lateInit write these two.
     */
    public static String userAgentTag = "";
    public static String userAgent = "";
    public static int screenWidth;
    public static int screenHeight;
    /** Where the picture editor saves its pictures (the app's external pictures folder). */
    public static final String IMAGE_PATH = imageDir();
    /** Where saved pictures (a group's QR card) go. */
    public static final String SAVE_DIR = IMAGE_PATH + "save/";
    /** Where saved videos go. */
    public static final String VIDEO_SAVE_DIR = IMAGE_PATH + "video/";
    /** Files made only to be shared, deleted when their screen closes. */
    public static final String TEMP_DIR = IMAGE_PATH + "temp/";

    /**
     * Runs once, while the class loads, because IMAGE_PATH calls it. With a context it returns the
     * external pictures folder plus "/". When ActivityStackUtils has no context yet it returns "",
     * which makes SAVE_DIR just "save/".
     */
    private static String imageDir() {
        android.content.Context context = com.wangjing.utilslibrary.ActivityStackUtils.getContext();
        java.io.File dir = context == null ? null : context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // private files/pictures folder is used instead.
        if (dir == null && context != null) dir = new java.io.File(context.getFilesDir(), "pictures");
        return dir == null ? "" : dir.getAbsolutePath() + "/";
    }

    public static void init(String appNamePinyin, String appName, String paiName, String forumName,
                            String versionName, int siteId, String versionCode, String branch,
                            String commtid, String innerVersion, String packageName, String host,
                            boolean hasFindPassword, int im, String forumKey, String uploadKey,
                            String privateKeyLeft, String privateKeyRight, String wxAppId,
                            int launcherIcon, boolean openGdt, int styleId, String buildTime,
                            String buildFlavor) {
        PathConstants.appNamePinyin = appNamePinyin;
        PathConstants.appName = appName;
        PathConstants.paiName = paiName;
        PathConstants.forumName = forumName;
        PathConstants.versionName = versionName;
        PathConstants.siteId = siteId;
        PathConstants.SITE_ID = siteId;
        PathConstants.versionCode = versionCode;
        PathConstants.branch = branch;
        PathConstants.commtid = commtid;
        PathConstants.innerVersion = innerVersion;
        PathConstants.packageName = packageName;
        PathConstants.host = host;
        PathConstants.hasFindPassword = hasFindPassword;
        PathConstants.im = im;
        PathConstants.forumKey = forumKey;
        PathConstants.uploadKey = uploadKey;
        PathConstants.privateKeyLeft = privateKeyLeft;
        PathConstants.privateKeyRight = privateKeyRight;
        PathConstants.wxAppId = wxAppId;
        PathConstants.launcherIcon = launcherIcon;
        PathConstants.openGdt = openGdt;
        PathConstants.styleId = styleId;
        PathConstants.buildTime = buildTime;
        PathConstants.buildFlavor = buildFlavor;
        // Resources.getSystem() supplies the default display's metrics rather than ones taken from
        // this app's own configuration.
        screenWidth = android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
        // For appNamePinyin "abc" and versionName "1.0" on Android 13, this gives the tag
        // QianFan/abc/1.0 and the agent "Mozilla/5.0 (Linux; Android 13) QianFan/abc/1.0".
        userAgentTag = "QianFan/" + appNamePinyin + "/" + versionName;
        userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + ") " + userAgentTag;
    }

    /** Adds the device model to the User-Agent; only after privacy consent. */
    public static void lateInit() {
        // Rebuilds the agent from userAgentTag, so it must run after init; run earlier, the agent
        // would end in ") " with no tag.
        userAgent = "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") " + userAgentTag;
    }
}
