/*
 * Converts between byte arrays and lowercase hex text, using two characters per byte.
 */
package com.zaldezo.app.utils;

/**
 * 字节数组与十六进制字符串互转
 */
public class StringHelper {

    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Masking each nibble with 0xf drops the sign bits, so the byte -1 (0xFF) becomes "ff"
            // rather than a negative digit.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }

    public static byte[] fromHexString(String hex) {
        // The length is halved with integer division, so an odd-length string leaves its last
        // character unread.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
