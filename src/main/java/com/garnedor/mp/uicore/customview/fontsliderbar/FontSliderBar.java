/*
 * Draws a track inset 24dp from each padded edge, with evenly spaced ticks and a thumb on
 * thumbIndex. Positions are worked out again from the current width on each draw and each touch,
 * through left(), right() and tickX(). Touch down and move only move the thumb; the listener is
 * called on lift with the step under the finger, whether or not it changed. setTickCount and
 * setThumbIndex clamp the index so it always names an existing step.
 */
package com.garnedor.mp.uicore.customview.fontsliderbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider over a few steps (font sizes): a line with a tick per step, a small "A" at the left end,
 * a large one at the right end, and a round thumb on the chosen step. Tapping or dragging moves the
 * thumb to the nearest step; the listener hears of each step that is chosen.
 */
public class FontSliderBar extends View {

    public interface OnSliderBarChangeListener {
        void onIndexChanged(FontSliderBar rangeBar, int index);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never below 2 through setTickCount, so tickCount - 1, a divisor in tickX and nearestIndex,
     * is never zero.
     */
    private int tickCount = 2;
    /**
     * The thumb's 0-based step, kept within 0..tickCount-1.
     */
    private int thumbIndex;
    private OnSliderBarChangeListener listener;

    public FontSliderBar(Context context) {
        this(context, null);
    }

    public FontSliderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#FF999999"));
        linePaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#FF333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(dp(2), 0, dp(1), Color.parseColor("#66000000"));
    }

    /** The number of steps (at least 2); the thumb stays on a step that exists. */
    public FontSliderBar setTickCount(int tickCount) {
        this.tickCount = Math.max(2, tickCount);
        // Fewer steps pull the thumb back onto the last one, e.g. index 4 with a new count of 3
        // becomes 2; the listener is not told.
        thumbIndex = Math.min(thumbIndex, this.tickCount - 1);
        invalidate();
        return this;
    }

    /** Puts the thumb on a step without telling the listener. */
    public FontSliderBar setThumbIndex(int index) {
        thumbIndex = Math.max(0, Math.min(index, tickCount - 1));
        invalidate();
        return this;
    }

    public int getCurrentIndex() {
        return thumbIndex;
    }

    public FontSliderBar setOnSliderBarChangeListener(OnSliderBarChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 72dp of content height plus vertical padding, within what the parent allows;
        // the width is the parent's size, or the minimum when the parent leaves it unspecified.
        int height = resolveSize((int) dp(72) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float left() {
        return getPaddingLeft() + dp(24);
    }

    private float right() {
        return getWidth() - getPaddingRight() - dp(24);
    }

    private float lineY() {
        return getPaddingTop() + dp(48);
    }

    private float tickX(int index) {
        // Linear spacing: with 5 steps on a 400px track starting at 24px, step 2 sits at 24 + 400
        // * 2 / 4 = 224px.
        return left() + (right() - left()) * index / (tickCount - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = lineY();
        canvas.drawLine(left(), y, right(), y, linePaint);
        for (int i = 0; i < tickCount; i++) {
            canvas.drawLine(tickX(i), y - dp(5), tickX(i), y + dp(5), linePaint);
        }
        textPaint.setTextSize(sp(14));
        // One paint serves both letters, so its text size is set before each drawText; both sit
        // 16dp above the line, over the first and last ticks.
        canvas.drawText("A", tickX(0), y - dp(16), textPaint);
        textPaint.setTextSize(sp(22));
        canvas.drawText("A", tickX(tickCount - 1), y - dp(16), textPaint);
        // Drawn last, so the 11dp thumb and its shadow cover the tick under it.
        canvas.drawCircle(tickX(thumbIndex), y, dp(11), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Keeps a scrolling parent from taking the drag once the slider is touched.
                getParent().requestDisallowInterceptTouchEvent(true);
                // The thumb follows the finger step by step, without notifying.
                setThumbIndex(nearestIndex(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setThumbIndex(nearestIndex(event.getX()));
                if (listener != null) {
                    // Fires on each lift, even when the index is the same as before.
                    listener.onIndexChanged(this, thumbIndex);
                }
                performClick();
                return true;
            default:
                // Other actions, such as cancel, leave the thumb where the last move put it.
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private int nearestIndex(float x) {
        float step = (right() - left()) / (tickCount - 1);
        // Rounds to the nearest step and clamps, so touches past either end pick the first or last
        // step; e.g. with steps 100px apart and left at 24, x = 184 gives 1.6, which rounds to
        // step 2.
        return Math.max(0, Math.min(tickCount - 1, Math.round((x - left()) / step)));
    }

    private float dp(float value) {
        // Converted on each call from the current display metrics.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
