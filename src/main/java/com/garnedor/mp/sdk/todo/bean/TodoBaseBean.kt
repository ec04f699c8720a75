package com.garnedor.mp.sdk.todo.bean

data class TodoBaseBean(
    val code: Int = 0,
    val data: Data = Data(),
    val msg: String = "",
    val success: Boolean = false
) {
    /**
     * The defaults give an empty page with zero counts.
     */
    data class Data(
        val current: Int = 0,
        val pages: Int = 0,
        val records: ArrayList<TodoBean> = arrayListOf(),
        val searchCount: Boolean = false,
        val size: Int = 0,
        val total: Int = 0
    )
}
