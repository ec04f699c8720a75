/*
 * Reports an enqueue I/O failure unless isFinished(tag) is true, and turns an exception whose
 * message is "timeout" into onError with code 401.
 */
package com.garnedor.mp.sdk.core.utils.net

import java.io.IOException

internal fun <T> OkHttpUtils.enqueueOnFailure(
    params: OkHttpUtils.RequestParams,
    e: IOException,
    callback: OkHttpCallback<T>?
) {
    if (isFinished(params.tag)) {
        return
    }
    if (e.message == "timeout") {
        callback?.onError(401, "请求超时")
    } else {
        callback?.onFailure(e)
    }
}
