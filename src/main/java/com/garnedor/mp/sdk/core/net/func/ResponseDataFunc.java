/*
 * Unwraps an ApiResponse into its data for an RxJava chain. When ResponseHelper reports failure,
 * it logs the message and throws UnknownServiceException, so the error travels downstream instead
 * of a value. Otherwise it returns getData().
 */
package com.garnedor.mp.sdk.core.net.func;

import com.garnedor.mp.sdk.core.net.common.ResponseHelper;
import com.garnedor.mp.sdk.core.net.model.ApiResponse;
import com.garnedor.mp.sdk.core.utils.log.LogUtil;

import io.reactivex.functions.Function;

import java.net.UnknownServiceException;

/**
 * 当前类注释:Raw data response转换成normal response(需要原始数据是有一下格式的)
 * {
 * "respCode": "0",
 * "msg": "success",
 * "data": ""
 * }
 * <p>
 * 注：respCode=0时，data中有数据
 *
 * @param <T>
 */
public class ResponseDataFunc<T> implements Function<ApiResponse<T>, T> {

    @Override
    public T apply(ApiResponse<T> responseT) throws Exception {
        if (!ResponseHelper.isSuccess(responseT)) {
            LogUtil.e("api request is unsuccessful,msg is :" + responseT.getMsg());
            // A null server message is replaced with fallback text, so the exception always
            // carries a message.
            throw new UnknownServiceException(responseT.getMsg()==null ? "unknow error" : responseT.getMsg());
        }
        return responseT.getData();
    }

}
