package com.garnedor.mp.sdk.core.net.request;

import com.garnedor.mp.sdk.core.net.func.ResponseFunc;
import com.garnedor.mp.sdk.core.net.restfulRequest.RestfulApiBaseRequest;

import java.lang.reflect.Type;

import io.reactivex.Observable;

/**
 * A GET of the business channel with the params in the query; the answer is mapped like ApiPostRequest's.
 */
public class ApiGetRequest<T> extends RestfulApiBaseRequest<ApiGetRequest<T>> {

    public ApiGetRequest(String url) {
        super(url);
    }

    @Override
    protected <E> Observable<E> execute(Type type) {
        return apiService.get(url(), params)
                .map(new ResponseFunc<E>(type))
                .compose(this.<E>apiTransformer());
    }
}
