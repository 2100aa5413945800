// Stand-in for the maker's com.qianfanyun.base.util.WebviewSetupUtil (the settings every app web view gets).
package com.qianfanyun.base.util;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebviewSetupUtil {
    /** No zoom controls, wide viewport, mixed content only as the system allows by default, no file access. */
    public static void initWebView(WebView webView) {
        if (webView == null) return;
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /** The same settings for the X5 web view (which, with no X5 core, shows pages in a system web view). */
    public static void initX5WebView(com.tencent.smtt.sdk.WebView webView) {
        if (webView != null) initWebView(webView.getSystemWebView());
    }
}
