/*
 * Stand-in for the JetpackMvvm demo's update state (not on Maven Central): only what this project uses.
 */
package me.hgj.jetpackmvvm.demo.app.network.stateCallback

/**
 * Outcome of a single request, as posted to the screen.
 */
data class UpdateUiState<T>(
    val isSuccess: Boolean,
    val response: T? = null,
    val errMessage: String = ""
) {
    val data: T? get() = response
    val errorMsg: String get() = errMessage
}
