package com.garnedor.mp.uicore.action

import android.view.ViewGroup
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * A screen with a title bar: finds the bar in its layout and listens to its clicks.
 */
interface TitleBarAction : OnTitleBarListener {

    /** The screen's title bar, or null when its layout has none. */
    fun getTitleBar(): TitleBar?

    /** Sets the text on the right of the title bar, when there is a bar. */
    fun setRightTitle(title: CharSequence?) {
        getTitleBar()?.setRightTitle(title)
    }

    /** The first TitleBar found depth-first under [group]. */
    fun obtainTitleBar(group: ViewGroup?): TitleBar? {
        if (group == null) {
            return null
        }
        for (i in 0 until group.childCount) {
            val view = group.getChildAt(i)
            if (view is TitleBar) {
                return view
            }
            if (view is ViewGroup) {
                obtainTitleBar(view)?.let { return it }
            }
        }
        return null
    }
}
