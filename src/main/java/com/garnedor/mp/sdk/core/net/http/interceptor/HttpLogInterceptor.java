/*
 * Logs every network call: the method and URL before it goes out, then afterwards the status, the
 * time in milliseconds and up to 4096 bytes of the answer body. If the call fails, it logs the
 * failure and then rethrows it.
 */
package com.garnedor.mp.sdk.core.net.http.interceptor;

import com.garnedor.mp.sdk.core.utils.log.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each call: method and URL, then status, time and the start of the answer body.
 */
public class HttpLogInterceptor implements Interceptor {
    private static final long MAX_BODY_LOG = 4096;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.d("--> " + request.method() + " " + request.url());
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogUtil.d("<-- HTTP FAILED: " + request.url() + " " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1_000_000;
        // peekBody copies the first bytes into a separate body, so the real body is left unread
        // for the caller.
        LogUtil.d("<-- " + response.code() + " " + request.url() + " (" + ms + "ms) "
                + response.peekBody(MAX_BODY_LOG).string());
        return response;
    }
}
