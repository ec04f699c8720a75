/*
 * Lists contact-module failures as IError values, each pairing a numeric code with a Chinese
 * message that getCode, getMsg and toString report.
 */
package com.garnedor.mp.sdk.contact.net

import com.garnedor.mp.sdk.core.net.error.IError

/**
 * Description: 通讯录模块错误常量类
 */
enum class ContactError(private val errorCode: Int, private val errorMsg: String) : IError {

    CONTACT_ADD_LINKMAN_FAILED(50001, "添加联系人失败"),
    CONTACT_DELETE_LINKMAN_FAILED(50002, "删除联系人失败"),
    CONTACT_EDIT_LINKMAN_FAILED(50003, "修改联系人信息失败"),
    CONTACT_CONFIG_CONTACTOPTIONS_FAILED(50005, "ContactOptions配置失败，请检查"),
    /**
     * Codes do not follow declaration order (50005 is declared before 50004), so an entry's
     * ordinal cannot stand in for its code.
     */
    CONTACT_SET_TOP_FAILED(50004, "联系人置顶或取消置顶失败");

    override fun getCode(): Int {
        return errorCode
    }

    override fun getMsg(): String {
        return errorMsg
    }

    override fun toString(): String {
        return "出现错误：errorCode:" + getCode() + ",errorMsg:" + getMsg()
    }
}
