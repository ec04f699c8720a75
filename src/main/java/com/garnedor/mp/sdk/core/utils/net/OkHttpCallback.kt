/*
 * Delivers a typed result, an exception, or a code and message.
 */
package com.garnedor.mp.sdk.core.utils.net

/**
 * 回调接口
 */
interface OkHttpCallback<T> {

    fun onSuccess(bean: T)

    fun onFailure(e: Exception)

    fun onError(code: Int, msg: String)

}
