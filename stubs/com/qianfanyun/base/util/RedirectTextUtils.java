// Stand-in for the maker's com.qianfanyun.base.util.RedirectTextUtils: text checks and link text helpers.
package com.qianfanyun.base.util;

public class RedirectTextUtils {
    /** Whether text holds digits only (empty text counts: nothing but digits was typed). */
    public static boolean isNumeric(String text) {
        return text != null && text.matches("[0-9]*");
    }
}
