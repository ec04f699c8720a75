/*
 * Sends a DELETE with the request's params and delivers the body, parsed to the callback's type,
 * either directly or through the API cache. The callback entry point builds a subscriber,
 * registers it under tag when one is set, and then picks the cached or the plain chain.
 */
package com.garnedor.mp.sdk.core.net.restfulRequest;

import com.garnedor.mp.sdk.core.callback.HttpCallback;
import com.garnedor.mp.sdk.core.net.http.HttpClient;
import com.garnedor.mp.sdk.core.net.http.core.ApiManager;
import com.garnedor.mp.sdk.core.net.http.subscriber.ApiCallbackSubscriber;
import com.garnedor.mp.sdk.core.net.restfulFunc.RestfulResponseFunc;
import com.garnedor.mp.sdk.core.utils.ReflectionUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;

public class RestfulApiDeleteRequest extends RestfulApiBaseRequest<RestfulApiDeleteRequest> {

    public RestfulApiDeleteRequest(String url) {
        super(url);
    }

    @Override
    protected <T> Observable<T> execute(Type type) {
        // The body is first turned into an ApiResponse and then passed through the shared
        // transformer.
        return apiService.delete(suffixUrl, params)
                .map(new RestfulResponseFunc<>(type))
                .compose(this.<T>apiTransformer());
    }

    @Override
    protected <T> Observable<T> cacheExecute(Type type) {
        // The same network chain, wrapped by the cache transformer for cacheMode and this type.
        return execute(type).compose(HttpClient.getApiCache().<T>transformer(cacheMode, type));
    }

    @Override
    protected <T> void execute(HttpCallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber(callback);

        // Registering lets ApiManager find this subscriber later by tag; untagged requests are not
        // registered.
        if (tag != null) {
            ApiManager.get().add(tag, subscriber);
        }

        // The parse type comes from the callback, so its generic type decides what data becomes.
        if (isLocalCache) {
            cacheExecute(ReflectionUtil.getType(callback)).subscribe(subscriber);
        } else {
            execute(ReflectionUtil.getType(callback)).subscribe(subscriber);
        }
    }
}
