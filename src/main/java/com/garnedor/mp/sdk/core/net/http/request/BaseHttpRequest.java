/*
 * Holds what all requests share: URL parts, params, headers, interceptors, tag, retry and cache
 * settings, each set by a chained call that returns the subclass type. request(callback) first
 * builds the Retrofit service, then sets the cache key on the shared ApiCache if local caching is
 * on. It then subscribes an ApiCallbackSubscriber to the subclass's execute(type), composed with
 * the cache transformer when caching. Subclasses build their observable from apiService, url(),
 * parse() and schedulers().
 */
package com.garnedor.mp.sdk.core.net.http.request;

import com.garnedor.mp.sdk.core.callback.HttpCallback;
import com.garnedor.mp.sdk.core.net.http.HttpClient;
import com.garnedor.mp.sdk.core.net.http.api.ApiService;
import com.garnedor.mp.sdk.core.net.http.core.ApiManager;
import com.garnedor.mp.sdk.core.net.http.mode.CacheMode;
import com.garnedor.mp.sdk.core.net.http.subscriber.ApiCallbackSubscriber;
import com.garnedor.mp.sdk.core.utils.ReflectionUtil;

import com.blankj.utilcode.util.GsonUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * A request built by chained calls and sent by request(callback). The Retrofit service is made per
 * request, over HttpClient's OkHttp client plus this request's headers and interceptors. Its calls run
 * synchronously on the subscribing (io) thread, so an interceptor's ThreadLocal is seen by the mapping
 * functions that follow.
 */
public abstract class BaseHttpRequest<R extends BaseHttpRequest> {
    protected String baseUrl;
    protected String suffixUrl;
    protected Object tag;
    /**
     * Insertion order is kept, so params are sent in the order they were added. Adding a key again
     * replaces its value.
     */
    protected Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final List<Interceptor> interceptors = new ArrayList<>();
    protected ApiService apiService;
    protected int retryCount = 0;
    protected int retryDelayMillis = 1000;
    protected boolean isLocalCache;
    protected String cacheKey;
    protected CacheMode cacheMode = CacheMode.FIRST_REMOTE;

    public BaseHttpRequest(String suffixUrl) {
        // A null suffix becomes empty, so url() then yields the base alone, or an empty relative
        // URL that resolves to the base.
        this.suffixUrl = suffixUrl == null ? "" : suffixUrl;
    }

    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /**
     * A null key or value is ignored.
     */
    public R addParam(String key, String value) {
        if (key != null && value != null) params.put(key, value);
        return (R) this;
    }

    public R addParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                addParam(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    public R addHeaders(Map<String, String> headers) {
        if (headers != null) this.headers.putAll(headers);
        return (R) this;
    }

    public R interceptor(Interceptor interceptor) {
        if (interceptor != null) interceptors.add(interceptor);
        return (R) this;
    }

    public R setLocalCache(boolean isLocalCache) {
        this.isLocalCache = isLocalCache;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public <T> void request(HttpCallback<T> callback) {
        // Builds apiService, which every execute(type) reads. Without this call, execute would
        // meet a null service.
        generateService();
        // This must come before execute(), because cacheExecute() asks the shared cache for its
        // transformer, and the transformer reads the key at that moment.
        if (isLocalCache) HttpClient.getApiCache().cacheKey(cacheKey);
        execute(callback);
    }

    protected abstract <T> Observable<T> execute(Type type);

    protected <T> Observable<T> cacheExecute(Type type) {
        // The cache transformer wraps the whole stream, including the subclass's scheduling, so
        // both the remote answers and the errors pass through it.
        return this.<T>execute(type).compose(HttpClient.getApiCache().<T>transformer(cacheMode, type));
    }

    protected <T> void execute(HttpCallback<T> callback) {
        ApiCallbackSubscriber<T> subscriber = new ApiCallbackSubscriber<>(callback);
        // Registered before subscribing, so cancelTag() can dispose the request even while it is
        // still starting.
        if (tag != null) {
            ApiManager.get().add(tag, subscriber);
        }
        // The target type comes from the callback and drives both the parsing and the cache's
        // read-back.
        Type type = ReflectionUtil.getType(callback);
        if (isLocalCache) {
            this.<T>cacheExecute(type).subscribe(subscriber);
        } else {
            this.<T>execute(type).subscribe(subscriber);
        }
    }

    /**
     * The URL to give the service: the suffix, resolved against a base that ends with "/", else the
     * plain concatenation of base and suffix.
     */
    protected String url() {
        String base = baseUrl();
        return base.endsWith("/") ? suffixUrl : base + suffixUrl;
    }

    /**
     * Request on io, answer on the main thread.
     */
    protected <T> ObservableTransformer<T, T> schedulers() {
        return observable -> observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The body as text for a String target, else parsed from JSON into the target type.
     */
    protected static <T> T parse(ResponseBody body, Type type) throws IOException {
        try {
            String text = body.string();
            // Comparing with == works because a String target is the String Class object itself.
            // Any other type, including generic ones, goes to Gson.
            return type == String.class ? (T) text : GsonUtils.fromJson(text, type);
        } finally {
            // The body is closed even when reading or parsing throws, which releases the
            // connection.
            body.close();
        }
    }

    private String baseUrl() {
        // An empty or null per-request base falls back to the global one. If both are missing, the
        // endsWith calls later throw a NullPointerException.
        return baseUrl != null && !baseUrl.isEmpty() ? baseUrl : HttpClient.CONFIG().getBaseUrl();
    }

    protected void generateService() {
        String base = baseUrl();
        // newBuilder() shares the global client's connection pool, timeouts, cookie jar and
        // logging interceptor. What is added here affects only this request's client.
        OkHttpClient.Builder builder = HttpClient.getOkHttpClient().newBuilder();
        if (!headers.isEmpty()) {
            builder.addInterceptor(chain -> {
                okhttp3.Request.Builder requestBuilder = chain.request().newBuilder();
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    // header() replaces any header of that name the request already has, so these
                    // values take precedence.
                    requestBuilder.header(header.getKey(), header.getValue());
                }
                return chain.proceed(requestBuilder.build());
            });
        }
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        apiService = new Retrofit.Builder()
                .baseUrl(base.endsWith("/") ? base : HttpUrl.get(base).resolve("/").toString())
                .client(builder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
