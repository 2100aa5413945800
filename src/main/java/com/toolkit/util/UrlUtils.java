package com.toolkit.util;

/** Picture urls as the ad carousels load them: trimmed, and "//host" links given https. */
public class UrlUtils {
    public static String format(String url) {
        if (url == null) return "";
        url = url.trim();
        return url.startsWith("//") ? "https:" + url : url;
    }
}
