/*
 * Single no-argument callback that an implementer uses to reload its data.
 */
package com.garnedor.mp.uicore.callback;

/**
 * 刷新数据
 */
public interface OnRefreshData {
    void onRefreshData();
}
