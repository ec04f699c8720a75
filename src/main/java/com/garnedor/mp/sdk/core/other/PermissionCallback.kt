package com.garnedor.mp.sdk.core.other

import com.hjq.permissions.OnPermissionCallback
import com.hjq.toast.ToastUtils

/**
 * Permission request callback: a denial is told to the user, then reported through onDenied().
 */
abstract class PermissionCallback : OnPermissionCallback {

    override fun onDenied(permissions: MutableList<String>, never: Boolean) {
        ToastUtils.show(if (never) "权限已被永久拒绝，请在系统设置中手动授予" else "授权失败，请正确授予权限")
        onDenied()
    }

    open fun onDenied() {}
}
