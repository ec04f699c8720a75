/*
 * Delivers the result to onSuccess unless isFinished(tag) is true.
 */
package com.garnedor.mp.sdk.core.utils.net

internal fun <T> OkHttpUtils.handleSuccessResult(
    tag: Any?,
    callback: OkHttpCallback<T>?,
    any: T
) {
    if (isFinished(tag)) {
        return
    }
    callback?.onSuccess(any)
}
