// Stand-in for the maker's com.wangjing.utilslibrary.StringUtils.
package com.wangjing.utilslibrary;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0 || "null".equals(s.toString());
    }

    /** A password of 6 to 16 characters that mixes letters and digits (neither only digits nor only letters). */
    public static boolean isValidPassword(String s) {
        return s != null && s.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$");
    }
}
