/*
 * Runs the SDK's common business calls: ads, account, login, contacts, devices, favorites and
 * global search. Most methods either fill a Request with a businessID and an ordered list of
 * string params, or build a REST path with a query map or JSON body. They send it through
 * MPHttpClient and pass onStart, onSuccess and onError straight to the caller's ResultCallback, so
 * results always arrive asynchronously. The login paths first run TokenUtil.getToken and then save
 * the returned user in the sandbox store under key "", which logout later clears. Calls that read
 * SDKInit.getUser().uid assume a user is already set in SDKInit.
 */
package com.garnedor.mp.sdk.commonlib.client

import android.content.Intent
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.garnedor.mp.sdk.basebusiness.bean.CompanyBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.SearchBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.client.BaseClient
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.basebusiness.network.MPHttpClient
import com.garnedor.mp.sdk.basebusiness.network.TokenUtil
import com.garnedor.mp.sdk.commonlib.bean.AdBean
import com.garnedor.mp.sdk.commonlib.bean.DeviceInfo
import com.garnedor.mp.sdk.commonlib.bean.DeviceLoginRecord
import com.garnedor.mp.sdk.commonlib.bean.ThirdPartyBindStatusBean
import com.garnedor.mp.sdk.commonlib.bean.VersionInfo
import com.garnedor.mp.sdk.commonlib.client.options.CommonOptions
import com.garnedor.mp.sdk.commonlib.net.CommonError
import com.garnedor.mp.sdk.core.base.appContext
import com.garnedor.mp.sdk.core.callback.HttpCallback
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.constant.SDKConst
import com.garnedor.mp.sdk.core.net.error.ExceptionEngine
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.model.ApiResponse
import com.garnedor.mp.sdk.core.net.model.MobileApp
import com.garnedor.mp.sdk.core.net.model.MobileUser
import com.garnedor.mp.sdk.core.net.model.PageDTO
import com.garnedor.mp.sdk.core.net.model.Request
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.encrpty.AESUtil
import com.garnedor.mp.sdk.core.utils.encrpty.EncrptyUtil
import com.garnedor.mp.sdk.core.utils.encrpty.MD5Util
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.therouter.TheRouter


/**
 * Kotlin object, so every caller shares one instance and one copy of commonOptions and oldAesUtil,
 * and all of them see the state that init sets.
 */
object CommonClient : BaseClient<CommonOptions>() {
    /**
     * Options for this client; stays null until init runs, after which it is never null.
     */
    var commonOptions:CommonOptions ?= null

    /**
     * Always returns MPError.SDK_INIT_SUCCESS.code; none of the steps below report failure through
     * the return value.
     */
    override fun init(options: CommonOptions?) :Int{
        // A null argument becomes a default CommonOptions built with an empty Builder, so later
        // reads of commonOptions get options either way.
        commonOptions = options ?: CommonOptions.Builder().build()
        // Takes the AES helper from EncrptyUtil.getOldAesUtil and uses getNewAesUtil only when
        // that returns null.
        oldAesUtil = EncrptyUtil.getOldAesUtil()
        if(oldAesUtil == null){
            oldAesUtil = EncrptyUtil.getNewAesUtil()
        }
        return MPError.SDK_INIT_SUCCESS.code
    }
//==================================  自定义广告方法开始 ===============================

