// Stand-in for the maker's com.qianfanyun.base.util.SecretUtils: the analytics secret is the app's two private-key halves.
package com.qianfanyun.base.util;

public class SecretUtils {
    public static String getSecretKey() {
        return constants.PathConstants.privateKeyLeft + constants.PathConstants.privateKeyRight;
    }
}
