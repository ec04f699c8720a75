/*
 * Builds and sends HTTP requests on a shared OkHttp client, then turns JSON replies into typed
 * objects delivered to an OkHttpCallback on the main thread. RequestParams collects url, headers,
 * body fields, media type, tag and timeouts; its build path picks a GET, POST, PUT or DELETE call
 * helper, and each helper merges the object-wide commonHeader and commonBody into the request and
 * derives a per-request client. enqueue then hands the Response to handleResult, which reads the
 * body, uses getCode to decide success, parses with Gson and posts the outcome through MainScope
 * unless isFinished says the tag's Activity or Fragment is gone. uploadFile and downLoadFile build
 * their own longer-timeout clients, while cancelTag and cancelAll stop calls through the shared
 * dispatcher.
 */
package com.garnedor.mp.sdk.core.utils.net

import android.app.Activity
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.hjq.toast.ToastUtils
import com.garnedor.mp.sdk.core.config.BaseAppConfig
import com.garnedor.mp.sdk.core.ext.util.isNotValid
import com.garnedor.mp.sdk.core.ext.util.isValid
import com.garnedor.mp.sdk.core.net.http.interceptor.HttpLogInterceptor
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * okhttp3框架
 * 通用anyncall的请求
 * 默认GET请求会带通用参数
 *
 */
object OkHttpUtils {

    val TAG = "OkHttpUtils"

    /**
     * Base client for every call; the per-request clients made with newBuilder share its
     * dispatcher and connection pool, which is why cancelTag and cancelAll can reach their calls
     * through this client's dispatcher.
     */
    val client = OkHttpClient()//OkHttpClient是OkHttp框架的核心类，网络请求都是基于这个类
    /**
     * Both literals are well-formed media types, so the !! never fires; the POST, PUT and DELETE
     * helpers compare RequestParams.type against these two constants to choose between a JSON body
     * and a form body.
     */
    val mediaTypeJSON =
        "application/json; charset=utf-8".toMediaTypeOrNull()!!
    val mediaTypeDEFAULT =
        "application/x-www-form-urlencoded".toMediaTypeOrNull()!!


    /**
     * 通用请求头
     */
    val commonHeader = LinkedHashMap<String, Any>()

    /**
     * 通用请求参数
     */
    val commonBody = LinkedHashMap<String, Any>()

    /**
     * Stored in the object-wide commonHeader, so the entry goes out with every later request from
     * RequestParams and uploadFile until replaced; OkHttp addHeader appends, so a key also set per
     * request is sent twice.
     */
    fun addCommonHeader(key: String, value: Any): OkHttpUtils {
        commonHeader[key] = value
        return this
    }

    /**
     * Entries here are merged into every later RequestParams request (query string for GET, JSON
     * or form body otherwise); uploadFile and downLoadFile do not read them.
     */
    fun addCommonBody(key: String, value: Any): OkHttpUtils {
        commonBody[key] = value
        return this
    }

    /**
     * 解析json中的code
     * 带有成功标识时返回200
     */
    fun getCode(result: String): Int {
        // Any parse failure lands in the catch and yields -1, so non-JSON text gives a failed code
        // instead of an exception.
        try {
            if (TextUtils.isEmpty(result)) {
                if (BaseAppConfig.isDebug) {
                    Timber.d("result is empty return")
                }
                return -1
            }
            val jsonObject = JSONObject(result)
            // A non-numeric code such as "abc" fails isDigitsOnly and leaves responseCode at -1.
            val code = jsonObject.optString("code")
            var responseCode = -1
            if (code.isValid() && TextUtils.isDigitsOnly(code)) {
                responseCode = code.toInt()
            }
            // Each success marker below overrides the numeric code, so
            // {"code":"500","success":true} yields 200; handleResult and execute accept only 0 or
            // 200 as success.
            if (jsonObject.optBoolean("success")) {
                responseCode = 200
            }
            if ("1" == jsonObject.optString("success")) {
                responseCode = 200
            }
            if ("ok" == jsonObject.optString("stat")) {
                responseCode = 200
            }
            if ("success" == jsonObject.optString("type")) {
                responseCode = 200
            }
            if ("1" == jsonObject.optString("resultCode")) {
                responseCode = 200
            }
            return responseCode
        } catch (e: Exception) {
            if (BaseAppConfig.isDebug) {
                Timber.d("getCode Exception  e = ${e.message}")
            }
        }
        return -1
    }

