/*
 * Hashes UTF-8 text with SHA-1 and returns lower-case hex.
 */
package org.calbetor.dataencrypt.cipher;

import com.garnedor.mp.sdk.core.utils.StringUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 of UTF-8 text as 40 lower-case hex digits.
 */
public class SHA {

    public static String sha1(String data) throws NoSuchAlgorithmException {
        // Unlike HMAC, nothing is caught here: null data throws to the caller.
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(data.getBytes(StandardCharsets.UTF_8));
        return StringUtil.parseByte2HexStr(digest).toLowerCase();
    }
}
