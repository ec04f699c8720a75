package com.garnedor.mp.uicore.customview.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that lays out all its items (the RecyclerView wraps its content) and leaves vertical
 * scrolling to the scrolling parent it sits in.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
