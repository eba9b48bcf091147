package com.common.utile;

/**
 * String checks of the input forms.
 */
public class StringUtil {

    /** A mainland mobile number: 11 digits, starting with 1. */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
