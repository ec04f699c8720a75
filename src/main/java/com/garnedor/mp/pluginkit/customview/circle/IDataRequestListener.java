/*
 * Callback through which CircleModel hands back a finished request's result.
 */
package com.garnedor.mp.pluginkit.customview.circle;

/**
 * <p>Description:模拟网络数据</p>
 */

public interface IDataRequestListener {
    void loadSuccess(Object object);
}
