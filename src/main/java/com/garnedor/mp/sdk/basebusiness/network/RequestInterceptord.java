/*
 * Intercepts each outgoing OkHttp request and rebuilds it with a rewritten body and extra headers.
 * An AES helper is picked for each request from a counter guarded by LOCK, then placed in a
 * thread-local for the rest of the call. Login and certificate URLs keep a plain body with only
 * the "json=" text removed. Every other URL gets a body processed with that helper, an RSA-wrapped
 * AES key header and, when a token exists, an Authorization header. Every rebuilt request also
 * carries the appid and resource headers.
 */
package com.garnedor.mp.sdk.basebusiness.network;

import android.text.TextUtils;

import com.garnedor.mp.sdk.core.base.KtxKt;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.utils.AppUtil;
import com.garnedor.mp.sdk.core.utils.encrpty.AESUtil;
import com.garnedor.mp.sdk.core.utils.encrpty.EncrptyUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求拦截
 */
public class RequestInterceptord implements Interceptor {
    /**
     * Guards both the lazy creation of the singleton and the request counter below.
     */
    private static final Object LOCK = new Object();

    private static RequestInterceptord instance;
    /**
     * Counts requests since the last key refresh, and is read and changed only while LOCK is held.
     */
    private static int resetAesSecretControll;
    //aes密钥刷新间隔（请求次数）
    private static final int RESET_COUNT = 20;

    public static RequestInterceptord getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new RequestInterceptord();
                }
            }
        }
        return instance;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        String oldRequestBodyStr = EncrptyUtil.transformBodyToStr(requestBody);

        HttpUrl url = request.url().newBuilder().build();
        AESUtil aesUtil;
        synchronized (LOCK) {
            // The post-increment compares the old value. Calls that see 0 to 19 reuse the old
            // helper. The call that sees 20 fetches a new one and resets the counter to 0, so a
            // new helper is taken on every 21st request.
            if (resetAesSecretControll++ == RESET_COUNT) {
                resetAesSecretControll = 0;
                aesUtil = EncrptyUtil.getNewAesUtil();
            } else {
                aesUtil = EncrptyUtil.getOldAesUtil();
            }
        }
        // Without a helper the request goes on untouched, with no extra headers.
        if (aesUtil == null) return chain.proceed(request);
        EncrptyUtil.AES_UTIL_THREAD_LOCAL.set(aesUtil);
        // Removes every "json=" occurrence, e.g. "json={"a":1}" becomes "{"a":1}".
        String oldBody = oldRequestBodyStr.replaceAll("json=", "");
        Request.Builder requestBuilder;
        if (!TextUtils.isEmpty(url.toString())) {
            if (url.toString().contains("oauth/token") || url.toString().contains("cert.vendor.example:8194/")) {// 登录接口或者证书接口
                if (requestBody != null) {
                    requestBody = RequestBody.create(requestBody.contentType(), oldBody);
                    requestBuilder = request.newBuilder().method(request.method(), requestBody).url(url);
                } else {
                    requestBuilder = request.newBuilder().method(request.method(), null).url(url);
                }
            } else {
                String key = EncrptyUtil.getRsaEncrptyAesKey(aesUtil);
                String body = EncrptyUtil.requestStrProcess(aesUtil, oldBody);
                if (requestBody != null) {
                    requestBody = RequestBody.create(requestBody.contentType(), body);
                    requestBuilder = request.newBuilder().method(request.method(), requestBody).url(url);
                } else {
                    requestBuilder = request.newBuilder().method(request.method(), null).url(url);
                }
                requestBuilder.addHeader("key", key);
                if (!TextUtils.isEmpty(TokenUtil.getToken())) {
                    requestBuilder.addHeader("Authorization", TokenUtil.getToken());
                }
            }
            requestBuilder.addHeader("appid", AppUtil.getMetaData(KtxKt.getAppContext()).packageName);
            requestBuilder.addHeader("resource", SDKConst.ORIGIN);
            Request authorised = requestBuilder.build();
            return chain.proceed(authorised);
        }
        return null;
    }
}
