/*
 * Stores answers on disk as JSON, one file per key named by the key's MD5, and serves them back
 * when a request fails. A request sets the key on the shared instance with cacheKey() and then
 * asks for transformer(), which captures that key. Saves run on the io scheduler. save and load
 * share the instance lock, and each save ends by trimming the directory back under maxSize.
 */
package com.garnedor.mp.sdk.core.net.http.core;

import android.content.Context;

import com.blankj.utilcode.util.GsonUtils;
import com.garnedor.mp.sdk.core.callback.ResultCallback;
import com.garnedor.mp.sdk.core.net.http.HttpClient;
import com.garnedor.mp.sdk.core.net.http.mode.CacheMode;
import com.garnedor.mp.sdk.core.utils.encrpty.MD5Util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Answers kept as JSON files under cacheDir/diskDir, one per key; the oldest files go when the
 * directory grows past diskMaxSize. The key a request's transformer uses is the one set last by
 * cacheKey(), i.e. by the request being sent.
 */
public class ApiCache {
    private final File dir;
    private final long maxSize;
    /**
     * Shared by every request that uses this instance. It is read once in transformer(), so it
     * must be set right before that call.
     */
    private String cacheKey;

    ApiCache(File dir, long maxSize) {
        this.dir = dir;
        this.maxSize = maxSize;
    }

    public ApiCache cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    /**
     * FIRST_REMOTE: the server's answer passes on and is stored; a failure is answered from the cache
     * when it holds the key, else passes on.
     */
    public <T> ObservableTransformer transformer(CacheMode cacheMode, Type type) {
        // Copied into a local so that a later cacheKey() call by another request does not change
        // where this stream saves and loads.
        final String key = cacheKey;
        // Each answer is saved on the io scheduler without delaying its delivery downstream; a
        // failed save is only printed.
        return (ObservableTransformer<T, T>) upstream -> upstream
                .doOnNext(data -> Schedulers.io().scheduleDirect(() -> save(key, data)))
                .onErrorResumeNext((Function<Throwable, ObservableSource<T>>) error -> {
                    // The cached file is parsed into the same type as the remote answer. A missing
                    // or unparsable file gives null, and then the original error passes on.
                    T cached = load(key, type);
                    return cached != null ? Observable.just(cached) : Observable.error(error);
                });
    }

    /**
     * The callback, if there is one, gets true or false on the main thread once the save has run.
     */
    public void put(String key, Object value, ResultCallback<Boolean> callback) {
        Schedulers.io().scheduleDirect(() -> {
            boolean saved = save(key, value);
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                if (callback != null) callback.onSuccess(saved);
            });
        });
    }

    private File file(String key) {
        return new File(dir, MD5Util.toMD5(key == null ? "" : key));
    }

    private synchronized boolean save(String key, Object value) {
        try {
            if (!dir.exists()) dir.mkdirs();
            Files.write(file(key).toPath(), GsonUtils.toJson(value).getBytes(StandardCharsets.UTF_8));
            trim();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    private synchronized <T> T load(String key, Type type) {
        File file = file(key);
        if (!file.exists()) return null;
        try {
            return GsonUtils.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Runs inside save's lock. Files are deleted oldest first, by modification time, until the
     * total fits. For example, with a 100-byte limit and files of 60, 30 and 40 bytes where the
     * 60-byte file is oldest, only that file goes, leaving 70 bytes.
     */
    private void trim() {
        File[] files = dir.listFiles();
        if (files == null) return;
        long size = 0;
        for (File f : files) size += f.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    public static class Builder {
        private final Context context;
        private String diskDir = "api-cache";
        /**
         * The default limit is 50 MiB, that is 52,428,800 bytes.
         */
        private long diskMaxSize = 50L * 1024 * 1024;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder diskDir(String diskDir) {
            this.diskDir = diskDir;
            return this;
        }

        public Builder diskMaxSize(long diskMaxSize) {
            this.diskMaxSize = diskMaxSize;
            return this;
        }

        /** Builds the cache and makes it HttpClient's. */
        public ApiCache build() {
            // The directory sits under the app's cache dir. It is not created here but by the
            // first save.
            ApiCache cache = new ApiCache(new File(context.getCacheDir(), diskDir), diskMaxSize);
            HttpClient.setApiCache(cache);
            return cache;
        }
    }
}
