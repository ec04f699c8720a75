package com.garnedor.mp.sdk.core.net.http.exception;

/**
 * An error with a code: an MPError code, or the HTTP status for HTTP failures (see ExceptionEngine).
 * Unchecked, so converters and callbacks can throw it directly.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private String message;

    public ApiException(String msg, int code) {
        super(msg);
        this.message = msg;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String getMessage() {
        return message;
    }
}
