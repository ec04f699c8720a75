/*
 * Shows the signed-in user's avatar and name along with the binding state of four third-party
 * platforms, and lets the user bind or unbind a WeChat account. When the page starts, initDataView
 * loads the user, asks CommonClient for the current bindings and wires the row clicks; the flag
 * and id fields this fills decide whether a WeChat click opens the unbind confirmation or starts
 * WeChat authorization. Bind requests arrive through onNewIntent with the platform details as
 * extras, and unbinds come from the confirmation dialog. Both go through netPlatBinding, which on
 * a true result updates the same fields and restyles the row via bindPlatformSuccess. The QQ,
 * Weibo and Alipay rows only show a not-supported toast.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.SettingsActivityBindAccountBinding
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.commonlib.bean.ThirdPartyBindStatusBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.uicore.R as UicoreR
import com.garnedor.mp.uicore.crossmodule.IJqxService
import com.garnedor.mp.uicore.customview.dialog.BaseButtonDialog
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.garnedor.mp.uicore.util.Glide.GlideUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.therouter.TheRouter

class BindAccountActivity : CommonBaseActivity<SettingsActivityBindAccountBinding>(){
    /**
     * Bound flags, one per platform. The status fetch sets them to true, and a successful bind or
     * unbind sets them to that request's isBinding; only wxBinding is read, to route clicks on the
     * WeChat row.
     */
    private var wxBinding = false
    private var wbBinding = false
    private var qqBinding = false
    private var zfbBinding = false

    /**
     * Platform account ids kept in step with the flags: filled from platId on a bind or status
     * fetch, and reset to an empty string on unbind. wxId is the id the WeChat unbind request
     * sends.
     */
    private var wxId: String? = ""
    private var wbId: String? = ""
    private var qqId: String? = ""
    private var zfbId: String? = ""
    /**
     * Created on first use and then reused for every unbind confirmation.
     */
    private var unbindingDialog: BaseButtonDialog? = null

    override fun layoutId(): Int {
        return R.layout.settings_activity_bind_account
    }

    override fun initExtras() {

    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    /**
     * Fills the header from the signed-in user held by SDKInit, without any request through
     * CommonClient.
     */
    private fun initData(){
        binding.userAvaster.loadImage(SDKInit.getUser().uid, true, null, UicoreR.mipmap.uicore_peopicon, SDKInit.getUser().name, false)
        binding.userName.text = SDKInit.getUser().name
    }

    /**
     * Fetches the list of bound platforms and marks each matching row as bound. It only ever sets
     * flags to true, so a platform missing from the list keeps whatever state its fields already
     * had, which is false on a fresh page.
     */
    private fun getBindingStatus(){
        CommonClient.getThirdPartyBindStatus(object : ResultCallback<MutableList<ThirdPartyBindStatusBean>>{
            override fun onStart() {
                AppDialogUtil.getInstance(this@BindAccountActivity).showProgressDialog("加载中")
            }

            // A null list leaves every row untouched, and an entry whose platType is not "0" to
            // "3" falls into the empty else branch and is ignored. If the list holds two entries
            // of the same type, the later one wins, since each overwrites the id, flag, avatar and
            // name.
            override fun onSuccess(data: MutableList<ThirdPartyBindStatusBean>?) {
                AppDialogUtil.getInstance(this@BindAccountActivity).cancelProgressDialogImmediately()
                data?.forEach {
                    val platType = it.platType
                    val platId = it.platId
                    val platHeadUrl = it.platHeadUrl
                    val nickName = it.nickName
                    // 平台类型: 0 微信, 1 QQ, 2 微博, 3 支付宝
                    when (platType) {
                        "0" -> {
                            wxId = platId
                            wxBinding = true
                            GlideUtil.loadImage(platHeadUrl,binding.platWxAvaster)
                            binding.platWxContent.text = nickName
                            bindPlatformSuccess(
                                binding.platWxContent,
                                View.VISIBLE,
                                binding.platWxBindingStatus,
                                "已绑定",
                                UicoreR.color.text_color3,
                                R.drawable.common_bind_account_already_btn
                            )
                        }
                        "1" -> {
                            qqId = platId
                            qqBinding = true
                            GlideUtil.loadImage(platHeadUrl,binding.platQqAvaster)
                            binding.platQqContent.text = nickName
                            bindPlatformSuccess(
                                binding.platQqContent,
                                View.VISIBLE,
                                binding.platQqBindingStatus,
                                "已绑定",
                                UicoreR.color.text_color3,
                                R.drawable.common_bind_account_already_btn
                            )
                        }
                        "2" -> {
                            wbId = platId
                            wbBinding = true
                            GlideUtil.loadImage(platHeadUrl,binding.platWbAvaster)
                            binding.platWbContent.text = nickName
                            bindPlatformSuccess(
                                binding.platWbContent,
                                View.VISIBLE,
                                binding.platWbBindingStatus,
                                "已绑定",
                                UicoreR.color.text_color3,
                                R.drawable.common_bind_account_already_btn
                            )
                        }
                        "3" -> {
                            zfbId = platId
                            zfbBinding = true
                            GlideUtil.loadImage(platHeadUrl,binding.platZfbAvaster)
                            binding.platZfbContent.text = nickName
                            bindPlatformSuccess(
                                binding.platZfbContent,
                                View.VISIBLE,
                                binding.platZfbBindingStatus,
                                "已绑定",
                                UicoreR.color.text_color3,
                                R.drawable.common_bind_account_already_btn
                            )
                        }
                        else -> {}
                    }

                }
            }

            // Closes the loading dialog and shows the exception message as a toast; the flags keep
            // their false defaults, so every row still reads as unbound.
            override fun onError(exception: Exception?) {
                AppDialogUtil.getInstance(this@BindAccountActivity).cancelProgressDialogImmediately()
                ToastUtil.show(this@BindAccountActivity,exception?.message)
            }
        })
    }

    override fun initDataView() {
        setTitle("账号关联")
        initData()
        getBindingStatus()
        // The WeChat row toggles on wxBinding. When bound, it asks to unbind, passing type "0",
        // the stored wxId and an empty name and avatar URL; otherwise it starts WeChat
        // authorization.
        binding.llWxParent.setOnClickListener {
            if(wxBinding){
                showUnBindingDialog("确定解绑微信账号'${binding.platWxContent.text}'吗?", "0", wxId,"","")
            }else{
                WXData()
            }
        }
        // The Weibo, QQ and Alipay rows only show a not-supported toast, whatever their bound
        // state.
        binding.llWbParent.setOnClickListener {
            ToastUtil.show(this,"暂不支持")
        }
        binding.llQqParent.setOnClickListener {
            ToastUtil.show(this,"暂不支持")
        }
        binding.llZfbParent.setOnClickListener {
            ToastUtil.show(this,"暂不支持")
        }
    }

    /**
     * 绑定或解绑第三方账号
     */
    private fun netPlatBinding(isBinding:Boolean,type:String?,platId:String?,platName:String?,platHeadUrl:String?){
        // isBinding picks both the request direction and the later UI change. The result counts as
        // success only when data == true; false or null shows the failure toast and leaves the
        // fields and views unchanged.
        CommonClient.thirdPartyLoginBind(isBinding,type,platId,platName,platHeadUrl,object : ResultCallback<Boolean>{
            override fun onStart() {
                // Uses the activity's own progress dialog helpers here, whereas getBindingStatus
                // goes through AppDialogUtil.
                showProgressDialog(if (isBinding) "正在绑定" else "正在解绑")
            }

            override fun onSuccess(data: Boolean?) {
                cancelProgressDialogImmediately()

                if(data == true){
                    ToastUtil.show(mContext,if (isBinding) "绑定成功" else "解绑成功")
                    // Example: unbinding with type "0" sets wxBinding to false, clears wxId, swaps
                    // in the wx_unbinding icon, blanks and hides the name, and styles the status
                    // as "未绑定" with white text. A type outside "0" to "3" still gets the success
                    // toast but changes nothing.
                    when(type){
                        "0" -> {
                            wxBinding = isBinding
                            if(isBinding){
                                wxId = platId
                                GlideUtil.loadImage(platHeadUrl,binding.platWxAvaster)
                                binding.platWxContent.text = platName
                                bindPlatformSuccess(
                                    binding.platWxContent,
                                    View.VISIBLE,
                                    binding.platWxBindingStatus,
                                    "已绑定",
                                    UicoreR.color.text_color3,
                                    R.drawable.common_bind_account_already_btn
                                )
                            } else {
                                wxId = ""
                                binding.platWxAvaster.setImageResource(UicoreR.mipmap.uicore_icon_wx_unbinding)
                                binding.platWxContent.text = ""
                                bindPlatformSuccess(
                                    binding.platWxContent,
                                    View.GONE,
                                    binding.platWxBindingStatus,
                                    "未绑定",
                                    UicoreR.color.uicore_white,
                                    R.drawable.common_bind_account_btn
                                )
                            }
                            AppDialogUtil.getInstance(this@BindAccountActivity).cancelProgressDialog()
                        }
                        "1" -> {
                            qqBinding = isBinding
                            if(isBinding){
                                qqId = platId
                                GlideUtil.loadImage(platHeadUrl,binding.platQqAvaster)
                                binding.platQqContent.text = platName
                                bindPlatformSuccess(
                                    binding.platQqContent,
                                    View.VISIBLE,
                                    binding.platQqBindingStatus,
                                    "已绑定",
                                    UicoreR.color.text_color3,
                                    R.drawable.common_bind_account_already_btn
                                )
                            } else {
                                qqId = ""
                                binding.platQqAvaster.setImageResource(UicoreR.mipmap.uicore_icon_qq_unbinding)
                                binding.platQqContent.text = ""
                                bindPlatformSuccess(
                                    binding.platQqContent,
                                    View.GONE,
                                    binding.platQqBindingStatus,
                                    "未绑定",
                                    UicoreR.color.uicore_white,
                                    R.drawable.common_bind_account_btn
                                )
                            }
                        }
                        "2" -> {
                            wbBinding = isBinding
                            if(isBinding){
                                wbId = platId
                                GlideUtil.loadImage(platHeadUrl,binding.platWbAvaster)
                                binding.platWbContent.text = platName
                                bindPlatformSuccess(
                                    binding.platWbContent,
                                    View.VISIBLE,
                                    binding.platWbBindingStatus,
                                    "已绑定",
                                    UicoreR.color.text_color3,
                                    R.drawable.common_bind_account_already_btn
                                )
                            } else {
                                wbId = ""
                                binding.platWbAvaster.setImageResource(UicoreR.mipmap.uicore_icon_weibo_unbinding)
                                binding.platWbContent.text = ""
                                bindPlatformSuccess(
                                    binding.platWbContent,
                                    View.GONE,
                                    binding.platWbBindingStatus,
                                    "未绑定",
                                    UicoreR.color.uicore_white,
                                    R.drawable.common_bind_account_btn
                                )
                            }
                        }
                        "3" -> {
                            zfbBinding = isBinding
                            if(isBinding){
                                zfbId = platId
                                GlideUtil.loadImage(platHeadUrl,binding.platZfbAvaster)
                                binding.platZfbContent.text = platName
                                bindPlatformSuccess(
                                    binding.platZfbContent,
                                    View.VISIBLE,
                                    binding.platZfbBindingStatus,
                                    "已绑定",
                                    UicoreR.color.text_color3,
                                    R.drawable.common_bind_account_already_btn
                                )
                            } else {
                                zfbId = ""
                                binding.platZfbAvaster.setImageResource(UicoreR.mipmap.uicore_icon_zfb_unbinding)
                                binding.platZfbContent.text = ""
                                bindPlatformSuccess(
                                    binding.platZfbContent,
                                    View.GONE,
                                    binding.platZfbBindingStatus,
                                    "未绑定",
                                    UicoreR.color.uicore_white,
                                    R.drawable.common_bind_account_btn
                                )
                            }
                        }
                    }
                }else{
                    ToastUtil.show(mContext,if (isBinding) "绑定失败" else "解绑失败")
                }
            }

            // On a request error only the dialog is closed and the message shown. Flags and ids
            // keep their previous values, so a later click on the row behaves as before.
            override fun onError(exception: Exception?) {
                cancelProgressDialogImmediately()
                ToastUtil.show(this@BindAccountActivity,exception?.message)
            }
        })

    }

    /**
     * Restyles one platform row for either the bound or unbound state. The wx-named parameters
     * apply to whichever row's views are passed in: the name view gets the given visibility, and
     * the status label gets the text, a color resolved through resources, and the background
     * drawable.
     */
    private fun bindPlatformSuccess(wxName:TextView, visible:Int, wxStatus:TextView, bindText:String, textColor:Int
                                    , shapeId:Int){
        wxName.visibility = visible
        wxStatus.text = bindText
        wxStatus.setTextColor(resources.getColor(textColor))
        wxStatus.setBackgroundResource(shapeId)
    }

    private fun showUnBindingDialog(title: String?,type:String?,platId:String?,platName:String?,platHeadUrl:String?) {
        // Built lazily once and kept in the field, so later calls reuse the same dialog instance.
        if (unbindingDialog == null) {
            unbindingDialog = BaseButtonDialog(this)
        }
        // 每次刷新标题与解绑参数, 避免复用对话框时沿用旧账号
        unbindingDialog?.setText(title)
        // The listener is replaced on every call, so the confirm button captures this call's type
        // and platId. The right button sends an unbind with isBinding false and then dismisses;
        // the left button only dismisses.
        unbindingDialog?.setButtonListener(object : BaseButtonDialog.OnButtonListener {
            override fun onLeftButtonClick(dialog: BaseButtonDialog) {
                dialog.dismiss()
            }

            override fun onRightButtonClick(dialog: BaseButtonDialog) {
                netPlatBinding(false,type,platId,platName,platHeadUrl)
                dialog.dismiss()
            }
        })
        unbindingDialog?.show()
    }

    /**
     * Reads the WeChat app id from the IJqxService found through TheRouter; if that service is
     * absent, mAppId is null and is still passed to createWXAPI and registerApp. When WeChat is
     * installed, it sends an authorization request with the snsapi_userinfo scope and this
     * activity's class name as state. Nothing here reads the response: binding happens only when
     * an intent carrying platId reaches onNewIntent.
     */
    fun WXData() {
        val jqxService: IJqxService? = TheRouter.get(IJqxService::class.java)
        val mAppId = jqxService?.getWxKey()
        val api: IWXAPI = WXAPIFactory.createWXAPI(this, mAppId,false)
        api.registerApp(mAppId)
        if (api.isWXAppInstalled) {
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "com.garnedor.mp.commonkit.ui.activity.BindAccountActivity" //自定义信息
            api.sendReq(req)
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Android calls this only when an existing instance of this activity receives a new intent,
     * such as in a singleTop launch. A missing or empty platId stops here with no request.
     * Otherwise the extras are sent as a bind, and platType picks the row to update; for example,
     * platType "0" updates the WeChat row.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        var platId = intent.getStringExtra("platId")
        var platType = intent.getStringExtra("platType")
        var platName = intent.getStringExtra("platName")
        var platHeadUrl = intent.getStringExtra("platHeadUrl")

        if(!TextUtils.isEmpty(platId)){
            netPlatBinding(true,platType,platId,platName,platHeadUrl)
        }

    }
}
