// Stand-in for XPopup (not on Maven Central): only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Popup centred on screen, at most 80% of the screen width, on a rounded card. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected ViewGroup createContainer() {
        final int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        FrameLayout box = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                int width = Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth);
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), heightMeasureSpec);
            }
        };
        GradientDrawable card = new GradientDrawable();
        card.setColor(popupInfo != null && popupInfo.isDarkTheme ? 0xFF2B2B2B : 0xFFFFFFFF);
        card.setCornerRadius(dp(12));
        box.setBackground(card);
        box.setClickable(true);
        box.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return box;
    }
}
