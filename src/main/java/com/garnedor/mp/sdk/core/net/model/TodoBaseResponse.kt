package com.garnedor.mp.sdk.core.net.model

import com.garnedor.mp.sdk.core.network.BaseResponse

/**
 * Envelope of the todo REST service: {"code":0,"data":…,"msg":"…","success":true}.
 */
data class TodoBaseResponse<T>(
    val code: Int = 0,
    val data: T,
    val msg: String = "",
    val success: Boolean = false
) : BaseResponse<T>() {
    /**
     * Success comes only from the success flag; code is passed on but never checked here.
     */
    override val isSucces: Boolean get() = success
    override val responseData: T get() = data
    override val responseCode: Int get() = code
    override val responseMsg: String get() = msg
}
