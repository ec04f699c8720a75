/*
 * Wraps a request outcome as a Success holding the data or an Error holding an AppException, and
 * posts it into MutableLiveData through three extensions. A BaseResponse is split on its success
 * flag, a bare value always becomes a success, and a Throwable is first mapped to an AppException
 * by ExceptionHandle. Observers branch on the sealed subtype.
 */
package com.garnedor.mp.sdk.core.state

import androidx.lifecycle.MutableLiveData

import com.garnedor.mp.sdk.core.network.AppException
import com.garnedor.mp.sdk.core.network.BaseResponse
import com.garnedor.mp.sdk.core.network.ExceptionHandle

/**
 * Outcome of a request as posted to observers: the data, or the mapped error.
 */
sealed class ResultState<out T> {
    data class Success<out T>(val data: T) : ResultState<T>()
    data class Error(val error: AppException) : ResultState<Nothing>()

    companion object {
        fun <T> onAppSuccess(data: T): ResultState<T> = Success(data)
        fun <T> onAppError(error: AppException): ResultState<T> = Error(error)
    }
}

fun <T> MutableLiveData<ResultState<T>>.paresResult(result: BaseResponse<T>) {
    // Assigning value uses setValue, so these extensions must be called on the main thread.
    value = if (result.isSucces) {
        ResultState.onAppSuccess(result.responseData)
    } else {
        // The numeric response code is turned into a string and paired with the server message.
        ResultState.onAppError(
            AppException(
                result.responseCode.toString(),
                result.responseMsg,
            )
        )
    }
}

fun <T> MutableLiveData<ResultState<T>>.paresResult(result: T) {
    value = ResultState.onAppSuccess(result)
}

fun <T> MutableLiveData<ResultState<T>>.paresException(e: Throwable) {
    this.value = ResultState.onAppError(ExceptionHandle.handleException(e))
}
