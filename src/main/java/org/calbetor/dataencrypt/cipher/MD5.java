package org.calbetor.dataencrypt.cipher;

import com.garnedor.mp.sdk.core.utils.encrpty.MD5Util;

/**
 * MD5 of UTF-8 text as 32 lower-case hex digits (the SDK's MD5Util).
 */
public class MD5 {

    public static String getStringMD5(String data) {
        return MD5Util.toMD5(data);
    }
}
