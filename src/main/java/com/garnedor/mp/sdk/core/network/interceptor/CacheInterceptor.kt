package com.garnedor.mp.sdk.core.network.interceptor

import com.garnedor.mp.sdk.core.base.appContext
import com.garnedor.mp.sdk.core.utils.system.NetworkUtil
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Without a network, asks the client's cache only, so stored answers are shown offline.
 */
class CacheInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!NetworkUtil.isNetworkAvailable(appContext)) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
        }
        return chain.proceed(request)
    }
}