    /**
     * True only when tag is an Activity that is destroyed or finishing, or a Fragment that is not
     * added; null or any other tag yields false, so those callbacks always run.
     */
    internal fun isFinished(tag: Any?): Boolean {
        return tag?.run {
            if (tag is Activity) {
                if (tag.isDestroyed || tag.isFinishing) return true
            }
            tag is Fragment && !tag.isAdded
        } ?: false
    }

    /**
     * 开启协程处理返回结果
     */
    @Throws(IOException::class)
    fun <T> handleResult(
        url: String,
        response: Response,
        clazz: Class<T>,
        callback: OkHttpCallback<T>?,
        avoidNullValue: Boolean = false,
        tag: Any? = null,
    ) {
        // The finally closes the response on every path, including the early returns, after the
        // body has been read into a string.
        try {
            val result = response.body!!.string()
            // When isNotValid rejects the text, handleEmptyResult runs on the main thread; nothing
            // is delivered if the tag's screen is already gone.
            if (result.isNotValid()) {
                if (isFinished(tag)) return
                MainScope().launch {
                    handleEmptyResult(tag, url, callback)
                }
                return
            }
            // Order matters: getCode swallows bad JSON and returns -1, but the JSONObject
            // constructor below then throws JSONException, so non-JSON text such as an HTML page
            // ends in the failure branch rather than the error branch.
            val code = getCode(result)
            val jsonObject = JSONObject(result)
            if (code != 0 && code != 200) {
                // The message is tried in the order message, msg, resultMsg, moving on while
                // isNotValid holds; the code passed on is getCode's result, e.g. 401 for
                // {"code":"401"}.
                var message = jsonObject.optString("message")
                if (message.isNotValid()) {
                    message = jsonObject.optString("msg")
                }
                if (message.isNotValid()) {
                    message = jsonObject.optString("resultMsg")
                }
                if (isFinished(tag)) return
                MainScope().launch {
                    handleErrorResult(tag, callback, code, message)
                }
                return
            }
            var needEntity: T
            try {
                // With avoidNullValue the text is parsed into a Gson tree and
                // GsonUtils.removeNullsFromJson strips null-valued fields before mapping, so those
                // fields keep the defaults of clazz instead of being set to null.
                if (avoidNullValue) {
                    val jsonObject: JsonObject? = JsonParser.parseString(result).asJsonObject
                    jsonObject?.run {
                        GsonUtils.removeNullsFromJson(this)
                    }
                    needEntity = GsonUtils.gson.fromJson(jsonObject, clazz)
                } else {
                    needEntity = GsonUtils.gson.fromJson(result, clazz)
                }
            } catch (e: JsonParseException) {
                // Rethrowing Gson's error as JSONException routes it into the same outer catch as
                // org.json failures, giving one failure path for every parse problem.
                throw JSONException(e.message)
            }
            if (isFinished(tag)) return
            MainScope().launch {
                handleSuccessResult(tag, callback, needEntity)
            }
        } catch (exception: JSONException) {
            // This method runs on the OkHttp callback thread; everything handed to MainScope runs
            // on the Android main dispatcher.
            if (BaseAppConfig.isDebug) {
                Timber.d("onFailure = " + exception.message + "， url = " + url)
            }
            if (isFinished(tag)) return
            MainScope().launch {
                OkHttpUtilsHandleResultFailure(tag, exception, callback, url).handle()
            }
        } finally {
            response.close()
        }
    }

    /**
     * 获取POST请求
     * @param url 链接
     * @param header 请求头
     * @param body 请求参数
     * @param callback 回调
     */
    inline fun <reified T> post(
        url: String,
        tag: Any?,
        header: HashMap<String, Any>?,
        body: HashMap<String, Any>?,
        callback: OkHttpCallback<T>?,
        type: MediaType = mediaTypeJSON,
    ) {
        // Headers and body given here are copied into a fresh RequestParams; this overload
        // defaults to the JSON media type, whereas a RequestParams from post(url) starts with the
        // form type.
        post(url).withTag(tag).addHeaderAll(header).addBodyAll(body).withMediaType(type)
            .build(callback)
    }

    /**
     * These factories only create the builder; nothing is sent until build or execute is called.
     * The method name is passed as a string that RequestParams matches exactly.
     */
    fun post(url: String) = RequestParams(url, "POST")

    fun get(url: String) = RequestParams(url, "GET")
    fun delete(url: String) = RequestParams(url, "DELETE")
    fun put(url: String) = RequestParams(url, "PUT")

    /**
     * 获取GET请求
     * @param url 链接
     * @param header 请求头
     * @param body 请求参数
     * @param callback 回调
     */
    inline fun <reified T> get(
        url: String,
        tag: Any?,
        header: HashMap<String, Any>?,
        body: HashMap<String, Any>?,
        callback: OkHttpCallback<T>?,
    ) {
        get(url).withTag(tag).addHeaderAll(header).addBodyAll(body).build(callback)
    }

