/*
 * Single no-argument callback through which an implementer refreshes its count.
 */
package com.garnedor.mp.contactkit.callback

/**
 * 数据切换刷新回调
 */

interface OnDataChange {
    public  fun refreshNum()
}
