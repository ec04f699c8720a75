package com.garnedor.mp.sdk.core.ext.util

import com.garnedor.mp.sdk.core.utils.net.GsonUtils
import com.garnedor.mp.sdk.core.utils.size.SizeConvertUtils
import timber.log.Timber

/**
 * dp to px, by the application's density.
 */
val Int.dp: Int
    get() = SizeConvertUtils.dp2px(this.toFloat())

@JvmName("dpToPx")
fun getDp(value: Int): Int = value.dp

/**
 * True when the text is neither null nor blank.
 */
fun String?.isValid(): Boolean = !this.isNullOrBlank()

fun String?.isNotValid(): Boolean = !isValid()

/**
 * Logs at error level through Timber (a tree is planted only in debug builds).
 */
fun String.loge() {
    Timber.e(this)
}

@JvmName("logeMsg")
fun loge(msg: String) = msg.loge()

fun Any?.toJson(): String = GsonUtils.gson.toJson(this)
