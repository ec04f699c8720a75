package com.garnedor.mp.sdk.core.other

import com.hjq.toast.IToastInterceptor
import timber.log.Timber

/**
 * Logs every toast's text (debug builds); never stops a toast.
 */
class ToastLogInterceptor : IToastInterceptor {
    override fun intercept(text: CharSequence): Boolean {
        Timber.i("Toast: %s", text)
        return false
    }
}
