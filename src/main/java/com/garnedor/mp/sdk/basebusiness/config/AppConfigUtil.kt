/*
 * Builds an AppConfig from the app's manifest meta-data, read through PackageManager with
 * GET_META_DATA. The lookup runs on every call, and nothing is cached. If the lookup fails or
 * there is no meta-data, a default AppConfig is returned unchanged. Otherwise each field takes the
 * value of its same-named key, and WEB_URL, which is inherited from BaseAppConfig, is filled the
 * same way.
 */
package com.garnedor.mp.sdk.basebusiness.config

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.garnedor.mp.sdk.core.utils.encrpty.RSAUtils

object AppConfigUtil {

    /**
     * 获取配置信息
     * @param context 上下文环境
     * @return AppConfig 配置信息对象
     */
    fun getAppConfig(context: Context): AppConfig {
        var appInfo: ApplicationInfo? = null
        // Any failure here, e.g. NameNotFoundException, is swallowed and leaves appInfo null.
        try {
            appInfo = context.packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA
            )
        } catch (e: Exception) {
            // The message is read and discarded; the error is neither logged nor rethrown.
            e.message
        }

        val appConfig = AppConfig()
        // A null appInfo and null metaData both take this path, so the defaults, including the
        // built-in RSA key, are kept.
        if (appInfo?.metaData == null){
            return appConfig
        }
        //获取华为AppId
        appConfig.HW_APPID = appInfo.metaData.getString("HW_APPID")?:""
        //获取腾讯信鸽AccessId
        appConfig.XG_ACCESS_ID = appInfo.metaData.getString("XG_ACCESS_ID")?:""
        //获取腾讯信鸽AccessKey
        appConfig.XG_ACCESS_KEY = appInfo.metaData.getString("XG_ACCESS_KEY")?:""
        //获取小米AppId
        appConfig.MI_APPID = appInfo.metaData.getString("MI_APPID")?:""
        //获取小米AppKey
        appConfig.MI_APPKEY = appInfo.metaData.getString("MI_APPKEY")?:""
        //获取魅族AppId
        appConfig.MZ_APPID = appInfo.metaData.getString("MZ_APPID")?:""
        //获取魅族AppKey
        appConfig.MZ_APPKEY = appInfo.metaData.getString("MZ_APPKEY")?:""
        //获取XMPPHOST
        appConfig.XMPPHOST = appInfo.metaData.getString("XMPPHOST")?:""
        //获取XMPPPORT
        appConfig.XMPPPORT = appInfo.metaData.getString("XMPPPORT")?:""
        //获取XMPPDOMAIN
        appConfig.XMPPDOMAIN = appInfo.metaData.getString("XMPPDOMAIN")?:""
        //获取web地址
        appConfig.WEB_URL=appInfo.metaData.getString("WEB_URL")?:""
        //获取TOKEN地址
        appConfig.TOKEN_WEB_URL=appInfo.metaData.getString("TOKEN_WEB_URL")?:""
        //获取EFS地址
        appConfig.EFSSERVICE=appInfo.metaData.getString("EFSSERVICE")?:""
        //获取EFS账号
        appConfig.EFSACCOUNTID=appInfo.metaData.getString("EFSACCOUNTID")?:""
        //获取EFS登陆密码
        appConfig.EFSSECRETKEY=appInfo.metaData.getString("EFSSECRETKEY")?:""
        //升级模块地址
        appConfig.UPDATEURL=appInfo.metaData.getString("UPDATEURL")?:""
        //UMENG
        appConfig.UMENG_APPKEY=appInfo.metaData.getString("UMENG_APPKEY")?:""
        //WXKEY
        appConfig.WXKEY=appInfo.metaData.getString("WXKEY")?:""
        //WXSECREAT
        appConfig.WXSECREAT=appInfo.metaData.getString("WXSECREAT")?:""
        // APP 发布平台key
        appConfig.APP_KEY_PUBLISH_PLATFORM=appInfo.metaData.getString("APP_KEY_PUBLISH_PLATFORM")?:""
        // APP 发布平台地址
        appConfig.APP_PUBLISH_PLATFORM_URL=appInfo.metaData.getString("APP_PUBLISH_PLATFORM_URL")?:""
        // 服务端RSA公钥，缺省时用内置公钥
        appConfig.RSA_PUBLIC_KEY=appInfo.metaData.getString("RSA_PUBLIC_KEY")?:RSAUtils.RSA_PUBLIC_KEY


        // Bundle.getString yields null for a missing key or a non-string value, e.g. a numeric
        // XMPPPORT in the manifest. Such fields end up as empty strings, replacing their defaults.
        // Only RSA_PUBLIC_KEY falls back to the built-in key.
        return appConfig
    }

}
