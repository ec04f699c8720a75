// Stand-in for UltimateBarX (not on Maven Central): only the members this project calls.
package com.zackratos.ultimatebarx.ultimatebarx

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/** Settings of one system bar; a colour left unset keeps the bar's current colour. */
class BarConfig internal constructor(private val context: Context) {
    /** true: the content stays clear of the bar; false: it is drawn under it. */
    var fitWindow = true
    /** Dark icons on a light bar. */
    var light = false
    @ColorInt
    var color: Int? = null
    @ColorRes
    var colorRes: Int = -1
        set(value) {
            field = value
            color = ContextCompat.getColor(context, value)
        }

    fun transparent() {
        fitWindow = false
        color = Color.TRANSPARENT
    }
}

fun FragmentActivity.statusBar(block: BarConfig.() -> Unit) {
    val config = BarConfig(this).apply(block)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    config.color?.let { window.statusBarColor = it }
    setUiFlag(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, config.light)
    setUiFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN, !config.fitWindow)
    if (!config.fitWindow) stopFittingAboveContent()
}

fun FragmentActivity.navigationBar(block: BarConfig.() -> Unit) {
    val config = BarConfig(this).apply(block)
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    config.color?.let { window.navigationBarColor = it }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        setUiFlag(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, config.light)
    }
    setUiFlag(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION, !config.fitWindow)
    if (!config.fitWindow) stopFittingAboveContent()
}

@Suppress("DEPRECATION")
private fun FragmentActivity.setUiFlag(flag: Int, on: Boolean) {
    val decor = window.decorView
    decor.systemUiVisibility = if (on) decor.systemUiVisibility or flag else decor.systemUiVisibility and flag.inv()
}

/** The frames around the content (AppCompat's among them) would otherwise pad it back out from under the bar. */
private fun FragmentActivity.stopFittingAboveContent() {
    val decor = window.decorView
    var view: View? = findViewById<ViewGroup>(android.R.id.content)
    while (view != null && view !== decor) {
        view.fitsSystemWindows = false
        view = view.parent as? View
    }
}
