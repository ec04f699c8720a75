/*
 * Holds string keys for the user, a phone number, user info, name, password, department id and
 * collect type.
 */
package com.garnedor.mp.sdk.commonlib.constant

/**
 *
 * 功能： 公共常量值定义
 *
 */
object CommonConst {
    //信体平台user
    const val EIM_CODE = "code"
    const val EIM_PHONENUM = "phoneNum"
    //当前用户信息
    const val USER_INFO = "userInfo"

    const val NAME = "name"
    const val PASSWORD = "password"
    const val DEPTID = "deptId"

    const val COLLECT_TYPE = "collectType"
}