    /**
     * Sends one file as a multipart form under part name "file", with map entries as extra text
     * parts; commonHeader is applied but commonBody is not, and no tag is attached, so cancelTag
     * cannot target the call.
     */
    inline fun <reified T> uploadFile(
        url: String,
        file: File,
        header: HashMap<String, Any>?,
        //需要上传的参数
        map: HashMap<String, Any>?,
        fileName: String? = null,
        avoidNullValue: Boolean = false,
        callback: OkHttpCallback<T>?,
    ) {
        val requestBuilder = Request.Builder()
        commonHeader.forEach { (key, value) ->
            requestBuilder.addHeader(key, value.toString())
        }
        header?.forEach { (key, value) ->
            requestBuilder.addHeader(key, value.toString())
        }
        // Derived client with three-minute read and write timeouts; proxy null lets OkHttp use the
        // system proxy selector, while Proxy.NO_PROXY forces a direct connection.
        val builder = client.newBuilder()
        builder.proxy(if (BaseAppConfig.allowNetProxy) null else Proxy.NO_PROXY)
            .writeTimeout(3, TimeUnit.MINUTES).readTimeout(3, TimeUnit.MINUTES)
        val uploadClient = builder.build()
        // An explicit fileName wins; otherwise the file's own name is used, and an empty one shows
        // a toast and continues with an empty part file name.
        val fileName2 = fileName ?: if (TextUtils.isEmpty(file.name)) {
            ToastUtils.show("找不到该文件!")
            ""
        } else file.name
        if (BaseAppConfig.isDebug) {
            Timber.d("upload uploadFile fileName = $fileName2")
        }
        val formBodyBuilder = MultipartBody.Builder()
        //添加参数
        map?.forEach { (key, value) ->
            formBodyBuilder.addFormDataPart(key, value.toString())
        }
        //添加文件
        val call = uploadClient.newCall(
            requestBuilder
                .post(
                    formBodyBuilder.setType(MultipartBody.FORM)
                        .addFormDataPart(
                            "file",
                            fileName2,
                            file.asRequestBody("*/*".toMediaTypeOrNull())
                        )
                        .build()
                )
                .url(url)
                .build()
        )
        // A transport failure is reported as code -1 on the main thread unless the call was
        // canceled.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                if (call.isCanceled()) return
                MainScope().launch {
                    callback?.onError(-1, e.message ?: "")
                }
            }

