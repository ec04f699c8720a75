/*
 * Passes the error code and message to the callback unless isFinished(tag) is true.
 */
package com.garnedor.mp.sdk.core.utils.net

internal fun <T> OkHttpUtils.handleErrorResult(
    tag: Any?,
    callback: OkHttpCallback<T>?,
    code: Int,
    msg: String
) {
    if (isFinished(tag)) {
        return
    }
    callback?.onError(code, msg)
}
