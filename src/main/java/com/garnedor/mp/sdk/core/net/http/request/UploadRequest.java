/*
 * Uploads files and params as a multipart form and reports the bytes sent. execute() builds the
 * multipart body, wraps it in CountingBody and posts it through postBody. The
 * request(ProgressCallback) overload subscribes a plain observer that hands the parsed answer and
 * any error to that callback. Progress goes to the callback passed at construction, posted to the
 * main thread through mainHandler, because the body is written on a background thread.
 */
package com.garnedor.mp.sdk.core.net.http.request;

import android.os.Handler;
import android.os.Looper;

import com.garnedor.mp.sdk.core.net.error.ExceptionEngine;
import com.garnedor.mp.sdk.core.net.http.callback.ProgressCallback;
import com.garnedor.mp.sdk.core.net.http.core.ApiManager;
import com.garnedor.mp.sdk.core.utils.ReflectionUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * A multipart POST: every param as a form field, every file as a file part. Progress of the bytes
 * sent goes to the callback given to HttpClient.UPLOAD, on the main thread; the answer is parsed into
 * the callback's type.
 */
public class UploadRequest extends BaseHttpRequest<UploadRequest> {
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Keyed by form field name, in insertion order; adding a key again replaces its file.
     */
    private final Map<String, File> files = new LinkedHashMap<>();
    private final ProgressCallback<?> progressCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadRequest(String suffixUrl, ProgressCallback<?> progressCallback) {
        super(suffixUrl);
        this.progressCallback = progressCallback;
    }

    public UploadRequest addFile(String key, File file) {
        if (key != null && file != null) files.put(key, file);
        return this;
    }

    /**
     * Bypasses the base request(), so no local cache is used, and errors pass through
     * ExceptionEngine.handleException before reaching the callback. Progress still goes to the
     * constructor's callback, which may be a different object from this one.
     */
    public <T> void request(ProgressCallback<T> callback) {
        generateService();
        DisposableObserver<T> observer = new DisposableObserver<T>() {
            @Override
            public void onNext(T t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(Throwable e) {
                callback.onError(ExceptionEngine.handleException(e));
                // Disposing on error and on completion marks the observer done, so ApiManager
                // drops it on the next add for the same tag.
                dispose();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        if (tag != null) {
            ApiManager.get().add(tag, observer);
        }
        this.<T>execute(ReflectionUtil.getType(callback)).subscribe(observer);
    }

    @Override
    protected <T> Observable<T> execute(Type type) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addFormDataPart(param.getKey(), param.getValue());
        }
        for (Map.Entry<String, File> file : files.entrySet()) {
            // Each file part carries the file's own name and the octet-stream type. The file's
            // content is read when the body is written, not here.
            builder.addFormDataPart(file.getKey(), file.getValue().getName(),
                    RequestBody.create(OCTET_STREAM, file.getValue()));
        }
        return apiService.postBody(url(), new CountingBody(builder.build()))
                .map(body -> BaseHttpRequest.<T>parse(body, type))
                .compose(this.<T>schedulers());
    }

    /** Counts the bytes written and reports them as progress. */
    private class CountingBody extends RequestBody {
        private final RequestBody delegate;

        CountingBody(RequestBody delegate) {
            this.delegate = delegate;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The multipart body's length, or -1 if it cannot be computed; in that case progress
            // is reported as 0.
            final long total = contentLength();
            // A new counter is made per writeTo call, so a body that is written again starts
            // counting from zero.
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    // A snapshot for the posted lambda, because written keeps growing before the
                    // main thread runs it.
                    final long current = written;
                    if (progressCallback != null) {
                        // For example, 250,000 bytes written of 1,000,000 reports 25.0.
                        mainHandler.post(() -> progressCallback.onProgress(current, total,
                                total > 0 ? current * 100f / total : 0f));
                    }
                }
            });
            delegate.writeTo(counting);
            // Flushing pushes the bytes still held in the buffered wrapper through the counting
            // sink. Without it, the tail would be neither sent nor counted.
            counting.flush();
        }
    }
}
