package com.garnedor.mp.pluginkit.customview.circle;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 描述：设置ClickSpan点击事件
 */
public abstract class SpannableClickable extends ClickableSpan implements
        View.OnClickListener {
    private int textColor;
    private boolean hasTextColor;

    /**
     * No text color is given, so the span keeps the link color set by the super call.
     */
    public SpannableClickable() {
        super();
    }

    public SpannableClickable(int textColor) {
        super();
        this.textColor = textColor;
        this.hasTextColor = true;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the link color and underline first. The lines below then override
        // the underline, and the color when one was given, so the order matters.
        super.updateDrawState(ds);
        if (hasTextColor) {
            ds.setColor(textColor); // 此处设置字体颜色
        }
        ds.setUnderlineText(false); // 去掉下划线
        ds.clearShadowLayer();
    }

}
