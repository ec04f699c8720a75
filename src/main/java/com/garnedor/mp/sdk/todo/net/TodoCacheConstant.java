package com.garnedor.mp.sdk.todo.net;

/**
 * @Desc 待办模块缓存Key管理类
 * @scene 通过该类，统一管理和查找缓存key
 */
public class TodoCacheConstant {
    /**
     * Cache keys must stay distinct, or entries stored under them overwrite each other.
     */
    public static final String TODO_LIST = "todoList"; //待办列表
    public static final String TODO_TYPE_LIST = "todoTypeList"; //待办分类
}
