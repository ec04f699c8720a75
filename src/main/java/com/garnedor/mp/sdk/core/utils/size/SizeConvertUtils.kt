/*
 * Converts between px, dp and sp using the display metrics of the app's resources, rounding each
 * result to a whole number.
 */
package com.garnedor.mp.sdk.core.utils.size

import com.garnedor.mp.sdk.core.base.BaseApp

/**
 * @description: px、dp、sp转换工具
 */
object SizeConvertUtils {

    /**
     * 根据手机分辨率将dp转成px。
     */
    fun dp2px(dpValue: Float): Int {
        val scale = BaseApp.app.resources.displayMetrics.density
        // Adding 0.5 and then truncating rounds half up for positive input: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * 根据手机分辨率将px转成dp。
     */
    fun px2dp(pxValue: Float): Int {
        val scale = BaseApp.app.resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * 根据手机分辨率将sp转成px。
     */
    fun sp2px(spValue: Float): Int {
        // scaledDensity also carries the user's font size setting, so sp results follow it while
        // dp results do not.
        val fontScale = BaseApp.app.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }

    /**
     * 根据手机分辨率将px转成sp。
     */
    fun px2sp(pxValue: Float): Int {
        val fontScale = BaseApp.app.resources.displayMetrics.scaledDensity
        return (pxValue / fontScale + 0.5f).toInt()
    }
}
