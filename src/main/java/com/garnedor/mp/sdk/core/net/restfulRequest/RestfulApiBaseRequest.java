/*
 * Shared base for the RESTful request types: it supplies the thread and retry handling that each
 * HTTP verb subclass appends to its chain after mapping the body with RestfulResponseFunc.
 */
package com.garnedor.mp.sdk.core.net.restfulRequest;

import com.garnedor.mp.sdk.core.net.func.ResponseDataFunc;
import com.garnedor.mp.sdk.core.net.http.func.ApiRetryFunc;
import com.garnedor.mp.sdk.core.net.http.request.BaseHttpRequest;
import com.garnedor.mp.sdk.core.net.model.ApiResponse;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Restful请求的定义
 *
 * 通过该请求可以处理Restful请求的常见定义
 *  Get
 *  Post
 */
public abstract class RestfulApiBaseRequest<R extends RestfulApiBaseRequest> extends BaseHttpRequest<R> {

    public RestfulApiBaseRequest(String url) {
        super(url);
    }

    /**
     * 异步请求转换
     */
    protected <T> ObservableTransformer apiTransformer() {
        // Work and unsubscription run on the io scheduler and results arrive on the main thread.
        // Because retryWhen comes last, a retry resubscribes the whole chain, request included,
        // using retryCount and retryDelayMillis.
        return observable -> observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new ResponseDataFunc<>())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ApiRetryFunc(retryCount, retryDelayMillis));
    }

}
