package weburl;

import config.UrlConfig;

/** The site's web pages the app opens, by path (the site URL goes first). */
public class WebUrls {
    /** The admin page that manages a reply (its pid follows as a query). */
    public static final String URL_MANAGE_COMMENT = "wap/thread/manage-comment";
    /** The admin page of a thread (tid and its author's uid follow as a query). */
    public static final String THREAD_MANAGE = "wap/thread/manage-thread";
    /** The admin page of other content (its id follows as a query). */
    public static final String CONTENT_MANAGE = "wap/content/manage-content";
    /** A thread's page; the thread id follows. */
    public static final String THREAD_LINK = "wap/thread/view-thread/tid/";

    public static String getUrl(String path) {
        return UrlConfig.getUrl(path);
    }
}
