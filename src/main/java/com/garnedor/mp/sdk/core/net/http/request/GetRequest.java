package com.garnedor.mp.sdk.core.net.http.request;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * A GET with the params in the query; the answer is parsed as it comes into the callback's type.
 */
public class GetRequest extends BaseHttpRequest<GetRequest> {

    public GetRequest(String suffixUrl) {
        super(suffixUrl);
    }

    @Override
    protected <T> Observable<T> execute(Type type) {
        return apiService.get(url(), params)
                .map(body -> BaseHttpRequest.<T>parse(body, type))
                .compose(this.<T>schedulers());
    }
}
