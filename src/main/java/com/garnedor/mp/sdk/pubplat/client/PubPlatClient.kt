/*
 * Wraps the micro-app backend for the SDK: listing, following and custom lists, notice status, and
 * the download, unpacking and launch of hybrid apps. Most remote calls build a Request with a
 * business ID and a parameter list that starts with the current user's uid, or call a REST path,
 * and relay onStart, onSuccess and onError to the caller's ResultCallback. List results pass
 * through handlePubPlatStatus, which marks each bean downloaded, not downloaded or new version by
 * comparing the server's version time with a "modifyTime" string stored per ID in the sandbox
 * saver. downloadHybridPubPlat writes that string after a successful unzip, and startHybridPubPlat
 * reads it back, so a hybrid app launches only once its unpacked code matches the bean's current
 * version time.
 */
package com.garnedor.mp.sdk.pubplat.client

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.downloaded
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.newVersion
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.notDownloaded
import com.garnedor.mp.sdk.basebusiness.client.BaseClient
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.basebusiness.network.MPHttpClient
import com.garnedor.mp.sdk.core.base.appContext
import com.garnedor.mp.sdk.core.callback.HttpCallback
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.error.ExceptionEngine
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.net.http.mode.DownProgress
import com.garnedor.mp.sdk.core.net.model.Request
import com.garnedor.mp.sdk.core.utils.FileUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.ZipUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.core.utils.system.NetworkUtil
import com.garnedor.mp.sdk.pubplat.client.options.PubPlatOptions
import com.garnedor.mp.sdk.pubplat.net.PubPlatError
import com.therouter.TheRouter
import org.calbetor.base.HybridActivity
import java.io.File

/**
 * Singleton client; apart from options it keeps no fields, and download state lives in the sandbox
 * saver and on disk under the hybrid app directories.
 */
object PubPlatClient : BaseClient<PubPlatOptions>() {

    // 微应用模式
    const val MODE_FOLLOWED = "0"
    /**
     * Accepted as the mode of getPubPlatList together with MODE_FOLLOWED; any other string makes
     * that call fail through its callback without sending a request.
     */
    const val MODE_UNFOLLOWED = "1"

    /**
     * Stays null until init runs; init never leaves it null, because a null argument is replaced
     * by a default built options object.
     */
    var options: PubPlatOptions? = null

    override fun init(options: PubPlatOptions?): Int {
        // Calling init again overwrites the previous options, and the method returns the success
        // code in every case.
        this.options = options ?: PubPlatOptions.Builder().build()

        return MPError.SDK_INIT_SUCCESS.code
    }

