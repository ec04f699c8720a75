/*
 * Resolves the theme color from the mp_ui_theme attribute of BaseApp.context's theme, falling back
 * to color1_blue when the theme does not define it. The accent color returns the same value.
 */
package com.garnedor.mp.uicore.util

import android.content.Context
import androidx.annotation.ColorInt
import androidx.appcompat.view.ContextThemeWrapper
import com.google.android.material.color.MaterialColors
import com.garnedor.mp.sdk.core.base.BaseApp
import com.garnedor.mp.sdk.core.ext.util.color
import com.garnedor.mp.uicore.R

/**
 * 用于管理主题的工具类
 */

object ThemeUtils {

    /**
     * 获取主题颜色
     */
    @ColorInt
    fun getThemeColor(): Int {
        // A new ContextThemeWrapper is built on every call, so the result follows whatever theme
        // BaseApp.context holds at that moment.
        return MaterialColors.getColor(
            ContextThemeWrapper(
                BaseApp.context, BaseApp.context.theme
            ) as Context,
            R.attr.mp_ui_theme,
            color(R.color.color1_blue)
        )
    }

    /**
     * 获取主题强调色
     */
    @ColorInt
    fun getAccentColor(): Int {
        return getThemeColor()
    }
}
