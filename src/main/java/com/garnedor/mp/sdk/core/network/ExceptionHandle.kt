/*
 * Sorts a failure by its exception type into one of the Error kinds and passes the original
 * exception along with the kind, so callers show one message per kind.
 */
package com.garnedor.mp.sdk.core.network

import android.net.ParseException
import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Maps any failure of a coroutine request to an AppException; an AppException passes unchanged.
 */
object ExceptionHandle {
    /**
     * An HTTP error status counts as NETWORK_ERROR, the same as a refused connection or an unknown
     * host. A null matches no is-branch, so it falls to UNKNOWN, as does any unlisted type.
     */
    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(Error.NETWORK_ERROR, e)
        is JsonParseException, is JSONException, is ParseException -> AppException(Error.PARSE_ERROR, e)
        is ConnectException, is UnknownHostException -> AppException(Error.NETWORK_ERROR, e)
        is SSLException -> AppException(Error.SSL_ERROR, e)
        is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
        else -> AppException(Error.UNKNOWN, e)
    }
}
