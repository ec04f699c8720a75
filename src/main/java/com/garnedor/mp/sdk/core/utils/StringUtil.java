package com.garnedor.mp.sdk.core.utils;

import java.util.regex.Pattern;

/**
 * String checks and hex conversion.
 */
public class StringUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** Landline with optional area code and extension (010-12345678, 0571-1234567-123), or a mobile. */
    private static final Pattern TEL = Pattern.compile("^(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?$|^1[3-9]\\d{9}$");

    /** True for null, empty or blank text. */
    public static boolean isNull(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isTelNum(String tel) {
        return tel != null && TEL.matcher(tel).matches();
    }

    /**
     * True when the number is privacy-protected: the server masks the numbers of people who may
     * not be called or messaged (e.g. "138****5678").
     */
    public static boolean testTopManager(String phoneNum) {
        return phoneNum != null && phoneNum.contains("*");
    }

    /** Hex text (either case) to bytes; null for null or odd-length text. */
    public static byte[] parseHexStr2Byte(String hexStr) {
        if (hexStr == null || hexStr.length() % 2 != 0) {
            return null;
        }
        byte[] result = new byte[hexStr.length() / 2];
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return result;
    }

    /** Bytes to upper-case hex text. */
    public static String parseByte2HexStr(byte[] buf) {
        StringBuilder sb = new StringBuilder(buf.length * 2);
        for (byte b : buf) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}
