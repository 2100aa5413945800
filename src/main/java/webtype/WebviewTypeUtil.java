package webtype;

import webview.IWebview;

/** Which engine a web view runs on. */
public class WebviewTypeUtil {
    public static boolean isX5(IWebview webview) {
        return webview != null && webview.getX5WebView() != null;
    }
}
