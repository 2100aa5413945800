// Stand-in for the maker's com.wangjing.utilslibrary.AppUtils: whether an app is installed, asked of the package manager.
package com.wangjing.utilslibrary;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
