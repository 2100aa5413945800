package jsbridge;

import webview.IWebview;

/** Calls a function of the page shown in a web view (script: "name(args);"). */
public class JsCallUtil {
    public static void callJs(IWebview webview, String script) {
        if (webview != null) webview.loadUrl("javascript:" + script);
    }

    /** Answers a page's request: its function functionName gets (status, data). */
    public static void callback(IWebview webview, int status, String data, String functionName) {
        callJs(webview, functionName + "(" + status + "," + (data == null || data.isEmpty() ? "\"\"" : data) + ");");
    }

    /** Calls the page's function functionName with params (a JSON object) alone. */
    public static void invokeWithParams(IWebview webview, String params, String functionName) {
        callJs(webview, functionName + "(" + params + ");");
    }
}
