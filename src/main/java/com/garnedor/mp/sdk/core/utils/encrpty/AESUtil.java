package com.garnedor.mp.sdk.core.utils.encrpty;

import android.text.TextUtils;
import android.util.Base64;

import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES key of the business channel (services/params) and its cipher. The wire, which the server
 * speaks too:
 * <ul>
 * <li>key: 16 random bytes (AES-128); getAesKey() is their Base64 text (NO_WRAP, 24 chars). The
 * request header {@code key} is Base64(NO_WRAP) of RSA/ECB/PKCS1Padding, under the RSA public key,
 * of the UTF-8 bytes of that text (RSAUtils.publicEncrypt).</li>
 * <li>AESEncode(text) = Base64(NO_WRAP) of AES/ECB/PKCS5Padding over the UTF-8 bytes of text;
 * AESDncode reverses it.</li>
 * <li>request body: {@code json=} + Base64(DEFAULT: lines of 76 chars ended by "\n") of
 * gzip(UTF-8 bytes of AESEncode(request JSON)), not percent-encoded (EncrptyUtil.requestStrProcess).</li>
 * <li>answer body: Base64 of gzip(AESEncode(answer JSON)), the same way; it may be wrapped in
 * quotes, which are dropped (EncrptyUtil.reponseStrProcess, ResponseFunc).</li>
 * </ul>
 * The key is kept in the saver ("" sandbox, key {@code aes_key}) so restore() finds it again.
 */
public class AESUtil {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final String SAVER_KEY = "aes_key";
    private String aesKey;

    /** Makes a new random key and keeps it. */
    public void init() {
        byte[] key = new byte[16];
        new SecureRandom().nextBytes(key);
        aesKey = Base64.encodeToString(key, Base64.NO_WRAP);
        SandboxUtil.INSTANCE.getSaver("").putString(SAVER_KEY, aesKey);
    }

    /** The key kept by the last init(), or null when there is none. */
    public static AESUtil restore() {
        String key = SandboxUtil.INSTANCE.getSaver("").getString(SAVER_KEY);
        if (TextUtils.isEmpty(key)) return null;
        AESUtil aesUtil = new AESUtil();
        aesUtil.aesKey = key;
        return aesUtil;
    }

    public String getAesKey() {
        return aesKey;
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(Base64.decode(aesKey, Base64.NO_WRAP), "AES"));
        return cipher;
    }

    public String AESEncode(String content) {
        try {
            byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(content.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The plain text, or null when content is null or does not decrypt under this key. */
    public String AESDncode(String content) {
        if (content == null) return null;
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(content, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Same cipher for cross-domain messages. */
    public String AESMsgEncode(String content) {
        return AESEncode(content);
    }

    /** Decrypts the field {@code field} of a JSON answer. */
    public String AESDncodeMsg(String content, String field) {
        try {
            return AESDncode(new JSONObject(content).optString(field));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