    @JvmOverloads
    fun getAdList(adId:String,callback: ResultCallback<List<AdBean>>) {
        var request: Request = Request(appContext)
        // Business calls are chosen by businessID; the server reads params by position, so the
        // order of params.add calls is part of the request format.
        request.businessID = "J_AD_0001"
        val params: MutableList<String> = ArrayList()
        params.add(adId)
        request.params = params
        // The trailing true and adId+"adList" fill the same slots that collectionList fills with
        // isReadCache and its key. Each ad slot therefore gets its own key; for example, adId "A1"
        // gives "A1adList".
        MPHttpClient.post(request, object : HttpCallback<List<AdBean>>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(adBeans: List<AdBean>) {
                callback.onSuccess(adBeans)
            }

            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        },true,adId+"adList")
    }

    @JvmOverloads
    fun openAd(adBean:AdBean,callback:ResultCallback<in Any>){
        // Every link type needs adLinkUrl, so an empty or null URL fails at once with
        // AD_CONFIG_ERROR and nothing is opened.
        if (TextUtils.isEmpty(adBean.adLinkUrl)) {
            callback.onError(ExceptionEngine.getApiException(CommonError.AD_CONFIG_ERROR))
            return
        }
        if(adBean.adLinkType == AdBean.LinkType.ADHYBRIDLINK){

        }else if(adBean.adLinkType == AdBean.LinkType.ADWEBLINK){
            if (TextUtils.isEmpty(adBean.adLinkUrl)){
                callback.onError(ExceptionEngine.getApiException(CommonError.AD_CONFIG_ERROR))
                return
            }
            // Web links open the "/uicore/webactivity" route with the URL and the ad title. The
            // "app" flag is always false here.
            TheRouter.build("/uicore/webactivity")
                .withString("url", adBean.adLinkUrl)
                .withString("title", adBean.title)
                .withBoolean("app",false)
                .navigation()
            // Success is reported with null as soon as navigation is requested; it does not wait
            // on anything the page does.
            callback.onSuccess(null)
        }else if(adBean.adLinkType == AdBean.LinkType.ADNATIVELINK){
            try {
                // For native links, adLinkUrl holds JSON, for example
                // {"android":{"type":"1","page2":"com.x.Page","pubplatid":"p","bid":"b"}}. Gson
                // parses it into a map, and any parse or cast exception is caught below as
                // AD_OPEN_ERROR.
                val adMap = adBean.adLinkUrl?.let { GsonUtils.fromJson(it, Map::class.java) } as Map<String, Any?>?
                if(adMap != null){
                    (adMap["android"] as? Map<String, String?>)?: run {
                        // A missing or non-map "android" entry is a configuration error; the
                        // return ends openAd here, so the cast on the next line never sees null.
                        callback.onError(ExceptionEngine.getApiException(CommonError.AD_CONFIG_ERROR))
                        return
                    }
                    // The android map is read again with an unchecked cast. Any entry used below
                    // is expected to be a string or null.
                    val android = adMap["android"] as Map<String, String?>
                    val appAction = android["type"]
                    // Only type "1" opens a screen. With the example above, page2 "com.x.Page" is
                    // loaded by Class.forName and started with title, pubId and the bid rewritten
                    // by PublicTool.replaceBid.
                    if ("1" == appAction) {
                        val page = android["page2"]
                        val pubplatid = android["pubplatid"]
                        val bid = PublicTool.replaceBid(android["bid"])
                        if (page != null) {
                            // An unknown class name makes Class.forName throw; the outer catch
                            // reports that as AD_OPEN_ERROR rather than AD_CONFIG_ERROR.
                            val obj = Class.forName(page)
                            val intent = Intent(appContext, obj)
                            intent.putExtra("title", adBean.title)
                            intent.putExtra("pubId", pubplatid)
                            intent.putExtra("bid", bid)
                            appContext.startActivity(intent)
                            callback.onSuccess(null)
                        } else {
                            callback.onError(ExceptionEngine.getApiException(CommonError.AD_CONFIG_ERROR))
                        }
                    }else if ("3" == appAction){
                        // Type "3" and every other type value end in AD_OPEN_ERROR, and no screen
                        // is started.
                        callback.onError(ExceptionEngine.getApiException(CommonError.AD_OPEN_ERROR))
                    }else{
                        callback.onError(ExceptionEngine.getApiException(CommonError.AD_OPEN_ERROR))
                    }
                }
            }catch (e:Exception){
                // Every exception in the native branch, whether from parsing, casting, class
                // lookup or starting the activity, ends up in this one error path.
                e.printStackTrace()
                callback.onError(ExceptionEngine.getApiException(CommonError.AD_OPEN_ERROR))
            }

        }
    }
