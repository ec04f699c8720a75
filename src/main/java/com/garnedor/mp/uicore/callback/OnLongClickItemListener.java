/*
 * Callback that reports the int position of a long-pressed list item.
 */
package com.garnedor.mp.uicore.callback;

public interface OnLongClickItemListener {
    void onLongClickItemListener(int position);
}
