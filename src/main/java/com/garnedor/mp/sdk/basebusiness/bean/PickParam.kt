package com.garnedor.mp.sdk.basebusiness.bean

import java.io.Serializable

/**
 * # 选人参数类
 * ##使用示例:
 * ```java
 *      PickParam pickParam = new PickParam();
 *      pickParam.setMaxCount(1); // 设置最多选择多少人，默认不限制
 *      pickParam.setSelectType(PickParam.PICK_TYPE_SINGLE); // 设置选择类型，单选还是多选，默认单选
 *      pickParam.setSelectUserType("0"); // 设置只能选择指定人员，默认所有人
 *      List<UserInfoBean> userinfo = new ArrayList<>();
 *      UserInfoBean user = new UserInfoBean();
 *      user.setUid("1234"); // 指定人id
 *      user.setEnabled(true); // true为都选，false为只能选一人
 *      pickParam.setSelectedUsers(userinfo); // 设置选中的用户
 *      pickParam.setActionType(PickParam.ACTION_TRANSMIT_MSG); // 设置选人标识符，默认不设置为空，根绝需求设置
 *      pickParam.setChooseMyself(false); // 业务设置点击某列表自身是否可以被选中(例如：点击群聊中自身头像，是否可以被加入数据)
 *      SDKUtils.pickContact(getContext(),MainActivity.REQ_CODE_DEP_USER_PICK,pickParam); // 跳转选人页面
 * ```
 */
class PickParam : Serializable, Cloneable {
    /**
     * 选中要操作类型 转发消息action （ACTION_TRANSMIT_MSG）, 转发文件 （ACTION_TRANSMIT_FILE）, 创建群 （ACTION_CREATE_GROUP）, 添加联系人 （ACTION_ADD_LINKMEN）, 添加群成员 （ACTION_ADD_GROUP_MEMBER）,获取人员不做任何处理 （ACTION_GET_PICKED_USER_INFO）
     */
    var actionType: String? = null
    //	选中的人数类型 1:单选  2：多选
    var selectType: String = PICK_TYPE_SINGLE
    var selectUserType: String = "0"
    var maxCount = MAX_COUNT_INFINITI //最多可选人数，默认不限
    var selectedUsers: List<UserInfoBean> = ArrayList()//选中的人
    var isChooseMyself = false //是否选择自身
    var isShowChooseAllBtn = false //是否展示全选按钮

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        const val MAX_COUNT_INFINITI = 0x7fffffff//32位int的最大值
        const val PICK_TYPE_SINGLE = "1"//1:单选  2：多选
        const val PICK = "2"

        /* Action类型 转发消息action（ACTION_TRANSMIT_MSG），转发文件（ACTION_TRANSMIT_FILE），创建群（ACTION_CREATE_GROUP）,
         添加联系人（ACTION_ADD_LINKMEN）, 添加群成员（ACTION_ADD_GROUP_MEMBER）,获取人员不做任何处理（ACTION_GET_PICKED_USER_INFO）*/
        const val ACTION_TRANSMIT_MSG = "ACTION_TRANSMIT_MSG"
        const val ACTION_TRANSMIT_FILE = "ACTION_TRANSMIT_FILE"
        const val ACTION_CREATE_GROUP = "ACTION_CREATE_GROUP"
        const val ACTION_ADD_LINKMEN = "ACTION_ADD_LINKMEN"
        const val ACTION_ADD_GROUP_MEMBER = "ACTION_ADD_GROUP_MEMBER"
        const val ACTION_GET_PICKED_USER_INFO = "ACTION_GET_PICKED_USER_INFO"
    }
}
