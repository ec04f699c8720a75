/*
 * Pairs a fixed error code with a message behind the IError interface; only code in this package
 * can construct one, and toString joins both after a Chinese prefix.
 */
package com.garnedor.mp.sdk.todo.net;

import com.garnedor.mp.sdk.core.net.error.IError;

/**
 * 待办错误信息类
 *
 */
public class TodoError implements IError {

    TodoError(int errorCode,String errorMsg){
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    private final int errorCode;

    private final String errorMsg;

    @Override
    public String toString(){
        return "出现错误："+"errorCode:"+getCode()+",errorMsg:"+getMsg();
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
