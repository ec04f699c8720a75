/*
 * Turns a value into a JSON request body for Retrofit: the type adapter writes it through a Gson
 * JsonWriter into an in-memory buffer as UTF-8, and the buffered bytes become the body, typed as
 * JSON.
 */
package com.garnedor.mp.sdk.core.net.convert;

import com.garnedor.mp.sdk.core.net.common.MediaTypes;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

/**
 * Writes a request body object as JSON.
 */
final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer comes from the Gson instance, so that instance's writer settings, such as
        // HTML escaping and null serialization, apply to the output.
        JsonWriter jsonWriter = gson.newJsonWriter(new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8));
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter. Without it, bytes still held in the writer would
        // be missing from the buffer read on the next line.
        jsonWriter.close();
        return RequestBody.create(MediaTypes.APPLICATION_JSON_TYPE, buffer.readByteString());
    }
}
