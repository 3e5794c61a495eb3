/*
 * Accepts only strings made entirely of 5 to 15 digits, so a leading plus sign or spaces fail;
 * null returns false.
 */
package com.zaldezo.app.utils;

/**
 * 手机号校验：可选任意国家区号，只校验 5~15 位数字
 */
public class RegexUtils {

    public static boolean isCellPhone(String mobile) {
        return mobile != null && mobile.matches("\\d{5,15}");
    }
}
