/*
 * Holds the SDK's process-wide HTTP state in static fields: the application context, the Config,
 * one lazily built OkHttp client and the local API cache. The factory methods hand out new request
 * objects, which read the base URL from CONFIG and derive their own clients from
 * getOkHttpClient(). init() must run before anything that needs the context, such as getApiCache()
 * or a download into the default directory. Cancelling by tag goes through ApiManager, where
 * requests register their subscribers.
 */
package com.garnedor.mp.sdk.core.net.http;

import android.app.Application;
import android.content.Context;

import com.garnedor.mp.sdk.core.net.http.callback.ProgressCallback;
import com.garnedor.mp.sdk.core.net.http.core.ApiCache;
import com.garnedor.mp.sdk.core.net.http.core.ApiManager;
import com.garnedor.mp.sdk.core.net.http.interceptor.HttpLogInterceptor;
import com.garnedor.mp.sdk.core.net.http.request.BaseHttpRequest;
import com.garnedor.mp.sdk.core.net.http.request.DownloadRequest;
import com.garnedor.mp.sdk.core.net.http.request.GetRequest;
import com.garnedor.mp.sdk.core.net.http.request.PostRequest;
import com.garnedor.mp.sdk.core.net.http.request.UploadRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * Entry to the SDK's HTTP client: global settings (CONFIG), the request builders, cancelling by tag
 * and the local API cache.
 */
public final class HttpClient {
    /**
     * Null until init() is called. ApiCache.Builder.build() calls getCacheDir() on it, so the
     * cache can only be built after init().
     */
    private static Context context;
    private static final Config CONFIG = new Config();
    private static OkHttpClient okHttpClient;
    private static ApiCache apiCache;

    private HttpClient() {
    }

    public static void init(Application application) {
        context = application;
    }

    public static Context getContext() {
        return context;
    }

    public static Config CONFIG() {
        return CONFIG;
    }

    /** Sends a request built by the caller. */
    public static <R extends BaseHttpRequest> R BASE(R request) {
        return request;
    }

    /**
     * The cast is unchecked: the caller's inferred R is accepted as given, while the object
     * created is a plain PostRequest.
     */
    public static <R extends PostRequest> R POST(String suffixUrl) {
        return (R) new PostRequest(suffixUrl);
    }

    public static GetRequest GET(String suffixUrl) {
        return new GetRequest(suffixUrl);
    }

    public static UploadRequest UPLOAD(String suffixUrl, ProgressCallback<?> callback) {
        return new UploadRequest(suffixUrl, callback);
    }

    public static DownloadRequest DOWNLOAD(String suffixUrl) {
        return new DownloadRequest(suffixUrl);
    }

    /**
     * A null tag is ignored. Otherwise every subscriber registered under the tag is disposed and
     * the tag is forgotten.
     */
    public static void cancelTag(Object tag) {
        if (tag != null) ApiManager.get().cancel(tag);
    }

    public static ApiCache.Builder getApiCacheBuilder() {
        return new ApiCache.Builder(context);
    }

    /**
     * Builds a default cache on first use. build() itself calls setApiCache, which works on the
     * same thread because the lock is reentrant, and the result is then stored here again.
     */
    public static synchronized ApiCache getApiCache() {
        if (apiCache == null) apiCache = new ApiCache.Builder(context).build();
        return apiCache;
    }

    public static synchronized void setApiCache(ApiCache cache) {
        apiCache = cache;
    }

    /** The client every request derives from (shares its connections and, when on, its cookies). */
    public static synchronized OkHttpClient getOkHttpClient() {
        // Built once, with 30-second connect, read and write timeouts and the logging interceptor
        // at network level. The cookie jar is added only if CONFIG had cookies on at that moment.
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .addNetworkInterceptor(new HttpLogInterceptor());
            if (CONFIG.cookie) builder.cookieJar(new MemoryCookieJar());
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public static class Config {
        private String baseUrl;
        private boolean cookie;

        public Config baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public String getBaseUrl() {
            return baseUrl;
        }

        /**
         * Changing the flag drops the shared client, so the next getOkHttpClient() rebuilds it
         * with or without the cookie jar. Services already generated keep the client they were
         * built from. The lock is HttpClient.class, the same one the static synchronized methods
         * use.
         */
        public Config setCookie(boolean cookie) {
            synchronized (HttpClient.class) {
                if (this.cookie != cookie) okHttpClient = null;
                this.cookie = cookie;
            }
            return this;
        }
    }

    /** Keeps the cookies the servers set for as long as the process lives. */
    private static class MemoryCookieJar implements CookieJar {
        /**
         * Cookies from all hosts are kept in one list, guarded by the synchronized methods below.
         */
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            // A new cookie replaces any stored cookie with the same name, domain and path. For
            // example, a second "sid" for the same host at "/" leaves only the newest one.
            for (Cookie cookie : list) {
                Iterator<Cookie> it = cookies.iterator();
                while (it.hasNext()) {
                    Cookie old = it.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        it.remove();
                    }
                }
                cookies.add(cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            Iterator<Cookie> it = cookies.iterator();
            while (it.hasNext()) {
                Cookie cookie = it.next();
                // Expired cookies are removed lazily, when a request looks them up, rather than at
                // the moment they expire.
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    it.remove();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
            return result;
        }
    }
}
