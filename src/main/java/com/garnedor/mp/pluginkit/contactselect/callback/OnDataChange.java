/*
 * Single-method callback, taking no arguments and returning nothing, for change notification.
 */
package com.garnedor.mp.pluginkit.contactselect.callback;

/**
 * 数据发生变化的监听
 *
 */
public interface OnDataChange {
    void refreshNum();  // 数据发生变化
}
