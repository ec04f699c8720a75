package com.garnedor.mp.uicore.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * RecyclerView分割线一般都是实现ItemDecoration类重写相关方法自定义实现的，本类自定义了一个统一的分割线，解决常用的List，Grid的两种布局
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "SpacesItemDecoration";

    private int spacing;//间距
    private int spanCount;//列数
    private boolean includeEdge;//是否有边距
    private boolean isStaggeredGridLayout;//是否为瀑布流布局

    public SpacesItemDecoration(int spanCount, int spacing, boolean includeEdge, boolean isStaggeredGridLayout) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.isStaggeredGridLayout = isStaggeredGridLayout;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // item position
        int column;
        //判断当前使用的布局管理器
        if (isStaggeredGridLayout) {
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // In a staggered grid, the column comes from the item's span index, not its position,
            // because items do not fill columns in position order.
            column = layoutParams.getSpanIndex() % spanCount;
        } else {
            //item column
            column = position % spanCount;
        }

        // With edges, spanCount 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30 per
        // column, so each item loses 40 in total and every gap, outer edges included, is 30.
        // Integer division can shift this by a pixel when the values do not divide evenly.
        if (includeEdge) {
            //左边距
            outRect.left = spacing - column * spacing / spanCount;

            //右边距
            outRect.right = (column + 1) * spacing / spanCount;

            // Only items in the first row, position below spanCount, get top spacing; every item
            // gets bottom spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }

            outRect.bottom = spacing; // item bottom

        } else {
            // Without edges, spanCount 3 and spacing 30 give 0/20, 10/10 and 20/0, so only inner
            // gaps of 30 appear and the outer sides stay flush.
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
            // Every row after the first gets top spacing, which puts the vertical gaps between
            // rows only.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        }
    }

}
