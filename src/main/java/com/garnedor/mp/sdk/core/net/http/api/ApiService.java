/*
 * Declares every HTTP call the requests use. Each method takes the full or relative URL through
 * @Url, so one interface serves any endpoint, and a relative URL is resolved against the Retrofit
 * base. Params go into the query for GET and DELETE and into a url-encoded form for POST, PUT and
 * PATCH. The Body variants send a prepared RequestBody instead. Every answer comes back as an
 * unparsed ResponseBody.
 */
package com.garnedor.mp.sdk.core.net.http.api;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The one Retrofit interface behind every request; answers are raw bodies that the requests map.
 */
public interface ApiService {
    @GET
    Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> maps);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, String> maps);

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> postForm(@Url String url, @FieldMap Map<String, Object> maps);

    @POST
    Observable<ResponseBody> postBody(@Url String url, @Body RequestBody requestBody);

    @FormUrlEncoded
    @PUT
    Observable<ResponseBody> put(@Url String url, @FieldMap Map<String, String> maps);

    @DELETE
    Observable<ResponseBody> delete(@Url String url, @QueryMap Map<String, String> maps);

    @FormUrlEncoded
    @PATCH
    Observable<ResponseBody> patch(@Url String url, @FieldMap Map<String, String> maps);

    @PATCH
    Observable<ResponseBody> patchBody(@Url String url, @Body RequestBody requestBody);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);
}
