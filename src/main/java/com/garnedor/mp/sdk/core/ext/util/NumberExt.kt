/*
 * Turns numbers into display strings and parses strings back into numbers for the SDK. BigDecimal
 * and Double values are rounded half-up or half-down into fixed-scale strings, and Double
 * arithmetic and comparisons are rounded to a scale. The Double overloads wrap their value with
 * BigDecimal.valueOf and, for null, hand zero to the BigDecimal overloads. The string parsers fall
 * back to a default after a digits-only check made with the dots (and, for Long, minus signs)
 * removed. Large amounts are shortened with 万 and 亿 suffixes.
 */
package com.garnedor.mp.sdk.core.ext.util

import android.text.TextUtils
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * 四舍五入
 */
fun BigDecimal?.roundUp(newScale: Int): String {
    // A scale of zero or below becomes 0, and a null receiver gives zero at that scale: null at
    // scale 2 gives "0.00", while 2.345 gives "2.35".
    val realNewScale = if (newScale <= 0) 0 else newScale
    return this?.setScale(realNewScale, BigDecimal.ROUND_HALF_UP)?.toString()
        ?: BigDecimal.ZERO.setScale(realNewScale, BigDecimal.ROUND_HALF_UP).toString()
}

/**
 * 四舍五入
 */
fun Double?.roundUp(newScale: Int): String {
    val realNewScale = if (newScale <= 0) 0 else newScale
    // BigDecimal.valueOf works from the Double's decimal string, so 2.675 rounds to "2.68" and is
    // not pulled down by its binary form.
    return this?.let {
        BigDecimal.valueOf(it).setScale(realNewScale, BigDecimal.ROUND_HALF_UP).toString()
    } ?: BigDecimal.ZERO.roundUp(realNewScale)
}

/**
 * 相减
 */
fun Double.subtract(value: Double, scale: Int = 2, round: Int = BigDecimal.ROUND_HALF_UP): Double {
    // The subtraction is done in Double before rounding, so 0.3 - 0.1 (0.19999999999999998) comes
    // back as 0.2.
    return BigDecimal.valueOf(this - value)
        .setScale(scale, round).toDouble()
}

/**
 * 相加
 */
fun Double.plusValue(value: Double, scale: Int = 2, round: Int = BigDecimal.ROUND_HALF_UP): Double {
    return BigDecimal.valueOf(this + value).setScale(scale, round)
        .toDouble()
}

/**
 * 四舍五入比较
 */
fun Double.roundCompare(value: Double, scale: Int = 2, round: Int = BigDecimal.ROUND_HALF_UP): Int {
    // Both sides are rounded before comparing, so 1.004 and 1.001 at scale 2 both become 1.00 and
    // the result is 0.
    return BigDecimal.valueOf(this).setScale(scale, round)
        .compareTo(BigDecimal.valueOf(value).setScale(scale, round))
}

/**
 * 五舍六入(恰好为5时舍去)
 */
fun BigDecimal?.roundDown(newScale: Int): String {
    val realNewScale = if (newScale <= 0) 0 else newScale
    // Only an exact half goes down: 2.345 gives "2.34" while 2.346 gives "2.35".
    return this?.setScale(realNewScale, BigDecimal.ROUND_HALF_DOWN)?.toString()
        ?: BigDecimal.ZERO.setScale(realNewScale, BigDecimal.ROUND_HALF_DOWN).toString()
}

/**
 * 五舍六入(恰好为5时舍去)
 */
fun Double?.roundDown(newScale: Int): String {
    val realNewScale = if (newScale <= 0) 0 else newScale
    return this?.let {
        BigDecimal.valueOf(it).setScale(realNewScale, BigDecimal.ROUND_HALF_DOWN).toString()
    } ?: BigDecimal.ZERO.roundDown(realNewScale)
}

/**
 * 去除 0.0 后面的.0
 */
