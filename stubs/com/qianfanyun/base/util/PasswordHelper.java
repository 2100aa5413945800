// Stand-in for the maker's com.qianfanyun.base.util.PasswordHelper (the way to a forgotten login password).
package com.qianfanyun.base.util;

import android.app.Activity;
import android.content.Context;

import com.pelmevex.app146337.util.NavigationUtils;

import constants.PathConstants;

public class PasswordHelper {
    /** Whether this build lets users find a forgotten password (R.string.has_find_password). */
    public static boolean canFindPassword(Context context) {
        return PathConstants.hasFindPassword;
    }

    /** The maker's find-password pages are not in this app: the user gets in again from the login screen. */
    public static void startFindPassword(Activity activity) {
        NavigationUtils.openLogin(activity);
    }
}
