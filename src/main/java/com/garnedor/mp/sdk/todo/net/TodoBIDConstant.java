/*
 * Holds one shared string constant, VERSION_NEWS, whose value is "v1".
 */
package com.garnedor.mp.sdk.todo.net;

public class TodoBIDConstant {
    public static final String VERSION_NEWS = "v1";
}
