/*
 * Wraps request and response payloads in AES encryption, using an AESUtil supplied by the caller,
 * and RSA-encrypts the AES key so it can travel with them. A shared static AESUtil is restored on
 * first use and can be replaced by a freshly initialised one; temporary instances are returned
 * without being stored. Outgoing bodies are flattened to a URL-decoded string, stripped of json=,
 * AES-encoded, gzipped and re-prefixed. Responses go the reverse way, gunzip before AES decoding.
 */
package com.garnedor.mp.sdk.core.utils.encrpty;

import org.calbetor.gzip.GzipUtil;

import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.RequestBody;

import okio.Buffer;

public class EncrptyUtil {

    public static final ThreadLocal<AESUtil> AES_UTIL_THREAD_LOCAL = new ThreadLocal<>();

    public static AESUtil aesuUtil;

    /**
     * Returns the existing shared instance; AESUtil.restore() runs only while the field is still
     * null.
     */
    public static AESUtil getOldAesUtil() {
        if (aesuUtil == null) {
            aesuUtil = AESUtil.restore();
        }
        return aesuUtil;
    }

    public static AESUtil getTempAesuUtil(){
        AESUtil tempAesUtil = new AESUtil();
        tempAesUtil.init();
        return tempAesUtil;
    }

    // 新建aes秘钥并替换已有的
    public static AESUtil getNewAesUtil() {
        aesuUtil = new AESUtil();
        aesuUtil.init();
        return aesuUtil;

    }


    /**
     * 获取rsa加过密的aeskey
     */
    public static String getRsaEncrptyAesKey(AESUtil aesUtil) {
        String rsaAesKey = RSAUtils.publicEncrypt(aesUtil.getAesKey());
        return rsaAesKey;
    }





    //请求 body 格式先转为string
    public static String transformBodyToStr(RequestBody requestBody){
        try {
            Buffer buffer = new Buffer();
            Charset UTF8 = StandardCharsets.UTF_8;
            requestBody.writeTo(buffer);
            // URL-decodes the whole serialised body, so a form body json=a%2Bb comes back as
            // json=a+b; any failure yields an empty string.
            return URLDecoder.decode(buffer.readString(UTF8),"UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    //加密请求
    public static String requestStrProcess(AESUtil aesUtil,String requestRes) {
        try {
            requestRes=requestRes.replaceAll("json=","");
            requestRes=aesUtil.AESEncode(requestRes);
            // Gzip runs on the already AES-encoded text, which is why reponseStrProcess must
            // gunzip before decoding.
            String res=  GzipUtil.gzip(requestRes);
            requestRes = res;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return "json=" + requestRes;
    }


    //加密一账号通域请求
    public static String requestmsgProcess(AESUtil aesUtil,String requestRes) {
        try {
            requestRes=aesUtil.AESMsgEncode(requestRes);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return  requestRes;
    }


    //解密响应
    public static String reponseStrProcess(AESUtil aesUtil,String responBodytRes) {
        String responseData = GzipUtil.gunzip(responBodytRes);
        //读取完整的未加密响应
        String requestEncryResult = aesUtil.AESDncode(responseData);
        return  requestEncryResult;
    }

    //解密一账号通域跨域响应
    public static String reponseMsgProcess(AESUtil aesUtil,String responBodytRes,String responField) {
        String responseData = aesUtil.AESDncodeMsg(responBodytRes,responField);
        return  responseData;
    }
}
