/*
 * Handles WeChat SDK callbacks and, after a successful login authorization, turns the returned
 * code into a profile and opens another activity with it. onCreate and onNewIntent pass each
 * intent to the IWXAPI, which calls onReq or onResp; onResp finishes the activity in every branch.
 * The network calls are chained: a token success calls getWxUserInfo, whose success calls
 * getWechat with the openid, nickname and avatar URL. The app id and secret are read from the app
 * config when each request is built.
 */
package com.seltevan.oa.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.garnedor.mp.sdk.basebusiness.config.AppConfigUtil
import com.garnedor.mp.sdk.core.callback.HttpCallback
import com.garnedor.mp.sdk.core.net.http.HttpClient
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONException
import org.json.JSONObject

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent reads it, and a lateinit property throws if read before it is
     * set.
     */
    lateinit var mWeixinAPI: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppConfigUtil.getAppConfig(this).WXKEY
        mWeixinAPI = WXAPIFactory.createWXAPI(this, AppConfigUtil.getAppConfig(this).WXKEY, true)
        mWeixinAPI.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent return the newest intent before the SDK parses it.
        setIntent(intent)
        mWeixinAPI.handleIntent(intent, this)
    }


    //请求回调
    override fun onReq(req: BaseReq) {
        Log.e("WXEntry", "wxResponse")
    }

    //发送到微信请求的响应结果
    override fun onResp(resp: BaseResp) {
        // Only a successful auth response carries a code; a denied or cancelled auth skips the
        // token exchange but still finishes.
        if (resp.type == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // The cast holds because responses of type COMMAND_SENDAUTH are SendAuth.Resp
                // instances.
                val resp1 = resp as SendAuth.Resp
                val code = resp1.code
                val state = resp1.state
                // The state is passed on unchanged and is later used as a fully qualified activity
                // class name.
                getAccess_token(code, state)
            }
            finish()
        } else if (resp.type == 2) {
            val errCode: Int = resp.errCode
            finish()
        } else {
            finish()
        }
    }

    /**
     * Uses the authorization_code grant to exchange the code for a token; on success it passes
     * access_token and openid to getWxUserInfo, and on error it finishes.
     */
    private fun getAccess_token(code: String, state: String) {
        val map: MutableMap<String, String> = hashMapOf()
        map["appid"] = AppConfigUtil.getAppConfig(this).WXKEY
        map["secret"] = AppConfigUtil.getAppConfig(this).WXSECREAT
        map["code"] = code
        map["grant_type"] = "authorization_code"
        HttpClient.GET("access_token")
            .baseUrl("https://api.weixin.qq.com/sns/oauth2/")
            .addParams(map)
            .request(object : HttpCallback<String?>() {
                override fun onSuccess(t: String?) {
                    if(t!=null){
                        try {
                            val oauth2Summary = JSONObject(t)
                            // Missing fields become empty strings; the trim predicate strips
                            // leading and trailing characters whose code is at or below a space,
                            // such as spaces, tabs and newlines.
                            val openid = oauth2Summary.optString("openid", "") .trim { it <=' '}
                            getWxUserInfo(oauth2Summary.optString("access_token", "").trim { it <= ' ' },
                                openid, state)
                        } catch (e: JSONException) {
                            // Malformed JSON is only printed, so no profile request follows.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(e: Exception?) {
                    e?.printStackTrace()
                    finish()
                }

                override fun onStart() {}
            })

    }

    /**
     * Starts the activity named by state, with the profile as extras and platType fixed to "0"; an
     * unknown class name or a failed start is caught and only printed.
     */
    private fun getWechat(openid: String, state: String, platName: String, platHeadUrl: String) {
        try {
            val clazz: Class<*> = Class.forName(state)
            val intent = Intent(this, clazz)
            intent.putExtra("platId", openid)
            intent.putExtra("platType", "0")
            intent.putExtra("platName", platName)
            intent.putExtra("platHeadUrl", platHeadUrl)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * After either a response or an error, this activity finishes, whether or not getWechat ran.
     */
    private fun getWxUserInfo(accessToken: String, openid: String, state: String) {
        val map: MutableMap<String, String> = hashMapOf()
        map["access_token"] = accessToken
        map["openid"] = openid
        HttpClient.GET("userinfo")
            .baseUrl("https://api.weixin.qq.com/sns/")
            .addParams(map)
            .request(object:HttpCallback<String?>(){
            override fun onSuccess(t: String?) {
                if(t!=null){
                    val userSummary = JSONObject(t)
                    try {
                        val nickname = userSummary.optString("nickname", "")
                        val sex = userSummary.opt("sex")
                        if (sex != null) {
                            val sex_str = sex.toString()
                            val s0 = sex_str.toInt()
                        }
                        // A missing avatar URL or nickname becomes an empty string rather than
                        // null.
                        val headimgurl = userSummary.optString("headimgurl", "")
                        getWechat(openid, state, nickname, headimgurl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                this@WXEntryActivity.finish()
            }

            override fun onError(e: Exception?) {
                this@WXEntryActivity.finish()
            }

            override fun onStart() {}

        })
    }

}
