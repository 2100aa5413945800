package com.pelmevex.app146337.js;

import android.app.Activity;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

import webview.IWebview;

/**
 * The app's general JS bridge of a page ("QFNew"/"QFH5"): which screen and web view it serves,
 * whether the page is a full web page, and the content it shows.
 */
public class WebAppInterface {
    public final Activity activity;
    public final IWebview webview;
    public final boolean isWebPage;
    public final String contentId;
    public final int contentType;
    public final int bottomOffset;

    public WebAppInterface(Activity activity, IWebview webview, boolean isWebPage, String contentId, int contentType, int bottomOffset) {
        this.activity = activity;
        this.webview = webview;
        this.isWebPage = isWebPage;
        this.contentId = contentId;
        this.contentType = contentType;
        this.bottomOffset = bottomOffset;
    }

    /** The page asks to pick pictures (type 1) or videos (2) and upload them; the addresses go to jsCallbackName. */
    @JavascriptInterface
    public void uploadImageOrVideo(int type, String jsUploadOptions, String jsCallbackName) {
        activity.runOnUiThread(new UploadImageRunnable(this, type, jsUploadOptions, jsCallbackName));
    }

    /** The page's tag (its web view's), which the answers to it carry. */
    public static String getEventTag(WebAppInterface webAppInterface) {
        Object tag = webAppInterface.webview.getIView().getTag();
        return tag == null ? "" : tag.toString();
    }

    /**
     * The app's own pages may use the bridge; a web page only on the site's domain or one of the
     * domains the site allows (base settings "site_domain", "cookie_allow_domains").
     */
    public static boolean allowOpenByWhiteDomain(WebAppInterface webAppInterface) {
        if (!webAppInterface.isWebPage) return true;
        android.webkit.WebView web = webAppInterface.webview.getWebView();
        String url = web == null ? null : web.getUrl();
        String host = url == null ? null : Uri.parse(url).getHost();
        if (host == null) return false;
        String domains = BaseSettingUtils.getInstance().getString("site_domain") + "," + BaseSettingUtils.getInstance().getString("cookie_allow_domains");
        for (String domain : domains.split(",")) {
            domain = domain.trim();
            if (!domain.isEmpty() && !"null".equals(domain) && (host.equals(domain) || host.endsWith("." + domain))) return true;
        }
        return false;
    }
}
