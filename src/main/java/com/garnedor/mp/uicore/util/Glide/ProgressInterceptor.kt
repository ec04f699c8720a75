package com.garnedor.mp.uicore.util.Glide

import okhttp3.Interceptor
import okhttp3.Response
import org.calbetor.base.glide.ProgressResponseBody
import java.util.concurrent.ConcurrentHashMap

/**
 * Reports download progress (0..100) of image URLs to the listener added for that URL. It works
 * as an OkHttp interceptor of the client that loads the images.
 */
object ProgressInterceptor : Interceptor {
    @JvmField
    val LISTENER_MAP: MutableMap<String, ProgressListener> = ConcurrentHashMap()

    @JvmStatic
    fun addListener(url: String, listener: ProgressListener) {
        LISTENER_MAP[url] = listener
    }

    @JvmStatic
    fun removeListener(url: String) {
        LISTENER_MAP.remove(url)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val url = chain.request().url.toString()
        val body = response.body ?: return response
        if (!LISTENER_MAP.containsKey(url)) {
            return response
        }
        return response.newBuilder().body(ProgressResponseBody(url, body)).build()
    }
}

/** Receives the download progress of one URL in percent. */
fun interface ProgressListener {
    fun onProgress(progress: Int)
}
