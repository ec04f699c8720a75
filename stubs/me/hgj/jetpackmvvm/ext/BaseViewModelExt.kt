/*
 * Stand-in for JetpackMvvm's view-model request helpers (not on Maven Central): only the members
 * this project calls, written for the project's own BaseViewModel and BaseResponse.
 */
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.viewModelScope
import com.garnedor.mp.sdk.core.network.AppException
import com.garnedor.mp.sdk.core.network.BaseResponse
import com.garnedor.mp.sdk.core.network.ExceptionHandle
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs block in the view model's scope; a successful envelope gives its data to success, a failed one
 * (as AppException with the envelope's code and message) or any thrown error gives error.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = requestNoCheck(block, { response ->
    if (response.isSucces) {
        success(response.responseData)
    } else {
        error(AppException(response.responseCode.toString(), response.responseMsg, response.responseMsg))
    }
}, error, isShowDialog, loadingMessage)

/**
 * Runs block in the view model's scope and gives its result to success, unchecked; an error thrown by
 * either goes to error, mapped by ExceptionHandle. With isShowDialog the loading dialog is asked for.
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    runCatching { block() }
        .also { if (isShowDialog) loadingChange.dismissDialog.value = false }
        .mapCatching { success(it) }
        .onFailure { error(ExceptionHandle.handleException(it)) }
}
