package com.pelmevex.app146337.http.url;

import com.pelmevex.app146337.base.retrofit.HostManager;

/** Addresses of the server's images. */
public class ImageUrls {
    /** The image check shown before an SMS code is sent. */
    public static final String VERIFY_CODE_IMAGE = "user/verify-code-image";

    public static String getUrl(String path) {
        return (HostManager.HOST.endsWith("/") ? HostManager.HOST : HostManager.HOST + "/") + path;
    }
}
