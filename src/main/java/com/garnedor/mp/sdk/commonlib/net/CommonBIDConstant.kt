/*
 * Collects the business id strings a Request can carry in businessID, plus the version string v1;
 * ContactClient sends J_U_0007, the same value as GET_LINKMAN_INFO, as a literal rather than
 * through this object.
 */
package com.garnedor.mp.sdk.commonlib.net

/**
 * 功能：  业务请求码控制类
 *
 */
object CommonBIDConstant {

    //*最新版本号*//
    const val VERSION_DEVICE = "v1"

    //*信鸽平台用户注册*//
    const val EIM_REGISTER = "J_U_0026"

    const val LOGIN = "J_U_0012"

    const val UPDATE_USER_INFO = "J_U_0010"

    const val CHECKVERSION = "J_U_0013"

    const val GET_AD = "J_AD_0001"

    const val CHANGE_PWD = "J_U_0011"

    const val GET_TRY_USER = "J_U_0027"

    const val GET_LINKMAN_INFO = "J_U_0007"

    const val GET_COMP_LIST = "J_U_0035"

    const val NOTIFY_HEAD = "J_U_0038"

    const val PLAT_BINDING = "J_U_0032"

    const val PLAT_BINDING_STATUS = "J_U_0034"

    const val PLAT_LOGIN = "J_U_0033"

}
