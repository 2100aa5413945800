// Stand-in for the maker's com.wangjing.utilslibrary.UrlUtils (a Kotlin object): builds the app's own scheme links.
package com.wangjing.utilslibrary;

import android.net.Uri;

import java.util.Map;

public class UrlUtils {
    public static final UrlUtils INSTANCE = new UrlUtils();

    /** url with each '#' (which would cut the address short) written as %23; null stays null. */
    public static String replaceJing(String url) {
        return url == null ? null : url.replace("#", "%23");
    }

    /** scheme://host?key=value&..., the values encoded. */
    public String buildUrl(String scheme, String host, Map<String, String> query) {
        Uri.Builder builder = new Uri.Builder().scheme(scheme).authority(host);
        if (query != null) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                builder.appendQueryParameter(e.getKey(), e.getValue());
            }
        }
        return builder.build().toString();
    }
}
