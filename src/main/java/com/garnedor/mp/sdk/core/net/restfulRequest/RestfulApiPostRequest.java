/*
 * Builds and sends a POST as a form, a raw body, text content, or plain params, with an optional
 * query string. Setters only record state. execute checks forms first, then requestBody, then
 * content with mediaType, and falls back to params, mapping each response through
 * RestfulResponseFunc and the shared transformer. The callback entry point derives the result type
 * from the callback, registers the subscriber under tag when set, and picks the cached or the
 * plain chain.
 */
package com.garnedor.mp.sdk.core.net.restfulRequest;

import com.garnedor.mp.sdk.core.callback.HttpCallback;
import com.garnedor.mp.sdk.core.net.common.MediaTypes;
import com.garnedor.mp.sdk.core.net.http.HttpClient;
import com.garnedor.mp.sdk.core.net.http.core.ApiManager;
import com.garnedor.mp.sdk.core.net.http.subscriber.ApiCallbackSubscriber;
import com.garnedor.mp.sdk.core.net.restfulFunc.RestfulResponseFunc;
import com.garnedor.mp.sdk.core.utils.ReflectionUtil;

import io.reactivex.Observable;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestfulApiPostRequest extends RestfulApiBaseRequest<RestfulApiPostRequest> {

    protected RequestBody requestBody;
    protected MediaType mediaType;
    protected String content;
    /**
     * Form fields in insertion order; a non-empty map turns the request into a form post.
     */
    protected Map<String, Object> forms = new LinkedHashMap<>();

    //添加请求参数
    protected StringBuilder stringBuilder = new StringBuilder();

    public RestfulApiPostRequest(String url) {
        super(url);
    }


    @Override
    protected <T> Observable<T> execute(Type type) {

        // The query is joined onto the suffixUrl field itself.
        if(stringBuilder.length()>0){
            suffixUrl =suffixUrl+stringBuilder.toString();
        }
        // Forms take priority over every kind of body, and params are used apart from forms only
        // in the last branch.
        if (forms != null && forms.size() > 0) {
            if (params != null && params.size() > 0) {
                for (Map.Entry entry : params.entrySet()) {
                    if (entry == null) continue;
                    // params are merged into forms and overwrite equal keys. Example: forms {a=1}
                    // and params {a=2,b=3} send a=2 and b=3, in that order.
                    forms.put((String) entry.getKey(), entry.getValue());
                }
            }
            return apiService.postForm(suffixUrl, forms)
                    .map(new RestfulResponseFunc<>(type))
                    .compose(this.<T>apiTransformer());

        } else if (requestBody != null) {
            // An explicit body is sent as is, ahead of any content.
            return apiService.postBody(suffixUrl, requestBody)
                    .map(new RestfulResponseFunc<>(type))
                    .compose(this.<T>apiTransformer());
        }
        else if (content!=null&&mediaType!=null){
            // Unlike the PATCH request, content is sent without URL encoding. The built body is
            // stored, so a later execute takes the branch above.
            requestBody = RequestBody.create(mediaType, content);
            return apiService.postBody(suffixUrl, requestBody)
                    .map(new RestfulResponseFunc<>(type))
                    .compose(this.<T>apiTransformer());
        }
        else {
            // Reached when there are no forms and no body; params may be null or empty here.
            return apiService.post(suffixUrl, params)
                    .map(new RestfulResponseFunc<>(type))
                    .compose(this.<T>apiTransformer());
        }
    }

    @Override
    protected <T> Observable<T> cacheExecute(Type type) {
        return execute(type).compose(HttpClient.getApiCache().<T>transformer(cacheMode, type));
    }

    @Override
    protected <T> void execute(HttpCallback<T> callback) {
        ApiCallbackSubscriber subscriber = new ApiCallbackSubscriber(callback);

        if (tag != null) {
            ApiManager.get().add(tag, subscriber);
        }

        if (isLocalCache) {
            cacheExecute(ReflectionUtil.getType(callback)).subscribe(subscriber);
        } else {
            execute(ReflectionUtil.getType(callback)).subscribe(subscriber);
        }
    }

    public RestfulApiPostRequest addUrlParam(String key, String value) {
        // Null keys or values are skipped, and pairs are appended without encoding. Example:
        // ("a","1") then ("b","2") gives ?a=1&b=2.
        if (key == null || value == null) return this;

        if (stringBuilder.length() == 0) {
            stringBuilder.append("?");
        } else {
            stringBuilder.append("&");
        }
        stringBuilder.append(key).append("=").append(value);
        return this;
    }

    public RestfulApiPostRequest addForm(String key, Object value) {
        // Null keys or values are ignored; a repeated key replaces the earlier value but keeps its
        // first position.
        if (key == null || value == null) return this;
        forms.put(key, value);
        return this;
    }

    /**
     * Each content setter replaces both content and mediaType, so only the last one counts.
     */
    public RestfulApiPostRequest setString(String content) {
        this.content = content;
        this.mediaType = MediaTypes.TEXT_PLAIN_TYPE;
        return this;
    }

    public RestfulApiPostRequest setJson(String content) {
        this.content = content;
        this.mediaType = MediaTypes.APPLICATION_JSON_TYPE;
        return this;
    }

    public RestfulApiPostRequest setJson(JSONObject jsonObject) {
        this.content = jsonObject.toString();
        this.mediaType = MediaTypes.APPLICATION_JSON_TYPE;
        return this;
    }

    public RestfulApiPostRequest setJson(JSONArray jsonArray) {
        this.content = jsonArray.toString();
        this.mediaType = MediaTypes.APPLICATION_JSON_TYPE;
        return this;
    }


    /**
     * Used only when no form fields were added.
     */
    public RestfulApiPostRequest setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /**
     * The caller's media type is used with the content exactly as given.
     */
    public RestfulApiPostRequest setString(String content, MediaType mediaType) {
        this.content = content;
        this.mediaType = mediaType;
        return this;
    }
}
