package com.garnedor.mp.sdk.core.ext.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.core.widget.doAfterTextChanged
import com.garnedor.mp.sdk.core.utils.FastDoubleClickUtil

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(flag: Boolean) {
    visibility = if (flag) View.VISIBLE else View.GONE
}

/**
 * Sets the given margins and keeps the others. Does nothing unless the view's layout params carry
 * margins.
 */
fun View.margin(
    leftMargin: Int = marginLeft,
    topMargin: Int = marginTop,
    rightMargin: Int = marginRight,
    bottomMargin: Int = marginBottom
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
    layoutParams = params
}

/** The same, for callers that name the sides left/top/right/bottom. */
fun View.margin(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) =
    margin(
        leftMargin = left ?: marginLeft,
        topMargin = top ?: marginTop,
        rightMargin = right ?: marginRight,
        bottomMargin = bottom ?: marginBottom
    )

/**
 * Click listener that drops a repeat click on the same view within 500 ms (FastDoubleClickUtil).
 */
fun View.singleClick(action: (View) -> Unit) {
    val key = "singleClick" + System.identityHashCode(this)
    setOnClickListener {
        if (!FastDoubleClickUtil.isFastDoubleClick(key)) {
            action(it)
        }
    }
}

fun EditText.afterTextChange(action: (String) -> Unit) {
    doAfterTextChanged { action(it.toString()) }
}

/**
 * True when this view is an EditText and the touch falls outside it, i.e. the soft keyboard should
 * be hidden. The event coordinates are the window's, as an Activity's dispatchTouchEvent gets them.
 */
fun View.isShouldHideInput(event: MotionEvent): Boolean {
    if (this !is EditText) {
        return false
    }
    val location = IntArray(2)
    getLocationInWindow(location)
    return event.x < location[0] || event.x > location[0] + width ||
            event.y < location[1] || event.y > location[1] + height
}
