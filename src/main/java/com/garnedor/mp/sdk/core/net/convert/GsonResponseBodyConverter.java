/*
 * Retrofit converter that reads the whole response body as text, logs it, and deserializes it with
 * the Gson TypeAdapter it was built with. Results that come back null are turned into an
 * UnknownServiceException. Results that are ApiResponse objects reporting failure are turned into
 * an ApiException. The body is closed once parsing ends, whether or not it threw.
 */
package com.garnedor.mp.sdk.core.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.garnedor.mp.sdk.core.net.common.ResponseHelper;
import com.garnedor.mp.sdk.core.net.error.MPError;
import com.garnedor.mp.sdk.core.net.http.exception.ApiException;
import com.garnedor.mp.sdk.core.net.model.ApiResponse;
import com.garnedor.mp.sdk.core.utils.log.LogUtil;

import java.io.IOException;
import java.io.StringReader;
import java.net.UnknownServiceException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Converter responsebody whick has been decoded to your's class
 *
 * @param <T>
 */
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        // Returns null before the body is read when either dependency is missing.
        if (adapter == null || gson == null) {
            return null;
        }
        // the body can only be read once, so parse from the logged string
        String bodyStr = value.string();
        LogUtil.e("解析数据:" + bodyStr);
        JsonReader jsonReader = gson.newJsonReader(new StringReader(bodyStr));
        T result = null;
        try {
            result = adapter.read(jsonReader);
            //服务端返回数据为空，则主动抛出异常
            if (null == result) {
                // UnknownServiceException is an IOException, so it fits the convert signature and
                // reaches Retrofit as a read failure.
                throw new UnknownServiceException("server back data is null");
            }
            if (result instanceof ApiResponse) {
                ApiResponse responseBody= (ApiResponse) result;
                if (!ResponseHelper.isSuccess(responseBody)) {
                    // The code is always UNKNOWN_ERROR (1000), whatever code the server sent; only
                    // the server message, or a fallback text when it is null, is carried over.
                    throw new ApiException(responseBody.getMsg() ==null ? "unknow error" : responseBody.getMsg(),MPError.UNKNOWN_ERROR.getCode());
                }
            }
        } finally {
            // Runs on success and on every throw above, so the body is released in both cases.
            value.close();
        }
        return result;
    }
}
