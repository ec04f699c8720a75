package com.garnedor.mp.sdk.core.utils.net

private fun OkHttpUtils.handleSuccessResult(
    tag: Any?,
    callback: OkHttpCallback?,
    any: Any?
) {
    // No callback is made when isFinished(tag) is true.
    if (isFinished(tag)) {
        return
    }
    callback?.onSuccess(any)
}
