/*
 * Draws a fixed column of 28 index labels, each in an equal slice of the view's height, and maps a
 * touch's y position to the slice under it. onTouchEvent tells the listener about a label only
 * when the finger enters a new slice. current holds the last slice reported and is cleared when
 * the finger lifts or the gesture is cancelled, so touching the same label again reports it again.
 */
package com.garnedor.mp.pluginkit.contactselect.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A–Z index bar beside a contact list: "↑", the letters and "#" drawn top to bottom; touching
 * or sliding over one tells the listener its text.
 */
public class PinYinSlideView extends View {
    private static final String[] INDEX = {"↑", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnShowTextListener {
        void showText(String text);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnShowTextListener listener;
    /**
     * -1 means nothing has been reported in this gesture, so any index from 0 to 27 counts as new.
     */
    private int current = -1;

    public PinYinSlideView(Context context) {
        this(context, null);
    }

    public PinYinSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnShowTextListener(OnShowTextListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / INDEX.length;
        for (int i = 0; i < INDEX.length; i++) {
            // The baseline is half a cell plus half the text size below the cell's top, roughly
            // centring the glyph. For example, a height of 560 gives cells of 20 px; with 24 px
            // text, "↑" sits on y = 22.
            canvas.drawText(INDEX[i], getWidth() / 2f, cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            current = -1;
            // Returning true on every action keeps the whole gesture coming to this view, so move
            // events keep arriving.
            return true;
        }
        // For example, y = 100 on a 560 px view gives 100 / 560 * 28 = 5, which is "E". Touches
        // below the view give 28 or more and are dropped by the range check.
        int index = (int) (event.getY() / getHeight() * INDEX.length);
        if (index >= 0 && index < INDEX.length && index != current) {
            current = index;
            if (listener != null) {
                listener.showText(INDEX[index]);
            }
        }
        return true;
    }
}
