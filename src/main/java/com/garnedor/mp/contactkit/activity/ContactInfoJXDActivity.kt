/*
 * Shows one contact's profile, fetched by user ID, and lets the user chat with, call, add or
 * remove, view the avatar of, or export that contact to the phone address book. initDataView reads
 * the "userID" and "title" extras, hides the save and add buttons and starts getFriendData. On
 * success, getFriendData stores rosterBean, records the roster's modifyTime under its user ID,
 * sets the add/delete label and fills the fields through setInfo. onClick dispatches taps by view
 * id, and most branches do nothing until rosterBean is set. Exporting goes through a confirmation
 * dialog, then a contacts permission request, then getImageIcon, which loads the avatar with Glide
 * and writes the contact on a background thread.
 */
package com.garnedor.mp.contactkit.activity

import android.Manifest
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.databinding.MpContactActivityInfoJxdBinding
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterJXDBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.basebusiness.image.MPImageLoader
import com.garnedor.mp.sdk.contact.client.ContactClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.utils.IntentUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.StringUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.event.EventBusUtil
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.customview.dialog.BaseButtonDialog
import com.garnedor.mp.uicore.util.ContactUtil
import com.garnedor.mp.uicore.util.event.MessageEvent
import com.therouter.TheRouter

import java.io.ByteArrayOutputStream

/**
 * Acts as its own click listener for the six views registered in initDataView; the binding type
 * parameter gives the base activity the generated view binding for the layout returned by
 * layoutId.
 */
