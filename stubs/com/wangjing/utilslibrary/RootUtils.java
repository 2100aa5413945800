// Stand-in for the maker's com.wangjing.utilslibrary.RootUtils (looks for an su binary).
package com.wangjing.utilslibrary;

import java.io.File;

public class RootUtils {
    public static boolean isRooted() {
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su"};
        for (String p : paths) {
            if (new File(p).exists()) return true;
        }
        return false;
    }
}
