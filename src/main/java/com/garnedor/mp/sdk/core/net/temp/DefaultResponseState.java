/*
 * Supplies the built-in response codes for IResponseState. Each condition maps to a fixed numeric
 * string and success is "0". otherError returns null rather than a list, so code that reads it
 * must handle null.
 */
package com.garnedor.mp.sdk.core.net.temp;

import java.util.List;

/**
 * 默认返回码
 *
 */
public class DefaultResponseState implements IResponseState {
    @Override
    public String accessTokenExpired() {
        return "10001";
    }

    @Override
    public String refreshTokenExpired() {
        return "10002";
    }

    @Override
    public String httpSuccess() {
        return "0";
    }

    @Override
    public String otherPhoneLogin() {
        return "10003";
    }

    @Override
    public String timestampError() {
        return "10004";
    }

    @Override
    public String noAccessToken() {
        return "10005";
    }

    @Override
    public String signError() {
        return "10006";
    }

    @Override
    public List<String> otherError() {
        return null;
    }

}
