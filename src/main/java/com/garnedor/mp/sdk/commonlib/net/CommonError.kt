/*
 * Defines the common module's IError values, codes 22001 to 22003 with Chinese messages, and a
 * toString that joins code and message through getCode and getMsg.
 */
package com.garnedor.mp.sdk.commonlib.net

import com.garnedor.mp.sdk.core.net.error.IError

/**
 * 功能：  异常信息控制类
 *
 */
enum class CommonError(private val errorCode: Int, private val errorMsg: String) : IError {
    AD_CONFIG_ERROR(22001, "广告配置错误"),
    AD_OPEN_ERROR(22002, "广告执行失败"),
    NO_PLATFORM_BINDED(22003, "账号未绑定");

    override fun getMsg(): String? = errorMsg

    override fun getCode(): Int = errorCode

    override fun toString(): String {
        return "出现错误：errorCode:" + code + ",errorMsg:" + msg
    }
}
