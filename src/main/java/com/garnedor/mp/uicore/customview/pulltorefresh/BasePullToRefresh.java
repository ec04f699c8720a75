/*
 * Pull-down refreshes come through the SwipeRefreshLayout listener set in the constructor, and
 * upward swipes are caught in dispatchTouchEvent. Both paths end in finish(), which hides the
 * spinner and clears the load-more flag, so either kind of loading can start again.
 */
package com.garnedor.mp.uicore.customview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around one scrolling child: pulling down at the top starts a refresh; when load
 * more is on, pulling up at the bottom starts a load. The owner ends either with refreshSuccess()
 * or refreshFailed().
 */
public abstract class BasePullToRefresh extends SwipeRefreshLayout {

    public interface OnStartListener {
        void onStartRefresh(BasePullToRefresh refresh);

        void onStartLoadmore(BasePullToRefresh refresh);
    }

    private OnStartListener onStartListener;
    private boolean loadmoreable = true;
    /**
     * Set when a load starts and cleared only by finish(); while it is set, no further load
     * starts.
     */
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public BasePullToRefresh(Context context) {
        this(context, null);
    }

    public BasePullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The distance in pixels that a release must exceed to count as an upward swipe.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOnRefreshListener(() -> {
            if (onStartListener != null) {
                onStartListener.onStartRefresh(this);
            } else {
                // Without a listener nothing would end the refresh, so the spinner is hidden at
                // once.
                setRefreshing(false);
            }
        });
    }

    public void setOnStartListener(OnStartListener listener) {
        this.onStartListener = listener;
    }

    public void setLoadmoreable(boolean loadmoreable) {
        this.loadmoreable = loadmoreable;
    }

    public void refreshSuccess() {
        finish();
    }

    public void refreshFailed() {
        finish();
    }

    private void finish() {
        setRefreshing(false);
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The release point is compared with this one. A touch down at 500 and up at 420 is an 80
        // px upward swipe, which is enough when the slop is smaller.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && loadmoreable && !loadingMore
                && !isRefreshing() && onStartListener != null && downY - ev.getY() > touchSlop) {
            // The child is added after the refresh circle that SwipeRefreshLayout holds first.
            View target = getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
            // canScrollVertically(1) returns false when the child is already at its bottom.
            if (target != null && !target.canScrollVertically(1)) {
                loadingMore = true;
                onStartListener.onStartLoadmore(this);
            }
        }
        // The event still reaches SwipeRefreshLayout, so starting a load does not consume it.
        return super.dispatchTouchEvent(ev);
    }
}
