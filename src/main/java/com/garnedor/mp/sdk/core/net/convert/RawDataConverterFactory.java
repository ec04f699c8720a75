package com.garnedor.mp.sdk.core.net.convert;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 当前类注释:Convert Factory
 * <p>
 * Request bodies are serialized with Gson, response bodies are returned as raw data.
 */
public class RawDataConverterFactory extends Converter.Factory {
    public final Gson gson;

    /**
     * Private, so instances come only from create().
     */
    private RawDataConverterFactory(Gson gson) {
        this.gson = gson;
    }

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static RawDataConverterFactory create() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static RawDataConverterFactory create(Gson gson) {
        return new RawDataConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Request bodies still use the Gson adapter for the declared parameter type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Ignores the requested type and always yields a String, so service methods using this
        // factory must declare String responses.
        return new RawDataResponseConverter();
    }
}
