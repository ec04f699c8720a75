package com.garnedor.mp.sdk.core.net.request;

import com.garnedor.mp.sdk.core.net.func.ResponseFunc;
import com.garnedor.mp.sdk.core.net.restfulRequest.RestfulApiBaseRequest;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Observable;

/**
 * A form POST of the business channel (services/params): forms plus params in the body, URL params in
 * the query. The answer goes through ResponseFunc (decryption, envelope {respCode,msg,data}) and then
 * ResponseDataFunc (data of a successful answer, else an error).
 */
public class ApiPostRequest<T> extends RestfulApiBaseRequest<ApiPostRequest<T>> {
    protected final Map<String, Object> forms = new LinkedHashMap<>();
    protected final StringBuilder urlParams = new StringBuilder();

    public ApiPostRequest(String url) {
        super(url);
    }

    /** A null key or value is ignored. */
    public ApiPostRequest<T> addForm(String key, Object value) {
        if (key != null && value != null) forms.put(key, value);
        return this;
    }

    /** A null key or value is ignored; the pair is appended to the URL as given. */
    public ApiPostRequest<T> addUrlParam(String key, String value) {
        if (key == null || value == null) return this;
        urlParams.append(urlParams.length() == 0 ? "?" : "&").append(key).append("=").append(value);
        return this;
    }

    @Override
    protected <E> Observable<E> execute(Type type) {
        Map<String, Object> body = new LinkedHashMap<>(forms);
        body.putAll(params);
        return apiService.postForm(url() + urlParams, body)
                .map(new ResponseFunc<E>(type))
                .compose(this.<E>apiTransformer());
    }
}
