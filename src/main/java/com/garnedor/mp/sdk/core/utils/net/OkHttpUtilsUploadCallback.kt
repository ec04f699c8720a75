/*
 * Adapts OkHttp's Callback to OkHttpCallback: the result is classified on the OkHttp thread, and
 * then each callback call is launched in a new MainScope coroutine, which runs on the main
 * dispatcher. The response body is parsed as JSON. Its "code" field selects either success (0 or
 * 200, with the body converted by Gson and optionally stripped of nulls first) or onError carrying
 * "msg". Cancelled calls never reach the callback.
 */
package com.garnedor.mp.sdk.core.utils.net

import com.google.gson.JsonParser
import com.hjq.toast.ToastUtils
import com.garnedor.mp.sdk.core.config.BaseAppConfig
import com.garnedor.mp.sdk.core.ext.util.isNotValid
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import java.io.IOException

internal class OkHttpUtilsUploadCallback(
    private val callback: OkHttpCallback<Any>?,
    private val avoidNullValue: Boolean
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        if (call.isCanceled()) return
        if (BaseAppConfig.isDebug()) {
            Timber.i("onFailure: ${e.message}")
        }
        MainScope().launch {
            // Matching the message "timeout" turns that case into onError with code 401, while
            // every other IOException goes to onFailure unchanged.
            if (e.message == "timeout") {
                callback?.onError(401, "请求超时")
            } else {
                callback?.onFailure(e)
            }
        }
    }

    override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled()) {
            response.close()
            return
        }
        val body = response.body!!
        // string() consumes the body, so this single copy feeds both the JSONObject and the Gson
        // parse below.
        val responseStr = body.string()
        try {
            val responseJson = JSONObject(responseStr)
            // getInt throws JSONException when "code" is absent or not numeric, so the catch below
            // runs and reports the failure.
            val code = responseJson.getInt("code")
            when (code) {
                // 0 and 200 both mean success
                0, 200 -> {
                    if(avoidNullValue){
                        // Nulls are removed on the Gson tree before it is converted, so
                        // avoidNullValue affects only what onSuccess receives.
                        val jsonObject = JsonParser.parseString(responseStr).asJsonObject
                        GsonUtils.removeNullsFromJson(jsonObject)
                        GsonUtils.gson.fromJson(jsonObject, Any::class.java).let {
                            MainScope().launch {
                                callback?.onSuccess(it)
                            }
                        }
                    }else{
                        GsonUtils.gson.fromJson(responseStr, Any::class.java).let {
                            MainScope().launch {
                                callback?.onSuccess(it)
                            }
                        }
                    }
                }
                else -> {
                    // optString returns an empty string when "msg" is absent, which selects the
                    // fallback text for onError.
                    val err = responseJson.optString("msg")
                    MainScope().launch {
                        callback?.onError(
                            code,
                            if (err.isNotValid()) "未知错误，请联系管理员" else err
                        )
                        ToastUtils.show(err)
                    }
                }
            }
        } catch (e: JSONException) {
            if (BaseAppConfig.isDebug()){
                Timber.d("JSONException e =  ${e.message}")
            }
            e.printStackTrace()
            MainScope().launch {
                // Wrapping the JSONException in an IOException gives onFailure the same type it
                // gets for network failures.
                callback?.onFailure(IOException(e))
            }
        } finally {
            // Closing the response here releases it on every path, including success and parse
            // errors.
            response.close()
        }
    }
}
