package com.garnedor.mp.sdk.todo.net

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import com.garnedor.mp.sdk.basebusiness.network.RestfulRequestInterceptord
import com.garnedor.mp.sdk.core.base.appContext
import com.garnedor.mp.sdk.core.net.http.interceptor.HttpLogInterceptor
import com.garnedor.mp.sdk.core.network.BaseNetworkApi
import com.garnedor.mp.sdk.core.network.interceptor.CacheInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkApi : BaseNetworkApi() {

    companion object {

        /**
         * 本类对象实例
         */
        val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    /**
     * Cookies are held in memory by SetCookieCache and written through SharedPreferences, so they
     * outlive the process.
     */
    val cookieJar: PersistentCookieJar by lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(appContext)
        )
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        //设置缓存配置 缓存最大10M
        val cacheFile = File(appContext.cacheDir, "eimapp")
        // 1024 × 1024 × 10 = 10,485,760 bytes, stored under the "eimapp" folder in the app cache
        // directory.
        val cache = Cache(cacheFile, 1024L * 1024 * 10)
        builder.cache(cache)
        builder.cookieJar(cookieJar)
        builder.addInterceptor(RestfulRequestInterceptord())
        builder.addInterceptor(TodoInterceptord())

        //设置请求缓存拦截器,处理缓存
        builder.addInterceptor(CacheInterceptor())

        //设置请求日志拦截器
        builder.addInterceptor(HttpLogInterceptor())


        // Connecting may take up to 10 seconds, while each read and write is limited to 5 seconds.
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(
            5,
            TimeUnit.SECONDS
        )
        builder.writeTimeout(
            5,
            TimeUnit.SECONDS
        )


        return builder
    }


    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // A default Gson with no custom adapters or naming policy turns responses into beans.
        builder.addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder().create()
            )
        )
        return builder
    }
}
