// Stand-in for RetrofitUrlManager (not on Maven Central): only the members this project calls.
package me.jessyan.retrofiturlmanager;

import okhttp3.OkHttpClient;

/**
 * The project registers no extra domain (no putDomain, no "Domain-Name" header), so the interceptor that
 * with() adds keeps every request on its own base URL.
 */
public final class RetrofitUrlManager {
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(chain.request()));
    }
}
