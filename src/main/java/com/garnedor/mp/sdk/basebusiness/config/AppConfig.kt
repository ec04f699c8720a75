/*
 * Holds per-app settings for push, messaging, file-server, update, analytics, WeChat,
 * publish-platform and RSA values, on top of BaseAppConfig. Fields start as fixed literal strings
 * or empty, and RSA_PUBLIC_KEY starts as the RSAUtils built-in key. AppConfigUtil overwrites them
 * from manifest meta-data.
 */
package com.garnedor.mp.sdk.basebusiness.config

import com.garnedor.mp.sdk.core.config.BaseAppConfig
import com.garnedor.mp.sdk.core.utils.encrpty.RSAUtils

class AppConfig : BaseAppConfig() {

    //华为的ID
    var HW_APPID = "YOUR_HW_APPID"

    //腾信信鸽ID
    var XG_ACCESS_ID = "YOUR_XG_ACCESS_ID"

    //腾信信鸽KEY
    var XG_ACCESS_KEY = "YOUR_XG_ACCESS_KEY"

    //小米的ID
    var MI_APPID = "YOUR_MI_APPID"

    //小米的KEY
    var MI_APPKEY = "YOUR_MI_APPKEY"

    //魅族的ID
    var MZ_APPID = "YOUR_MZ_APPID"

    //魅族的KEY
    var MZ_APPKEY = "YOUR_MZ_APPKEY"

    //XMPPHOST
    var XMPPHOST = ""

    //XMPPPORT
    var XMPPPORT = ""

    //XMPPDOMAIN
    var XMPPDOMAIN = ""

    //业务地址
    var TOKEN_WEB_URL = ""

    //升级地址
    var UPDATEURL = ""

    //EFS地址
    var EFSSERVICE = ""

    //EFS账号
    var EFSACCOUNTID = ""

    //EFS登录密码
    var EFSSECRETKEY = ""

    //UMENG
    var UMENG_APPKEY = "YOUR_UMENG_APPKEY"

    //应用发布平台地址
    var APP_PUBLISH_PLATFORM_URL = ""

    //应用发布平台AppKey
    var APP_KEY_PUBLISH_PLATFORM = ""

    //微信appkey
    var WXKEY = "YOUR_WX_APPID"

    //微信appsecrect
    var WXSECREAT = "YOUR_WX_APPSECRET"

    //服务端RSA公钥
    var RSA_PUBLIC_KEY = RSAUtils.RSA_PUBLIC_KEY

    companion object {
        /**
         * Forwards to BaseAppConfig.isDebug; SDKInit uses the result to set TheRouter's debug
         * flag.
         */
        fun isDebug(): Boolean {
            return BaseAppConfig.isDebug()
        }
    }

}
