package com.garnedor.mp.sdk.core.utils.net

private fun OkHttpUtils.handleErrorResult(
    tag: Any?,
    callback: OkHttpCallback?,
    code: Int,
    msg: String
) {
    // No callback is made when isFinished(tag) is true.
    if (isFinished(tag)) {
        return
    }
    callback?.onError(code, msg)
}
