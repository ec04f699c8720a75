package com.garnedor.mp.sdk.core.net.temp;

import java.util.List;

/**
 * 返回码状态
 */
public interface IResponseState {
    /**
     * accessToken过期
     *
     * @return
     */
    String accessTokenExpired();

    /**
     * refreshToken过期
     *
     * @return
     */
    String refreshTokenExpired();

    /**
     * http请求成功
     *
     * @return
     */
    String httpSuccess();

    /**
     * 被其他手机登录
     *
     * @return
     */
    String otherPhoneLogin();

    /**
     * 请求时间戳出错
     *
     * @return
     */
    String timestampError();

    /**
     * 请求时没有携带accessToken
     *
     * @return
     */
    String noAccessToken();

    /**
     * 签名错误
     *
     * @return
     */
    String signError();

    /**
     * 其他错误
     *
     * @return
     */
    List<String> otherError();


}
