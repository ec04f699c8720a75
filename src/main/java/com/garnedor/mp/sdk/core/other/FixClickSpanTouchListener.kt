/*
 * Touch listener for a TextView that handles span clicks and long presses itself, timing each
 * press from ACTION_DOWN. On ACTION_UP the touch point is mapped to a text offset, and the first
 * ClickableSpan there is clicked; without one, the view's own click runs. It returns true for all
 * events on a TextView, so it consumes the whole gesture.
 */
package com.garnedor.mp.sdk.core.other

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

class FixClickSpanTouchListener : View.OnTouchListener {
    private var mLastActionDownTime = -1L
    private var mLongClickFired = false
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val action = event.action
        if (v is TextView) {
            val tv = v
            val widget = tv
            val buffer = tv.getText()
            if (action == MotionEvent.ACTION_DOWN) {
                mLastActionDownTime = System.currentTimeMillis()
                mLongClickFired = false
            } else {
                val now = System.currentTimeMillis()
                // Once the long click has fired, the rest of the gesture is swallowed until the
                // next DOWN resets the flag.
                if (mLongClickFired) {
                    return true
                }
                //按下时长达到长按超时时间，则为长按
                if (mLastActionDownTime != -1L && now - mLastActionDownTime >= ViewConfiguration.getLongPressTimeout()) {
                    mLastActionDownTime = -1L
                    mLongClickFired = true
                    return v.performLongClick()
                }
                if (action == MotionEvent.ACTION_UP) {
                    if (buffer is Spanned) {
                        // Maps view coordinates into layout coordinates: x 50 with 16 left padding
                        // and scrollX 0 becomes 34.
                        var x = event.x.toInt()
                        var y = event.y.toInt()
                        x -= widget.totalPaddingLeft
                        y -= widget.totalPaddingTop
                        x += widget.scrollX
                        y += widget.scrollY
                        val layout = widget.getLayout()
                        val off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                        val spans =
                            buffer.getSpans(off, off, ClickableSpan::class.java)
                        if (spans != null && spans.isNotEmpty()) {
                            spans[0].onClick(v)
                        } else {
                            v.performClick()
                        }
                    } else {
                        v.performClick()
                    }
                }
            }
            return true
        }
        return false
    }
}
