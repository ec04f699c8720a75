/*
 * Error codes for the push module: each constant pairs a numeric code with a message, read through
 * IError's getCode and getMsg. PushClient.setPushId reports PUSH_ERROR_NO_TOKEN, code 21009, for
 * an empty token.
 */
package com.garnedor.mp.uicore.push;

import com.garnedor.mp.sdk.core.net.error.IError;

/**
 * <pre>
 * @Description:
 *  推送模块ERROR异常码
 *</pre>
 */
public enum PushError implements IError {
    /**
     * 服务器设置Push Id错误
     */
    PUSH_ERROR_SET_TOKEN(21008, "设置推送的token标识失败"),
    /***
     * 客户端没有获取Push Id
     *
     * 客户端没有向推送平台申请到Push Id<br>
     * 需要检查推送平台的配置
     */
    PUSH_ERROR_NO_TOKEN(21009, "获取推送token为空，请确保推送服务已经被正确配置")
    ;

    private final int errorCode;
    private final String errorMsg;

    PushError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    @Override
    public String toString() {
        // Built from the getters, so PUSH_ERROR_SET_TOKEN prints errorCode:21008 followed by its
        // message.
        return "出现错误：errorCode:" + getCode() + ",errorMsg:" + getMsg();
    }

    @Override
    public int getCode() {
        return errorCode;
    }

    @Override
    public String getMsg() {
        return errorMsg;
    }
}
