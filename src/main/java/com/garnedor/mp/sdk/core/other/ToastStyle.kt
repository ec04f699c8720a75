/*
 * Builds the toast view in code: a centered TextView whose padding and corners scale with the
 * screen density, on a translucent rounded background.
 */
package com.garnedor.mp.sdk.core.other

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.hjq.toast.IToastStyle

/**
 * The app's toast: white text on a dark rounded box. BaseApp places it through LocationToastStyle.
 */
class ToastStyle : IToastStyle {
    override fun createView(context: Context): View {
        val dp = context.resources.displayMetrics.density
        return TextView(context).apply {
            id = android.R.id.message
            gravity = Gravity.CENTER
            textSize = 14f
            setTextColor(Color.WHITE)
            // Text wraps at 80% of the screen width, e.g. 864 px on a 1080 px wide screen.
            maxWidth = (context.resources.displayMetrics.widthPixels * 0.8f).toInt()
            setPadding((16 * dp).toInt(), (10 * dp).toInt(), (16 * dp).toInt(), (10 * dp).toInt())
            background = GradientDrawable().apply {
                // An alpha of 0xCC is about 80% opacity over black. toInt() is needed because the
                // literal exceeds Int's range and so is a Long.
                setColor(0xCC000000.toInt())
                cornerRadius = 8 * dp
            }
        }
    }
}
