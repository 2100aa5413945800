// Stand-in for the maker's com.qianfanyun.base.util.LoginConfigUtils: the login screen's "forgot password" entry, the site's password-reset page (the app's string find_password_url).
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public class LoginConfigUtils {
    private static String url(Context context) {
        return context.getString(context.getResources().getIdentifier("find_password_url", "string", context.getPackageName()));
    }

    /** Shown only when the site names its password-reset page. */
    public static boolean isShowForgetPassword(Context context) {
        return !TextUtils.isEmpty(url(context));
    }

    /** Opens the site's password-reset page in the app's web view. */
    public static void openForgetPassword(Context context) {
        if (!isShowForgetPassword(context)) return;
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".webviewlibrary.SystemWebviewActivity");
        intent.putExtra("url", url(context));
        context.startActivity(intent);
    }
}
