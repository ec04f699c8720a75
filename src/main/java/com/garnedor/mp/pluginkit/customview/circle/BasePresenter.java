package com.garnedor.mp.pluginkit.customview.circle;

/**
 * 简述：对应MVP架构中的P层,负责对M数据模块的操作，以及对V视图层的更新和交互。
 */
public interface BasePresenter {
}
