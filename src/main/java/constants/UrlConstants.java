package constants;

import com.pelmevex.app146337.base.retrofit.HostManager;

/** Web addresses of the site; BASE_URL is its host with a trailing slash (pages are built on it). */
public class UrlConstants {
    public static String BASE_URL = HostManager.HOST == null || HostManager.HOST.endsWith("/") ? HostManager.HOST : HostManager.HOST + "/";
}
