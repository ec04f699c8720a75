/*
 * Provides RSA operations with PKCS#1 padding over Base64 text. It encrypts with the configurable
 * public key and decrypts with either the built-in public key constant or the built-in private
 * key. Keys are parsed from Base64 into X.509 or PKCS#8 specs on every call rather than cached.
 * The String-returning methods catch every exception, print it and return an empty string, so a
 * failure looks like an empty result. The byte-array methods propagate exceptions and return null
 * for null input.
 */
package com.garnedor.mp.sdk.core.utils.encrpty;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {
    public static final String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDTbZ6cNH9PgdF60aQKveLz3FTalyzHQwbp601y77SzmGHX3F5NoVUZbdK7UMdoCLK4FBziTewYD9DWvAErXZo9BFuI96bAop8wfl1VkZyyHTcznxNJFGSQd/B70/ExMgMBpEwkAAdyUqIjIdVGh1FQK/4acwS39YXwbS+IlHsPSQIDAQAB";
    public static final String RSA_PRIVATE_KEY = "RSA_PRIVATE_KEY_PLACEHOLDER";
    // Key used by publicEncrypt; SDKInit sets it from the manifest's RSA_PUBLIC_KEY when present.
    public static String rsaPublicKey = RSA_PUBLIC_KEY;


    /**
     * Base64-decodes the key text as DER-encoded X.509 SubjectPublicKeyInfo; malformed text throws
     * from decode or generatePublic.
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        //通过X509编码的Key指令获得公钥对象
        byte[] key_byte = Base64.decode(key.getBytes(),Base64.DEFAULT);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(key_byte);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PublicKey key2 = keyFactory.generatePublic(x509KeySpec);
        return key2;
    }

    //用公钥加密
    public static String publicEncrypt(String data){

        try {
            PublicKey publicKey = getPublicKey(rsaPublicKey);
            byte[] data_byte=data.getBytes();
            Cipher cipher=Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE,publicKey);

            // Encrypts the whole input, taken in the platform default charset, in one doFinal
            // call, so it must fit in a single padded RSA block for the key in use; otherwise the
            // catch returns an empty string.
            byte[] result = cipher.doFinal(data_byte);
            return Base64.encodeToString(result,Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public static String decryptString(String data) {
        String data_byte = "";
        try {
            // Removes double quotes and literal backslash escape text such as the two characters
            // \r or \n, as left when the ciphertext arrives inside a quoted JSON string.
            data = data.replaceAll("(\\\\r\\\\n|\"|\\\\r|\\\\n|\\\\n\\\\r)","");
            // Uses the constant key, not rsaPublicKey, so a key set at init has no effect on
            // decryption here.
            PublicKey key2 = getPublicKey(RSA_PUBLIC_KEY);
            byte[] encodedData = Base64.decode(data, Base64.DEFAULT);
            byte[] decodedData = decrypt(key2, encodedData);
            String targerStr = new String(decodedData);
            data_byte = targerStr;
        }catch (Exception e){
            e.printStackTrace();
        }
        return data_byte;
    }





    public static PrivateKey getPrivateKey() throws Exception {
        byte[] bytes = Base64.decode(RSA_PRIVATE_KEY.getBytes(),Base64.DEFAULT);

        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(bytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        PrivateKey privateKey = keyFactory.generatePrivate(pkcs8KeySpec);
        return privateKey;

    }

    public static String rsaPrivateDecrypt(String data) {
        String data_byte = "";
        try {
            data = data.replaceAll("(\\\\r\\\\n|\"|\\\\r|\\\\n|\\\\n\\\\r)","");
            PrivateKey privateKey= getPrivateKey();
            byte[] encodedData = Base64.decode(data, Base64.DEFAULT);
            byte[] decodedData = privateDecrypt(encodedData, privateKey);
            String targerStr = new String(decodedData);
            data_byte = targerStr;
        }catch (Exception e){
            e.printStackTrace();

        }
        return data_byte;
    }
    public static byte[] privateDecrypt(byte[] data, PrivateKey privateKey) throws Exception {

        if (data != null) {
            // 得到Cipher对象来实现对数据的RSA分段解密，每段128字节
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            int inputLen = data.length;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int offSet = 0;
            byte[] cache;
            int i = 0;
            // Decrypts in 128-byte ciphertext slices, each as its own RSA block, and concatenates
            // the plaintexts. A 256-byte input runs doFinal at offsets 0 and 128, the second
            // through the else branch since exactly 128 bytes remain.
            for (; inputLen - offSet > 0; offSet = i * 128) {
                if (inputLen - offSet > 128) {
                    cache = cipher.doFinal(data, offSet, 128);
                } else {
                    cache = cipher.doFinal(data, offSet, inputLen - offSet);
                }
                out.write(cache, 0, cache.length);
                i++;
            }
            out.close();
            return out.toByteArray();
        } else {
            return null;
        }
    }

    //用公钥解密
    public static  byte[] decrypt(PublicKey publicKey,byte[] data) throws Exception{
        if(data!=null){
            Cipher cipher=Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE,publicKey);
            // A single doFinal with no chunking, so data must be exactly one ciphertext block.
            byte[] data_byte=cipher.doFinal(data);
            return data_byte;
        }else{
            return  null;
        }

    }




}
