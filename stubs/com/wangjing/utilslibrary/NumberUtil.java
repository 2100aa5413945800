// Stand-in for the maker's com.wangjing.utilslibrary.NumberUtil.
package com.wangjing.utilslibrary;

public class NumberUtil {
    /** True for a non-empty run of digits. */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("\\d+");
    }
}
