package com.pelmevex.app146337.webviewlibrary;

/** Web view options of the app: cacheEnabled lets pages use the web cache (else they always load from the network). */
public class WebViewConfig {
    public static final WebViewConfig instance = new WebViewConfig();
    private final boolean cacheEnabled = true;

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }
}
