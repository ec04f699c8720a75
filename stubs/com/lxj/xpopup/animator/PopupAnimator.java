// Stand-in for XPopup (not on Maven Central): only the members this project calls.
package com.lxj.xpopup.animator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Show/dismiss animation of a popup's content view (targetView, set by the popup before initAnimator). */
public abstract class PopupAnimator {
    public View targetView;
    /** True while an animation passed through observerAnimator runs. */
    public boolean animating;

    public abstract void initAnimator();

    public abstract void animateShow();

    public abstract void animateDismiss();

    protected ViewPropertyAnimator observerAnimator(ViewPropertyAnimator animator) {
        animating = true;
        return animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                animating = false;
            }
        });
    }
}
