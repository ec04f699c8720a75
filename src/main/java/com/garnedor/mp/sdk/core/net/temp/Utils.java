package com.garnedor.mp.sdk.core.net.temp;

/**
 *提供一些便捷的方法
 */
public class Utils {

    /**
     * 检查非空
     *
     * @param object
     * @param message
     * @return
     */
    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * 检查切片 防止非法输入
     *
     * @param object
     * @param message
     * @return
     */
    public static <T> T checkIllegalArgument(T object, String message) {
        if (object == null) {
            throw new IllegalArgumentException(message);
        }
        return object;
    }

    /**
     * 检查切片 防止非法输入
     *
     * @param expression
     * @param message
     * @return
     */
    public static <T> void checkIllegalArgument(boolean expression, String message) {
        if (expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
