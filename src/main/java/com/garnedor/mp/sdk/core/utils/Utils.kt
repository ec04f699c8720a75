package com.garnedor.mp.sdk.core.utils

import java.text.SimpleDateFormat
import java.util.Date

object Utils {

    /**
     * 时间格式转换
     * @param date 时间
     * @param pattern 转换格式：1.yyyy-MM-dd 2.MM月dd日 3.HH-mm-ss 4.HH:mm 5.yyyy-MM-dd HH:mm等
     */
    fun getTime(date: Date = Date(System.currentTimeMillis()), pattern: String = "yyyy-MM-dd"): String {
        // A new formatter on each call, since SimpleDateFormat is not thread-safe; it uses the
        // default locale.
        val sdf = SimpleDateFormat(pattern)
        return sdf.format(date)
    }

}
