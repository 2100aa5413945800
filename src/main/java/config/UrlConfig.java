package config;

import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import constants.UrlConstants;

/** The site's page addresses by key: the site URL from the base settings (else the app's host) plus the page's path. */
public class UrlConfig {
    /** A thread's share page; the thread id follows. */
    public static final String POST_SHARE = "wap/thread/view-thread/tid/";
    /** A thread's page; the thread id follows. */
    public static final String POST_URL = "wap/thread/view-thread/tid/";

    public static String getUrl(String path) {
        String site = BaseSettingUtils.getInstance().getSiteUrl();
        if (site == null || site.isEmpty()) site = UrlConstants.BASE_URL;
        if (!site.endsWith("/")) site = site + "/";
        return site + path;
    }
}
