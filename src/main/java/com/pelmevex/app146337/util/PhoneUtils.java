package com.pelmevex.app146337.util;

/**
 * Phone number rules by dialling prefix. A prefix may be given with or without "+" ("+86", "86").
 */
public class PhoneUtils {
    /** Mainland China, the prefix used when the site shows no country picker. */
    public static final String DEFAULT_COUNTRY_CODE = "86";

    private static String code(String prefix) {
        return prefix == null || prefix.trim().isEmpty() ? DEFAULT_COUNTRY_CODE : prefix.trim().replace("+", "");
    }

    /** The most digits a national number under this prefix may have. */
    public static int getPhoneLength(String prefix) {
        switch (code(prefix)) {
            case "86":
                return 11;
            case "852":
            case "853":
                return 8;
            case "886":
                return 10;
            default:
                return 15;
        }
    }

    /** Whether phone is a complete national number under this prefix. */
    public static boolean isValidPhone(String prefix, String phone) {
        if (phone == null || !phone.matches("[0-9]+")) {
            return false;
        }
        switch (code(prefix)) {
            case "86":
                return phone.matches("1[0-9]{10}");
            case "852":
            case "853":
                return phone.length() == 8;
            case "886":
                return phone.length() == 9 || phone.length() == 10;
            default:
                return phone.length() >= 5 && phone.length() <= getPhoneLength(prefix);
        }
    }
}
