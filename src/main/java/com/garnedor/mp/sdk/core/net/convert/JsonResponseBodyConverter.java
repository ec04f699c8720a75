/*
 * Returns the whole response body as its string through an unchecked cast to T, so it only fits
 * calls whose declared result type is String.
 */
package com.garnedor.mp.sdk.core.net.convert;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Convert responsebody to String
 *
 * @param <T>
 */
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    @Override
    public T convert(ResponseBody value) throws IOException {
        return (T) value.string();
    }
}
