/*
 * Maps any Throwable raised during a request to an ApiException carrying a code and a user-facing
 * Chinese message. HTTP errors keep their status code. Parse, connection, SSL and timeout failures
 * get the matching MPError code, and anything else gets UNKNOWN_ERROR. getApiException wraps an
 * IError's message and code directly.
 */
package com.garnedor.mp.sdk.core.net.error;

import android.net.ParseException;
import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.garnedor.mp.sdk.core.net.http.exception.ApiException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 当前类注释:Error 处理分发引擎
 */
public class ExceptionEngine {


    public static ApiException handleException(Throwable e) {
        // Prints the stack trace for every input before it is classified.
        e.printStackTrace();
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            // The code here is the HTTP status itself, for example 404, not an MPError code.
            ApiException ex = new ApiException(e.getMessage(), httpException.code());
            // Every listed status falls through to default, so any status, listed or not, gets the
            // exception's own message.
            switch (httpException.code()) {
                case MPError.Http.UNAUTHORIZED:
                case MPError.Http.FORBIDDEN:
                case MPError.Http.NOT_FOUND:
                case MPError.Http.REQUEST_TIMEOUT:
                case MPError.Http.GATEWAY_TIMEOUT:
                case MPError.Http.INTERNAL_SERVER_ERROR:
                case MPError.Http.BAD_GATEWAY:
                case MPError.Http.SERVICE_UNAVAILABLE:
                default:
                    ex.setMessage(e.getMessage());
                    break;
            }
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            ApiException ex = new ApiException(e.getMessage(), MPError.PARSE_ERROR.getCode());
            ex.setMessage("数据异常");
            return ex;
        } else if (e instanceof ConnectException
                || e instanceof UnknownHostException) {
            ApiException ex = new ApiException(e.getMessage(), MPError.NETWORK_ERROR.getCode());
            ex.setMessage("无法连接到服务器");
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ApiException ex = new ApiException(e.getMessage(), MPError.SSL_ERROR.getCode());
            ex.setMessage("证书出错");
            return ex;
        } else if (e instanceof SocketTimeoutException) {
            // Maps to TIMEOUT_ERROR, whose code is 1006.
            ApiException ex = new ApiException(e.getMessage(), MPError.TIMEOUT_ERROR.getCode());
            ex.setMessage("网络连接超时");
            return ex;
        } else {
            ApiException ex = new ApiException(e.getMessage(), MPError.UNKNOWN_ERROR.getCode());
            // A null or empty exception message falls back to the fixed unknown-error text, so the
            // message is never empty.
            ex.setMessage(TextUtils.isEmpty(e.getMessage()) ? "未知错误" : e.getMessage());
            return ex;
        }
    }

    public static ApiException getApiException(IError iError) {
        return new ApiException(iError.getMsg(), iError.getCode());
    }
}