class ContactInfoJXDActivity :
    ContactBaseActivity<MpContactActivityInfoJxdBinding>(),
    View.OnClickListener {
    /**
     * Filled from the "userID" extra and used as the key for the load, add and delete calls and
     * for the avatar timestamp lookup; getFriendData and delContact dereference it with !!, so the
     * extra must be present.
     */
    var userId: String? = null
    /**
     * Applied to the activity title only when the "title" extra exists.
     */
    var titleReceive: String? = null

    //联系人信息
    var rosterBean: RosterJXDBean? = null

    /**
     * Created on the first delete tap and reused afterwards; delContact dismisses it only after a
     * successful deletion.
     */
    var deleteDialog: BaseButtonDialog? = null

    //添加到手机通讯录弹框
    var addToContact: BaseButtonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.mp_contact_activity_info_jxd
    }

    override fun initExtras() {
    }

    /**
     * Expects a non-null roster because of the !! on the first field read. TextUtils.isEmpty is
     * true for both null and "", so every missing field shows as an empty string. It makes the
     * three action views visible again after initDataView hid some of them, and it is called from
     * both getFriendData and addContact.
     */
    private fun setInfo(roster: RosterJXDBean?) {
        binding.tvSaveContactInfo.visibility = View.VISIBLE
        binding.tvAddContact.visibility = View.VISIBLE
        binding.ivChatContactInfo.visibility = View.VISIBLE
        binding.tvPhoneInfo.text = if (TextUtils.isEmpty(roster!!.telNum)) "" else roster.telNum
        binding.tvWorknumInfo.text = if (TextUtils.isEmpty(roster.workTelNum)) "" else roster.workTelNum
        binding.tvJobnumInfo.text = if (TextUtils.isEmpty(roster.jobNum)) "" else roster.jobNum
        binding.tvNameInfo.text = if (TextUtils.isEmpty(roster.name)) "" else roster.name
        binding.tvBirth.text = if (TextUtils.isEmpty(roster.birthday)) "" else roster.birthday
        binding.tvHometown.text = if (TextUtils.isEmpty(roster.nativePlace)) "" else roster.nativePlace
        binding.tvEducation.text = if (TextUtils.isEmpty(roster.education)) "" else roster.education
        binding.tvGraduationTime.text = if (TextUtils.isEmpty(roster.graTime)) "" else roster.graTime
        binding.tvUniversity.text = if (TextUtils.isEmpty(roster.graSchool)) "" else roster.graSchool
        binding.tvSubject.text = if (TextUtils.isEmpty(roster.graMajor)) "" else roster.graMajor
        binding.tvEntryDate.text = if (TextUtils.isEmpty(roster.entryTime)) "" else roster.entryTime
        binding.tvPositionInfo.text = if (TextUtils.isEmpty(roster.post)) "" else roster.post
        binding.tvEmailInfo.text = if (TextUtils.isEmpty(roster.email)) "" else roster.email
        binding.tvDepartmentInfo.text = if (TextUtils.isEmpty(roster.organName)) "" else roster.organName
        // The avatar view is given the user ID, the default people icon resource and the name,
        // together with the two flags as they stand.
        binding.aivHeadImg.loadImage(
            roster.userID,
            true,
            null,com.garnedor.mp.uicore.R.mipmap.uicore_peopicon,
            roster.name,
            false
        )
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    /**
     * Order matters: the extras must be read before getFriendData uses userId. The listeners are
     * attached here, while the save and add buttons start hidden and become visible again only
     * through the load callback and setInfo.
     */
    override fun initDataView() {
        val bundle = intent.extras
        if (bundle != null) {
            userId = bundle.getString("userID")
            titleReceive = bundle.getString("title")
            if (titleReceive != null) {
                title = titleReceive
            }
        }
        getFriendData()
        binding.ivChatContactInfo.setOnClickListener(this)
        binding.tvAddContact.setOnClickListener(this)
        binding.aivHeadImg.setOnClickListener(this)
        binding.tvPhoneInfo.setOnClickListener(this)
        binding.tvWorknumInfo.setOnClickListener(this)
        binding.tvSaveContactInfo.setOnClickListener(this)

        //先进行隐藏
        binding.tvSaveContactInfo.visibility = View.GONE
        binding.tvAddContact.visibility = View.GONE
        binding.ivChatContactInfo.visibility = View.VISIBLE
    }


    /**
     * onStart shows a progress dialog and onSuccess closes it at once. The add and chat buttons
     * are shown even when the roster is null, but the fields and rosterBean are set only for a
     * non-null roster.
     */
    private fun getFriendData() {
        ContactClient.getLinkManInfoJXD(userId!!,object : ResultCallback<RosterJXDBean> {
                override fun onStart() {
                    showProgressDialog("加载中")
                }

                override fun onSuccess(roster: RosterJXDBean?) {
                  cancelProgressDialogImmediately()

                    binding.tvAddContact.visibility = View.VISIBLE
                    binding.ivChatContactInfo.visibility = View.VISIBLE
                    roster?.let {
                        // Saves modifyTime keyed by userID in the HEAD_SPNAME saver; getImageIcon
                        // reads it back as the Glide signature, so a new modifyTime gives a new
                        // cache key and forces a fresh download.
                        PublicTool.getSaver("", UICoreConst.HEAD_SPNAME)
                            .putString(
                                it.userID,
                                it.modifyTime
                            )
                    }
                   
                    roster?.let {
                        rosterBean = it
                        binding.ivChatContactInfo.isClickable = true
                        binding.tvAddContact.isClickable = true
                        // A contact that is already a friend gets the delete label in color10;
                        // otherwise it gets the add label in the theme color.
                        if (it.friends) {
                            binding.tvAddContact.setTextColor(
                                resources.getColor(com.garnedor.mp.uicore.R.color.color10)
                            )
                            binding.tvAddContact.setText(R.string.mp_contact_delete_contact)
                        } else {
                            //取当前主题色
                            val typedValue = TypedValue()
                            theme.resolveAttribute(
                                com.garnedor.mp.uicore.R.attr.mp_ui_theme,
                                typedValue,
                                true
                            )
                            binding.tvAddContact.setTextColor(
                                applicationContext.resources.getColor(
                                    typedValue.resourceId
                                )
                            )
                            binding.tvAddContact.setText(R.string.mp_contact_add_contact)
                        }
                        // Runs last, so its visibility settings apply after the label and color
                        // changes.
                        setInfo(it)
                    }
                }

                // rosterBean stays null after an error, so every onClick branch that checks it
                // stays inert.
                override fun onError(e: Exception?) {
                    cancelProgressDialogImmediately()
                    ToastUtil.show(
                        applicationContext,
                        "系统异常，请稍候重试"
                    )
                }
            })
    }

    /**
     * Dispatches each tap by view id; each branch handles exactly one view.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_chat_contact_info) {
            if (rosterBean == null) return
            // When StringUtil.testTopManager returns true for the phone number, a toast is shown
            // and no chat is opened.
            if (StringUtil.testTopManager(
                    rosterBean!!.telNum
                )
            ) {
                ToastUtil.show(
                    this,
                    "隐私保护，无法对其发消息"
                )
                return
            }
            // The sender comes from the SDKInit user and the receiver from the loaded roster. The
            // bean is passed to the "/im/chatActivity" route under the key "modeFrameBean", and
            // this screen then finishes.
            val bean = ModeFrameBean()
            bean.senderName = SDKInit.getUser().name
            bean.senderCode = SDKInit.getUser().uid
            bean.receiverName = rosterBean!!.name
            bean.receiverCode = rosterBean!!.userID
            bean.mode = ChatMode.CHAT
            TheRouter.build("/im/chatActivity")
                .withSerializable("modeFrameBean", bean)
                .navigation()
            finish()
        } else if (id == R.id.tv_add_contact) {
            if (rosterBean != null) {
                // The friends flag decides between asking to confirm a deletion and adding the
                // contact straight away.
                if (rosterBean!!.friends) {

                    if (deleteDialog == null) {
                        deleteDialog = BaseButtonDialog(this)
                        deleteDialog!!.setText("确定删除此常用联系人？")
                        // The left button only dismisses the dialog. The right button calls
                        // delContact, which dismisses the dialog only on success, so after a
                        // failure the dialog stays open for another try.
                        deleteDialog!!.setButtonListener(object : BaseButtonDialog.OnButtonListener {
                            override fun onLeftButtonClick(baseButtonDialog: BaseButtonDialog) {
                                baseButtonDialog.dismiss()
                            }

                            override fun onRightButtonClick(baseButtonDialog: BaseButtonDialog) {
                                delContact()
                            }
                        })
                    }
                    deleteDialog!!.show()
                } else {
                    addContact()
                }
            }
        } else if (id == R.id.aiv_headImg) {
            if (rosterBean != null) {
                // The check uses the roster's userID, but the value passed to the photo screen is
                // the userId field taken from the extras.
                if (!TextUtils.isEmpty(rosterBean!!.userID)) {
                    TheRouter.build("/im/PhotoActivity")
                        .withString("name", rosterBean!!.name)
                        .withString("userID", userId)
                        .navigation()
                }
            }
        } else if (id == R.id.tv_phone_info) {
            if (rosterBean != null) {
                // The same testTopManager check as for chat blocks calling the mobile number.
                if (StringUtil.testTopManager(
                        rosterBean!!.telNum
                    )
                ) {
                    ToastUtil.show(
                        this, "隐私保护，无法发起呼叫"
                    )
                    return
                }
                // Reads the number back from the displayed text and trims every leading and
                // trailing character at or below a space.
                val mobile = binding.tvPhoneInfo.text.toString().trim { it <= ' ' }
                callNum(mobile)
            }
        } else if (id == R.id.tv_worknum_info) {
            // This branch runs even before the roster loads; callNum returns early if the text is
            // empty.
            val str: String = binding.tvWorknumInfo.getText().toString()
            callNum(str)
        } else if (id == R.id.iv_save_contact_info) {
        } else if (id == R.id.tv_save_contact_info) {
            if (rosterBean == null) return
            // Unlike the chat and phone branches, this check applies only when telNum is
            // non-empty.
            if (!TextUtils.isEmpty(rosterBean!!.telNum) && StringUtil.testTopManager(
                    rosterBean!!.telNum
                )
            ) {
                ToastUtil.show(
                    this, "隐私保护，无法将该用户添加至手机通讯录"
                )
                return
            }
            if (addToContact == null) {
                addToContact = BaseButtonDialog(this)
                addToContact!!.setText("将该用户添加至手机通讯录?")
                addToContact!!.setButtonListener(object : BaseButtonDialog.OnButtonListener {
                    override fun onLeftButtonClick(baseButtonDialog: BaseButtonDialog) {
                        baseButtonDialog.dismiss()
                    }

                    override fun onRightButtonClick(baseButtonDialog: BaseButtonDialog) {
                        baseButtonDialog.dismiss()
                        // Both contacts permissions are requested. If they are granted,
                        // getImageIcon runs; the empty denial callback does nothing.
                        requestRuntimePermissions( //权限参数
                            arrayOf(
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS
                            ),  //执行操作：获取头像后保存到手机通讯录
                            { getImageIcon() },
                            { }
                        )
                    }
                })
            }
            addToContact!!.show()
        }
    }

    /**
     * Does nothing when userId is null. When the server returns true, it marks the roster as a
     * friend, switches the button to the delete label, refreshes the fields and posts event 10011.
     */
    private fun addContact() {
        if (userId != null) {
            ContactClient.addLinkMan(userId!!, object : ResultCallback<Boolean> {
                override fun onStart() {
                    showProgressDialog("加载中")
                }

                override fun onSuccess(aBoolean: Boolean?) {
                    cancelProgressDialog()
                    // Comparing with true treats both null and false as failure.
                    if (aBoolean == true) { //关注成功
                        if (rosterBean != null) {
                            rosterBean!!.friends = true
                            binding.tvAddContact.setTextColor(
                                resources.getColor(com.garnedor.mp.uicore.R.color.color10)
                            )
                            binding.tvAddContact.setText(R.string.mp_contact_delete_contact)
                        }
                        setInfo(rosterBean)
                        EventBusUtil.post(MessageEvent.getInstance(10011, true))
                    } else {
                        ToastUtil.show(
                            this@ContactInfoJXDActivity.getApplicationContext(),
                            "添加联系人失败,请重试"
                        )
                    }
                }

                // Only the progress dialog is closed; no toast is shown here, unlike in
                // getFriendData.
                override fun onError(e: Exception?) {
                    cancelProgressDialog()
                }
            })
        }
    }

    /**
     * When the server returns true, it posts event 10016, dismisses the confirmation dialog and
     * closes the screen.
     */
    private fun delContact() {
        ContactClient.deleteLinkMan(userId!!, object : ResultCallback<Boolean> {
            override fun onStart() {
                showProgressDialog("删除中")
            }

            override fun onSuccess(aBoolean: Boolean?) {
                cancelProgressDialog()
                if (aBoolean == true) { //删除成功
                    EventBusUtil.post(MessageEvent.getInstance(10016, true))
                    deleteDialog!!.dismiss()
                    finish()
                } else {
                    ToastUtil.show(
                        applicationContext,
                        "删除联系人失败,请重试"
                    )
                }
            }

            override fun onError(e: Exception?) {
                cancelProgressDialog()
            }
        })
    }

    /**
     * A null or empty number returns without doing anything. Any exception from building or
     * starting the dial intent is caught and reported with a toast.
     */
    fun callNum(num: String?) {
        if (TextUtils.isEmpty(num)) {
            return
        }
        try {
            startActivity(IntentUtil.getTelPanelIntent(num))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show(applicationContext, "电话号码异常")
        }
    }

    /**
     * The modifyTime stored by getFriendData for this userId becomes the cache signature, or "" if
     * none was stored. The bitmap is loaded from MPImageLoader.userIconUrl(userId, "1").
     */
    private fun getImageIcon() {
        var imageTime = PublicTool.getSaver(
            "",
            UICoreConst.HEAD_SPNAME
        ).getString(userId)
        if (imageTime == null) imageTime = ""
        Glide.with(this)
            .asBitmap()
            .load(MPImageLoader.userIconUrl(userId, "1"))
            .signature(ObjectKey(imageTime))
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    return false
                }
            })
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val activity = this@ContactInfoJXDActivity
                    // Compressing the image and writing the contact run on a new thread, off the
                    // UI thread; the toast for any failure is posted back through runOnUiThread.
                    Thread {

                        try {
                            val baos = ByteArrayOutputStream()
                            // JPEG at quality 100 into an in-memory buffer; the resulting bytes
                            // become the contact photo.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                            val headByte = baos.toByteArray()
                            // rosterBean is dereferenced with !!; it is already set, because the
                            // save branch returns early while it is null.
                            ContactUtil.addContacts(
                                rosterBean!!.rosterBean,
                                activity.applicationContext,
                                headByte
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            activity.runOnUiThread {
                                ToastUtil.show(
                                    activity.applicationContext,
                                    "添加至手机通讯录失败,请重试"
                                )
                            }
                        }
                    }.start()
                }
            })
    }
}
