/*
 * Process-wide entry point that stores the Application, sets up shared services (context holder,
 * RSA key, HTTP client, image loader, router debug flag) and validates SDKOptions, returning an
 * MPError code. initSDK must run first: getContext and sdkOptions read state that it sets. getUser
 * falls back to a MobileUser built from an empty string when CacheUtil holds none.
 * getDiskDownloadPath builds its path from that user's compId.
 */
package com.garnedor.mp.sdk.basebusiness.client

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.garnedor.mp.sdk.basebusiness.client.options.SDKOptions
import com.garnedor.mp.sdk.basebusiness.config.AppConfig
import com.garnedor.mp.sdk.basebusiness.config.AppConfigUtil
import com.garnedor.mp.sdk.core.net.error.ExceptionEngine
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.HttpClient
import com.garnedor.mp.sdk.core.net.loader.GlideLoader
import com.garnedor.mp.sdk.core.net.loader.LoaderManager
import com.garnedor.mp.sdk.core.net.model.MobileUser
import com.garnedor.mp.sdk.core.user.CacheUtil
import com.garnedor.mp.sdk.core.utils.FileUtil
import com.garnedor.mp.sdk.core.utils.encrpty.RSAUtils
import com.therouter.TheRouter
import java.io.File

/**
 * 应用内使用，初始化使用
 */
object SDKInit {

    private var _application: Application? = null

    @JvmStatic
    val application: Application?
        get() = _application

    /**
     * lateinit, so reading it before initSDK has stored non-null options throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sdkOptions: SDKOptions

    /**
     * 初始化SDK
     */
    fun initSDK(application: Application?, sdkOptions: SDKOptions?): Int {
        if (application == null) {
            return MPError.NO_CONTEXT_PROVIDED_ERROR.code
        } else {
            this._application = application
            ContextHolder.setContext(application)
            // The key comes from manifest meta-data, or the RSAUtils built-in key when it is
            // absent (see AppConfigUtil).
            RSAUtils.rsaPublicKey = AppConfigUtil.getAppConfig(application).RSA_PUBLIC_KEY
            HttpClient.init(application)
            LoaderManager.setLoader(GlideLoader())
            TheRouter.isDebug = AppConfig.isDebug()
            // Null options throw instead of returning a code, and the services above are already
            // set up by this point.
            if (sdkOptions == null) {
                throw ExceptionEngine.getApiException(MPError.CONFIG_SDKOPTIONS_ERROR)
            } else {
                var checkResult: Int
                this.sdkOptions = sdkOptions
                // All three URL fields must be non-empty before the file-server fields are
                // checked; e.g. webUrl set but tokenUrl empty returns CONFIG_SDKOPTIONS_ERROR
                // without looking at the file-server fields.
                if (!TextUtils.isEmpty(this.sdkOptions.webUrl) && !TextUtils.isEmpty(this.sdkOptions.tokenUrl) && !TextUtils.isEmpty(
                        this.sdkOptions.noTokenUrl
                    )
                ) {
                    if (TextUtils.isEmpty(this.sdkOptions.fileServerUrl) || TextUtils.isEmpty(this.sdkOptions.accountId4FileServer) || TextUtils.isEmpty(
                            this.sdkOptions.secretKey4FileServer
                        )
                    ) {
                        checkResult = MPError.CONFIG_FILESERVER_ERROR.code
                        return checkResult
                    } else {
                        // The HTTP base URL is set to webUrl, with cookies on, only when every
                        // check has passed.
                        HttpClient.CONFIG().baseUrl(sdkOptions.webUrl).setCookie(true)
                        checkResult = MPError.SDK_INIT_SUCCESS.code
                        return checkResult
                    }
                } else {
                    checkResult = MPError.CONFIG_SDKOPTIONS_ERROR.code
                    return checkResult
                }
            }
        }
    }

    @JvmStatic
    fun getContext(): Context {
        return ContextHolder.getContext()
    }

    @JvmStatic
    fun getDiskDownloadPath(context: Context?, parentPath: String): String {
        // The result is the SDK download folder for the current user's compId, then a separator
        // and parentPath.
        return FileUtil.getSDKDownloadPath(context, if (getUser() == null) "" else getUser().compId)  + File.separator + parentPath
    }

    @JvmStatic
    fun getUser(): MobileUser {
        // CacheUtil.getUser is called twice. The fallback user is built fresh on each call and is
        // not cached.
        if (CacheUtil.getUser() != null) {
            return CacheUtil.getUser()!!
        } else {
            val user = MobileUser("")
            return user
        }
    }

}
