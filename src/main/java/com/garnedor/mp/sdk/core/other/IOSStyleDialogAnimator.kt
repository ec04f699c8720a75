/*
 * XPopup animator that shows a dialog by going from scale 1.1 and zero alpha to full size and
 * opacity over 300 ms, and reverses this on dismiss.
 */
package com.garnedor.mp.sdk.core.other

import android.os.Build
import com.lxj.xpopup.animator.PopupAnimator

class IOSStyleDialogAnimator : PopupAnimator() {
    /**
     * Sets the starting state that animateShow animates away from.
     */
    override fun initAnimator() {
        targetView.scaleX = 1.1f
        targetView.scaleY = 1.1f
        targetView.alpha = 0f
    }
    override fun animateShow() {
        targetView.animate().scaleX(1f)
            .scaleY(1f)
            .alpha(1f)
            .setDuration(300)
            .apply {
                // withLayer, applied only above API 23, renders the view through a hardware layer
                // for the animation.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    withLayer()
                }
                start()
            }
    }

    override fun animateDismiss() {
        // A dismiss call is ignored while an animation is still running.
        if (animating) return
        observerAnimator(targetView.animate().scaleX(1.1f)
            .scaleY(1.1f)
            .alpha(0f)
            .setDuration(300))
            .apply {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    withLayer()
                }
                start()
            }
    }
}
