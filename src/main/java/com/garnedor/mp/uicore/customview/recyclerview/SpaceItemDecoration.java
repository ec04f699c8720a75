package com.garnedor.mp.uicore.customview.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garnedor.mp.uicore.util.SpacesItemDecoration;

/**
 * The list case of SpacesItemDecoration (one column, topBottom between rows), with leftRight on
 * both sides of every row.
 */
public class SpaceItemDecoration extends SpacesItemDecoration {

    private final int leftRight;

    public SpaceItemDecoration(int leftRight, int topBottom) {
        super(1, topBottom, false, false);
        this.leftRight = leftRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = leftRight;
        outRect.right = leftRight;
    }
}
