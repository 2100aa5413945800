// Stand-in for the maker's com.wangjing.qfwebview.custom.CustomWebview (its system-engine web view behind IWebview).
package com.wangjing.qfwebview.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

import webview.IWebview;
import webview.WebviewBuilder;

/** A system WebView that takes its settings, JS interfaces and listeners from a WebviewBuilder. */
public class CustomWebview extends WebView implements IWebview {
    private WebviewBuilder builder;

    public CustomWebview(Context context) {
        super(context);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        return null;
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        HitTestResult result = getHitTestResult();
        return new com.tencent.smtt.sdk.WebView.HitTestResult(result == null ? 0 : result.getType(), result == null ? null : result.getExtra());
    }

    /** Applies builder's settings and JS interfaces to web, and sends its page events to builder's system listeners. */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    public static void apply(WebView web, final WebviewBuilder builder) {
        WebView.setWebContentsDebuggingEnabled(builder.debuggable);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(builder.javaScriptEnabled);
        settings.setDomStorageEnabled(builder.domStorageEnabled);
        settings.setCacheMode(builder.cacheMode);
        settings.setTextZoom(builder.textZoom);
        if (builder.userAgent != null) settings.setUserAgentString(builder.userAgent);
        web.setNetworkAvailable(builder.networkAvailable);
        web.setTag(builder.url);
        for (Map.Entry<String, Object> e : builder.javascriptInterfaces.entrySet()) {
            web.addJavascriptInterface(e.getValue(), e.getKey());
        }
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return builder.urlLoadingListener != null && builder.urlLoadingListener.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return builder.urlLoadingListener != null && builder.urlLoadingListener.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return builder.requestInterceptor == null ? null : builder.requestInterceptor.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (builder.webCallback != null) builder.webCallback.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (builder.webCallback != null) builder.webCallback.onPageFinished(url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                if (builder.webCallback != null) builder.webCallback.onReceivedSslError(handler, error);
                else handler.cancel();
            }
        });
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (builder.webCallback != null) builder.webCallback.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (builder.webCallback != null) builder.webCallback.onReceivedTitle(title);
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                if (builder.webCallback == null) return false;
                builder.webCallback.onJsAlert(url, message, result);
                return true;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (builder.webCallback != null) builder.webCallback.onPermissionRequest(request);
                else request.deny();
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                if (builder.webCallback != null) builder.webCallback.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                if (builder.webCallback != null) builder.webCallback.onHideCustomView();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<android.net.Uri[]> filePathCallback, FileChooserParams params) {
                return builder.fileChooserListener != null && builder.fileChooserListener.onShowFileChooser(filePathCallback, params);
            }
        });
    }

    @Override
    public void setWebviewBuilderWithBuild(WebviewBuilder builder) {
        this.builder = builder;
        apply(this, builder);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (builder != null && builder.onScrollChangedListener != null) {
            builder.onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public int getScrollY2() {
        return getScrollY();
    }
}
