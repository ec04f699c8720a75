// Stand-in for XPopup (not on Maven Central): only the members this project calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/** Title (hidden when empty), content, and cancel / confirm actions; confirm calls the listener, both close. */
public class ConfirmPopupView extends CenterPopupView {
    private final CharSequence title;
    private final CharSequence content;
    private final OnConfirmListener confirmListener;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, OnConfirmListener confirmListener) {
        super(context);
        this.title = title;
        this.content = content;
        this.confirmListener = confirmListener;
    }

    /**
     * This stub builds the dialog in code with fixed button labels and colours, while XPopup
     * inflates its own confirm layout and lets asConfirm set the button texts, a cancel listener
     * and a hidden cancel button.
     */
    @Override
    protected View createImplView(ViewGroup parent) {
        boolean dark = popupInfo != null && popupInfo.isDarkTheme;
        int textColor = dark ? 0xFFEEEEEE : 0xFF333333;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp(20), dp(20), dp(20), 0);

        TextView titleView = text(title, 18, textColor);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        root.addView(titleView);
        TextView contentView = text(content, 16, textColor);
        contentView.setPadding(0, dp(12), 0, dp(20));
        root.addView(contentView);

        LinearLayout actions = new LinearLayout(getContext());
        TextView cancel = text("取消", 16, 0xFF999999);
        TextView confirm = text("确定", 16, 0xFF1E88E5);
        for (TextView action : new TextView[]{cancel, confirm}) {
            action.setPadding(0, dp(14), 0, dp(14));
            actions.addView(action, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        cancel.setOnClickListener(v -> dismiss());
        confirm.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
        root.addView(actions);
        return root;
    }

    private TextView text(CharSequence value, int sp, int color) {
        TextView view = new TextView(getContext());
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
