/*
 * Passes a JSONException for a request to its callback unless OkHttpUtils.isFinished(tag) is true;
 * a "timeout" message becomes onError with code 401, and any other message is logged with the url
 * in debug builds and sent to onFailure.
 */
package com.garnedor.mp.sdk.core.utils.net

import com.garnedor.mp.sdk.core.config.BaseAppConfig
import org.json.JSONException
import timber.log.Timber

internal class OkHttpUtilsHandleResultFailure(
    private val tag: Any?,
    private val e: JSONException,
    private val callback: OkHttpCallback<*>?,
    private val url: String
) {
    fun handle() {
        if (OkHttpUtils.isFinished(tag)) return
        if (e.message == "timeout") {
            callback?.onError(401, "请求超时")
        } else {
            if (BaseAppConfig.isDebug()) {
                Timber.i("onFailure url = $url")
            }
            callback?.onFailure(e)
        }
    }
}
