package com.garnedor.mp.sdk.core.callback

/**
 *    Description: 数据请求回调
 */
abstract class HttpCallback<T> {
    /**
     * Subclasses must implement all three methods, unlike ResultCallback.
     */
    abstract fun onStart()
    abstract fun onSuccess(data: T?)
    abstract fun onError(exception: Exception?)
}
