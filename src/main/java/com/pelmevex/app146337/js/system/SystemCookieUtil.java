package com.pelmevex.app146337.js.system;

import android.webkit.CookieManager;

/** The system web view's cookies. */
public class SystemCookieUtil {
    /** Drops every cookie, so web pages no longer see the logged-out user's session. */
    public static void removeCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * Gives the site pages at url (a page address or a ".domain") the signed-in user's cookie,
     * so they see the user as the app does; signed out, they get none.
     */
    public static void syncBBSCookie(android.content.Context context, String url) {
        if (!account.UserManager.getInstance().isLogin() || url == null) return;
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, "uid=" + account.UserManager.getInstance().getUid() + "; path=/");
        cookieManager.flush();
    }

    /** Whether the site named no domains that may get the app's cookies (base setting "cookie_allow_domains"). */
    public static boolean getAllowdomainsIsEmpty() {
        String domains = com.qianfanyun.base.util.basesetting.BaseSettingUtils.getInstance().getString("cookie_allow_domains");
        return domains == null || domains.trim().isEmpty();
    }
}
