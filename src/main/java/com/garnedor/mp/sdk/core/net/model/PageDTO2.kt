/*
 * Serializable page whose generic records value is read as a List, and current 1 marks a refresh.
 */
package com.garnedor.mp.sdk.core.net.model

import java.io.Serializable

/**
 * 分页数据模型类，属性名称和 [PageDTO] 不一致.
 */
data class PageDTO2<T>(
    var total: Int = 0,
    var size: Int = 20,
    var current: Int = 1,
    var pages: Int = 1,
    var searchCount: Boolean = true,
    var records: T? = null,
    var lastTime: String? = null
) : Serializable {
    fun isEmpty(): Boolean {
        // The cast throws when records is null or not a List.
        return (records as List<*>).isEmpty()
    }

    fun hasMore(): Boolean {
        // A full page means more may exist: 20 records at size 20 gives true.
        return (records as List<*>).size >= size
    }
    fun isRefresh() = current == 1
}
