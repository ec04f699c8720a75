/*
 * Requests an OAuth password-grant token over HTTP and keeps it in the sandbox saver. getToken
 * first checks the input, then posts the credentials to the token URL. On success it stores the
 * token before handing it to callback1. On failure it reports through callback.onError, turning
 * any error whose message contains "400" into a wrong-credentials error. The token property reads
 * the same saver key, so it returns an empty string until a request has stored a token.
 */
package com.garnedor.mp.sdk.basebusiness.network

import android.text.TextUtils
import com.garnedor.mp.sdk.basebusiness.bean.TokenBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.HttpCallback
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.error.ExceptionEngine
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import java.util.HashMap

object TokenUtil {

    /**
     * Falls back to an empty string when no "access_token" has been saved.
     */
    @JvmStatic
    val token: String
        get() = SandboxUtil.getSaver("").getString("access_token") ?: ""

    fun getToken(password: String?, name: String?, callback1: (String) -> Unit, callback: ResultCallback<*>) {
        // Missing input fails at once, before any request, so callback.onStart is not called.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(password)) {
            callback.onError(RuntimeException("用户名或密码不能为空"))
            return
        }

        val params = HashMap<String, String?>()
        params["client_id"] = "YOUR_CLIENT_ID"
        params["client_secret"] = "YOUR_CLIENT_SECRET"
        params["grant_type"] = "password"
        params["scope"] = "read write"
        params["username"] = name
        params["password"] = password
        params["version"] = "1"
        MPHttpClient.post(SDKInit.sdkOptions.tokenUrl, "oauth/token", params, object : HttpCallback<TokenBean>() {
            override fun onSuccess(data: TokenBean?) {
                // A null bean or an empty access_token is passed to this object's onError, so the
                // caller gets a failure and not an empty token.
                if (data != null && !TextUtils.isEmpty(data.access_token)) {
                    val token = data.access_token
                    val saver = SandboxUtil.getSaver("")
                    saver.putString("access_token", token)
                    // The same token is also written under "token" for code that reads that key.
                    saver.putString("token", token)
                    // This method reports success only through callback1; callback receives only
                    // start and error events.
                    callback1(token)
                } else {
                    onError(RuntimeException("token is empty"))
                }
            }

            override fun onError(e: Exception?) {
                if (e != null && e.message != null) {
                    val errorMsg = e.message!!
                    // An HTTP 400 from the token endpoint means wrong credentials
                    if (errorMsg.contains("400")) {
                        callback.onError(
                                ExceptionEngine.getApiException(MPError.TOKEN_WRONG_USERNAME_OR_PWD)
                        )
                    } else {
                        callback.onError(e)
                    }
                } else {
                    // Replaces a null exception, so callback.onError always gets a non-null one.
                    callback.onError(e ?: RuntimeException("token request failed"))
                }
            }

            override fun onStart() {
                callback.onStart()
            }
        })
    }
}
