/*
 * Reports whether an ApiResponse signals success, treating a null response as failure, and holds a
 * private check that matches six fixed string codes.
 */
package com.garnedor.mp.sdk.core.net.common;

import com.garnedor.mp.sdk.core.net.model.ApiResponse;

/**
 * 当前类注释:response 封装类
 */
public class ResponseHelper {

    /**
     * Null gives false; otherwise the result is whatever response.isSuccess() returns.
     */
    public static boolean isSuccess(ApiResponse response) {
        if (response == null) {
            return false;
        } else {
            if (response.isSuccess()) {
                return true;
            } else {
                return false;
            }
        }
    }

    private static boolean ignoreSomeIssue(String code) {
        switch (code) {
            case "10001":
            case "10002":
            case "10003":
            case "10004":
            case "10005":
            case "10006":
                return true;
            default:
                return false;
        }
    }
}
