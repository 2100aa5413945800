// Stand-in for the maker's com.wangjing.utilslibrary.StringUtils.
package com.wangjing.utilslibrary;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0 || "null".equals(s.toString());
    }
}
