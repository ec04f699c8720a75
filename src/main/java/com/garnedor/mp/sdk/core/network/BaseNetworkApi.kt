/*
 * Builds Retrofit service proxies for a given base URL, letting a subclass adjust both the OkHttp
 * and Retrofit builders through the two abstract hooks before they are built.
 */
package com.garnedor.mp.sdk.core.network

import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit

abstract class BaseNetworkApi {
    /**
     * 数据获取
     */
    fun <T> getApi(serviceClass: Class<T>, baseUrl: String): T {
        val mBuilder = setRetrofitBuilder(Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
        )
        val retrofit = mBuilder.build()
        return retrofit.create(serviceClass)
    }

    /**
     * Custom getter, so every access, and thus every getApi call, builds a new client;
     * RetrofitUrlManager wraps the builder before the subclass hook sees it.
     */
    private val okHttpClient: OkHttpClient
        get() {
            val mBuilder =
                RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
            return setHttpClientBuilder(mBuilder).build()
        }


    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder

}
