// Stand-in for XPopup (not on Maven Central): only the members this project calls.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;

/** Options set through XPopup.Builder and read by the popup. */
public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isDarkTheme = false;
    public boolean isRequestFocus = true;
    public boolean isDestroyOnDismiss = false;
    /** 1 light, -1 dark, 0 unset. Kept for callers: the popup lives in the activity's content and leaves its bars alone. */
    public int isLightStatusBar = 0;
    /** Kept for callers; no effect, as for isLightStatusBar. */
    public int navigationBarColor = 0;
    public View atView;
    public int offsetX;
    public PopupAnimator customAnimator;
}
