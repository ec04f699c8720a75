package com.seltevan.oa.contact

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** Steps shared by the contact area's tests: rows of a list on screen, screenshots. */
object ContactScreens {

    /** The row views of [rv] on screen, laid out first (after new data). */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 10000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Draws [activity] into target/screenshots/[name].png, laid out anew at its own size (after [rows]). */
    fun screenshot(activity: Activity, name: String) {
        val root = activity.window.decorView
        fun force(v: View) {
            v.forceLayout()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) force(v.getChildAt(i))
        }
        force(root)
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
