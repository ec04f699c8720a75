package com.garnedor.mp.sdk.core.net.http.subscriber;

import com.garnedor.mp.sdk.core.callback.HttpCallback;
import com.garnedor.mp.sdk.core.net.error.ExceptionEngine;

import io.reactivex.observers.DisposableObserver;

/**
 * Hands the result of a request to its callback: data to onSuccess, errors mapped by ExceptionEngine to
 * onError. Disposed when done, so ApiManager can drop it.
 */
public class ApiCallbackSubscriber<T> extends DisposableObserver<T> {
    private final HttpCallback<T> callback;

    public ApiCallbackSubscriber(HttpCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(T t) {
        if (callback != null) callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (callback != null) callback.onError(ExceptionEngine.handleException(e));
        dispose();
    }

    @Override
    public void onComplete() {
        dispose();
    }
}
