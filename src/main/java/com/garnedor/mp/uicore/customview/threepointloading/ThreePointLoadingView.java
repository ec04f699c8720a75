/*
 * The animation runs only while the view is attached. Attaching posts tick, which moves the lit
 * dot and posts itself again every STEP_MS. Detaching removes tick, so no callback outlives the
 * window.
 */
package com.garnedor.mp.uicore.customview.threepointloading;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.garnedor.mp.uicore.util.ThemeUtils;

/**
 * Three dots that light up one after another while something loads.
 */
public class ThreePointLoadingView extends View {
    private static final long STEP_MS = 300;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Cycles through 0, 1, 2 and back to 0, and onDraw reads it to pick the bright dot.
            current = (current + 1) % 3;
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public ThreePointLoadingView(Context context) {
        this(context, null);
    }

    public ThreePointLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ThemeUtils.INSTANCE.getThemeColor());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48 by 16 dp, which is 96 by 32 px at density 2. resolveSize keeps it
        // unless the parent asks for an exact size or allows less room.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / 3f;
        // The radius is a quarter of the smaller of the cell width and the height. At 96 by 32 px
        // each cell is 32 px wide, so the radius is 8 px and the centres sit at 16, 48 and 80.
        float radius = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < 3; i++) {
            paint.setAlpha(i == current ? 255 : 90);
            canvas.drawCircle(step * i + step / 2, getHeight() / 2f, radius, paint);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(tick, STEP_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
