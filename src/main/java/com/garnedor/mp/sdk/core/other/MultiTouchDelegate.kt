/*
 * TouchDelegate that forwards a gesture to one of several views, picked on ACTION_DOWN as the
 * first entry in delegateViewMap whose rectangle contains the touch.
 */
package com.garnedor.mp.sdk.core.other

import android.graphics.Rect
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View

class MultiTouchDelegate(bound: Rect? = null, delegateView: View) : TouchDelegate(bound, delegateView) {
    /**
     * Rectangles are in the coordinates of the view owning this delegate; overlaps resolve by
     * insertion order, since mutableMapOf keeps it.
     */
    val delegateViewMap = mutableMapOf<View, Rect>()
    private var delegateView: View? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> delegateView = findDelegateViewUnder(x, y)
            // After a cancel, later events return false until the next DOWN picks a view; UP does
            // not clear the choice.
            MotionEvent.ACTION_CANCEL -> delegateView = null
        }
        return delegateView?.run {
            // The event is moved to the delegate's centre so it lands inside that view: a 40 by 20
            // view receives (20, 10).
            event.setLocation(width / 2f, height / 2f)
            return dispatchTouchEvent(event)
        }?:false
    }

    private fun findDelegateViewUnder(x: Int, y: Int): View? {
        for ((key, value) in delegateViewMap) {
            if (value.contains(x, y)) {
                return key
            }
        }
        return null
    }
}
