package com.pelmevex.app146337.js;

import android.app.Activity;

import webview.IWebview;

/**
 * The app's general JS bridge of a page ("QFNew"/"QFH5"): which screen and web view it serves,
 * whether the page is a full web page, and the content it shows.
 */
public class WebAppInterface {
    public final Activity activity;
    public final IWebview webview;
    public final boolean isWebPage;
    public final String contentId;
    public final int contentType;
    public final int bottomOffset;

    public WebAppInterface(Activity activity, IWebview webview, boolean isWebPage, String contentId, int contentType, int bottomOffset) {
        this.activity = activity;
        this.webview = webview;
        this.isWebPage = isWebPage;
        this.contentId = contentId;
        this.contentType = contentType;
        this.bottomOffset = bottomOffset;
    }
}
