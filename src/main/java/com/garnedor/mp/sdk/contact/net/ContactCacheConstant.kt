/*
 * Holds a single cache key constant for the contact module.
 */
package com.garnedor.mp.sdk.contact.net

/**
 * Description: 通讯录模块缓存常量
 */
object ContactCacheConstant {
    const val LINKMAN_LIST = "linkManList"
}
