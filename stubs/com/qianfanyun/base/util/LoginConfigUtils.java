// Stand-in for the maker's com.qianfanyun.base.util.LoginConfigUtils: the login screen's "forgot password" entry, a page of the site (base setting forget_pwd_url).
package com.qianfanyun.base.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qianfanyun.base.util.basesetting.BaseSettingUtils;

public class LoginConfigUtils {
    /** Shown only when the site names its password-reset page. */
    public static boolean isShowForgetPassword(Context context) {
        return !TextUtils.isEmpty(BaseSettingUtils.getInstance().getString("forget_pwd_url"));
    }

    /** Opens the site's password-reset page in the app's web view. */
    public static void openForgetPassword(Context context) {
        String url = BaseSettingUtils.getInstance().getString("forget_pwd_url");
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent().setClassName(context, context.getPackageName() + ".webviewlibrary.SystemWebviewActivity");
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
