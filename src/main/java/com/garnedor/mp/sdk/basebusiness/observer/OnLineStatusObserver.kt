/*
 * Narrows MPObserver to OnLineStatus events and names the parameter statusCode.
 */
package com.garnedor.mp.sdk.basebusiness.observer

interface OnLineStatusObserver : MPObserver<OnLineStatus> {
    override fun onEvent(statusCode: OnLineStatus)
}
