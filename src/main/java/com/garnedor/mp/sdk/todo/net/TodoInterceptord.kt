/*
 * Passes each request on without changes and offers a lazily created shared instance. The instance
 * is guarded by a lock object.
 */
package com.garnedor.mp.sdk.todo.net

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求拦截器，原样转发请求
 */
class TodoInterceptord : Interceptor {

    companion object {
        private val lock: Any = Any()

        /**
         * 本类对象实例
         */
        var instance: TodoInterceptord? = null
            get() {
                // Null is checked again inside the lock, so a thread that waited for the lock does
                // not replace an instance that was just created.
                if (field == null) {
                    synchronized(lock) {
                        if (field == null) {
                            field = TodoInterceptord()
                        }
                    }
                }
                return field
            }
            private set
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // newBuilder().build() copies the URL, headers and body of the original request, so the
        // chain receives an equal request.
        val request = original.newBuilder()
            .build()
        return chain.proceed(request)
    }
}
