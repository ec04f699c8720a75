/*
 * Holds the cache key under which the group list is stored.
 */
package com.garnedor.mp.pluginkit.constant;

public class PluginCacheConstant {

    /**
     * 群组列表
     */
    public static final String GROUP_LIST = "groupList";
}
