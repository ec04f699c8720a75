/*
 * Start gravity puts the drawable and the text at the left edge. onDraw then shifts the whole
 * drawing right by half the unused width, so the two end up centred together.
 */
package com.garnedor.mp.uicore.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose left drawable and text are centred together, as one group, in the view.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        super(context);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left == null) {
            super.onDraw(canvas);
            return;
        }
        // The width of the group is the icon, the gap and the text on one line, for example 40 +
        // 10 + 150 = 200 px.
        float content = left.getBounds().width() + getCompoundDrawablePadding() + getPaint().measureText(getText().toString());
        float free = getWidth() - getPaddingLeft() - getPaddingRight() - content;
        int save = canvas.save();
        // In a 400 px view with no padding, free is 200 and the shift is 100. When the group is
        // wider than the room, the shift stays at 0 instead of pushing it left.
        canvas.translate(Math.max(0f, free / 2f), 0);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
