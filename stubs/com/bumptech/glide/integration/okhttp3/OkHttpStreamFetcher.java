// Stand-in for Glide's okhttp3-integration library (com.github.bumptech.glide:okhttp3-integration, not in this build's
// offline repository): fetches one URL's bytes with an OkHttp call. Only the members this project calls.
package com.bumptech.glide.integration.okhttp3;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Runs the request on Glide's own thread; the body's stream goes to Glide and is closed in cleanup(). */
public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final Call.Factory client;
    private final GlideUrl url;
    private volatile Call call;
    private ResponseBody body;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Request.Builder request = new Request.Builder().url(url.toStringUrl());
        for (Map.Entry<String, String> header : url.getHeaders().entrySet()) {
            request.addHeader(header.getKey(), header.getValue());
        }
        call = client.newCall(request.build());
        try {
            Response response = call.execute();
            body = response.body();
            if (!response.isSuccessful() || body == null) {
                callback.onLoadFailed(new HttpException(response.message(), response.code()));
                return;
            }
            callback.onDataReady(body.byteStream());
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (body != null) body.close();
    }

    @Override
    public void cancel() {
        Call local = call;
        if (local != null) local.cancel();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }
}
