/*
 * Unless isFinished(tag) is true, logs the URL in debug builds and reports the empty result to the
 * callback as onError 401.
 */
package com.garnedor.mp.sdk.core.utils.net

import com.garnedor.mp.sdk.core.config.BaseAppConfig

import timber.log.Timber

internal fun <T> OkHttpUtils.handleEmptyResult(
    tag: Any?,
    url: String,
    callback: OkHttpCallback<T>?
) {
    if (isFinished(tag)) {
        return
    }
    if (BaseAppConfig.isDebug()) {
        Timber.i("返回结果为空, url = $url")
    }
    callback?.onError(401, "返回结果为空")
}
