/*
 * A mutable set of web view options filled by chained setters. Each setter stores its argument in
 * the public field of the same name and returns the same builder, so a screen can build its
 * options in one expression and hand the finished object on. Nothing is checked or copied on the
 * way in. A later call to a setter overwrites an earlier one, and null is stored like any other
 * value. The fields are public, so any code may also write them directly, past the setters.
 */
package webview;

import systemclient.FileChooserListener;
import systemclient.RequestInterceptor;
import systemclient.UrlLoadingListener;
import systemclient.WebCallback;
import x5client.X5FileChooserListener;
import x5client.X5RequestInterceptor;
import x5client.X5UrlLoadingListener;
import x5client.X5WebCallback;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The settings, JS interfaces and listeners for a web view, collected here and applied by
 * IWebview.setWebviewBuilderWithBuild. url is the screen's key for the page (the web view's tag).
 */
public class WebviewBuilder {
    public boolean debuggable;
    public String userAgent;
    /**
     * The one boolean option that starts true; javaScriptEnabled and domStorageEnabled start false
     * and stay so unless their setters are called.
     */
    public boolean networkAvailable = true;
    public String url;
    /**
     * Starts at -1, and textZoom at 100; the setters apply no range check to either.
     */
    public int cacheMode = -1;
    public boolean javaScriptEnabled;
    public boolean domStorageEnabled;
    public int textZoom = 100;
    /**
     * Keyed by the JS name, in insertion order: adding (a, "app") and then (b, "app") leaves one
     * entry, b, still in the first slot.
     */
    public final Map<String, Object> javascriptInterfaces = new LinkedHashMap<>();
    public OnScrollChangedListener onScrollChangedListener;
    /**
     * The system-engine listeners here and their X5 counterparts below are held side by side; the
     * builder never checks which engine will read them, so a screen may fill both sets.
     */
    public FileChooserListener fileChooserListener;
    public UrlLoadingListener urlLoadingListener;
    public WebCallback webCallback;
    public RequestInterceptor requestInterceptor;
    public X5FileChooserListener x5FileChooserListener;
    public X5UrlLoadingListener x5UrlLoadingListener;
    public X5WebCallback x5WebCallback;
    public X5RequestInterceptor x5RequestInterceptor;

    public WebviewBuilder setDebuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public WebviewBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public WebviewBuilder setNetworkAvailable(boolean networkAvailable) {
        this.networkAvailable = networkAvailable;
        return this;
    }

    public WebviewBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public WebviewBuilder setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public WebviewBuilder setJavaScriptEnabled(boolean javaScriptEnabled) {
        this.javaScriptEnabled = javaScriptEnabled;
        return this;
    }

    public WebviewBuilder setDomStorageEnabled(boolean domStorageEnabled) {
        this.domStorageEnabled = domStorageEnabled;
        return this;
    }

    public WebviewBuilder setTextZoom(int textZoom) {
        this.textZoom = textZoom;
        return this;
    }

    /**
     * The argument order, object then name, is the reverse of the map's, which stores name as the
     * key; a null name becomes the map's single null key.
     */
    public WebviewBuilder addJavascriptInterface(Object object, String name) {
        javascriptInterfaces.put(name, object);
        return this;
    }

    public WebviewBuilder setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
        return this;
    }

    public WebviewBuilder setFileChooserListener(FileChooserListener listener) {
        this.fileChooserListener = listener;
        return this;
    }

    public WebviewBuilder setUrlLoadingListener(UrlLoadingListener listener) {
        this.urlLoadingListener = listener;
        return this;
    }

    public WebviewBuilder setWebCallback(WebCallback callback) {
        this.webCallback = callback;
        return this;
    }

    public WebviewBuilder setRequestInterceptor(RequestInterceptor interceptor) {
        this.requestInterceptor = interceptor;
        return this;
    }

    public WebviewBuilder setX5FileChooserListener(X5FileChooserListener listener) {
        this.x5FileChooserListener = listener;
        return this;
    }

    public WebviewBuilder setX5UrlLoadingListener(X5UrlLoadingListener listener) {
        this.x5UrlLoadingListener = listener;
        return this;
    }

    public WebviewBuilder setX5WebCallback(X5WebCallback callback) {
        this.x5WebCallback = callback;
        return this;
    }

    public WebviewBuilder setX5RequestInterceptor(X5RequestInterceptor interceptor) {
        this.x5RequestInterceptor = interceptor;
        return this;
    }
}
