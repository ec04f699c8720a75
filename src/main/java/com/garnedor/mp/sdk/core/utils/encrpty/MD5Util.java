/*
 * Hashes a string with MD5 and returns the digest as lower-case hex text.
 */
package com.garnedor.mp.sdk.core.utils.encrpty;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests.
 */
public class MD5Util {

    /**
     * MD5 of the UTF-8 bytes as 32 lower-case hex digits, e.g. "888888" gives
     * "21218cca77804d2ba1922c33e0151105".
     */
    public static String toMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Formatter adds 256 to negative bytes, so each byte is always two hex digits and
                // the result is 32 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this case is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
