/*
 * Serializable page of results in which pageNum 0 marks a refresh.
 */
package com.garnedor.mp.sdk.core.net.model

import java.io.Serializable
import java.util.ArrayList

/**
 * 分页数据模型类.
 */
data class PageDTO<T>(
    var pageCount: Int = 0,
    var pageSize: Int = 20,
    var pageNum: Int = 0,
    var list: ArrayList<T> = arrayListOf(),
    var lastTime: String? = null
) : Serializable {
    fun isEmpty(): Boolean {
        return list.isEmpty()
    }

    fun hasMore(): Boolean {
        // A full page means more may exist: 20 items at pageSize 20 gives true, and 19 gives
        // false.
        return list.size >= pageSize
    }
    fun isRefresh() = pageNum == 0
}
