package webview;

import android.view.View;

/**
 * One web view of either engine: the system WebView or Tencent's X5 WebView. getWebView() is the
 * system one (null for X5) and getX5WebView() the X5 one (null for the system engine).
 */
public interface IWebview extends WebViewHolder {
    View getIView();

    android.webkit.WebView getWebView();

    com.tencent.smtt.sdk.WebView getX5WebView();

    void setAcceptThirdPartyCookies(boolean accept);

    String getUserAgentString();

    /** Applies the builder's settings, JS interfaces and listeners to this web view. */
    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    void loadUrl(String url);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void scrollTo(int x, int y);

    /** How far the page is scrolled down. */
    int getScrollY2();

    android.webkit.WebView.HitTestResult getHitTestResult2();

    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();
}