    /**
     * 获取公共号列表，包括已关注和未关注
     */
    fun getPubPlatList(@Mode mode: String, callback: ResultCallback<List<PubPlatBean>>) {
        val request = Request(appContext)
        val isFollowed: Boolean
        // The mode picks both the business ID and the flag passed on to MPHttpClient.post, for
        // example "0" gives J_PUB_0002 with true and "1" gives J_PUB_0001 with false.
        when (mode) {
            MODE_FOLLOWED -> {
                // 已关注的微应用
                request.businessID = "J_PUB_0002"
                isFollowed = true
            }
            MODE_UNFOLLOWED -> {
                // 未关注的微应用
                request.businessID = "J_PUB_0001"
                isFollowed = false
            }
            else -> {
                // An unsupported mode reports the error before onStart and returns, so the caller
                // sees onError with no preceding onStart.
                callback.onError(
                    ApiException(
                        "\u4e0d\u652f\u6301\u7684\u5fae\u5e94\u7528\u7c7b\u578b,\u8bf7\u68c0\u67e5mode\u53c2\u6570\u662f\u5426\u6b63\u786e",
                        MPError.UNKNOWN_ERROR.code
                    )
                )
                return
            }
        }
        val params = arrayListOf<String>()
        // The user's uid is the only request parameter for both list kinds.
        params.add(SDKInit.getUser().uid)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<List<PubPlatBean>>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(pubPlatBeans: List<PubPlatBean>) {
                // Statuses are written onto the same bean objects before they reach the caller, so
                // the caller receives beans already marked.
                handlePubPlatStatus(pubPlatBeans)
                callback.onSuccess(pubPlatBeans)
            }

            override fun onError(exception: java.lang.Exception) {
                callback.onError(exception)
            }

        }, isFollowed, "pubplateList")
    }

    /**
     * 获取用户自定义微应用列表
     */
    fun getCustomizePubPlatList(callback: ResultCallback<List<PubPlatBean>>) {
        // The parameter map stays empty; the request carries nothing beyond the path itself.
        val params = hashMapOf<String, String>()
        MPHttpClient.restfulGet("pubplat/v1/pubPlat/custom", params, object : HttpCallback<List<PubPlatBean>>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(pubPlatBeans: List<PubPlatBean>) {
                // Custom lists go through the same status pass as the follow lists, so their beans
                // also arrive marked.
                handlePubPlatStatus(pubPlatBeans)
                callback.onSuccess(pubPlatBeans)
            }

            override fun onError(exception: java.lang.Exception) {
                callback.onError(exception)
            }

        }, false, "pubplat/v1/pubPlat/custom")
    }

    /**
     * 添加自定义微应用
     */
    fun addCustomizePubPlat(pubplatID: String, callback: ResultCallback<Boolean>) {
        val params = hashMapOf<String, String>()
        // The ID is sent as the "pubPlatID" parameter, while deletion puts it into the path
        // instead.
        params["pubPlatID"] = pubplatID
        MPHttpClient.restfulPost("pubplat/v1/pubPlat/custom", params, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: Boolean) {
                callback.onSuccess(result)
            }

            override fun onError(exception: java.lang.Exception) {
                callback.onError(exception)
            }
        })
    }

    /**
     * 删除自定义微应用
     */
    fun deleteCustomizePubPlat(pubplatID: String, callback: ResultCallback<Boolean>) {
        val params = hashMapOf<String, String>()
        // The ID is appended to the path and the parameter map is sent empty.
        MPHttpClient.restfulDelete("pubplat/v1/pubPlat/custom/$pubplatID", params, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: Boolean) {
                callback.onSuccess(result)
            }

            override fun onError(exception: java.lang.Exception) {
                callback.onError(exception)
            }
        })
    }


    /**
     *  设置小程序、h5或者混合应用是否需要更新，
     *
     * @param pubPlatBeans
     */
    private fun handlePubPlatStatus(pubPlatBeans: List<PubPlatBean>) {
        // Every bean leaves this loop with exactly one of three states: downloaded, notDownloaded
        // or newVersion.
        for (pubPlatBean in pubPlatBeans) {
            // The server version time is updateTime, falling back to modifyTime when updateTime is
            // null or empty; for example updateTime "" and modifyTime "A" give "A".
            var time: String? =
                if (pubPlatBean.updateTime.isNullOrEmpty()) pubPlatBean.modifyTime else pubPlatBean.updateTime
            // Hybrid checks run in order: no stored time means not downloaded, a missing code
            // directory means not downloaded, a stored time equal to the server time means
            // downloaded, and anything else means a new version exists.
            if (pubPlatBean.pubType === PubPlatBean.PubType.HYBRIDAPP) {
                // The saver from getSaver("") with key pubID + "modifyTime" is the same store that
                // downloadHybridPubPlat writes and startHybridPubPlat reads.
                val saver = SandboxUtil.getSaver("")
                val modifyTime = saver.getString(pubPlatBean.pubID + "modifyTime")
                if (TextUtils.isEmpty(modifyTime)) {
                    pubPlatBean.notDownloaded()
                    continue
                }
                val pagePath =
                    FileUtil.getHybridCodeDir(appContext, pubPlatBean.pubID)
                // A stored time alone is not trusted: if the unpacked code directory was removed,
                // the bean is reported as not downloaded.
                if (!File(pagePath).exists()) {
                    pubPlatBean.notDownloaded()
                    continue
                }
                // With stored "A" and server time "B" this falls through to newVersion; a null
                // server time never equals a non-empty stored time, so it also gives newVersion.
                if (modifyTime == time) {
                    pubPlatBean.downloaded()
                    continue
                }
                pubPlatBean.newVersion()
            } else if (pubPlatBean.pubType === PubPlatBean.PubType.NATIVEAPP) {
                try {
                    // Native apps are downloaded unless assistInfo marks them as type "3"; an
                    // empty assistInfo counts as downloaded.
                    if (TextUtils.isEmpty(pubPlatBean.assistInfo)) {
                        // 如果assistInfo为空，默认已经下载
                        pubPlatBean.downloaded()
                        continue
                    }
                    // Malformed JSON makes the parse throw, and the catch below then marks the
                    // bean downloaded.
                    val assistInfo =
                        GsonUtils.fromJson(pubPlatBean.assistInfo, Map::class.java) as Map<*, *>?
                    if (assistInfo != null) {
                        // A missing or non-object "android" entry counts as downloaded.
                        val android = assistInfo["android"] as? Map<*, *>
                        if (android == null) {
                            pubPlatBean.downloaded()
                            continue
                        }
                        // A "type" value that is not a string makes this cast throw, which the
                        // catch turns into downloaded.
                        val type = android["type"] as String?
                        if ("1" == type) {
                            pubPlatBean.downloaded()
                        } else if ("2" == type) {
                            pubPlatBean.downloaded()
                        } else if ("3" == type) {
                            // Type "3" tracks its version time under the appid from assistInfo,
                            // not under the bean's pubID.
                            val appid = android["appid"] as String?
                            val mPubplatInfoTxt = SandboxUtil.getSaver("")
                            val modifyTime = mPubplatInfoTxt.getString(appid + "modifyTime")
                            if (TextUtils.isEmpty(modifyTime)) {
                                pubPlatBean.notDownloaded()
                                continue
                            }
                            // Downloaded needs a non-empty server time equal to the stored one;
                            // stored "A" with server "B", or with an empty server time, gives
                            // newVersion.
                            if (!TextUtils.isEmpty(time) && time == modifyTime) {
                                pubPlatBean.downloaded()
                                continue
                            }
                            pubPlatBean.newVersion()
                            continue
                        } else {
                            pubPlatBean.downloaded()
                        }
                        continue
                    }
                    // Reached when the JSON parses to null, and that case counts as downloaded.
                    pubPlatBean.downloaded()
                } catch (e: Exception) {
                    // 如果解析出错，默认已经下载
                    pubPlatBean.downloaded()
                    continue
                }
            } else {
                // Types that are neither hybrid nor native are always treated as downloaded.
                pubPlatBean.downloaded()
            }
        }
    }

    /**
     * 关注微应用
     * [pubPlatIds] 微应用编号
     */
    fun followPubPlat(pubPlatIds: String, callback: ResultCallback<Boolean>) {
        val request = Request(appContext)
        request.businessID = "J_PUB_0003"
        val params = arrayListOf<String>()
        params.add(SDKInit.getUser().uid)
        // The ID string is sent as one parameter after the uid, exactly as given.
        params.add(pubPlatIds)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: Boolean) {
                callback.onSuccess(result)
            }

            override fun onError(exception: java.lang.Exception) {
                callback.onError(exception)
            }

        })
    }

    /**
     * 取关微应用
     * [pubPlatId] 微应用编号
     */
    fun unfollowPubPlat(pubPlatId: String, callback: ResultCallback<Boolean>) {
        val request = Request(appContext)
        // The parameter layout matches following: uid, then the ID.
        request.businessID = "J_PUB_0004"
        val params = arrayListOf<String>()
        params.add(SDKInit.getUser().uid)
        params.add(pubPlatId)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: Boolean) {
                callback.onSuccess(result)
            }

            override fun onError(exception: java.lang.Exception) {
                callback.onError(exception)
            }

        })
    }

    /**
     * 获取微应用详细信息
     * [pubPlatId] 微应用编号
     */
    fun getPubPlatInfo(pubPlatId: String?, callback: ResultCallback<PubPlatBean>) {
        // A null or empty ID fails at once, before onStart and without a request.
        if (pubPlatId.isNullOrEmpty()) {
            callback.onError(
                ApiException(
                    "\u83dc\u5355\u914d\u7f6e\u6709\u8bef\uff0c\u8bf7\u8054\u7cfb\u7ba1\u7406\u5458",
                    MPError.UNKNOWN_ERROR.code
                )
            )
            return
        }
        val request = Request(appContext)
        request.businessID = "J_PUB_0007"
        val params = arrayListOf<String>()
        params.add(SDKInit.getUser().uid)
        params.add(pubPlatId)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<PubPlatBean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(data: PubPlatBean) {
                callback.onSuccess(data)
            }

            override fun onError(exception: java.lang.Exception) {
                callback.onError(exception)
            }
        }, true, pubPlatId)
    }

    /**
     * 获取微应用消息提醒状态
     * [pubPlatId] 微应用编号
     * [noticeStatus] 提醒状态  0:开启提醒  1:关闭提醒
     */
    fun getPubPlatNoticeStatus(pubPlatId: String, noticeStatus: String, callback: ResultCallback<in Boolean>) {
        val request = Request(appContext)
        request.businessID = "J_PUB_0006"
        val params = arrayListOf<String>()
        params.add(SDKInit.getUser().uid)
        params.add(pubPlatId)
        params.add(noticeStatus)
        request.params = params
        // Sends three parameters in order: uid, ID and the requested status.
        MPHttpClient.post(request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: Boolean) {
                // Only a true result updates the local flag, stored per company and user under
                // "<id>remind": "0" stores true, "1" stores false, and any other value also stores
                // true.
                if (result) {
                    val saver = PublicTool.getSaver(
                        SDKInit.getUser().compId,
                        SDKInit.getUser().uid
                    )
                    saver.putBoolean("${pubPlatId}remind", noticeStatus != "1")
                    callback.onSuccess(result)
                } else {
                    // A false result is turned into an error, and the stored remind flag is left
                    // unchanged.
                    callback.onError(ApiException("\u83b7\u53d6\u5fae\u5e94\u7528\u6d88\u606f\u63d0\u9192\u72b6\u6001\u5931\u8d25", MPError.UNKNOWN_ERROR.code))
                }
            }

            override fun onError(exception: java.lang.Exception) {
                callback.onError(exception)
            }

        }, true, "${pubPlatId}remind")
    }

    /**
     *  启动混合应用，本地文件缺失或版本不一致时返回错误
     */
    fun startHybridPubPlat(
        context: Context, pubPlatBean: PubPlatBean,
        resultCallback: ResultCallback<in PubPlatBean>, bid: String?, url: String?
    ) {
        val pagePath = getHybridMainPagePath(context, pubPlatBean.pubID)
        val saver = SandboxUtil.getSaver("")
        val modifyTime = saver.getString(pubPlatBean.pubID + "modifyTime")
        val sversionTime = if (TextUtils.isEmpty(pubPlatBean.updateTime)) pubPlatBean.modifyTime else pubPlatBean.updateTime
        // Any difference between the server version time and the stored one counts as needing an
        // update; for example stored "A" with updateTime "B" gives true.
        val needUpdate = sversionTime != modifyTime
        // If the stored time is missing, the code directory is absent, the server time is empty or
        // the versions differ, the zip and the unzip directory are removed so the next download
        // starts clean. The stored time is kept, but the status pass then sees the missing
        // directory and reports not downloaded.
        if (TextUtils.isEmpty(modifyTime) || !File(pagePath).exists() || TextUtils.isEmpty(sversionTime) || needUpdate) {
            // 找不到归档文件，让其重新下载
            // 删除本地文件
            deletePubPlatFile(
                getHybridDownloadPath(context, pubPlatBean.pubID),
                getHybridUnzipPath(context, pubPlatBean.pubID)
            )
            resultCallback.onError(ExceptionEngine.getApiException(PubPlatError.PUBPLAT_NOT_EXIST))
            return
        }
        // The launch intent targets HybridActivity with the ID, the name and the HYBRIDAPP ordinal
        // as "index"; FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        val intent = Intent(appContext, HybridActivity::class.java)
        intent.putExtra("pubId", pubPlatBean.pubID)
        intent.putExtra("title", pubPlatBean.name)
        intent.putExtra("index", PubPlatBean.PubType.HYBRIDAPP.ordinal)
        intent.putExtra("bid", bid)
        intent.putExtra("url", url)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        // Success is reported right after startActivity returns, not after the page has loaded.
        resultCallback.onSuccess(pubPlatBean)
    }

    /**
     *  打开微应用消息页面
     */
    fun openPubPlatMsgPage(clickedBean: PubPlatBean) {
        // The chat frame uses the current user as the sender and the micro-app as the receiver,
        // with PUBPLAT mode.
        val bean = ModeFrameBean()
        bean.senderName = SDKInit.getUser().name
        bean.senderCode = SDKInit.getUser().uid
        bean.receiverName = clickedBean.name
        bean.receiverCode = clickedBean.pubID
        bean.mode = ChatMode.PUBPLAT
        val current = TheRouter.build("/im/chatActivity")
        // When the chat route yields no intent, a toast is shown instead and nothing is opened.
        if (current.intent == null) {
            ToastUtil.show(
                SDKInit.getContext(),
                "\u4e0d\u652f\u6301\u7684\u5e94\u7528\u7c7b\u578b"
            )
        } else {
            current.withSerializable("modeFrameBean", bean)
                .withSerializable("pubPlateBean", clickedBean).navigation()
        }
    }

    fun downloadPubPlat(
        context: Context, bean: PubPlatBean,
        downloadCallback: HttpCallback<DownProgress?>
    ) {
        val pubType = bean.pubType
        if (pubType === PubPlatBean.PubType.NATIVEAPP) {
            // 原生应用
        } else if (pubType === PubPlatBean.PubType.HYBRIDAPP) {
            // 混合应用
            downloadHybridPubPlat(context, bean, downloadCallback)
        }
    }

    /**
     *  下载混合应用
     */
    private fun downloadHybridPubPlat(
        context: Context,
        bean: PubPlatBean,
        downloadCallback: HttpCallback<DownProgress?>
    ) {
        val fileID = bean.fileID
        val pubID = bean.pubID
        // The version time is captured when the download starts, and this captured value is the
        // one stored after unzipping.
        val updateTime = if (bean.updateTime.isNullOrEmpty()) bean.modifyTime else bean.updateTime
        val hybridDownloadPath = getHybridDownloadPath(context, pubID)
        val hybridUnzipPath = getHybridUnzipPath(context, pubID)
        // The file is saved as "<pubID>.zip" and the bean's fileID is passed to the download;
        // cancelDownloadTask passes the same fileID to cancel it.
        MPHttpClient
            .downloadFile(
                getHybridDownloadFileName(pubID), fileID,
                FileUtil.getHybridAppDirName(),
                FileUtil.getSDKDownloadPath(context, SDKInit.getUser().compId, false), object :
                    HttpCallback<DownProgress?>() {

                    override fun onStart() {
                        downloadCallback.onStart()
                    }

                    override fun onSuccess(data: DownProgress?) {
                        try {
                            // Handler() binds to the calling thread's Looper; if that thread has
                            // none, the constructor throws and the catch below cleans up and
                            // reports an error.
                            val mHandler = Handler()
                            mHandler.post {
                                // Progress with unequal sizes is forwarded as is, for example 400
                                // of 1000; equal sizes such as 1000 of 1000, or null data, are
                                // treated as complete and trigger the unzip.
                                if (data != null && data.downloadSize != data.totalSize) {
                                    downloadCallback.onSuccess(data)
                                } else {
                                    if (ZipUtil.decompress(hybridDownloadPath, hybridUnzipPath)) {
                                        // 记录当前混合应用的版本时间
                                        val saver = SandboxUtil.getSaver("")
                                        // The key expands to pubID + "modifyTime", the same key
                                        // the status pass and the launch read. It is written
                                        // before the directory check, so a failed check still
                                        // leaves a stored time.
                                        saver.putString("$pubID${"modifyTime"}", updateTime)
                                        // 校验混合应用代码目录是否存在
                                        val pagePath = FileUtil.getHybridCodeDir(context, pubID)
                                        // A stored time is not enough for a launch: the code
                                        // directory must also be non-empty as a path and exist on
                                        // disk.
                                        if (TextUtils.isEmpty(pagePath)) {
                                            downloadCallback.onError(
                                                ExceptionEngine.getApiException(
                                                    PubPlatError.PUBPLAT_NOT_EXIST
                                                )
                                            )
                                            return@post
                                        }
                                        val segmentFile = File(pagePath)
                                        if (!segmentFile.exists()) {
                                            downloadCallback.onError(
                                                ExceptionEngine.getApiException(
                                                    PubPlatError.PUBPLAT_NOT_EXIST
                                                )
                                            )
                                            return@post
                                        }
                                        // Completion is reported with the final progress data,
                                        // which may be null.
                                        downloadCallback.onSuccess(data)
                                    } else {
                                        // 删除本地文件
                                        deletePubPlatFile(
                                            hybridDownloadPath, hybridUnzipPath
                                        )
                                        downloadCallback.onError(
                                            ExceptionEngine.getApiException(
                                                PubPlatError.PUBPLAT_UNZIP_FAILED
                                            )
                                        )
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // 删除本地文件
                            deletePubPlatFile(hybridDownloadPath, hybridUnzipPath)
                            // The caught exception itself is dropped, and the caller only learns
                            // whether the network was unavailable or the error was unknown.
                            if (!NetworkUtil.isNetworkAvailable(context)) {
                                downloadCallback.onError(ExceptionEngine.getApiException(MPError.NET_NO_CONNECT_ERROR))
                            } else {
                                downloadCallback.onError(ExceptionEngine.getApiException(MPError.UNKNOWN_ERROR))
                            }
                        }
                    }

                    override fun onError(exception: java.lang.Exception?) {
                        // Local files are removed on every download error, but the caller is
                        // notified only when the exception is non-null.
                        deletePubPlatFile(hybridDownloadPath, hybridUnzipPath)
                        exception?.let {
                            if (!NetworkUtil.isNetworkAvailable(context)) {
                                downloadCallback.onError(ExceptionEngine.getApiException(MPError.NET_NO_CONNECT_ERROR))
                            } else {
                                downloadCallback.onError(ExceptionEngine.getApiException(MPError.UNKNOWN_ERROR))
                            }
                        }
                    }
                })
    }

    /**
     * 获取混合应用解压路径
     *
     * @param context 上下文
     * @param pubID 微应用编号
     * @return 解压路径
     */
    fun getHybridUnzipPath(context: Context?, pubID: String): String {
        // The unpack directory sits in the hybrid app path and is named by the ID alone, for
        // example "<hybridAppPath>/p1".
        return (FileUtil.getHybridAppPath(context) + File.separator
                + pubID)
    }

    /**
     * 获取混合应用下载路径
     *
     * @param context 上下文
     * @param pubID 微应用编号
     * @return 下载路径 pubPlatId.zip
     */
    fun getHybridDownloadPath(context: Context?, pubID: String): String {
        // For ID "p1" this gives "<hybridAppPath>/p1.zip", beside the unpack directory
        // "<hybridAppPath>/p1".
        return (FileUtil.getHybridAppPath(context) + File.separator
                + getHybridDownloadFileName(pubID))
    }

    /**
     * 获取微应用下载后的文件名称
     *
     * @param pubplatId 编号
     * @return 返回下载应用的完整名称
     */
    fun getHybridDownloadFileName(pubplatId: String): String {
        return "$pubplatId.zip"
    }

    /**
     * 获取混合应用主页地址
     *
     * @param context 上下文
     * @param pubID 微应用编号
     * @return 主页地址
     */
    fun getHybridMainPagePath(context: Context?, pubID: String?): String {
        // Returns the same directory that the status pass and the post-download check test for
        // existence.
        val pagePath = FileUtil.getHybridCodeDir(context, pubID)
        return pagePath
    }

    /**
     * 删除微应用文件
     *
     * @param pubPlatPath 微应用保存路径
     * @param unzipPath 微应用解压路径
     */
    private fun deletePubPlatFile(pubPlatPath: String, unzipPath: String) {
        // Empty paths and missing files are skipped, and the results of the deletions are not
        // checked.
        if (!TextUtils.isEmpty(pubPlatPath)) {
            val pubPlatDir = File(pubPlatPath)
            if (pubPlatDir.exists()) {
                // The download path holds a single zip file, so a plain delete is used here.
                pubPlatDir.delete()
            }
        }
        if (!TextUtils.isEmpty(unzipPath)) {
            val file = File(unzipPath)
            if (file.exists()) {
                // 解压路径是目录，需连同内容一起删除
                file.deleteRecursively()
            }
        }
    }

    /**
     * 停止下载应用
     */
    fun cancelDownloadTask(pubPlatBean: PubPlatBean) {
        // Cancels by the fileID given to downloadFile, then removes the partial zip and any
        // unpacked directory.
        MPHttpClient.cancelHttpRequest(pubPlatBean.fileID)
        deletePubPlatFile(
            getHybridDownloadPath(
                appContext,
                pubPlatBean.pubID
            ), getHybridUnzipPath(appContext, pubPlatBean.pubID)
        )
    }

    /**
     * With SOURCE retention the annotation is gone after compilation and enforces nothing by
     * itself, so getPubPlatList still rejects unknown modes at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Mode

}
