/*
 * Request callback: ApiCallbackSubscriber sends results to onSuccess and ExceptionEngine-mapped
 * errors to onError.
 */
package com.garnedor.mp.sdk.core.callback;

/**
 *    Description: 数据请求回调
 */
public abstract class HttpCallback<T> {
    public abstract void onStart();
    public abstract void onSuccess(T data);
    public abstract void onError(Exception exception);
}
