// Stand-in for XPopup (not on Maven Central): only the members this project calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup is this full-size view added to the activity's content over a shadow background. It holds a container
 * (placed by the subclass) with the impl view inflated from getImplLayoutId(); onCreate runs once, on the first show.
 */
public abstract class BasePopupView extends FrameLayout {
    private static final long DISMISS_DELAY = 300;

    public PopupInfo popupInfo;
    private ViewGroup container;
    private View implView;
    private boolean created;
    private boolean showing;
    private OnBackPressedCallback backCallback;

    public BasePopupView(Context context) {
        super(context);
    }

    /** Layout of the popup's content; subclasses that build their content in code override createImplView instead. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once, after the impl view exists, before the popup first appears. */
    protected void onCreate() {
    }

    /** The view built from getImplLayoutId(). */
    public View getPopupImplView() {
        return implView;
    }

    /** The container holding the impl view, with its layout params on this view. */
    protected abstract ViewGroup createContainer();

    protected View createImplView(ViewGroup parent) {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), parent, false);
    }

    protected ViewGroup getPopupContentView() {
        return container;
    }

    public boolean isShow() {
        return showing;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (popupInfo == null || showing || activity == null || activity.isFinishing()) {
            return this;
        }
        if (!created) {
            created = true;
            container = createContainer();
            implView = createImplView(container);
            container.addView(implView);
            addView(container);
            onCreate();
        }
        if (getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? XPopup.getShadowBgColor() : Color.TRANSPARENT);
        showing = true;
        if (activity instanceof ComponentActivity) {
            // While shown, the popup takes the back press (and closes if allowed).
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
        }
        PopupAnimator animator = popupInfo.customAnimator;
        if (animator != null) {
            animator.targetView = container;
            animator.initAnimator();
            animator.animateShow();
        }
        return this;
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        removeBackCallback();
        PopupAnimator animator = popupInfo == null ? null : popupInfo.customAnimator;
        if (animator != null && animator.targetView == container) {
            animator.animateDismiss();
            postDelayed(this::afterDismiss, DISMISS_DELAY);
        } else {
            afterDismiss();
        }
    }

    /** Takes the popup off screen for good: a destroyed popup has no popupInfo and doesn't show again. */
    public void destroy() {
        showing = false;
        removeBackCallback();
        removeFromParent();
        popupInfo = null;
    }

    private void afterDismiss() {
        if (showing) return; // shown again meanwhile
        removeFromParent();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    }

    private void removeFromParent() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }

    private void removeBackCallback() {
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
    }

    /** Modal: takes every touch; a tap outside the container dismisses when allowed. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && container != null && popupInfo != null
                && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            float x = event.getX(), y = event.getY();
            if (x < container.getLeft() || x > container.getRight() || y < container.getTop() || y > container.getBottom()) {
                dismiss();
            }
        }
        return true;
    }

    protected static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
