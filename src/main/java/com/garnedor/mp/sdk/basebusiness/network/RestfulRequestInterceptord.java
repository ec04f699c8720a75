/*
 * Rebuilds each outgoing OkHttp request with the same headers as the encrypting interceptor, but
 * leaves the body unencrypted. The body is read only when present, stripped of every "json="
 * occurrence and re-created with its original content type. Login and certificate URLs get no
 * Authorization header. All other URLs get one whenever TokenUtil holds a non-empty token. Every
 * rebuilt request carries appid and resource headers.
 */
package com.garnedor.mp.sdk.basebusiness.network;

import android.text.TextUtils;

import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.constant.SDKConst;
import com.garnedor.mp.sdk.core.utils.AppUtil;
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
public class RestfulRequestInterceptord implements Interceptor {
    /**
     * Used only to guard the lazy creation of the singleton.
     */
    private static final Object LOCK = new Object();

    private static RestfulRequestInterceptord instance;

    public static RestfulRequestInterceptord getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new RestfulRequestInterceptord();
                }
            }
        }
        return instance;
    }

    @Override public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody requestBody = request.body();
        // Starts empty so that a request without a body, such as a GET, still yields a string to
        // strip.
        String oldRequestBodyStr = "";
        if (requestBody != null) {
            oldRequestBodyStr = EncrptyUtil.transformBodyToStr(requestBody);
        }
        HttpUrl url = request.url().newBuilder().build();
        String oldBody = oldRequestBodyStr.replaceAll("json=", "");
        Request.Builder requestBuilder;
        if (!TextUtils.isEmpty(url.toString())) {
            // Both branches build the same body, so this URL check only decides whether the
            // Authorization header is added.
            if (url.toString().contains("oauth/token") || url.toString().contains("cert.vendor.example:8194/")) {// 登录接口或者证书接口
                if (requestBody != null) {
                    requestBody = RequestBody.create(requestBody.contentType(), oldBody);
                    requestBuilder = request.newBuilder().method(request.method(), requestBody).url(url);
                } else {
                    requestBuilder = request.newBuilder().method(request.method(), null).url(url);
                }
            } else {
                if (requestBody != null) {
                    requestBody = RequestBody.create(requestBody.contentType(), oldBody);
                    requestBuilder = request.newBuilder().method(request.method(), requestBody).url(url);
                } else {
                    requestBuilder = request.newBuilder().method(request.method(), null).url(url);
                }
                if (!TextUtils.isEmpty(TokenUtil.getToken())) {
                    requestBuilder.addHeader("Authorization", TokenUtil.getToken());
                }
            }
            // appid carries the package name read from the metadata of the context held by
            // SDKInit. resource carries the ORIGIN constant, "Android".
            requestBuilder.addHeader("appid", AppUtil.getMetaData(SDKInit.getContext()).packageName);
            requestBuilder.addHeader("resource", SDKConst.ORIGIN);
            Request authorised = requestBuilder.build();
            return chain.proceed(authorised);
        }
        return null;
    }
}
