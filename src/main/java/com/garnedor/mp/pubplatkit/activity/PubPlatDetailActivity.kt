/*
 * Shows one public account's details: name, introduction, avatar, a new-message notice switch and
 * a pin switch. initExtras takes either a serialized bean or a bare pubId. onCreate reads those
 * fields, so initExtras must have run by the time super.onCreate returns. The fetch result
 * replaces bean and fills the views through setAboutPubPlatBean, which needs initDataView's
 * lateinit views to be bound. mNoticeSwitchSync lets code move the notice switch without its
 * listener sending a server request.
 */
package com.garnedor.mp.pubplatkit.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garnedor.mp.pubplatkit.R
import com.garnedor.mp.pubplatkit.databinding.PubplatActivityPubplatDetailBinding
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.customview.AvatarImageView
import com.garnedor.mp.uicore.customview.dialog.BaseButtonDialog
import com.garnedor.mp.uicore.customview.switchbutton.SwitchButton
import com.therouter.TheRouter

/**
 *    desc   : 公众号详情界面
 */
class PubPlatDetailActivity : PubPlatBaseActivity<PubplatActivityPubplatDetailBinding>(),
    View.OnClickListener {
    /**
     * These views are bound in initDataView, and reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mIv_pd_avatar: AvatarImageView
    lateinit var mTv_pd_name: TextView
    lateinit var mTv_histore: TextView
    lateinit var mTv_pd_introduce: TextView
    lateinit var mRe_new_noice: LinearLayout
     /**
      * Left non-private because PubPlatDetailDialogListener sets it back on when the user keeps
      * notices.
      */
     lateinit var  mCusbtn_ss: SwitchButton
    /**
     * Set from the intent, then overwritten by every successful fetch. A null fetch result also
     * clears it.
     */
    private var bean: PubPlatBean? = null
    private var quitDialog: BaseButtonDialog? = null
    private var deleteDialog: BaseButtonDialog? = null
    /**
     * Stays null until initExtras runs, and setAboutPubPlatBean unwraps it with !!.
     */
    private var isAdd: Boolean? = null
    private var mStatu = 0
    private var pubPlatId: String? = null
    /**
     * True only while setNoticeChecked is running, so the notice listener can ignore changes made
     * by code.
     */
    private var mNoticeSwitchSync = false
    lateinit var topChat : SwitchButton
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initExtras reads pubId only when no bean was passed. With a bean, its pubID is copied
        // here. With neither, no request is made and both switches stay unchecked.
        if (TextUtils.isEmpty(pubPlatId)) {
            if (bean != null) {
                pubPlatId = bean!!.pubID
                getPubPlatBean()
            }
        } else {
            getPubPlatBean()
        }
    }

    private fun getPubPlatBean() {
        PubPlatClient.getPubPlatInfo(pubPlatId, object : ResultCallback<PubPlatBean> {
            public override fun onStart() {
                showProgressDialog("加载中")
            }

            public override fun onSuccess(t: PubPlatBean?) {
                cancelProgressDialogImmediately()
                bean = t
                if (t != null) {
                    // Stores the account's modifyTime under its pubID in the HEAD_SPNAME saver
                    // before the views are filled.
                    PublicTool.getSaver("", UICoreConst.HEAD_SPNAME).putString(t.pubID, t.modifyTime)
                    setAboutPubPlatBean()
                }
            }

            public override fun onError(error: Exception?) {
                cancelProgressDialogImmediately()
                // Only ApiException errors show a toast. Other errors just close the progress
                // dialog.
                if (error is ApiException) {
                    ToastUtil.show(
                        this@PubPlatDetailActivity,
                        if (TextUtils.isEmpty(error.message)) "获取详情失败" else error.message
                    )
                }
            }
        })
    }

    /**
     * Needs bean to be non-null and is called only from setAboutPubPlatBean after its null check.
     * The same theme-key mapping as PubPlatBaseActivity.setTheme picks which coloured application
     * mipmap is passed to loadImage.
     */
    private fun setdata() {
        mTv_pd_name.setText(bean!!.name)
        mTv_pd_introduce.setText(bean!!.introduce)
        val l_sBackGround = SandboxUtil.getSaver("").getString("theme")
        if (TextUtils.isEmpty(l_sBackGround)) {
            mIv_pd_avatar.loadImage(
                bean!!.pubID,
                true,
                null,
                com.garnedor.mp.uicore.R.mipmap.mp_uicore_application_orange,
                null,
                false
            )
        } else if (l_sBackGround == "blueTheme") {
            mIv_pd_avatar.loadImage(
                bean!!.pubID,
                true,
                null,
                com.garnedor.mp.uicore.R.mipmap.mp_uicore_application_blue,
                null,
                false
            )
        } else if (l_sBackGround == "redTheme") {
            mIv_pd_avatar.loadImage(
                bean!!.pubID,
                true,
                null,
                com.garnedor.mp.uicore.R.mipmap.mp_uicore_application_red,
                null,
                false
            )
        } else {
            mIv_pd_avatar.loadImage(
                bean!!.pubID,
                true,
                null,
                com.garnedor.mp.uicore.R.mipmap.mp_uicore_application_orange,
                null,
                false
            )
        }
    }

    /**
     * A serialized bean takes priority over pubId. isAdd is false when the extra is missing.
     */
    override fun initExtras() {
        bean = getIntent().getSerializableExtra("bean") as PubPlatBean?
        isAdd = getIntent().getBooleanExtra("isAdd", false)
        if (bean == null) {
            pubPlatId = getIntent().getStringExtra("pubId")
        }
    }

    public override fun onClick(view: View) {
        if (view.id == R.id.tv_histore) {
            if (bean != null) {
                // This local shadows the bean field, so the account's fields below are read
                // through this.bean. The current user is the sender and the account is the
                // receiver, in PUBPLAT mode.
                val bean = ModeFrameBean()
                bean.senderName = SDKInit.getUser().name
                bean.senderCode = SDKInit.getUser().uid
                bean.receiverName = this.bean!!.name
                bean.receiverCode = this.bean!!.pubID
                bean.mode = ChatMode.PUBPLAT
                TheRouter.build("/im/chatHistoryActivity")
                    .withSerializable("modeFrameBean", bean)
                    .navigation()
            }
        }
    }

    /**
     * Callers pass "1" to turn notices on and "0" to turn them off. On a true result the saver
     * stores the inverse of remind under pubID + "remind". For example, "0" sets remind to false,
     * so the saver stores true.
     */
    fun getReceivesPublicMessage(message: String) {
        if (bean != null) {
            PubPlatClient.getPubPlatNoticeStatus(
                bean!!.pubID,
                message,
                object : ResultCallback<Boolean?> {
                    override fun onStart() {
                        showProgressDialog("加载中")
                    }

                    override fun onSuccess(aBoolean: Boolean?) {
                        cancelProgressDialogImmediately()
                        if (aBoolean == true) {
                            val saver = PublicTool.getSaver(SDKInit.getUser().compId, SDKInit.getUser().uid)
                            if ("1" == message) {
                                bean!!.remind = true
                                saver.putBoolean(bean!!.pubID + "remind", !bean!!.remind)
                            } else {
                                bean!!.remind = false
                                saver.putBoolean(bean!!.pubID + "remind", !bean!!.remind)
                            }
                        } else {
                            ToastUtil.show(SDKInit.getContext(), "修改失败")
                        }
                    }

                    override fun onError(e: Exception?) {
                        cancelProgressDialogImmediately()
                        ToastUtil.show(
                            SDKInit.getContext(),
                            if (e is ApiException && !TextUtils.isEmpty(e.message)) e.message else "修改失败"
                        )
                        // Puts the switch back to the last known remind value. Going through
                        // setNoticeChecked keeps that reset from sending another request.
                        bean?.let { setNoticeChecked(it.remind) }
                    }
                })
        }
    }

    private fun setBtStatus() {
        mRe_new_noice.setVisibility(View.VISIBLE)
    }

    /**
     * The finally block clears the flag even if setChecked throws. If the flag stayed true, every
     * later user toggle would be ignored.
     */
    private fun setNoticeChecked(checked: Boolean) {
        mNoticeSwitchSync = true
        try {
            mCusbtn_ss.setChecked(checked)
        } finally {
            mNoticeSwitchSync = false
        }
    }

    private fun setAboutPubPlatBean() {
        if (bean != null) {
            if (bean!!.defaultApp) {
                mRe_new_noice.setVisibility(View.GONE)
            } else {
                mRe_new_noice.setVisibility(View.VISIBLE)
            }
            setTitle(bean!!.name)
            // The notice row and switch are synced only when isAdd is false.
            if (!isAdd!!) {
                setBtStatus()
                setNoticeChecked(bean!!.remind)
            }
            // The pin listener sends no request, so it can be set directly without a guard flag.
            topChat.setChecked(bean!!.top)
            // Saved on every load with the same inverted meaning used in getReceivesPublicMessage.
            PublicTool.getSaver(SDKInit.getUser().compId, SDKInit.getUser().uid).putBoolean(
                bean!!.pubID + "remind",
                !bean!!.remind
            )
            setdata()
        }
    }

    private fun setCancelBtStatus() {
        mRe_new_noice.setVisibility(View.GONE)
    }

    override fun layoutId(): Int {
        return R.layout.pubplat_activity_pubplat_detail
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun initDataView() {
        mIv_pd_avatar = findViewById<AvatarImageView>(R.id.iv_pd_avatar)
        mTv_pd_name = findViewById<TextView>(R.id.tv_pd_name)
        mTv_histore = findViewById<TextView>(R.id.tv_histore)
        mTv_pd_introduce = findViewById<TextView>(R.id.tv_pd_introduce)
        mRe_new_noice = findViewById<LinearLayout>(R.id.re_new_noice)
        mCusbtn_ss = findViewById<SwitchButton>(R.id.cusbtn_ss)
        topChat=findViewById(R.id.switchbutton_topchat_GCI)
        // Both switches are reset before their listeners are attached below, so these calls
        // trigger nothing.
        topChat.setChecked(false)
        mCusbtn_ss.setChecked(false)
        mTv_histore!!.setOnClickListener(this)
        mCusbtn_ss!!.setOnCheckedChangeListener { button, isChecked ->
            if (mNoticeSwitchSync) {
                return@setOnCheckedChangeListener
            }
            // Turning notices on sends "1" at once. Turning them off first asks for confirmation.
            if (isChecked) {
                getReceivesPublicMessage("1")
            } else {
                // The dialog is created once and reused on later toggles.
                if (quitDialog == null) {
                    quitDialog = BaseButtonDialog(this@PubPlatDetailActivity)
                    quitDialog!!.setText("取消新消息通知后，您将不再接受本微应用消息提醒")
                    quitDialog!!.setButtonListener(PubPlatDetailDialogListener(this@PubPlatDetailActivity))
                }
                quitDialog!!.show()
            }
        }
        topChat.setOnCheckedChangeListener { compoundButton, isCheck ->

            val pubPlatId1 =
                if (bean == null) pubPlatId else bean?.pubID
            // If neither bean nor pubPlatId supplies an id, a toast is shown and the toggle is
            // undone.
            if (TextUtils.isEmpty(pubPlatId1)) {
                try {
                    ToastUtil.show(this@PubPlatDetailActivity, "数据错误")
                    topChat.setChecked(!isCheck)
                } catch (e: Exception) {
                    e.toString()
                }

                return@setOnCheckedChangeListener
            }

        }
    }
}
