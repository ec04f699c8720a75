package org.calbetor.dataencrypt.cipher;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the data-encrypt plugin, under the key the caller sets: AES/ECB/PKCS5Padding over the
 * UTF-8 text, Base64 (NO_WRAP) cipher text, as the SDK's channel cipher writes it.
 */
public class AESUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private SecretKeySpec key;

    public static AESUtil getInstance() {
        return new AESUtil();
    }

    public void setKey(SecretKeySpec key) {
        this.key = key;
    }

    /** The cipher text, or null when the key is not a valid AES key (16, 24 or 32 bytes). */
    public String AESEncode(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The plain text, or null when the content does not decrypt under the key. */
    public String AESDncode(String content) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