fun Double.toDoubleOrIntStr(default: String = "0"): String {
    return this.toString().toDoubleOrIntStr(default)
}

/**
 * 去除 0.0 后面的.0
 */
fun String?.toDoubleOrIntStr(default: String = "0"): String {
    var result = default
    this?.let {
        if (!it.isValid()) {
            return@let
        }
        // Dots are removed only for the digits check, and the parsed value then drops a zero
        // fraction: "1.0" gives "1" and "1.50" gives "1.5", while "1..2" passes the check, fails
        // to parse and keeps the default.
        if (it.contains(".")) {
            if (TextUtils.isDigitsOnly(it.replace(".", ""))) {
                val v = it.toDoubleOrNull() ?: return@let
                result = if (v.isActuallyInteger()) v.toInt().toString() else v.toString()
            }
        } else {
            if (TextUtils.isDigitsOnly(it)) {
                result = it.toString()
            }
        }
    }
    return result
}

/**
 * String 转 Int
 */
fun String?.getIntValue(default: Int = 0): Int {
    val v = getLongValue(default.toLong())
    return when {
        // Clamps the Long into Int range, so "3000000000" gives Integer.MAX_VALUE.
        v >= Integer.MAX_VALUE -> Integer.MAX_VALUE
        v <= Integer.MIN_VALUE -> Integer.MIN_VALUE
        else -> v.toInt()
    }
}

/**
 * String 转 Long
 */
fun String?.getLongValue(default: Long = 0L): Long {
    var result = default
    this?.let {
        if (!it.isValid()) {
            return@let
        }
        // Every "." and "-" is removed before the check, so "-12.7" truncates to -12, but "1-2"
        // also passes the check and then gives the default.
        if (TextUtils.isDigitsOnly(it.replace(".", "").replace("-", ""))) {
            result = (if (it.contains(".")) {
                it.toDoubleOrNull()?.toLong()
            } else it.toLongOrNull()) ?: result
        }
    }
    return result
}

/**
 * String 转 Double，为 null 时返回 0.0
 */
fun String?.getDoubleValue(default: String = "0.0"): Double {
    return this?.toDoubleOrIntStr(default)?.toDouble() ?: 0.0
}

fun String.findFloatFromString(): Double {
    val list = ArrayList<Double>()
    // One pattern is picked for the whole string, so if any dot appears only numbers with a
    // fraction match: "3.5 and 7" gives 3.5, "a12 b34" gives 34, and no match gives 0.0.
    val pattern =
        Pattern.compile(if (this.contains(".")) "\\d+\\.+\\d+" else "\\d+")// 正则表达式，用来判断是否含有小数，\\d表示数字 \\.表示点号
    val matcher = pattern.matcher(this)
    while (matcher.find()) {
        val str: String = matcher.group()
        list.add(str.toDouble())
    }
    return if (list.isNotEmpty()) list[list.size - 1] else 0.0
}

/**
 * 按万、亿格式化数字，保留两位小数(去尾)
 */
fun BigDecimal?.formatWanYiNumber(): String {
    return when {
        this == null -> "0"
        // toPlainString keeps 100 as "100" instead of "1E+2"; no suffix is added below 10000,
        // which includes every negative value.
        this < BigDecimal(10000) -> this.stripTrailingZeros().toPlainString()
        // Division truncates to two places: 123456 becomes 12.3456, cut to "12.34万", and
        // 1500000000 gives "15亿".
        this < BigDecimal(100000000) -> "${
            this.divide(BigDecimal(10000), 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
        }万"

        else -> "${
            this.divide(BigDecimal(100000000), 2, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
        }亿"
    }
}

/**
 * double 判断是否是整数
 */
fun Double.isActuallyInteger(): Boolean {
    // Values beyond the Int range convert to Int.MAX_VALUE or MIN_VALUE, so 3.0E9 returns false.
    return this == this.toInt().toDouble()
}
