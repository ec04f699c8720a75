/*
 * Stand-in for the JetpackMvvm demo's list state (not on Maven Central): only what this project uses.
 */
package me.hgj.jetpackmvvm.demo.app.network.stateCallback

/**
 * One page of a list request, as posted to the screen.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: ArrayList<T>? = null
) {
    /** The page's items (empty when there are none). */
    val data: ArrayList<T> get() = listData ?: arrayListOf()
}
