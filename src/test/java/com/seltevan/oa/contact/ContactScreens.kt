package com.seltevan.oa.contact

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Steps shared by the contact area's tests: rows of a list on screen. */
object ContactScreens {

    /** The row views of [rv] on screen, laid out first (after new data). */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 10000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }
}
