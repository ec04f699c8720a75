/*
 * Holds one decoded server answer as code, message and payload; isSuccess judges the answer by the
 * code alone.
 */
package com.garnedor.mp.sdk.core.net.model;

import java.io.Serializable;

/**
 * The server's envelope: {"respCode":"0","msg":"…","data":…}; respCode "0" is success.
 */
public class ApiResponse<T> implements Serializable {
    private String respCode;
    private String msg;
    private T data;

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * The code is compared as text, so a null code or a code like "00" counts as failure; only the
     * exact string "0" succeeds.
     */
    public boolean isSuccess() {
        return "0".equals(respCode);
    }
}
