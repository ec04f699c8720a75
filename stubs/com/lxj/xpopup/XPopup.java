// Stand-in for XPopup (not on Maven Central): only the members this project calls.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {
    private static final int SHADOW_BG_COLOR = 0x6F000000;

    /**
     * In this stub the shadow color is always the fixed value above; XPopup lets callers change it
     * with XPopup.setShadowBgColor.
     */
    public static int getShadowBgColor() {
        return SHADOW_BG_COLOR;
    }

    /** Collects the options, then hands them to the popup made by asConfirm / asLoading / asCustom. */
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDarkTheme(boolean isDarkTheme) {
            popupInfo.isDarkTheme = isDarkTheme;
            return this;
        }

        public Builder customAnimator(PopupAnimator animator) {
            popupInfo.customAnimator = animator;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            popupInfo.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isLightStatusBar(boolean isLightStatusBar) {
            popupInfo.isLightStatusBar = isLightStatusBar ? 1 : -1;
            return this;
        }

        public Builder isRequestFocus(boolean isRequestFocus) {
            popupInfo.isRequestFocus = isRequestFocus;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            popupInfo.isDestroyOnDismiss = isDestroyOnDismiss;
            return this;
        }

        public Builder navigationBarColor(int color) {
            popupInfo.navigationBarColor = color;
            return this;
        }

        public Builder atView(View atView) {
            popupInfo.atView = atView;
            return this;
        }

        public Builder offsetX(int offsetX) {
            popupInfo.offsetX = offsetX;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismiss) {
            popupInfo.isDismissOnTouchOutside = dismiss;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismiss) {
            popupInfo.isDismissOnBackPressed = dismiss;
            return this;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
            ConfirmPopupView popup = new ConfirmPopupView(context, title, content, confirmListener);
            popup.popupInfo = popupInfo;
            return popup;
        }

        public LoadingPopupView asLoading(CharSequence title) {
            LoadingPopupView popup = new LoadingPopupView(context).setTitle(title);
            popup.popupInfo = popupInfo;
            return popup;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
