/*
 * Two helpers that find a child view by ID and cast it, unchecked, to the caller's type; hold also
 * caches each lookup in a SparseArray stored as the view's tag.
 */
package com.garnedor.mp.pubplatkit.view.adbanner;

import android.util.SparseArray;
import android.view.View;

/**
 * 带缓存的见findviewbyid
 */

public class ViewFindUtils {

    public static <T extends View> T hold(View view, int id) {
        // Any other object already stored in the tag makes this cast fail.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
