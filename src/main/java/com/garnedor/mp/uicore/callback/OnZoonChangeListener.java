/*
 * Callback that is handed a boolean state each time zoonChange is invoked.
 */
package com.garnedor.mp.uicore.callback;

/**
 * 缩放状态变化回调
 */
public interface OnZoonChangeListener {
    void zoonChange(boolean state);
}
