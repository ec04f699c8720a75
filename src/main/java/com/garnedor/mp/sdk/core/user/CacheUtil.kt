/*
 * Reads the signed-in user and the access token from the SandboxUtil saver. The user is stored as
 * JSON under one key and is parsed with Gson on each call, while the token is a plain string under
 * another key.
 */
package com.garnedor.mp.sdk.core.user

import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.garnedor.mp.sdk.core.net.model.MobileUser
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil

/**
 * 用户信息
 */
object CacheUtil {
    /**
     * 是否登录
     */
    @JvmStatic
    fun isLogin(): Boolean {
        val string = SandboxUtil.getSaver("").getString("userInfo")
        // Login means that a stored string exists and Gson parses it to a non-null MobileUser.
        // Nothing is cached, so each call re-reads and re-parses.
        return if (TextUtils.isEmpty(string)) {
            false
        } else GsonUtils.fromJson(string, MobileUser::class.java) != null
    }

    /**
     * 获取用户信息
     */
    @JvmStatic
    fun getUser(): MobileUser? {
        val string = SandboxUtil.getSaver("").getString("userInfo")
        return if (!TextUtils.isEmpty(string)) {
            GsonUtils.fromJson(string, MobileUser::class.java)
        } else null
    }

    /**
     * 获取token
     */
    @JvmStatic
    fun getToken(): String {
       return SandboxUtil.getSaver("").getString("access_token")
    }

}
