// Stand-in for ViewPagerIndicator, androidx flavour (not on Maven Central): only the members this project calls.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.List;

/**
 * A horizontal strip of tabs that fills its width. The selected tab is marked selected, each tab
 * is passed to the transition listener with how selected it is (following page scrolls), and the
 * scroll bar is drawn at the bottom under the selected tab.
 */
public class FixedIndicatorView extends LinearLayout {
    /** All tabs get the same width. */
    public static final int SPLITMETHOD_EQUALS = 0;
    /** The space left after each tab's own width is shared equally. */
    public static final int SPLITMETHOD_WEIGHT = 1;
    /** Each tab takes its own width. */
    public static final int SPLITMETHOD_WRAP = 2;

    private int splitMethod = SPLITMETHOD_EQUALS;
    private ScrollBar scrollBar;
    private OnTransitionListener onTransitionListener;
    private int selectedPosition;
    private int scrollPosition;
    private float scrollOffset;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSplitMethod(int splitMethod) {
        this.splitMethod = splitMethod;
        for (int i = 0; i < getChildCount(); i++) {
            applySplitMethod(getChildAt(i));
        }
        requestLayout();
    }

    public void setScrollBar(ScrollBar scrollBar) {
        this.scrollBar = scrollBar;
        invalidate();
    }

    public void setOnTransitionListener(OnTransitionListener onTransitionListener) {
        this.onTransitionListener = onTransitionListener;
        updateTabs();
    }

    void setTabs(List<View> tabs, OnTabClickListener clickListener) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            View tab = tabs.get(i);
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            applySplitMethod(tab);
            tab.setOnClickListener(v -> clickListener.onTabClick(position));
            addView(tab);
        }
        updateTabs();
    }

    void selectTab(int position) {
        selectedPosition = position;
        scrollPosition = position;
        scrollOffset = 0;
        updateTabs();
        invalidate();
    }

    void onPageScrolled(int position, float offset) {
        scrollPosition = position;
        scrollOffset = offset;
        updateTabs();
        invalidate();
    }

    private void applySplitMethod(View tab) {
        ViewGroup.LayoutParams old = tab.getLayoutParams();
        LayoutParams lp = old instanceof LayoutParams ? (LayoutParams) old
                : old != null ? new LayoutParams(old) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        switch (splitMethod) {
            case SPLITMETHOD_EQUALS:
                lp.width = 0;
                lp.weight = 1;
                break;
            case SPLITMETHOD_WEIGHT:
                lp.width = LayoutParams.WRAP_CONTENT;
                lp.weight = 1;
                break;
            default:
                lp.width = LayoutParams.WRAP_CONTENT;
                lp.weight = 0;
                break;
        }
        tab.setLayoutParams(lp);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            float percent = i == scrollPosition ? 1 - scrollOffset : i == scrollPosition + 1 ? scrollOffset : 0;
            tab.setSelected(i == selectedPosition);
            if (onTransitionListener != null) {
                onTransitionListener.onTransition(tab, i, percent);
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        if (scrollBar == null || count == 0) {
            return;
        }
        View current = getChildAt(Math.max(0, Math.min(scrollPosition, count - 1)));
        View next = getChildAt(Math.max(0, Math.min(scrollPosition + 1, count - 1)));
        float center = current.getLeft() + current.getWidth() / 2f;
        center += (next.getLeft() + next.getWidth() / 2f - center) * scrollOffset;
        float tabWidth = current.getWidth() + (next.getWidth() - current.getWidth()) * scrollOffset;
        int width = scrollBar.getWidth((int) tabWidth);
        int height = scrollBar.getHeight(getHeight());
        View slide = scrollBar.getSlideView();
        slide.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        slide.layout(0, 0, width, height);
        int save = canvas.save();
        canvas.translate(center - width / 2f, getHeight() - height);
        slide.draw(canvas);
        canvas.restoreToCount(save);
    }

    /** Gets each tab with how selected it is: 1 selected, 0 not, in between while the pages scroll. */
    public interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    interface OnTabClickListener {
        void onTabClick(int position);
    }
}
