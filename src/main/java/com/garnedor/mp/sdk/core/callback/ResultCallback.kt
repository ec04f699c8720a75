package com.garnedor.mp.sdk.core.callback

/**
 * onStart and onError default to no-ops, so only onSuccess is required.
 */
interface ResultCallback<T> {
    fun onStart() {}
    fun onSuccess(data: T)
    fun onError(exception: Exception?) {}
}
