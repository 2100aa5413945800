package systemclient;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/** Decides whether the app handles a link itself (true) instead of the system web view. */
public interface UrlLoadingListener {
    boolean shouldOverrideUrlLoading(WebView view, String url);

    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);
}
