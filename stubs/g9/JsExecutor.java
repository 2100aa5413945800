// Stand-in for an obfuscated maker class (g9.JsExecutor): runs JavaScript in a page of either web view engine.
package g9;

import webtype.WebviewTypeUtil;
import webview.IWebview;

public class JsExecutor {
    public static void evaluate(IWebview webview, String script) {
        evaluateWithCallback(webview, script, null, null);
    }

    /** Runs script; its result goes to systemCallback (system engine) or x5Callback (X5 engine), when given. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void evaluateWithCallback(IWebview webview, String script, final android.webkit.ValueCallback systemCallback,
                                            final com.tencent.smtt.sdk.ValueCallback x5Callback) {
        if (webview == null) return;
        if (WebviewTypeUtil.isX5(webview)) {
            webview.getX5WebView().evaluateJavascript(script, x5Callback);
        } else {
            webview.getWebView().evaluateJavascript(script, systemCallback);
        }
    }
}
