/*
 * Carries an error code, a user-facing message and optional log text and cause, built either from
 * explicit strings or from an Error's key and value.
 */
package com.garnedor.mp.sdk.core.network

class AppException : Exception {
    constructor(
        errCode: String,
        error: String?,
        errorLog: String? = "",
        throwable: Throwable? = null
    ) : super(error) {
        errorMsg = error?:"请求失败，请稍后再试"
        this.errCode = errCode
        // Only an explicit null falls back to the message; the default empty string is kept.
        this.errorLog = if(errorLog == null) errorMsg else errorLog
        this.throwable = throwable
    }

    constructor(error: Error, e: Throwable?) : super() {
        errCode = "${error.key}"
        errorMsg = error.value
        errorLog = e?.message
        throwable = e
    }

    var errCode: String = "0"
    var errorMsg: String
    var errorLog: String? = null
    var throwable: Throwable? = null
}
