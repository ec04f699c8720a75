// Stand-in for XPopup (not on Maven Central): only the members this project calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Popup in a bubble under popupInfo.atView (shifted by offsetX), its arrow pointing at the anchor's centre. */
public class BubbleAttachPopupView extends BasePopupView {
    private int bubbleColor = Color.WHITE;
    private int arrowWidth = dp(12);
    private int arrowRadius = 0;
    private final int arrowHeight = dp(8);
    private final int margin = dp(8);
    private float arrowX = -1;

    public BubbleAttachPopupView(Context context) {
        super(context);
    }

    public BubbleAttachPopupView setBubbleBgColor(int color) {
        bubbleColor = color;
        invalidateBubble();
        return this;
    }

    public BubbleAttachPopupView setArrowWidth(int width) {
        arrowWidth = width;
        invalidateBubble();
        return this;
    }

    public BubbleAttachPopupView setArrowRadius(int radius) {
        arrowRadius = radius;
        invalidateBubble();
        return this;
    }

    private void invalidateBubble() {
        if (getPopupContentView() != null) getPopupContentView().invalidate();
    }

    @Override
    protected ViewGroup createContainer() {
        final int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.6f);
        final int maxHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.5f);
        FrameLayout bubble = new FrameLayout(getContext()) {
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            private final Path arrow = new Path();

            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), maxWidth), MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(heightMeasureSpec), maxHeight), MeasureSpec.AT_MOST));
            }

            @Override
            protected void onDraw(Canvas canvas) {
                paint.setColor(bubbleColor);
                paint.setPathEffect(null);
                float radius = dp(6);
                canvas.drawRoundRect(new RectF(0, arrowHeight, getWidth(), getHeight()), radius, radius, paint);
                float x = arrowX >= 0 ? arrowX : getWidth() / 2f;
                x = Math.max(radius + arrowWidth / 2f, Math.min(getWidth() - radius - arrowWidth / 2f, x));
                arrow.reset();
                arrow.moveTo(x - arrowWidth / 2f, arrowHeight + 1);
                arrow.lineTo(x, 0);
                arrow.lineTo(x + arrowWidth / 2f, arrowHeight + 1);
                arrow.close();
                paint.setPathEffect(arrowRadius > 0 ? new CornerPathEffect(arrowRadius) : null);
                canvas.drawPath(arrow, paint);
            }
        };
        bubble.setWillNotDraw(false);
        bubble.setPadding(0, arrowHeight, 0, 0);
        bubble.setClickable(true);
        bubble.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        return bubble;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        ViewGroup bubble = getPopupContentView();
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (bubble == null || anchor == null) return;
        int[] at = new int[2];
        int[] self = new int[2];
        anchor.getLocationInWindow(at);
        getLocationInWindow(self);
        float anchorX = at[0] - self[0] + anchor.getWidth() / 2f;
        // In this stub the bubble always opens below the anchor, with its arrow pointing up;
        // XPopup's BubbleAttachPopupView instead shows it above the anchor, arrow down, when there
        // is not enough room below.
        int y = at[1] - self[1] + anchor.getHeight();
        int w = bubble.getMeasuredWidth();
        int x = Math.round(anchorX - w / 2f) + popupInfo.offsetX;
        x = Math.max(margin, Math.min(getWidth() - w - margin, x));
        bubble.layout(x, y, x + w, y + bubble.getMeasuredHeight());
        arrowX = anchorX - x;
        bubble.invalidate();
    }
}
