/*
 * ClickableSpan that runs a supplied lambda on click; as a NoCopySpan it is not carried into
 * copied text.
 */
package com.garnedor.mp.sdk.core.other

import android.text.NoCopySpan
import android.text.style.ClickableSpan
import android.view.View

open class ClickableSpanImpl(private val clickAction: () -> Unit) : ClickableSpan(),NoCopySpan {
    override fun onClick(widget: View) {
        clickAction.invoke()
    }
}
