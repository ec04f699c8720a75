/*
 * Adds no behaviour of its own. Both constructors pass their arguments straight to
 * BasePullToRefresh, and layout inflation uses the two-argument one.
 */
package com.garnedor.mp.uicore.customview.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh layout of the screens (see BasePullToRefresh).
 */
public class PullToRefreshLayout extends BasePullToRefresh {

    public PullToRefreshLayout(Context context) {
        super(context);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
