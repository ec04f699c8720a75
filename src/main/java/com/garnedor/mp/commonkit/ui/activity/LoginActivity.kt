/*
 * Login screen that signs a user in by account and password, as a trial user, or through WeChat
 * authorization, and then opens the main route and closes itself. The password, trial and
 * third-party paths each call a login method on CommonClient, and on success record the current
 * time under the user's uid and go to loginSuccessAndConnectIMServer. WeChat login is two steps:
 * WXLogin sends the auth request, and the result comes back later through onNewIntent, which
 * passes it to platLogin. The isLogining, isTry and wxPwd fields are shared across these paths,
 * and getPassWord reads them to choose which password applies.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.LoginActivityMainBinding
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.afterTextChange
import com.garnedor.mp.sdk.core.ext.view.singleClick
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.net.model.MobileUser
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.sdk.core.utils.DateUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.StringUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.encrpty.MD5Util
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.crossmodule.IJqxService
import com.garnedor.mp.uicore.interfaces.INeedNotConnectIMServer
import com.garnedor.mp.uicore.ui.web.WebActivity
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.garnedor.mp.uicore.util.OFLineUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.therouter.TheRouter

class LoginActivity : CommonBaseActivity<LoginActivityMainBinding>(), View.OnClickListener,
    INeedNotConnectIMServer {
    override fun layoutId(): Int {
        return R.layout.login_activity_main
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }


    private fun initView() {

        // The WXLOGIN meta-data flag defaults to false, so both WeChat rows stay hidden unless the
        // flag is declared and true.
        if (AppUtil.getMetaDataBoolean(this, "WXLOGIN", false)) {
            binding.llBindingElse.visibility = View.VISIBLE
            binding.llBindingWx.visibility = View.VISIBLE
        } else {
            binding.llBindingElse.visibility = View.GONE
            binding.llBindingWx.visibility = View.GONE
        }
    }


    override fun initExtras() {

    }

    var hidePasswordFlag = 0
    /**
     * Set only in the password login's onStart and cleared on every failure or finish; onNewIntent
     * reads it to decide whether to show the progress dialog again.
     */
    private var isLogining = false

    override fun initDataView() {
        initView()
        // Restores the last account name and compId from the sandbox store; compId is later sent
        // with every password login.
        val saver = SandboxUtil.getSaver("")
        val username = saver.getString("usercode")
        compId = saver.getString("compId")
        if (!TextUtils.isEmpty(username)) {
            binding.etAccount.setText(username)
            // Puts the cursor after the restored account name.
            binding.etAccount.setSelection(username.length)
        }
        if (AppUtil.getMetaDataBoolean(this, "PROBATION", false)) {
            binding.tryButton.visibility = View.VISIBLE
            binding.tryButton.setOnClickListener(this)
        } else {
            binding.tryButton.visibility = View.GONE
        }
        // The text listeners are registered below, after the account is restored, so this call
        // sets the button's first state by hand.
        setLoginAble()
        binding.loginButton.setOnClickListener(this)
        binding.etAccount.afterTextChange {
            setLoginAble()
        }
        binding.etPwd.afterTextChange {
            setLoginAble()
        }
        binding.ivWxLogin.setOnClickListener {
            // Clears trial mode so getPassWord does not fall back to the trial password.
            isTry = false
            // The same action runs whether the permission is granted or denied, so a denial never
            // blocks WeChat login.
            requestRuntimePermissions(arrayOf(Manifest.permission.READ_PHONE_STATE),
                { WXLogin() }, { WXLogin() })
        }
        binding.tvUserAgreement.singleClick {
            val intent = Intent(SDKInit.getContext(), WebActivity::class.java)
            intent.putExtra("url", "file:///android_asset/useragr.html")
            intent.putExtra("title", "用户协议")
            startActivity(intent)
        }
        binding.tvPrivacyStatement.singleClick {
            val intent = Intent(SDKInit.getContext(), WebActivity::class.java)
            intent.putExtra("url", "file:///android_asset/privacyagr.html")
            intent.putExtra("title", "隐私声明")
            startActivity(intent)
        }
    }

    /**
     * True only after a trial login was started; the WeChat and password paths reset it.
     */
    private var isTry = false
    private fun tryUser() {
        isTry = true
        // A grant passes true; on denial the flag is true unless ACCESS_FINE_LOCATION is among the
        // denied permissions.
        requestRuntimePermissions(
            arrayOf(Manifest.permission.READ_PHONE_STATE), {
                tryLogin(true)
            }, { deniedPermissions ->
                tryLogin(!deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
            })
    }

    private fun tryLogin(hasLocaPermission: Boolean) {
        CommonClient.loginTryUser(object : ResultCallback<MobileUser?> {
            override fun onStart() {
                showProgressDialog("登录中")
            }

            override fun onSuccess(data: MobileUser?) {
                cancelProgressDialog()
                if (data != null) {
                    // Keeps the password the server returned, so getPassWord returns it instead of
                    // a derived one.
                    wxPwd = data.password ?: ""
                    val saver = PublicTool.getSaver("", UICoreConst.HEAD_SPNAME)
                    val currentTime = DateUtil.getCurrentTime()
                    // Stores the login time under the user's uid; the password and third-party
                    // paths write the same entry.
                    saver.putString(data.uid, currentTime)
                    loginSuccessAndConnectIMServer(data)
                }
            }

            override fun onError(error: Exception) {
                ToastUtil.show(this@LoginActivity, "登录失败")
                cancelProgressDialog()
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.login_button -> {
                login()
            }

            R.id.try_button -> {
                tryUser()
            }
        }
    }

    fun WXLogin() {
        val mAppId = TheRouter.get(IJqxService::class.java)?.getWxKey()
        val api = WXAPIFactory.createWXAPI(this, mAppId, false)
        api.registerApp(mAppId)
        if (api.isWXAppInstalled) {
            // The state value sent with the request is this activity's class name.
            api.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo"; state = LoginActivity::class.java.name })
        } else {
            ToastUtil.show(this, "用户未安装微信")
        }
    }

    fun login() {
        // Nothing happens beyond a toast until the agreement checkbox is ticked.
        if (binding.ck.isChecked) {
            isTry = false
            requestRuntimePermissions(arrayOf(Manifest.permission.READ_PHONE_STATE), {
                clickLogin(true)
            }, { deniedPermissions ->
                clickLogin(!deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
            })
        } else {
            ToastUtils.showShort("未勾选用户协议与隐私政策")
        }
    }

    private var compId = ""
    private var wxPwd = ""

    private fun clickLogin(hasLocationPermission: Boolean) {
        val u = binding.etAccount.text.toString()
        val p = binding.etPwd.text.toString()
        if (StringUtil.isNull(u)) {
            ToastUtil.show(applicationContext, "请输入账号")
            return
        }
        if (StringUtil.isNull(p)) {
            ToastUtil.show(applicationContext, "请输入密码")
            return
        }
        // Clears any password left from a trial or WeChat login, so getPassWord hashes the typed
        // password.
        wxPwd = ""
        // Only the MD5 of the typed password is sent, the same value getPassWord returns for a
        // plain account login.
        CommonClient.oauthApilogin(u, MD5Util.toMD5(p), compId, object : ResultCallback<MobileUser?> {
            override fun onStart() {
                showProgressDialog("登录中")
                isLogining = true
            }

            override fun onSuccess(data: MobileUser?) {
                if (data != null) {
                    val saver = PublicTool.getSaver("", UICoreConst.HEAD_SPNAME)
                    val currentTime = DateUtil.getCurrentTime()
                    saver.putString(data.uid, currentTime)
                    loginSuccessAndConnectIMServer(data)
                } else {
                    isLogining = false
                    cancelProgressDialog()
                }
            }

            override fun onError(error: Exception) {
                isLogining = false
                cancelProgressDialog()
                // Server errors show their own message; any other exception gets a generic toast.
                if (error is ApiException) {
                    ToastUtils.showShort(error.message.toString())
                } else {
                    ToastUtils.showShort("登录失败")
                }
            }
        })
    }

    private fun loginSuccessAndConnectIMServer(user: MobileUser) {
        // Navigation starts before finish, so the main screen is requested while this activity
        // still exists.
        TheRouter.build("/main/mainActivity").navigation()
        cancelProgressDialog()
        isLogining = false
        finish()
    }

    // Trial logins use a fixed default password, third-party logins the one returned by the server
    fun getPassWord(): String {
        // Checked in this order: a stored server password wins, then trial mode (MD5 applied
        // twice), then the typed password hashed once.
        return if (TextUtils.isEmpty(wxPwd)) {
            if (isTry) {
                MD5Util.toMD5(MD5Util.toMD5("888888"))
            } else {
                MD5Util.toMD5(binding.etPwd.text.toString())
            }
        } else {
            wxPwd
        }
    }

    fun setLoginAble() {
        // Enabled only while neither field is null or empty by StringUtil.isNull, so typing into
        // one field alone keeps it disabled.
        binding.loginButton.isEnabled =
            !(StringUtil.isNull(binding.etAccount.text.toString())
                    || StringUtil.isNull(binding.etPwd.text.toString()))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 222 is handled here; every other code goes to the superclass.
        if (requestCode == 222) {
            // 0 is PackageManager.PERMISSION_GRANTED; a grant retries the password login, but not
            // in trial mode.
            if (grantResults.size > 0 && grantResults[0] == 0) {
                if (!isTry) {
                    login()
                }
            } else {
                ToastUtil.showLongToast(
                    this,
                    this.getString(com.garnedor.mp.uicore.R.string.tip_permission_phone_state)
                )
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // platId holds the third-party id; if it is missing or empty, no login is attempted and
        // any pending state is cleared.
        val code = intent.getStringExtra("platId") ?: ""
        // The dialog is shown again only if a password login is still marked in flight.
        if (!TextUtils.isEmpty(code) && isLogining) {
            showProgressDialog("登录中")
        }
        val platType = intent.getStringExtra("platType") ?: ""
        val platName = intent.getStringExtra("platName") ?: ""
        val platHeadUrl = intent.getStringExtra("platHeadUrl") ?: ""
        if (!TextUtils.isEmpty(code)) {
            platLogin(code, platType, platName, platHeadUrl)
        } else {
            isLogining = false
            cancelProgressDialog()
        }
    }

    fun platLogin(
        openId: String,
        platType: String,
        platName: String,
        platHeadUrl: String
    ) {
        CommonClient.loginThirdParty(openId, platType, platName, platHeadUrl,
            object : ResultCallback<MobileUser?> {
                override fun onStart() {}
                // isLogining is cleared after either outcome; with null data the screen stays
                // open.
                override fun onSuccess(data: MobileUser?) {
                    if (data != null) {
                        val saver = PublicTool.getSaver("", UICoreConst.HEAD_SPNAME)
                        val currentTime = DateUtil.getCurrentTime()
                        saver.putString(data.uid, currentTime)
                        // Keeps the returned password for getPassWord, as in the trial path.
                        wxPwd = data.password ?: ""
                        loginSuccessAndConnectIMServer(data)
                    }
                    isLogining = false
                }

                override fun onError(error: Exception) {
                    isLogining = false
                    cancelProgressDialog()
                    if (error is ApiException) {
                        // With an empty server message, the dialog text is built around the app's
                        // name; otherwise the server message is shown.
                        val tip = AppUtil.getAppName(this@LoginActivity)
                        AppDialogUtil.getInstance(this@LoginActivity)
                            .showTextDialog(if (TextUtils.isEmpty(error.message)) "该微信号未绑定" + tip +
                                    "账号，请登录后绑定" else error.message)
                    } else {
                        ToastUtil.show(SDKInit.getContext(), "登录失败")
                    }
                }
            })
    }

    override fun failedConnect(notice: String?, backToLogin: Boolean) {
        // Only records the failed connection on the UI thread; the screen stays where it is.
        runOnUiThread {
            OFLineUtil.setConnectFailed(true)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
