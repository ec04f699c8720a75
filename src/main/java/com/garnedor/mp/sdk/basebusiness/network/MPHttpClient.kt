/*
 * Wraps HttpClient with request builders for the SDK back end and its file server, with base URLs
 * taken from SDKInit options. Most methods first call the callback's onStart, then chain the
 * endpoint, parameters, access_token from TokenUtil and usually an interceptor, and finish with
 * request(callback). The Request-based post and get calls attach RequestInterceptord, while the
 * RESTful verbs attach RestfulRequestInterceptord. The init block configures the per-user API disk
 * cache once, on first use of the object, so a user must already be cached by then. Tags set on
 * requests are what cancelHttpRequest matches, and getImagePath rebuilds the DCIM/Camera path that
 * image downloads write to.
 */
package com.garnedor.mp.sdk.basebusiness.network

import android.os.Environment
import android.text.TextUtils
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.HttpCallback
import com.garnedor.mp.sdk.core.net.error.ExceptionEngine
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.HttpClient
import com.garnedor.mp.sdk.core.net.http.callback.ProgressCallback
import com.garnedor.mp.sdk.core.net.http.mode.CacheMode
import com.garnedor.mp.sdk.core.net.http.mode.DownProgress
import com.garnedor.mp.sdk.core.net.http.request.BaseHttpRequest
import com.garnedor.mp.sdk.core.net.http.request.PostRequest
import com.garnedor.mp.sdk.core.net.model.ApiResponse
import com.garnedor.mp.sdk.core.net.model.Request
import com.garnedor.mp.sdk.core.net.request.ApiGetRequest
import com.garnedor.mp.sdk.core.net.request.ApiPostRequest
import com.garnedor.mp.sdk.core.net.restfulRequest.RestfulApiDeleteRequest
import com.garnedor.mp.sdk.core.net.restfulRequest.RestfulApiGetRequest
import com.garnedor.mp.sdk.core.net.restfulRequest.RestfulApiPatchRequest
import com.garnedor.mp.sdk.core.net.restfulRequest.RestfulApiPostRequest
import com.garnedor.mp.sdk.core.user.CacheUtil
import com.garnedor.mp.sdk.core.utils.FileUtil
import okhttp3.Interceptor
import java.io.File
import java.net.URLEncoder

object MPHttpClient {
    /**
     * Runs once, when the object is first touched. If the cached user has both a compId and a uid,
     * the API cache goes in a directory named by their concatenation ("c1" and "u9" give "c1u9"),
     * capped at 50 * 1024 * 1024 = 52,428,800 bytes. Otherwise no cache is configured here, and
     * this block does not run again later.
     */
    init {
        if (CacheUtil.getUser() != null && !TextUtils.isEmpty(CacheUtil.getUser()!!.compId)
                && !TextUtils.isEmpty(CacheUtil.getUser()!!.uid)) {
            HttpClient.getApiCacheBuilder()
                    .diskDir(CacheUtil.getUser()!!.compId + CacheUtil.getUser()!!.uid)
                    .diskMaxSize(50L * 1024 * 1024)
                    .build()
        }
    }

    /**
     * Shortcut to the "services/params" endpoint with local caching off and an empty cache key.
     */
    fun <T> post(request: Request, callback: HttpCallback<T>) {
        post("services/params", request, callback, false, "")
    }

    fun <T> post(request: Request, callback: HttpCallback<T>, isLocalCache: Boolean, cacheKey: String?) {
        post("services/params", request, callback, isLocalCache, cacheKey)
    }

