/*
 * Holds the business id string sent for the group list request.
 */
package com.garnedor.mp.pluginkit.base;

public class PluginBIDConstant {

    public static final String GET_GROUP_LIST  = "J_T_0007";	//获取群组列表
}
