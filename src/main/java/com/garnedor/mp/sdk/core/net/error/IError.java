package com.garnedor.mp.sdk.core.net.error;

/**
 * 当前类注释:定义Error 抽象接口
 */
public interface IError {
    /**
     * Callers compare on this code and show the message below.
     */
    int getCode();//错误码

    String getMsg();//错误提示
}