    fun <T> post(suffixUrl: String?, request: Request, callback: HttpCallback<T>) {
        callback.onStart()
        // The Request is sent as its toString text in form field "json", with the token in the
        // query string, tagged "post" plus businessID so cancelHttpRequest can reach it.
        val baseHttpRequest = HttpClient.BASE<ApiPostRequest<T>>(ApiPostRequest<T>(suffixUrl)
                .baseUrl(SDKInit.sdkOptions.webUrl)
                .tag("post" + request.businessID)
                .addForm("json", request.toString())
                .addUrlParam("access_token", TokenUtil.token)) as BaseHttpRequest<*>
        // Attaching the interceptor is guarded: any exception here is printed and the request is
        // still sent.
        try {
            baseHttpRequest.interceptor(RequestInterceptord.getInstance() as Interceptor?)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        baseHttpRequest.request(callback)
    }

    fun <T> post(suffixUrl: String?, request: Request, callback: HttpCallback<T>, isLocalCache: Boolean, cacheKey: String?) {
        callback.onStart()
        // Builds the same request as the overload above, but attaches the interceptor without a
        // guard and passes isLocalCache and cacheKey through with FIRST_REMOTE cache mode.
        HttpClient.BASE<ApiPostRequest<T>>(ApiPostRequest<T>(suffixUrl)
                .baseUrl(SDKInit.sdkOptions.webUrl)
                .tag("post" + request.businessID)
                .addForm("json", request.toString())
                .addUrlParam("access_token", TokenUtil.token)
                .interceptor(RequestInterceptord.getInstance() as Interceptor)
                .setLocalCache(isLocalCache).cacheKey(cacheKey)
                .cacheMode(CacheMode.FIRST_REMOTE)).request(callback)
    }

    /**
     * RESTful的url和方式
     */
    fun <T> restfulPost(suffixUrl: String?, param: Map<String, String>, callback: HttpCallback<T>) {
        callback.onStart()
        // Map entries go through addParams, while the token stays a URL parameter.
        val baseHttpRequest = HttpClient.BASE(RestfulApiPostRequest(suffixUrl)
                .baseUrl(SDKInit.sdkOptions.webUrl)
                .addUrlParam("access_token", TokenUtil.token)
                .addParams(param)) as BaseHttpRequest<*>
        try {
            baseHttpRequest.interceptor(RestfulRequestInterceptord.getInstance() as Interceptor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        baseHttpRequest.request(callback)
    }

    /**
     * RESTful的url和方式，参数JSON经URLEncoder编码后作为请求体提交
     */
    fun <T> restfulPost(suffixUrl: String?, paramJson: String?, callback: HttpCallback<T>) {

        // The JSON is URL-encoded with the platform default charset before it becomes the body, so
        // the server receives percent-encoded text: for example, "{" becomes "%7B" and a space
        // becomes "+".
        val encodeParam = URLEncoder.encode(paramJson)
        callback.onStart()
        HttpClient.BASE(RestfulApiPostRequest(suffixUrl)
                .baseUrl(SDKInit.sdkOptions.webUrl)
                .addUrlParam("access_token", TokenUtil.token)
                .setJson(encodeParam)
                .interceptor(RestfulRequestInterceptord.getInstance() as Interceptor))
                .request(callback)
    }

    /**
     * RESTful的url和方式
     * 自定义url和自定义请求头
     */
    fun <T> restfulPostWithNewUrl(suffixUrl: String?, weburl: String?, param: Map<String, String>, headers: Map<String, String>, callback: HttpCallback<T>) {
        callback.onStart()
        // Unlike the other RESTful calls, this uses a plain PostRequest against the caller's base
        // URL and headers only: no access_token and no interceptor are added.
        HttpClient.BASE<PostRequest<T>>(PostRequest<T>(suffixUrl)
                .baseUrl(weburl)
                .addHeaders(headers)
                .addParams(param))
                .request(callback)
    }

    fun <T> restfulDelete(suffixUrl: String?, param: Map<String, String>, callback: HttpCallback<T>) {
        callback.onStart()
        // Here the token is added with addParam next to the map entries, not as a URL parameter as
        // in the POST variants.
        HttpClient.BASE(RestfulApiDeleteRequest(suffixUrl)
                .baseUrl(SDKInit.sdkOptions.webUrl)
                .addParams(param)
                .addParam("access_token", TokenUtil.token)
                .interceptor(RestfulRequestInterceptord.getInstance() as Interceptor))
                .request(callback)
    }

    fun <T> restfulGet(suffixUrl: String?, param: Map<String, String?>, callback: HttpCallback<T>?) {
        // Local caching off with an empty cache key.
        restfulGet(suffixUrl, param, callback, false, "")
    }

    /**
     * 根据要求做一份本地缓存
     */
    fun <T> restfulGet(suffixUrl: String?, param: Map<String, String?>, callback: HttpCallback<T>?, isLocalCache: Boolean, cacheKey: String?) {
        // Does not call onStart, and the callback may be null; it is passed straight to request.
        val restfulApiGetRequestBaseHttpRequest = HttpClient.BASE(RestfulApiGetRequest(suffixUrl)
                .baseUrl(SDKInit.sdkOptions.webUrl)
                .addParams(param)
                .addParam("access_token", TokenUtil.token)
                .setLocalCache(isLocalCache)
                .cacheKey(cacheKey).cacheMode(CacheMode.FIRST_REMOTE)) as BaseHttpRequest<*>
        // The same guarded interceptor attachment as in post: a failure is printed and the request
        // still goes out.
        try {
            restfulApiGetRequestBaseHttpRequest.interceptor(RestfulRequestInterceptord.getInstance() as Interceptor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        restfulApiGetRequestBaseHttpRequest.request(callback)
    }

    fun <T> restfulPatch(suffixUrl: String?, param: Map<String, String>, callback: HttpCallback<T>) {
        callback.onStart()
        HttpClient.BASE(RestfulApiPatchRequest(suffixUrl)
                .baseUrl(SDKInit.sdkOptions.webUrl)
                .addParams(param)
                .addParam("access_token", TokenUtil.token)
                .interceptor(RestfulRequestInterceptord.getInstance() as Interceptor))
                .request(callback)
    }

    fun <T> restfulPatch(suffixUrl: String?, paramJson: String?, callback: HttpCallback<T>) {
        callback.onStart()
        // The JSON body is sent as given, without the URL encoding that the JSON restfulPost
        // applies.
        HttpClient.BASE(RestfulApiPatchRequest(suffixUrl)
                .baseUrl(SDKInit.sdkOptions.webUrl)
                .setJson(paramJson)
                .addUrlParam("access_token", TokenUtil.token)
                .interceptor(RestfulRequestInterceptord.getInstance() as Interceptor?))
                .request(callback)
    }

    fun <T> post(baseUrl: String?, suffixUrl: String, bodyParams: Map<String, String?>, callback: HttpCallback<T>) {
        callback.onStart()
        // Built with HttpClient.POST instead of an API request class, so no access_token is added;
        // the tag is "post_" plus the suffix.
        val baseHttpRequest = (HttpClient.POST<PostRequest<T>>(suffixUrl)
                .tag("post_$suffixUrl")
                .interceptor(RequestInterceptord.getInstance() as Interceptor)) as BaseHttpRequest<*>
        // The base URL is overridden only when non-empty; otherwise the one HttpClient.POST set
        // stays in place.
        if (!TextUtils.isEmpty(baseUrl)) {
            baseHttpRequest.baseUrl(baseUrl)
        }
        // Both branches send the request; an empty map only skips addParams.
        if (!bodyParams.isEmpty()) {
            baseHttpRequest
                    .addParams(bodyParams)
                    .request(callback)
        } else {
            baseHttpRequest.request(callback)
        }
    }

    /**
     * Get请求
     */
    operator fun <T> get(baseUrl: String?, suffixUrl: String?, bodyParams: HashMap<String, String>, callback: HttpCallback<T>) {
        callback.onStart()
        // As an operator this can also be called with index syntax; the tag is the base URL, so
        // all gets to one base share a tag.
        HttpClient.BASE<ApiGetRequest<T>>(ApiGetRequest<T>(suffixUrl)
                .baseUrl(baseUrl)
                .addParams(bodyParams)
                .tag(baseUrl)
                .interceptor(RequestInterceptord.getInstance() as Interceptor))
                .request(callback)
    }

    /**
     * 上传文件
     */
    private fun uploadFile(suffixUrl: String?, fileId: String?, file: File?, width: String?, height: String?, callback: ProgressCallback<ApiResponse<String>>) {
        callback.onStart()
        // A null or missing file is reported as FILE_NOT_EXISTS_ERROR through onError right after
        // onStart, with no network call.
        if (file != null && file.exists()) {
            val sdkOptions = SDKInit.sdkOptions
            // The file server's accountId and secretKey travel as parameters, and "" + width turns
            // a null width or height into the text "null".
            HttpClient.UPLOAD(suffixUrl, callback)
                    .baseUrl(sdkOptions.fileServerUrl)
                    .addParam("accountId", sdkOptions.accountId4FileServer)
                    .addParam("secretKey", sdkOptions.secretKey4FileServer)
                    .addParam("fileId", fileId)
                    .addParam("widthV", "" + width)
                    .addParam("heightV", "" + height)
                    .addFile("file", file).tag(fileId).request(callback)
        } else {
            callback.onError(ExceptionEngine.getApiException(MPError.FILE_NOT_EXISTS_ERROR) as Exception)
        }
    }

    /**
     * 上传文件
     */
    fun uploadFile(fileId: String, file: File?, width: String, height: String, callback: ProgressCallback<ApiResponse<String>>) {
        // Posts to the file server base path with the caller's fileId, which is also the request
        // tag.
        uploadFile("", fileId, file, width, height, callback)
    }

    /**
     * 上传图片
     */
    fun uploadFile(file: File?, width: String, height: String, callback: ProgressCallback<ApiResponse<String>>) {
        // Both the suffix and the fileId are empty, so the upload is tagged with "".
        uploadFile("", "", file, width, height, callback)
    }

    /**
     * 下载文件
     */
    fun downloadFile(fileName: String?, fileId: String?, dirName: String?, progressCallback: HttpCallback<DownProgress>) {
        // The fileId is both the path on the file server and the tag; an empty fileName falls back
        // to the fileId. No onStart call here, unlike the overload below.
        HttpClient.DOWNLOAD(fileId)
                .tag(fileId)
                .baseUrl(SDKInit.sdkOptions.fileServerUrl)
                .setFileName(if (TextUtils.isEmpty(fileName)) fileId else fileName)
                .setRootName("")
                .setDirName(dirName)
                .request(progressCallback)
    }

    fun downloadFile(fileName: String?, fileId: String?, dirName: String?, rootName: String?, progressCallback: HttpCallback<DownProgress?>) {
        progressCallback.onStart()
        // Same download as above, but with a caller-chosen root name and an onStart call first.
        HttpClient.DOWNLOAD(fileId)
                .tag(fileId)
                .baseUrl(SDKInit.sdkOptions.fileServerUrl)
                .setFileName(if (TextUtils.isEmpty(fileName)) fileId else fileName)
                .setRootName(rootName)
                .setDirName(dirName)
                .request(progressCallback)
    }

    fun downloadFileUrl(url: String?, fileId: String, fileName: String?, dirName: String, progressCallback: HttpCallback<DownProgress>) {
        // Fetches the fileId path under the given URL and saves into dirName/fileId, so equal file
        // names from different IDs land in separate folders.
        HttpClient.DOWNLOAD(fileId)
                .tag(url)
                .baseUrl(url)
                .setFileName(fileName)
                .setRootName("")
                .setDirName(dirName + File.separator + fileId)
                .request(progressCallback)
    }

    fun downloadFileUrl(url: String?, suffixUrl: String?, fileName: String?, progressCallback: HttpCallback<DownProgress>) {
        // The file is saved with an empty dir name under an empty root name.
        HttpClient.DOWNLOAD(suffixUrl)
                .tag(url)
                .baseUrl(url)
                .setFileName(fileName)
                .setRootName("")
                .setDirName("")
                .request(progressCallback)
    }

    /**
     * 下载图片
     */
    fun downloadImageUrl(url: String?, fileName: String?, progressCallback: HttpCallback<DownProgress>) {
        // With an empty path the URL itself is fetched; the file goes to the public DCIM/Camera
        // directory, where getImagePath looks for it.
        HttpClient.DOWNLOAD("")
                .tag(url)
                .baseUrl(url)
                .setFileName(fileName)
                .setRootName(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath)
                .setDirName("Camera")
                .request(progressCallback)
    }

    fun downloadImage(url: String?, fileId: String?, fileName: String?, progressCallback: HttpCallback<DownProgress?>) {
        // Same target directory as downloadImageUrl, but with fileId appended to the URL as the
        // path.
        HttpClient.DOWNLOAD(fileId)
                .tag(url)
                .baseUrl(url)
                .setFileName(fileName)
                .setRootName(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath)
                .setDirName("Camera")
                .request(progressCallback)
    }

    /**
     * 取消指定tag的请求
     */
    fun cancelHttpRequest(tag: String?) {
        // Matches the tags set above, such as "post" plus businessID, "post_" plus suffix, fileId
        // or URL.
        HttpClient.cancelTag(tag)
    }

    /**
     * 根据文件名获取文件的本地路径
     */
    fun getFilePath(fileName: String): String {
        // CacheUtil.getUser()!! throws NullPointerException when no user is cached; the path is
        // the SDK download dir for the compId, then "file", then fileName.
        return FileUtil.getSDKDownloadPath(HttpClient.getContext(), CacheUtil.getUser()!!.compId) + File.separator +
                "file" + File.separator + fileName
    }

    /**
     * 根据文件名获取图片的本地路径
     */
    fun getImagePath(fileName: String): String {
        // The same DCIM/Camera directory that downloadImageUrl and downloadImage write into.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                .toString() + File.separator + "Camera" + File.separator + fileName
    }
}
