/*
 * Link fields default to empty strings, and only page is mutable and non-null.
 */
package com.garnedor.mp.sdk.todo.bean

data class MobileLinkUrl(
    val bid: String? = "",
    val path: String? = "",
    val appid: String? = "",
    val type: String? = "",
    val pubplatid: String? = "",
    var page: String = "",
)
