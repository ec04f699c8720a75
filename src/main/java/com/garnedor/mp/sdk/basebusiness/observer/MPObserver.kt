/*
 * Generic one-method listener for events of type T; implementations must also be Serializable.
 */
package com.garnedor.mp.sdk.basebusiness.observer

import java.io.Serializable

interface MPObserver<T> : Serializable {
    fun onEvent(event: T)
}
