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

    /**
     * textColor stays 0, and a color int of 0 paints the span text fully transparent.
     */
    public SpannableClickable() {
        super();
    }

    public SpannableClickable(int textColor) {
        super();
        this.textColor = textColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the link color and underline first. The lines below then override
        // both, so the order matters.
        super.updateDrawState(ds);
        ds.setColor(textColor); // 此处设置字体颜色
        ds.setUnderlineText(false); // 去掉下划线
        ds.clearShadowLayer();
    }

}
