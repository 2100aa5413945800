package jsbridge;

import webview.IWebview;

/** Calls a function of the page shown in a web view (script: "name(args);"). */
public class JsCallUtil {
    public static void callJs(IWebview webview, String script) {
        if (webview != null) webview.loadUrl("javascript:" + script);
    }
}