            // With a null callback the response is closed and dropped; otherwise handleResult
            // parses with the reified T and no tag, so isFinished never suppresses the result.
            override fun onResponse(call: Call, response: Response) {
                if (call.isCanceled() || callback == null) {
                    response.close()
                    return
                }
                handleResult(
                    call.request().url.toString(), response, T::class.java, callback,
                    avoidNullValue
                )
            }
        })
    }

    /**
     * Downloads url into destFile on a derived client with five-minute timeouts; callbacks from
     * the network path run on the OkHttp thread and are not posted to the main thread.
     */
    fun downLoadFile(
        url: String,
        destFile: File,
        isReplace: Boolean,
        tag: Any? = null,
        callBack: DownloadFileCallback?,
    ) {
        // An existing file with isReplace false counts as already downloaded: success is reported
        // at once and no request is made.
        if (destFile.exists() && !isReplace) {
            callBack?.successCallBack(destFile)
            return
        }
        // Replacing deletes and recreates the file so the download starts from an empty file; a
        // failure to create it is reported through failedCallBack and a toast.
        if (isReplace && destFile.exists()) {
            destFile.delete()
            try {
                destFile.createNewFile()
            } catch (e: Exception) {
                callBack?.failedCallBack(e.message ?: "创建文件时异常")
                ToastUtils.show(e.message)
                return
            }
        }
        // Also covers a missing parent directory, which mkdirs creates before the empty file is
        // made.
        if (!destFile.exists()) {
            try {
                val parentFile = destFile.parentFile
                parentFile?.mkdirs()
                destFile.createNewFile()
            } catch (e: Exception) {
                ToastUtils.show(e.message)
                callBack?.failedCallBack(e.message ?: "创建文件时异常")
                return
            }
        }
        // The tag lets cancelTag stop this download, since the derived client shares the base
        // dispatcher.
        val request = Request.Builder().get().url(url).tag(tag).build()
        val newClient =
            client.newBuilder().proxy(if (BaseAppConfig.allowNetProxy) null else Proxy.NO_PROXY)
                .writeTimeout(5, TimeUnit.MINUTES)
                .readTimeout(5, TimeUnit.MINUTES)
                .build()
        //异步开始
        val call = newClient.newCall(request)
        call.enqueue(object : Callback {
            // A failed transfer deletes the placeholder file, so a later call with isReplace false
            // does not mistake it for a finished download.
            override fun onFailure(call: Call, e: IOException) {
                destFile.delete()
                callBack?.failedCallBack(e.message ?: e.toString())
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // Only a successful response body is copied into destFile.
                    if (!response.isSuccessful) {
                        destFile.delete()
                        callBack?.failedCallBack("HTTP ${response.code}")
                        return
                    }
                    // The stream copy writes the body straight into the file without holding it
                    // all in memory; use closes both streams even when copying throws.
                    response.body!!.byteStream().use { input ->
                        destFile.outputStream().use { output ->
                            input.copyTo(output)
                        }
                    }
                    callBack?.successCallBack(destFile)
                } catch (e: Exception) {
                    destFile.delete()
                    callBack?.failedCallBack(e.message ?: e.toString())
                } finally {
                    response.close()
                }
            }
        })
    }

    /**
     * A null tag returns at once, so untagged calls can only be stopped by cancelAll; matching
     * uses equals against each request's tag, first on queued calls, then on running ones.
     */
    fun cancelTag(tag: Any?) {
        if (tag == null) return
        client.dispatcher.queuedCalls().forEach {
            if (tag == it.request().tag()) {
                it.cancel()
            }
        }
        client.dispatcher.runningCalls().forEach {
            if (tag == it.request().tag()) {
                it.cancel()
            }
        }
    }

    /**
     * Cancels every queued and running call on the shared dispatcher, including those from derived
     * clients; canceled calls skip their callbacks in enqueue and uploadFile.
     */
    fun cancelAll() {
        client.dispatcher.queuedCalls().forEach {
            it.cancel()
        }
        client.dispatcher.runningCalls().forEach {
            it.cancel()
        }
    }

    /**
     * These shorthands forward to the full post with a null tag or header, so they send a JSON
     * body.
     */
    inline fun <reified T> post(
        url: String,
        map: HashMap<String, Any>?,
        callback: OkHttpCallback<T>?,
    ) {
        post(url, null, null, map, callback)
    }

    inline fun <reified T> post(
        url: String,
        tag: Any?,
        map: HashMap<String, Any>?,
        callback: OkHttpCallback<T>?,
    ) {
        post(url, tag, null, map, callback)
    }

    inline fun <reified T> post(
        url: String,
        header: HashMap<String, Any>?,
        map: HashMap<String, Any>?,
        callback: OkHttpCallback<T>?,
    ) {
        post(url, null, header, map, callback)
    }

    /**
     * These shorthands forward to the full get with no headers; body entries become query
     * parameters.
     */
    inline fun <reified T> get(
        url: String,
        body: HashMap<String, Any>?,
        callback: OkHttpCallback<T>,
    ) {
        get(url, null, null, body, callback)
    }

    inline fun <reified T> get(
        url: String,
        tag: Any?,
        body: HashMap<String, Any>?,
        callback: OkHttpCallback<T>,
    ) {
        get(url, tag, null, body, callback)
    }


    /**
     * Mutable request description filled by chained setters, then sent with build (async, typed
     * callback) or execute (sync). Sending can copy commonBody entries into body, so the same
     * instance carries them into any later send.
     */
    class RequestParams(val url: String, private val requestType: String) {

        var tag: Any? = null
        val header = HashMap<String, Any>()
        val body = HashMap<String, Any>()
        /**
         * Form encoding is the default; jsonConfig or withMediaType(mediaTypeJSON) switch to a
         * JSON body. Any type other than these two constants fails when the body is built for
         * POST, PUT or DELETE.
         */
        var type: MediaType = mediaTypeDEFAULT

        /**
         * -1 means keep the base client's timeout; any other value is applied in milliseconds to
         * the derived client.
         */
        var customReadTimeout: Long = -1
        var customWriteTimeout: Long = -1

        /**
         * 解析返回结果前移除json中值为null的字段
         * 默认关闭
         */
        private var avoidNullValue = false
        /**
         * Raw JSON text set by addJsonBody; when isValid() accepts it, it replaces the serialized
         * body map and checkJsonBody enforces its rules.
         */
        private var jsonBody = ""
        fun withTag(tag: Any?): RequestParams {
            this.tag = tag
            return this
        }

        fun addHeader(key: String, value: Any): RequestParams {
            header[key] = value
            return this
        }

        /**
         * Null is ignored; keys that already exist are overwritten.
         */
        fun addHeaderAll(header: HashMap<String, Any>?): RequestParams {
            if (header != null) this.header.putAll(header)
            return this
        }

        /**
         * 支持json格式的body
         */
        fun addJsonBody(jsonString: String) = apply {
            this.jsonBody = jsonString
        }

        /**
         * 将json格式的参数解析后加入body
         * 不能和addJsonBody等共同使用
         */
        fun addBody(jsonString: String): RequestParams {
            // The text is parsed into a map and entries with a null key or value are skipped;
            // parse errors are printed and leave body unchanged.
            if (jsonString.isValid()) {
                try {
                    val map: Map<String, Any>? = GsonUtils.gson.fromJson(
                        jsonString,
                        object : TypeToken<Map<String, Any>>() {}.type
                    )
                    map?.run {
                        if (this.isNotEmpty()) {
                            for (entry in map) {
                                if (entry.key == null || entry.value == null) continue
                                body[entry.key.toString()] = entry.value
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return this
        }

        fun addBody(key: String, value: Any): RequestParams {
            body[key] = value
            return this
        }

        fun addBodyAll(body: HashMap<String, Any>?): RequestParams {
            if (body != null) this.body.putAll(body)
            return this
        }

        fun withMediaType(type: MediaType): RequestParams {
            this.type = type
            return this
        }

        /**
         * Sets the JSON media type and the tag, and turns null stripping on by default;
         * defaultConfig below does the same with the form type.
         */
        fun jsonConfig(tag: Any, avoidNullValue: Boolean = true): RequestParams {
            this.avoidNullValue = avoidNullValue
            this.type = mediaTypeJSON
            withTag(tag)
            return this
        }

        fun defaultConfig(tag: Any, avoidNullValue: Boolean = true): RequestParams {
            this.avoidNullValue = avoidNullValue
            this.type = mediaTypeDEFAULT
            withTag(tag)
            return this
        }

        fun removeHeader(key: String): RequestParams {
            header.remove(key)
            return this
        }

        fun removeBody(key: String): RequestParams {
            body.remove(key)
            return this
        }


        /**
         * Null stripping can only be turned off again through jsonConfig or defaultConfig with
         * false.
         */
        fun avoidNullValue(): RequestParams {
            avoidNullValue = true
            return this
        }

        /**
         * 如果使用addJsonBody方法，不能全部使用addBody方法，使用也不生效，也不能与MediaTypeDEFAULT混合使用，get方法也不能使用
         */
        private fun checkJsonBody() {
            // Checked before each call is built: raw JSON may not go with GET, must use
            // mediaTypeJSON and may not coexist with body entries; any violation throws
            // IllegalArgumentException out of build or execute.
            if (jsonBody.isValid()) {
                if (requestType == "GET") {
                    throw IllegalArgumentException("addJsonBody不可用于GET方法！")
                }
                if (type != mediaTypeJSON) {
                    throw IllegalArgumentException("addJsonBody必须配合MediaTypeJSON使用！")
                }
                // Runs before commonBody is merged, so only entries added on this instance count.
                if (body.size > 0) {
                    throw IllegalArgumentException("使用addJsonBody不能和addBody方法一起使用！")
                }
            }
        }

        /**
         * Without arguments: redirects off and the log interceptor on, unlike the defaults of the
         * overload below.
         */
        fun execute(): Response {
            return execute(false, true)
        }

        /**
         * 同步执行请求
         * @param followRedirects 是否支持重定向
         * @param addLogInterceptor 是否添加日志拦截器
         */
        @Throws(Exception::class)
        fun execute(
            followRedirects: Boolean = true,
            addLogInterceptor: Boolean = false
        ): Response {
            // Synchronous; it blocks the calling thread, which on Android must not be the main
            // thread. The caller owns the returned Response and must close it.
            val builder = Request.Builder()
            builder.url(url)
            if (BaseAppConfig.isDebug) {
                Timber.d("build requestType = $requestType")
            }
            when (requestType) {
                "GET" -> {
                    return getGetCall(
                        builder, followRedirects = followRedirects,
                        addLogInterceptor = addLogInterceptor
                    ).execute()
                }
                "PUT" -> {
                    return getPutCall(
                        builder, followRedirects = followRedirects,
                        addLogInterceptor = addLogInterceptor
                    ).execute()
                }
                "POST" -> {
                    return getPostCall(
                        builder, followRedirects = followRedirects,
                        addLogInterceptor = addLogInterceptor
                    ).execute()
                }
                "DELETE" -> {
                    return getDeleteCall(
                        builder, followRedirects = followRedirects,
                        addLogInterceptor = addLogInterceptor
                    ).execute()
                }
                else -> {
                    // Any other requestType string is sent as POST.
                    return getPostCall(
                        builder, followRedirects = followRedirects,
                        addLogInterceptor = addLogInterceptor
                    ).execute()
                }
            }
        }

        /**
         * Returns the parsed object only when getCode gives 0 or 200; any exception or other code
         * yields null. Redirects and logging follow each call helper's own defaults.
         */
        fun <T> execute( clazz: Class<T>): T? {
            try {
                val builder = Request.Builder()
                builder.url(url)
                if (BaseAppConfig.isDebug) {
                    Timber.d("build requestType = $requestType")
                }
                val response = when (requestType) {
                    "GET" -> {
                        getGetCall(builder).execute()
                    }
                    "PUT" -> {
                        getPutCall(builder).execute()
                    }
                    "POST" -> {

                        getPostCall(builder).execute()
                    }
                    "DELETE" -> {

                        getDeleteCall(builder).execute()
                    }
                    else -> {
                        getPostCall(builder).execute()
                    }
                }
                // string() reads the whole body into memory.
                val body = response.body!!.string()
                val code = getCode(body)
                if (code == 0 || code == 200) {
                    if (avoidNullValue) {
                        val jsonObject: JsonObject? = JsonParser.parseString(body).asJsonObject
                        jsonObject?.run {
                            GsonUtils.removeNullsFromJson(this)
                        }
                        return GsonUtils.gson.fromJson(jsonObject, clazz)
                    } else {
                        return GsonUtils.gson.fromJson(body, clazz)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                if (BaseAppConfig.isDebug) {
                    Timber.d("execute e = ${e.message}")
                }
            }
            return null
        }

        /**
         * 按泛型类型解析结果的异步请求
         */
        inline fun <reified T> build(callback: OkHttpCallback<T>?) {
            // The reified form supplies T::class.java as the Class token for Gson.
            build(T::class.java, callback)
        }

        /**
         * Enqueues with redirects on; logging follows the debug flag except for DELETE, which
         * always logs. A requestType outside GET, PUT, POST and DELETE sends nothing and never
         * calls back.
         */
        fun <T> build(clazz: Class<T>, callback: OkHttpCallback<T>?) {
            val builder = Request.Builder()
            builder.url(url)
            when (requestType) {
                "GET" -> {
                    enqueue(
                        getGetCall(
                            builder,
                            followRedirects = true,
                            addLogInterceptor = BaseAppConfig.isDebug
                        ), clazz, callback
                    )
                }
                "PUT" -> {
                    enqueue(
                        getPutCall(
                            builder,
                            followRedirects = true,
                            addLogInterceptor = BaseAppConfig.isDebug
                        ), clazz, callback
                    )
                }
                "POST" -> {
                    enqueue(
                        getPostCall(
                            builder,
                            followRedirects = true,
                            addLogInterceptor = BaseAppConfig.isDebug
                        ), clazz, callback
                    )
                }
                "DELETE" -> {
                    enqueue(
                        getDeleteCall(
                            builder,
                            followRedirects = true,
                            addLogInterceptor = true
                        ), clazz, callback
                    )
                }
            }
        }

        /**
         * Bridges OkHttp's callback thread to handleResult; results for canceled calls or finished
         * screens are dropped, and dropped responses are closed here.
         */
        private fun <T> enqueue(
            call: Call,
            clazz: Class<T>,
            callback: OkHttpCallback<T>?,
        ) {
            call.enqueue(object : okhttp3.Callback {
                override fun onFailure(call: Call, e: IOException) {
                    if (BaseAppConfig.isDebug) {
                        Timber.e("onFailure: " + " ${e.message}, url = ${call.request().url.toUrl()}")
                    }
                    e.printStackTrace()
                    // Failures of canceled calls are silent, so calls stopped by cancelTag or
                    // cancelAll produce no error callback.
                    if (call.isCanceled() || isFinished(tag)) return
                    MainScope().launch {
                        enqueueOnFailure(this@RequestParams, e, callback)
                    }
                }

                override fun onResponse(call: Call, response: Response) {
                    if (call.isCanceled() || callback == null || isFinished(tag)) {
                        response.close()
                        return
                    }
                    // handleResult receives this instance's avoidNullValue and tag, so isFinished
                    // is checked again after the body is parsed.
                    handleResult(
                        this@RequestParams.url, response, clazz, callback, avoidNullValue,
                        tag
                    )
                }
            })
        }

        /**
         * Builds the POST call: headers from commonHeader then header, a body chosen by type, and
         * a fresh client derived from the base one so per-request proxy, redirect, logging and
         * timeout settings leave the shared client unchanged.
         */
        private fun getPostCall(
            builder: Request.Builder,
            followRedirects: Boolean = true,
            addLogInterceptor: Boolean = BaseAppConfig.isDebug,
        ): Call {
            commonHeader.forEach { (key, value) ->
                builder.addHeader(key, value.toString())
            }
            header.forEach { (key, value) ->
                builder.addHeader(key, value.toString())
            }
            checkJsonBody()
            val requestBody = if (type == mediaTypeJSON) {
                val json = if (jsonBody.isNotValid()) {
                    // commonBody is written into this.body, so shared keys override caller entries
                    // with the same name, e.g. body {v=1} and commonBody {v=2} serialize as
                    // {"v":2}.
                    if (commonBody.size != 0) body.putAll(commonBody)
                    GsonUtils.gson.toJson(body)
                } else jsonBody
                json.toRequestBody(type)
            } else if (type == mediaTypeDEFAULT) {
                // In the form branch commonBody and body are added separately, so a key present in
                // both is sent twice, common value first.
                val formBodyBuilder = FormBody.Builder()
                commonBody.forEach { (key, value) ->
                    formBodyBuilder.add(key, value.toString())
                }
                body.forEach { (key, value) ->
                    formBodyBuilder.add(key, value.toString())
                }
                formBodyBuilder.build()
            } else null
            // A type that matches neither constant leaves requestBody null, and this !! throws
            // NullPointerException.
            val request = builder
                .post(requestBody!!)
                .tag(tag)
                .build()
            val newClient =
                client.newBuilder()
                    .proxy(if (BaseAppConfig.allowNetProxy) null else Proxy.NO_PROXY)
                    .followRedirects(followRedirects)
            // The network interceptor sees each request as sent on the wire, including every
            // redirect hop.
            if (addLogInterceptor) {
                newClient.addNetworkInterceptor(HttpLogInterceptor())
            }
            if (customReadTimeout != -1L)
                newClient.readTimeout(customReadTimeout, TimeUnit.MILLISECONDS)
            if (customWriteTimeout != -1L)
                newClient.writeTimeout(customWriteTimeout, TimeUnit.MILLISECONDS)
            return newClient
                .build().newCall(request)
        }

        /**
         * Builds the GET call by appending body and commonBody as URL-encoded query pairs;
         * URLEncoder uses form encoding, so a space becomes "+".
         */
        private fun getGetCall(
            builder: Request.Builder,
            followRedirects: Boolean = true,
            addLogInterceptor: Boolean = BaseAppConfig.isDebug,
        ): Call {
            val temp = StringBuffer()
            temp.append(url)
            // Separator choice: "h/p" gets "?", "h/p?x=1" gets "&", and "h/p?" gets nothing more.
            if (url.contains("?")) {
                if (temp.indexOf("?") != temp.length - 1) {
                    temp.append("&")
                }
            } else {
                temp.append("?")
            }
            checkJsonBody()
            // Same merge as POST: commonBody overrides body keys and stays in this.body
            // afterwards.
            if (commonBody.size != 0) this.body.putAll(commonBody)
            // Keys and values are appended URL-encoded, so '&', '=' or '#' in them stay data.
            for ((key, value) in body) {
                temp.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(value.toString(), "UTF-8")).append("&")
            }
            // Drops the trailing separator: "h/p?a=1&" becomes "h/p?a=1"; with no pairs,
            // "h/p?x=1&" becomes "h/p?x=1" and "h/p?" reverts to "h/p".
            if (temp.indexOf("&") != -1) {
                temp.deleteCharAt(temp.lastIndexOf("&"))
            } else if (temp.endsWith("?")) {
                temp.deleteCharAt(temp.length - 1)
            }
            commonHeader.forEach { (key, value) ->
                builder.addHeader(key, value.toString())
            }
            header.forEach { (key, value) ->
                builder.addHeader(key, value.toString())
            }
            val request = builder
                .get()
                .url(temp.toString())
                .tag(tag)
                .build()
            val newClient = client.newBuilder()
                .proxy(if (BaseAppConfig.allowNetProxy) null else Proxy.NO_PROXY)
                .followRedirects(followRedirects)
            if (addLogInterceptor) {
                newClient.addNetworkInterceptor(HttpLogInterceptor())
            }
            if (customReadTimeout != -1L)
                newClient.readTimeout(customReadTimeout, TimeUnit.MILLISECONDS)
            if (customWriteTimeout != -1L)
                newClient.writeTimeout(customWriteTimeout, TimeUnit.MILLISECONDS)
            return newClient.build().newCall(request)
        }

        /**
         * PUT follows the same steps as POST and also logs the JSON text in debug builds.
         */
        private fun getPutCall(
            builder: Request.Builder,
            followRedirects: Boolean = true,
            addLogInterceptor: Boolean = BaseAppConfig.isDebug,
        ): Call {
            commonHeader.forEach { (key, value) ->
                builder.addHeader(key, value.toString())
            }
            header.forEach { (key, value) ->
                builder.addHeader(key, value.toString())
            }
            checkJsonBody()
            val requestBody = if (type == mediaTypeJSON) {
                val json = if (jsonBody.isNotValid()) {
                    if (commonBody.size != 0) body.putAll(commonBody)
                    GsonUtils.gson.toJson(body)
                } else jsonBody
                if (BaseAppConfig.isDebug) {
                    Timber.d("gson = $json")
                }
                json.toRequestBody(type)
            } else if (type == mediaTypeDEFAULT) {
                val formBodyBuilder = FormBody.Builder()
                commonBody.forEach { (key, value) ->
                    formBodyBuilder.add(key, value.toString())
                }
                body.forEach { (key, value) ->
                    formBodyBuilder.add(key, value.toString())
                }
                formBodyBuilder.build()
            } else null
            val request = builder
                .put(requestBody!!)
                .tag(tag)
                .build()
            val newClient = client.newBuilder()
                .proxy(if (BaseAppConfig.allowNetProxy) null else Proxy.NO_PROXY)
                .followRedirects(followRedirects)
            if (addLogInterceptor) {
                newClient.addNetworkInterceptor(HttpLogInterceptor())
            }
            if (customReadTimeout != -1L)
                newClient.readTimeout(customReadTimeout, TimeUnit.MILLISECONDS)
            if (customWriteTimeout != -1L)
                newClient.writeTimeout(customWriteTimeout, TimeUnit.MILLISECONDS)
            return newClient
                .build().newCall(request)
        }

        /**
         * DELETE mirrors PUT with a request body; its addLogInterceptor default is true, unlike
         * the other helpers.
         */
        private fun getDeleteCall(
            builder: Request.Builder,
            followRedirects: Boolean = true,
            addLogInterceptor: Boolean = true,
        ): Call {
            commonHeader.forEach { (key, value) ->
                builder.addHeader(key, value.toString())
            }
            header.forEach { (key, value) ->
                builder.addHeader(key, value.toString())
            }
            checkJsonBody()
            val requestBody = if (type == mediaTypeJSON) {
                val json = if (jsonBody.isNotValid()) {
                    if (commonBody.size != 0) body.putAll(commonBody)
                    GsonUtils.gson.toJson(body)
                } else jsonBody
                if (BaseAppConfig.isDebug) {
                    Timber.d("gson = $json")
                }
                json.toRequestBody(type)
            } else if (type == mediaTypeDEFAULT) {
                val formBodyBuilder = FormBody.Builder()
                commonBody.forEach { (key, value) ->
                    formBodyBuilder.add(key, value.toString())
                }
                body.forEach { (key, value) ->
                    formBodyBuilder.add(key, value.toString())
                }
                formBodyBuilder.build()
            } else null
            val request = builder
                .delete(requestBody!!)
                .tag(tag)
                .build()
            val newClient = client.newBuilder()
                .proxy(if (BaseAppConfig.allowNetProxy) null else Proxy.NO_PROXY)
                .followRedirects(followRedirects)
            if (addLogInterceptor) {
                newClient.addNetworkInterceptor(HttpLogInterceptor())
            }
            if (customReadTimeout != -1L)
                newClient.readTimeout(customReadTimeout, TimeUnit.MILLISECONDS)
            if (customWriteTimeout != -1L)
                newClient.writeTimeout(customWriteTimeout, TimeUnit.MILLISECONDS)
            return newClient
                .build().newCall(request)
        }

        /**
         * Milliseconds; passing -1 restores the base client's read timeout for later sends.
         */
        fun setReadTimeout(timeMills: Long): RequestParams {
            customReadTimeout = timeMills
            return this
        }

        /**
         * Milliseconds; passing -1 restores the base client's write timeout for later sends.
         */
        fun setWriteTimeout(timeMills: Long): RequestParams {
            customWriteTimeout = timeMills
            return this
        }

    }


}
