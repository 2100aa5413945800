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

    public static boolean isPasswordLengthValid(String s) {
        return s != null && s.length() >= 6 && s.length() <= 16;
    }

    /** The phone number with its middle four digits hidden (13812345678: 138****5678). */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }
}