//==================================  自定义广告方法结束 ===============================


//==================================  通用用户相关操作方法开始 ===============================
    @JvmOverloads
    fun updateAvatarSuccess(callback: ResultCallback<Boolean>) {
        var request: Request = Request(appContext)
        // The only param is the current user's uid, taken from SDKInit at call time.
        request.businessID = "J_U_0038"
        val params: MutableList<String> = ArrayList()
        //uid(String)：用户id
        params.add(SDKInit.getUser().uid)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }
            override fun onSuccess(state: Boolean) {
                callback.onSuccess(state)
            }
            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        })
    }

    @JvmOverloads
    fun getNewVersionInfo(appPublishPlatformUrl:String?, appKey:String,callback: ResultCallback<ApiResponse<VersionInfo>>) {
        // Unlike the businessID calls, this posts a plain map to the URL the caller gives. The map
        // holds apiKey, the app's package name as buildKey, and the fixed buildType "1".
        var paramsMap = HashMap<String,String>()
        paramsMap["apiKey"] = appKey
        paramsMap["buildKey"] = appContext.packageName
        paramsMap["buildType"] = "1"
        MPHttpClient.post(appPublishPlatformUrl,"",
            paramsMap,
            object : HttpCallback<ApiResponse<VersionInfo>>() {
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(apiResponse: ApiResponse<VersionInfo>) {
                    callback.onSuccess(apiResponse)
                }

                override fun onError(exception: Exception?) {
                    callback.onError(exception)
                }
            })
    }

    @JvmOverloads
    fun getNewVersionInfoOld(callback: ResultCallback<ApiResponse<MobileApp>>) {
        var request: Request = Request(appContext)
        request.businessID = "J_U_0013"
        val params: MutableList<String> = ArrayList()
        // The only param is the JSON form of the request's own client object, so the server sees
        // the same client fields that the request carries.
        params.add(GsonUtils.toJson(request.client))
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<ApiResponse<MobileApp>>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(mobileApp: ApiResponse<MobileApp>) {
                callback.onSuccess(mobileApp)
            }

            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        })
    }

    @JvmOverloads
    fun changePassword(oldPwd:String?,newPwd:String?,callback:ResultCallback<in Boolean>) {
        // Both passwords go to MD5Util.toMD5 before sending. The params are uid, old hash and new
        // hash, in that order.
        val oldPwdmd5 = MD5Util.toMD5(oldPwd)
        val newPwdmd5 = MD5Util.toMD5(newPwd)
        var request: Request = Request(appContext)
        request.businessID = "J_U_0011"
        val params: MutableList<String> = ArrayList()
        params.add(SDKInit.getUser().uid) //uid(String)：用户id
        // The !! assertions rely on MD5Util.toMD5 returning non-null for these inputs; a null
        // result throws before any request is sent.
        params.add(oldPwdmd5!!)
        params.add(newPwdmd5!!)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: Boolean) {
                callback.onSuccess(result)
            }

            override fun onError(e: Exception?) {
                callback.onError(e)
            }
        })
    }

    @JvmOverloads
    fun getThirdPartyBindStatus(callback: ResultCallback<MutableList<ThirdPartyBindStatusBean>>){
        var request: Request = Request(appContext)
        request.businessID = "J_U_0034"
        val params: MutableList<String> = ArrayList()
        params.add(SDKInit.getUser().uid) //uid(String)：用户id
        request.params = params
        // The server result is read as raw string maps. onSuccess then turns each one into a
        // ThirdPartyBindStatusBean before the caller sees it.
        MPHttpClient.post(request, object : HttpCallback<List<MutableMap<String,String>>>() {
            override fun onStart() {
                callback.onStart()
            }

            // An empty list from the server yields an empty bean list; the loop keeps the server's
            // order and makes one bean per map.
            override fun onSuccess(mapList: List<MutableMap<String,String>>) {
                val threePartyBeanList = ArrayList<ThirdPartyBindStatusBean>()
                for(map in mapList){
                    val threeParty = ThirdPartyBindStatusBean()
                    val platId = map["platId"]
                    val platType = map["platType"]
                    var platName: String? = null
                    var platHeadUrl: String? = null
                    // Name and head URL are copied only when platType is non-empty. For example, a
                    // map with platType "" keeps platId but gets null nickName and platHeadUrl.
                    if (!TextUtils.isEmpty(platType)) {
                        platName = map["platName"]
                        platHeadUrl = map["platHeadUrl"]
                    }
                    // The server's "platName" is stored in the bean's nickName field, not in a
                    // field named after the platform.
                    threeParty.platId = platId
                    threeParty.platType = platType
                    threeParty.nickName = platName
                    threeParty.platHeadUrl = platHeadUrl
                    threePartyBeanList.add(threeParty)
                }
                callback.onSuccess(threePartyBeanList)

            }

            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        })
    }

    @JvmOverloads
    fun thirdPartyLoginBind(bind:Boolean, platformType:String?, platOpenId:String?,
                            nickName:String?, platHeadUrl:String?,callback: ResultCallback<Boolean>){
        var request: Request = Request(appContext)
        request.businessID = "J_U_0032"
        // The list allows null entries, since every argument except bind may be null. The six
        // values go in the fixed order uid, type, id, name, head URL, flag; bind true sends "1".
        val params: MutableList<String?> = ArrayList()
        params.add(SDKInit.getUser().uid) //uid(String)：用户id
        params.add(platformType) //PlatType(String): 平台类型
        params.add(platOpenId) //PlatId(String): 平台用户id
        params.add(nickName) //PlatName(String)：平台名称
        params.add(platHeadUrl) //PlatHeadUrl(String)：平台头像地址
        params.add(if(bind) "1" else "0") //Type(String) 1-绑定 0-解绑
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: Boolean) {
                callback.onSuccess(result)
            }

            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        })
    }

    @JvmOverloads
    fun getCompanyList(callback:ResultCallback<List<CompanyBean>>){
        var request: Request = Request(appContext)
        // The only param is the current uid; the company list comes back already typed as
        // CompanyBean.
        request.businessID = "J_U_0035"
        val params: MutableList<String> = ArrayList()
        params.add(SDKInit.getUser().uid) //uid(String)：用户id
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<List<CompanyBean>>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(companyBeans: List<CompanyBean>) {
                callback.onSuccess(companyBeans)
            }

            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        })
    }

    @JvmOverloads
    fun register(userNmae:String, userCode:String, password:String?,phoneNum:String,callback: ResultCallback<Boolean>){
        var request: Request = Request(appContext)
        request.businessID = "J_U_0026"
        val params: MutableList<String> = ArrayList()
        // Registration data is sent as one JSON object in a single positional param, not as
        // separate params.
        val registerInfoMap = HashMap<String,String>()
        registerInfoMap["name"] = userNmae
        registerInfoMap["code"] = userCode
        val pwdMD5 = MD5Util.toMD5(password)
        // The password is sent as its MD5 hash. The !! assumes toMD5 returns non-null for the
        // given password, including when password is null.
        registerInfoMap["password"] = pwdMD5!!
        registerInfoMap["deptId"] = "44D0966A-E90C-4CB1-F298-D548EB123C1C"
        registerInfoMap["phoneNum"] = phoneNum
        val toJson = GsonUtils.toJson(registerInfoMap)
        params.add(toJson)
        request.params = params
        // Posted to the "noservice/params" path. loginThirdParty uses the same path, while
        // loginTryUser uses "services/params" and most other calls use MPHttpClient's default.
        MPHttpClient.post("noservice/params",request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result: Boolean) {
                callback.onSuccess(result)
            }

            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        })
    }

    @JvmOverloads
    fun loginTryUser(callback : ResultCallback<in MobileUser>){
        var request: Request = Request(appContext)
        request.businessID = "J_U_0027"
        // J_U_0027 has no params. The user it returns is not handed to the caller directly but
        // used to log in through oauthApilogin.
        MPHttpClient.post("services/params",request,object : HttpCallback<MobileUser>(){
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(mobileUser: MobileUser) {
                // Chains into oauthApilogin with the returned name, password and compId, so the
                // caller's onSuccess fires only after the token step and J_U_0012 both succeed. A
                // null password or compId makes !! throw here.
                CommonClient.oauthApilogin(
                    mobileUser.name,
                    mobileUser.password!!,
                    mobileUser.compId!!,
                    callback
                )
            }
            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        })
    }

    @JvmOverloads
    fun loginThirdParty(openId:String,platType:String,platName:String,platHeadUrl:String,callback: ResultCallback<in MobileUser>){
        val request: Request = Request(appContext)
        request.businessID = "J_U_0033"
        val params: MutableList<String> = ArrayList()
        params.add(platType) //PlatType(String) 平台类型
        params.add(openId) //PlatId(String) 平台用户id
        params.add(platName) //PlatName(String) 平台用户名
        params.add(platHeadUrl) //PlatHeadUrl (String) 平台头像地址
        request.params = params
        val client = request.client
        // Location values come from the sandbox store; this method only reads them and does not
        // check whether they are empty.
        client.setSite(SandboxUtil.getSaver("").getString("deviceLocation"))
        client.setLongitude(SandboxUtil.getSaver("").getString("deviceLocationLongitude"))
        client.setLatitude(SandboxUtil.getSaver("").getString("deviceLocationLatitude;"))
        try {
            // A failure reading the Bluetooth device name is caught and printed, so login
            // continues without a device name.
            val deviceName  = appContext.let {
                Settings.Secure.getString(it.contentResolver, "bluetooth_name")
            }
            client.setDeviceName(deviceName)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        client.setIpAddr(PublicTool.getIPAddress())
        // The ANDROID_ID from Settings.Secure is sent as the device's unique identifier.
        client.setUniqueIdentifier(
                Settings.Secure.getString(
                    appContext.contentResolver,
                    Settings.Secure.ANDROID_ID
                ))
        // Posted to "noservice/params"; the server answers with the MobileUser linked to this
        // platform account.
        MPHttpClient.post("noservice/params",request,object : HttpCallback<MobileUser>(){
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(mobileUser: MobileUser) {
                // An empty name and password together mean no account is bound to this platform
                // id. That is routed through this.onError, so the caller gets NO_PLATFORM_BINDED.
                if (TextUtils.isEmpty(mobileUser.name) && TextUtils.isEmpty(mobileUser.password)) {
                    this.onError(ExceptionEngine.getApiException(CommonError.NO_PLATFORM_BINDED))
                }else{
                    // When a bound account comes back, its name and password go to
                    // TokenUtil.getToken. The lambda saves the user with the returned password and
                    // then reports success with that same user object.
                    TokenUtil.getToken(mobileUser.password, mobileUser.name, {
                        saveUserInfo(mobileUser, mobileUser.password)
                        callback.onSuccess(mobileUser)
                    },callback)

                }
            }
            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        })
    }

    @JvmOverloads
    fun oauthApilogin(userName:String, password:String, compId:String, callback: ResultCallback<in MobileUser>){
        // The token request runs first, and the J_U_0012 login request is built only inside the
        // lambda given to TokenUtil. The caller's callback is passed to TokenUtil too.
        TokenUtil.getToken(password,userName, {
            val request: Request = Request(appContext)
            request.businessID = "J_U_0012"
            val params: MutableList<String> = ArrayList()
            params.add(userName) //LoginId(String) 用户名
            params.add(password) //Pwd(String) 密码
            params.add(compId) //CompId(String) 企业id
            request.params = params
            // These client fields match the ones loginThirdParty fills: saved location, Bluetooth
            // name, IP address and ANDROID_ID, all taken at the moment of the call.
            val client = request.client
            client.setSite(SandboxUtil.getSaver("").getString("deviceLocation"))
            client.setLongitude(SandboxUtil.getSaver("").getString("deviceLocationLongitude"))
            client.setLatitude(SandboxUtil.getSaver("").getString("deviceLocationLatitude;"))
            try {
                val deviceName  = appContext.let {
                    Settings.Secure.getString(it.contentResolver, "bluetooth_name")
                }
                client.setDeviceName(deviceName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            client.setIpAddr(PublicTool.getIPAddress())
            client.setUniqueIdentifier(
                Settings.Secure.getString(
                    appContext.contentResolver,
                    Settings.Secure.ANDROID_ID
                ))
            // Uses the default post path. The params are login id, password and company id, in
            // that order.
            MPHttpClient.post(request,object : HttpCallback<MobileUser>() {
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(user: MobileUser) {
                    // Saves the password argument passed in, not a field of the returned user, and
                    // saves before the caller is notified.
                    saveUserInfo(user, password)
                    callback.onSuccess(user)
                }
                override fun onError(exception: Exception?) {
                    exception?.printStackTrace()
                    callback.onError(exception)
                }
            })
        },callback)

    }

    /**
     * 获取token后返回当前用户信息
     */
    @JvmOverloads
    fun login(userName:String?, password:String?, compId:String?, callback :ResultCallback<MobileUser>) {
        // Only the token step runs. compId is not sent, and success returns whatever user
        // SDKInit.getUser() holds after it.
        TokenUtil.getToken(password, userName, {
            callback.onSuccess(SDKInit.getUser())
        },callback)
    }
    private fun saveUserInfo(mobileUser: MobileUser, password: String?) {
        // Every value goes to the sandbox store under key "", which logout uses too. The key names
        // here, such as "USERID" and "orgId", must match the ones logout removes.
        val saver = SandboxUtil.getSaver("")
        saver.putString("usercode", mobileUser.code)
        saver.putString("compId", mobileUser.compId)
        saver.putString("compName", mobileUser.compName)
        saver.putString("USERID", mobileUser.uid)
        saver.putString("name", mobileUser.name)
        saver.putString("orgId", mobileUser.deptId)
        saver.putString("orgName", mobileUser.deptName)
        saver.putString("password", password)
        saver.putString("userInfo", GsonUtils.toJson(mobileUser))
        // Stores a new GUID under the user's uid in the HEAD_SPNAME store, so each login gives
        // that uid a new value.
        PublicTool.getSaver("", SDKConst.HEAD_SPNAME).putString(mobileUser.uid, PublicTool.generateGUID())
    }

    @JvmOverloads
    fun getLinkManInfo(userID:String,callback: ResultCallback<RosterBean>) {
        var request: Request = Request(appContext)
        request.businessID = "J_U_0007"
        val params: MutableList<String> = ArrayList()
        // Params are the current uid followed by the target userID. The trailing true and userID
        // mark the result for caching per looked-up user.
        params.add(SDKInit.getUser().uid)
        //uid(String)：用户id
        params.add(userID)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<RosterBean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(data: RosterBean) {
                callback.onSuccess(data)
            }

            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        },true,userID)
    }

    @JvmOverloads
    fun updateUserInfo(rosterBean: RosterBean?,callback: ResultCallback<Boolean>) {
        var request: Request = Request(appContext)
        request.businessID = "J_U_0010"
        val params: MutableList<String> = ArrayList()
        // The whole RosterBean is sent as one JSON param; with Gson, a null bean becomes the
        // string "null".
        val toJson = GsonUtils.toJson(rosterBean)
        params.add(toJson)
        request.params = params
        MPHttpClient.post(request, object : HttpCallback<Boolean>() {
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(result : Boolean) {
                callback.onSuccess(result)
            }

            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
        })
    }

    @JvmOverloads
    fun logout(){
        // Blanks userInfo and access_token to "" and removes six of the keys saveUserInfo writes.
        // Nothing in the HEAD_SPNAME store is touched.
        val saver = SandboxUtil.getSaver("")
        saver.putString("userInfo", "")
        saver.putString("access_token", "")
        saver.remove("compId")
        saver.remove("compName")
        saver.remove("USERID")
        saver.remove("name")
        saver.remove("orgId")
        saver.remove("orgName")
    }
//==================================  通用用户相关操作方法结束 ===============================

//==================================  个人中心-设备管理相关方法开始 ===============================
    /**
     * 设备-设备列表
     */
    @JvmOverloads
    fun getDeviceList(callback: ResultCallback<PageDTO<DeviceInfo>>){
        // Every call asks for page "1" with the fixed pageSize "-1"; the caller cannot pass paging
        // values.
        val param = HashMap<String,String?>()
        param["pageSize"] = "-1"
        param["pageNum"] = "1"
        // REST call: a GET to the device path with the map as query values, returning a typed
        // PageDTO.
        MPHttpClient.restfulGet(
            "/organization/v1/device",param,object : HttpCallback<PageDTO<DeviceInfo>>(){
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(result: PageDTO<DeviceInfo>) {
                    callback.onSuccess(result)
                }

                override fun onError(exception: Exception?) {
                    callback.onError(exception)
                }
            }
        )
    }

    /**
     * 设备-设备登录记录
     */
    @JvmOverloads
    fun getDeviceLoginList(objID:String,callback: ResultCallback<PageDTO<DeviceLoginRecord>>){
        // The login records and the delete call share the path /organization/v1/device/{objID};
        // only the HTTP method tells them apart.
        val url = "/organization/v1/device/$objID"
        val param = HashMap<String,String?>()
        param["pageSize"] = "-1"
        param["pageNum"] = "1"
        MPHttpClient.restfulGet(url,param,object : HttpCallback<PageDTO<DeviceLoginRecord>>(){
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(result: PageDTO<DeviceLoginRecord>) {
                    callback.onSuccess(result)
                }

                override fun onError(exception: Exception?) {
                    callback.onError(exception)
                }
        })
    }

    /**
     * 设备-删除设备
     */
    @JvmOverloads
    fun deleteDevice(objID: String,callback: ResultCallback<in Boolean>){
        // DELETE with an empty map. The Boolean result is passed on as the server returns it.
        val url = "/organization/v1/device/$objID"
        MPHttpClient.restfulDelete(
            url,HashMap<String,String>(),object : HttpCallback<Boolean>(){
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(result: Boolean) {
                    callback.onSuccess(result)
                }

                override fun onError(exception: Exception?) {
                    callback.onError(exception)
                }
            }
        )
    }

    /**
     * 设备-审批设备
     */
    @JvmOverloads
    fun auditingDevice(devId: String,callback: ResultCallback<in Boolean>) {
        val url = "/organization/v1/device/$devId"
        // Approval is a PATCH to the device path with an empty map; devId in the path picks the
        // device.
        MPHttpClient.restfulPatch(
            url,
            HashMap(),
            object : HttpCallback<Boolean>() {
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(result: Boolean) {
                    callback.onSuccess(result)
                }

                override fun onError(exception: Exception?) {
                    callback.onError(exception)
                }
            }
        )
    }
//==================================  个人中心-设备管理相关方法结束 ===============================

//==================================  新个人中心 -收藏 相关方法开始 ===============================

    /**
     * 收藏 -收藏
     */
    @JvmOverloads
    fun collect(collectionBean:CollectionBean?,callback: ResultCallback<Boolean>){
        // The bean is serialized as the POST body; with Gson, a null bean becomes the body "null".
        val json = GsonUtils.toJson(collectionBean)
        MPHttpClient.restfulPost(
            "/organization/v1/collection",json,
            object : HttpCallback<Boolean>(){
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(data: Boolean) {
                    callback.onSuccess(data)
                }

                override fun onError(exception: Exception?) {
                    callback.onError(exception)
                }
            }
        )
    }

    /**
     * 收藏 -取消收藏
     */
    @JvmOverloads
    fun cancelCollect(collectID:String,callback: ResultCallback<in Boolean>){
        // DELETE on the collection id path with no query values.
        val url = "/organization/v1/collection/$collectID"
        MPHttpClient.restfulDelete(
            url,HashMap<String,String>(),
            object : HttpCallback<Boolean>(){
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(data: Boolean) {
                    callback.onSuccess(data)
                }

                override fun onError(exception: Exception?) {
                    callback.onError(exception)
                }
            }
        )
    }


    /**
     * 收藏 -收藏列表
     */
    @JvmOverloads
    fun collectionList(collectType: String,
                       searchKey: String?,
                       pageSize: String?,
                       pageNum: String,
                       callback: ResultCallback<PageDTO<CollectionBean>>){
        //searchKey 为空且pageNum=1时,返回缓存数据
        val isReadCache = "1" == pageNum && TextUtils.isEmpty(searchKey)
        // A null searchKey or pageSize still goes into the map as a null value. For example,
        // collectType "2", searchKey null and pageNum "1" make isReadCache true with the key
        // "2collectList".
        val map = HashMap<String,String?>()
        map["collectType"] = collectType
        map["searchKey"] = searchKey
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        MPHttpClient.restfulGet(
            "/organization/v1/collection",map,
            object : HttpCallback<PageDTO<CollectionBean>>(){
            override fun onStart() {
                callback.onStart()
            }

            override fun onSuccess(data: PageDTO<CollectionBean>) {
                callback.onSuccess(data)
            }

            override fun onError(exception: Exception?) {
                callback.onError(exception)
            }
            },
            isReadCache,collectType+"collectList",
        )
    }

    /**
     * 统计 -获取收藏数量
     */
    @JvmOverloads
    fun getCollectNumber(callback: ResultCallback<Int>){
        // Uses a fixed cache key "collectCount" with the flag set to true, so every call shares
        // one key.
        MPHttpClient.restfulGet(
            "/organization/v1/collection/count",
            HashMap<String,String>(),
            object : HttpCallback<Int>(){
                override fun onStart() {
                    callback.onStart()
                }
                override fun onSuccess(data: Int) {
                    callback.onSuccess(data)
                }

                override fun onError(exception: Exception?) {
                    callback.onError(exception)
                }
            },true,"collectCount"
        )
    }

    /**
     * 收藏 -转发收藏
     */
    @JvmOverloads
    fun sendCollection(collectID:String,
                       receiverList:List<UserInfoBean>?,
                       callback: ResultCallback<in Boolean>){
        val url = "/organization/v1/collection/forward/$collectID"
        // The receiver list becomes a JSON array body; the path carries the collection id being
        // forwarded.
        val json = GsonUtils.toJson(receiverList)
        MPHttpClient.restfulPost(
            url,json,object : HttpCallback<Boolean>(){
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(data: Boolean) {
                    callback.onSuccess(data)
                }

                override fun onError(exception: Exception?) {
                    callback.onError(exception)
                }
            }
        )
    }

//==================================  新个人中心 -收藏 相关方法结束 ===============================

//==================================  新个人中心 -全局搜索 相关方法开始 ===============================

    /**
     * 全局搜索 -全局搜索
     */
    fun globalSearch(searchKey:String,
                     type: String?,
                     pageSize:String,
                     pageNum:String,
                     size:String,
                     callback:ResultCallback<in SearchBean>){
        val map = HashMap<String,String>()
        map["searchKey"] = searchKey
        // type is put in the map only when it is non-null; searchKey, pageSize, pageNum and size
        // are always sent.
        if(type != null){
            map["type"] = type
        }
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        map["size"] = size
        MPHttpClient.restfulGet(
            "/organization/v1/search",map,
            object : HttpCallback<SearchBean>(){
                override fun onStart() {
                    callback.onStart()
                }

                override fun onSuccess(data: SearchBean) {
                    callback.onSuccess(data)
                }

                override fun onError(exception: Exception?) {
                    callback.onError(exception)
                }
            }
        )
    }

//==================================  新个人中心 -全局搜索 方法结束 ===============================




    private val documentInfos: MutableMap<String, String> = HashMap<String,String>()
    /**
     * Set by init to the old AES helper, or to the new one when no old helper is available.
     */
    private var oldAesUtil: AESUtil? = null




}
