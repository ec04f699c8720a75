/*
 * Builds and sends a PATCH, choosing between form params, an explicit body, or text content, with
 * an optional query string. The setters only store state; execute picks what to send, in a fixed
 * priority order, and maps the body through RestfulResponseFunc and the shared transformer. The
 * callback entry point derives the result type and picks the cached or the plain chain.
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

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class RestfulApiPatchRequest extends RestfulApiBaseRequest<RestfulApiPatchRequest> {

    /**
     * Explicit body, used only when params are empty.
     */
    protected RequestBody requestBody;
    protected MediaType mediaType;
    /**
     * Text body set through setString or setJson, used only together with mediaType.
     */
    protected String content;

    /**
     * Query string built by addUrlParam: it starts with "?", and each later pair adds "&".
     */
    protected StringBuilder stringBuilder = new StringBuilder();

    public RestfulApiPatchRequest(String url) {
        super(url);
    }


    @Override
    protected <T> Observable<T> execute(Type type) {

        // The query is joined onto the suffixUrl field itself, not onto a copy.
        if(stringBuilder.length()>0){
            suffixUrl =suffixUrl+stringBuilder.toString();
        }
        // Branches are tried in order: non-empty params, then requestBody, then content with
        // mediaType, then params again, so params win over any body.
        if (params != null && params.size() > 0) {
            return apiService.patch(suffixUrl, params)
                    .map(new RestfulResponseFunc<>(type))
                    .compose(this.<T>apiTransformer());
        } else if (requestBody != null) {
            return apiService.patchBody(suffixUrl, requestBody)
                    .map(new RestfulResponseFunc<>(type))
                    .compose(this.<T>apiTransformer());
        }
        else if (content!=null&&mediaType!=null){
            try {
                // The text is URL-encoded before sending: "a b" becomes "a+b" and {"k":1} becomes
                // %7B%22k%22%3A1%7D. If encoding fails, the original text is kept.
                content= URLEncoder.encode(content,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The new body is kept in requestBody, so a later execute on this object takes the
            // requestBody branch.
            requestBody = RequestBody.create(mediaType, content);
            return apiService.patchBody(suffixUrl, requestBody)
                    .map(new RestfulResponseFunc<>(type))
                    .compose(this.<T>apiTransformer());
        }
        else {
            // Reached with null or empty params and no body of either kind.
            return apiService.patch(suffixUrl, params)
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


    /**
     * Every setString and setJson call replaces both content and mediaType, so the last call wins.
     */
    public RestfulApiPatchRequest setString(String content) {
        this.content = content;
        this.mediaType = MediaTypes.TEXT_PLAIN_TYPE;
        return this;
    }

    public RestfulApiPatchRequest setJson(String content) {
        this.content = content;
        this.mediaType = MediaTypes.APPLICATION_JSON_TYPE;
        return this;
    }

    public RestfulApiPatchRequest setJson(JSONObject jsonObject) {
        this.content = jsonObject.toString();
        this.mediaType = MediaTypes.APPLICATION_JSON_TYPE;
        return this;
    }

    public RestfulApiPatchRequest setJson(JSONArray jsonArray) {
        this.content = jsonArray.toString();
        this.mediaType = MediaTypes.APPLICATION_JSON_TYPE;
        return this;
    }

    public RestfulApiPatchRequest addUrlParam(String key, String value) {
        // Null keys or values are skipped. Nothing is encoded, so pairs must already be URL-safe.
        // Example: ("a","1") then ("b","2") gives ?a=1&b=2.
        if (key == null || value == null) return this;

        if (stringBuilder.length() == 0) {
            stringBuilder.append("?");
        } else {
            stringBuilder.append("&");
        }
        stringBuilder.append(key).append("=").append(value);
        return this;

    }

    /**
     * Preferred over content, but used only when params are empty.
     */
    public RestfulApiPatchRequest setRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    /**
     * Lets the caller choose the media type; the content is still URL-encoded when sent.
     */
    public RestfulApiPatchRequest setString(String content, MediaType mediaType) {
        this.content = content;
        this.mediaType = mediaType;
        return this;
    }

}
