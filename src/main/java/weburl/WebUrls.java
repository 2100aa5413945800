package weburl;

import config.UrlConfig;

/** The site's web pages the app opens, by path (the site URL goes first). */
public class WebUrls {
    /** The admin page that manages a reply (its pid follows as a query). */
    public static final String URL_MANAGE_COMMENT = "wap/thread/manage-comment";

    public static String getUrl(String path) {
        return UrlConfig.getUrl(path);
    }
}
