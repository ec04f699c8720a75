/*
 * Callback that reports which list position was clicked, as an int index.
 */
package com.garnedor.mp.uicore.callback;

public interface OnClickItemListener {
    void onClickItemListener(int position);
}
