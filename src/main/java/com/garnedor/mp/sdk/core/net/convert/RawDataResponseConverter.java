/*
 * Reads a response body as a string. When the body is non-empty and the current thread has an
 * AESUtil set in EncrptyUtil's thread-local, it strips the text and passes it to
 * reponseStrProcess. Otherwise the raw text is returned as is.
 */
package com.garnedor.mp.sdk.core.net.convert;

import android.text.TextUtils;

import com.garnedor.mp.sdk.core.utils.encrpty.AESUtil;
import com.garnedor.mp.sdk.core.utils.encrpty.EncrptyUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Convert the responsebody to String
 */
final class RawDataResponseConverter implements Converter<ResponseBody, String> {
    @Override
    public String convert(ResponseBody value) throws IOException {
        String responseStr = "";
        try {
            responseStr= value.string();
            AESUtil aesUtil = EncrptyUtil.AES_UTIL_THREAD_LOCAL.get();
            // The ThreadLocal holds a separate value per thread, so decryption happens only on
            // threads that set an AESUtil beforehand.
            if (!TextUtils.isEmpty(responseStr)&&null!=aesUtil) {
                // strip escaped line breaks and quotes before decrypting
                String jsonStr = responseStr.replaceAll("(\\\\r\\\\n|\"|\\\\r|\\\\n|\\\\n\\\\r)", "");
                responseStr = EncrptyUtil.reponseStrProcess(aesUtil, jsonStr);
            }
        } finally {
            // Closes the body even when reading or decryption throws.
            value.close();
        }
        return responseStr;
    }
}
