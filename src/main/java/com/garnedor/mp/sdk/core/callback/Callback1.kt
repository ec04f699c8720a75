/*
 * Single-method callback that delivers one successful result of type T.
 */
package com.garnedor.mp.sdk.core.callback

interface Callback1<T> {
    fun onSuccess(t: T)
}
