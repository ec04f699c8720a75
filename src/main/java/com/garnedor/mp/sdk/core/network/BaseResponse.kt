package com.garnedor.mp.sdk.core.network

/**
 * A server envelope as the view-model request helpers read it: success flag, data, code, message.
 */
abstract class BaseResponse<T> {
    abstract val isSucces: Boolean
    abstract val responseData: T
    abstract val responseCode: Int
    abstract val responseMsg: String
}
