/*
 * Handles Cordova "encrypt" and "decrypt" calls by reading the data, algorithm name and key from
 * argument positions 0 to 2. It checks them, then picks a hashing or cipher helper by the
 * upper-cased algorithm name. Each outcome is reported through the callback context: an empty
 * result counts as failure and goes to error, and anything else goes to success. The AES branches
 * reuse the shared aesUtil field and set a key on it just before each encode or decode.
 */
package org.calbetor.dataencrypt;

import android.text.TextUtils;

import com.garnedor.mp.sdk.core.utils.StringUtil;

import java.security.NoSuchAlgorithmException;

import javax.crypto.spec.SecretKeySpec;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.calbetor.dataencrypt.cipher.AESUtil;
import org.calbetor.dataencrypt.cipher.DESUtil;
import org.calbetor.dataencrypt.cipher.HMAC;
import org.calbetor.dataencrypt.cipher.MD5;
import org.calbetor.dataencrypt.cipher.SHA;

/**
 * description: 加解密插件
 *
 * @ClassName: org.calbetor.dataencrypt.DataEncrypt
 */
public class DataEncrypt extends CordovaPlugin {
    public static final String ACTION_ENCRYPT = "encrypt";  //数据加密操作

    public static final String ACTION_DECRYPT = "decrypt";  //数据解密操作

    public AESUtil aesUtil;        //AES加解密工具

    /**
     * description: 插件执行，枢纽函数
     *
     * @param action
     * @param args
     * @param callbackContext
     * @return boolean
     */
    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        if (ACTION_ENCRYPT.equals(action)) { //数据加密处理
            // Only a missing data argument throws JSONException out of execute. A missing
            // algorithm or key is caught and stays empty, so the checks below report it instead.
            String data = args.getString(0), algorithm = "", key = "";
            try {
                algorithm = args.getString(1);
                key = args.getString(2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (TextUtils.isEmpty(data)) {
                callbackContext.error("要加密的数据不能为空！");
                return true;
            }
            if (TextUtils.isEmpty(algorithm)) {
                callbackContext.error("请选择加密方式！");
                return true;
            }

            // MD5 and SHA1 (any case) are the only encrypt choices that may run without a key. The
            // HMAC, AES and DES choices all need one.
            if ((!algorithm.equalsIgnoreCase("MD5") && !algorithm.equalsIgnoreCase("SHA1")) && TextUtils.isEmpty(key)) {
                callbackContext.error("加密使用的秘钥为空！");
                return true;
            }
            String result = "";
            // Upper-casing makes "aes" and "Aes" match "AES". An unknown name falls to default
            // with result still empty, so the caller gets the encryption-error message.
            switch (algorithm.toUpperCase()) {
                case "HMACSHA1":
                    result = HMAC.hmacSha1(key,data);
                    break;
                case "HMACSHA256":
                    result = HMAC.hmacSha256(key,data);
                    break;
                case "MD5":
                    result = MD5.getStringMD5(data);
                    break;
                case "SHA1":
                    // If SHA-1 is unavailable, the exception is only printed and result stays
                    // empty, which leads to the error callback.
                    try {
                        result = SHA.sha1(data);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    break;

                case "AES":
                    // The key is set on the instance immediately before encoding, because each
                    // call may bring a different key.
                    aesUtil = AESUtil.getInstance();

                    // The key string's bytes, in the platform default charset, go through
                    // hex-string conversions to produce the bytes of the AES key spec.
                    String aesKey = this.generateAesKey(key);
                    SecretKeySpec secretKeySpec = new SecretKeySpec(
                            StringUtil.parseHexStr2Byte(aesKey), "AES");
                    aesUtil.setKey(secretKeySpec);
                    result = aesUtil.AESEncode(data);
                    break;
                case "DES":
                    // Any DES failure is swallowed here, and the empty result becomes the error
                    // callback below.
                    try {
                        result = DESUtil.encrypt(data, DESUtil.CHARSET, key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;

            }
            // An empty string is the only failure signal, so a helper that returns "" is treated
            // the same as one that threw.
            if (TextUtils.isEmpty(result)) callbackContext.error("数据加密出错");
            else callbackContext.success(result);
            return true;
        } else if (ACTION_DECRYPT.equals(action)) {
            //获取参数
            String data = args.getString(0), algorithm = "", key = "";
            try {
                algorithm = args.getString(1);
                key = args.getString(2);
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            if (TextUtils.isEmpty(data)) {
                callbackContext.error("要解密密的数据不能为空！");
                return true;
            }
            if (TextUtils.isEmpty(algorithm)) {
                callbackContext.error("请选择解密方式！");
                return true;
            }
            // Decryption always needs a key, because AES and DES are the only supported choices.
            if (TextUtils.isEmpty(key)) {
                callbackContext.error("加密使用的秘钥为空！");
                return true;
            }
            String result = "";
            switch (algorithm.toUpperCase()) {
                case "AES":
                    aesUtil = AESUtil.getInstance();
                    String aesKey = this.generateAesKey(key);
                    SecretKeySpec secretKeySpec = new SecretKeySpec(
                            StringUtil.parseHexStr2Byte(aesKey), "AES");
                    aesUtil.setKey(secretKeySpec);
                    result = aesUtil.AESDncode(data);
                    break;
                case "DES":
                    try {
                        result = DESUtil.decrypt(data, DESUtil.CHARSET, key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Hash names such as MD5 or SHA1 end up here, because hashes cannot be reversed.
                default:
                    callbackContext.error("不支持的解密方式");
                    break;
            }
            if (TextUtils.isEmpty(result)) callbackContext.error("数据解密出错");
            else callbackContext.success(result);
            return true;
        } else return false;
    }

    /**
     * description: 生成AES密钥
     */
    private String generateAesKey(String key) {
        // getBytes with no charset uses the platform default, so keys with non-ASCII characters
        // may give different bytes on different devices.
        byte[] bytes = key.getBytes();
        return StringUtil.parseByte2HexStr(bytes);
    }
}
