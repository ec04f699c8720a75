/*
 * Response wrapper around the system entries; every field has a default for absent values.
 */
package com.garnedor.mp.sdk.todo.bean

data class TodoSourceBean(
    val code: Int = 0,
    val data: List<TodoPubplatBean> = emptyList<TodoPubplatBean>(),
    val msg: String = "",
    val success: Boolean = false
)
