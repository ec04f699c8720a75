/*
 * Gives implementing classes default toast helpers that all delegate to ToastUtils;
 * toastNetFailure shows the module's net_failure string.
 */
package com.garnedor.mp.uicore.action

import com.hjq.toast.ToastUtils
import com.garnedor.mp.uicore.R

/**
 * Toast 提示
 */
interface ToastAction {

    fun toast(text: CharSequence?) {
        ToastUtils.show(text)
    }


    fun toast(`object`: Any?) {
        ToastUtils.show(`object`)
    }

    fun toast(id: Int) {
        ToastUtils.show(id)
    }

    /**
     * 网络异常提示
     */
    fun toastNetFailure() {

        ToastUtils.show(R.string.net_failure)
    }




}
