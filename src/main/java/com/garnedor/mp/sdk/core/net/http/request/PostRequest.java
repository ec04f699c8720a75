package com.garnedor.mp.sdk.core.net.http.request;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * A form POST of the params; the answer is parsed as it comes (no envelope, no decryption) into the
 * callback's type, e.g. the token JSON into TokenBean.
 */
public class PostRequest<T> extends BaseHttpRequest<PostRequest<T>> {

    public PostRequest(String suffixUrl) {
        super(suffixUrl);
    }

    @Override
    protected <E> Observable<E> execute(Type type) {
        return apiService.post(url(), params)
                .map(body -> BaseHttpRequest.<E>parse(body, type))
                .compose(this.<E>schedulers());
    }
}
