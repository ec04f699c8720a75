package com.garnedor.mp.sdk.contact.net

/**
 *    Description: 通讯录模块接口BID常量类
 */
object ContactBIDConstant {

    //版本信息
    const val VERSION_NEWS = "v1"

    /**
     * 通讯录接口BID
     */
    //获取联系人列表BID
    const val GET_LINKMAN_LIST = "J_U_0001"

    //添加联系人BID
    const val ADD_LINKMAN = "J_U_0002"

    //删除联系人BID
    const val DEL_LINKMAN = "J_U_0003"

    //获取联系人信息BID
    const val GET_LINKMAN_INFO = "J_U_0007"

    //获取组织架构BID
    const val GET_ORGS = "J_U_0008"

    //搜索联系人BID
    const val SEARCH_CONTACT = "J_U_0009"

    //判断当前人员是否存在联系人列表中
    const val GET_ORGS_IF_LINKMAN = "J_U_0018"

    //判断当前人员是否存在联系人列表中
    const val GET_FRIENDS_IF_IN_GROUP = "J_T_0014"

    //获取联系人搜索BID
    const val SEARCH_CONTACT_IN_LINKMAN = "J_U_0019"

    //添加联系人BID
    const val ADD_LINKMEN_MAN = "J_U_0020"

    //获取组织架构详情JID
    const val GET_ALL_ORGS = "J_U_0041"

    //判断当前人员是否存在群组成员
    const val GET_ORGS_IF_GROUP_MEMBER = "J_T_0012"

    //获取联系人信息
    const val CONTACT_LINKMANINFO_JXD = "organization/v1/linkMan/jxd/"

    //获取全部联系人列表
    const val CONTACT_GET_ALL_ORGS = "organization/v1/contact/getAllContact"

}
