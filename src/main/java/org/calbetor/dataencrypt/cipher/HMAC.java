/*
 * Computes HMAC-SHA1 or HMAC-SHA256 over UTF-8 text; both public methods pass their algorithm name
 * to one helper.
 */
package org.calbetor.dataencrypt.cipher;

import com.garnedor.mp.sdk.core.utils.StringUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC digests of UTF-8 text as lower-case hex; null when the digest fails.
 */
public class HMAC {

    public static String hmacSha1(String key, String data) {
        return hmac("HmacSHA1", key, data);
    }

    public static String hmacSha256(String key, String data) {
        return hmac("HmacSHA256", key, data);
    }

    private static String hmac(String algorithm, String key, String data) {
        try {
            Mac mac = Mac.getInstance(algorithm);
            // The key's UTF-8 bytes are used as is; an empty or null key throws here and ends up
            // as a null result.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), algorithm));
            return StringUtil.parseByte2HexStr(mac.doFinal(data.getBytes(StandardCharsets.UTF_8))).toLowerCase();
        } catch (Exception e) {
            // Any failure, including a null data string, is only logged, and the caller gets null
            // instead of a digest.
            e.printStackTrace();
            return null;
        }
    }
}
