package org.calbetor.dataencrypt.cipher;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES for the data-encrypt plugin: DES/ECB/PKCS5Padding, the key from the first 8 bytes of the
 * key text, Base64 (NO_WRAP) cipher text.
 */
public class DESUtil {
    public static final String CHARSET = "UTF-8";
    private static final String TRANSFORMATION = "DES/ECB/PKCS5Padding";

    private static Cipher cipher(int mode, String charset, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes(charset))));
        return cipher;
    }

    /** Throws when the key is shorter than 8 bytes. */
    public static String encrypt(String data, String charset, String key) throws Exception {
        return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, charset, key).doFinal(data.getBytes(charset)), Base64.NO_WRAP);
    }

    /** Throws when the key is shorter than 8 bytes or the data does not decrypt under it. */
    public static String decrypt(String data, String charset, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, charset, key).doFinal(Base64.decode(data, Base64.DEFAULT)), charset);
    }
}
