/*
 * Declares connection, logout and login-state checks offered by another module; both connect calls
 * take an optional callback that delivers a MobileUser.
 */
package com.garnedor.mp.uicore.crossmodule

import android.app.Activity
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.model.MobileUser

interface IIMService {

    fun connect(resultCallback: ResultCallback<MobileUser>?)

    fun connectNoOauth(resultCallback: ResultCallback<MobileUser>?)

    fun logout(context: Activity?)

    /**
     * 判断是否是登陆前
     *
     * @return Boolean
     */
    fun loginBefore(): Boolean
}
