/*
 * Shows one contact's details, fetched by the user id passed in the intent extras, and offers
 * actions on that contact: start a chat, add to or remove from the frequent contacts, dial its
 * numbers, open its photo, or save it to the phone's address book. initDataView reads the extras
 * and starts getFriendData, which fills rosterBean and the views when the server answers. onClick
 * sends each tapped view to its action, and most branches do nothing until rosterBean is set.
 * Adding and deleting go through ContactClient and then post a MessageEvent on EventBus. Saving
 * goes through a confirm dialog, a runtime permission request, getImageIcon and then a Glide
 * bitmap load.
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
import com.garnedor.mp.contactkit.databinding.MpContactActivityInfoBinding
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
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
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.garnedor.mp.uicore.util.ContactUtil
import com.garnedor.mp.uicore.util.event.MessageEvent
import com.therouter.TheRouter

import java.io.ByteArrayOutputStream

/**
 * 联系人信息 界面
 */
class ContactInfoActivity : ContactBaseActivity<MpContactActivityInfoBinding>(), View.OnClickListener {

    /**
     * Read from the "userID" extra. It is the key for every ContactClient call and for the stored
     * head-image time, and those calls assert it is non-null.
     */
    var userId: String? = null
    /**
     * Read from the "title" extra and also used as the activity title.
     */
    var titleReceive: String? = null
    /**
     * Null until getLinkManInfo succeeds with a roster. The click handlers read it, and addContact
     * sets its isFriends flag after a successful add.
     */
    var rosterBean: RosterBean? = null

    //添加到通讯录弹窗
    var addToContact: BaseButtonDialog? = null

    /**
     * Built on the first delete tap and then reused. A successful delete dismisses it; a failed
     * delete leaves it open.
     */
    var deleteDialog: BaseButtonDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * Copies seven roster fields into their text views. A null or empty field writes "" so that no
     * stale text stays in the view. The roster must be non-null, because the assertion on the next
     * line throws on null.
     */
    private fun setInfo(roster: RosterBean?) {
        roster!!
        if (!TextUtils.isEmpty(roster.phoneNum)) {
            binding.tvPhoneInfo.text = roster.phoneNum
        } else {
            binding.tvPhoneInfo.text = ""
        }
        if (!TextUtils.isEmpty(roster.officePhoneNum)) {
            binding.tvWorknumInfo.text = roster.officePhoneNum
        } else {
            binding.tvWorknumInfo.text = ""
        }
        if (!TextUtils.isEmpty(roster.jobNum)) {
            binding.tvJobnumInfo.text = roster.jobNum
        } else {
            binding.tvJobnumInfo.text = ""
        }
        if (!TextUtils.isEmpty(roster.userName)) {
            binding.tvNameInfo.text = roster.userName
        } else {
            binding.tvNameInfo.text = ""
        }
        if (!TextUtils.isEmpty(roster.position)) {
            binding.tvPositionInfo.text = roster.position
        } else {
            binding.tvPositionInfo.text = ""
        }
        if (!TextUtils.isEmpty(roster.email)) {
            binding.tvEmailInfo.text = roster.email
        } else {
            binding.tvEmailInfo.text = ""
        }
        if (!TextUtils.isEmpty(roster.organiseName)) {
            binding.tvDepartmentInfo.text = roster.organiseName
        } else {
            binding.tvDepartmentInfo.text = ""
        }
    }


    /**
     * If there are no extras, userId and the title stay unset. The fetch starts before the
     * listeners are attached, so any tap that comes before the reply finds rosterBean still null.
     */
    override fun initDataView() {
        val bundle = intent.extras
        if (bundle != null) {
            userId = bundle.getString("userID")
            titleReceive = bundle.getString("title")
            title = titleReceive
        }
        getFriendData()
        binding.ivChatContactInfo.setOnClickListener(this)
        binding.tvAddContact.setOnClickListener(this)
        binding.aivHeadImg.setOnClickListener(this)
        binding.tvPhoneInfo.setOnClickListener(this)
        binding.tvWorknumInfo.setOnClickListener(this)
        binding.tvSaveContactInfo.setOnClickListener(this)
    }

    /**
     * 获取联系人详细信息
     */
    private fun getFriendData() {
        // The callback's onStart shows a loading dialog, and both onSuccess and onError close it.
        // On error nothing else changes.
        ContactClient.getLinkManInfo(userId!!, object : ResultCallback<RosterBean> {
            override fun onStart() {
                AppDialogUtil.getInstance(mContext).showProgressDialog("加载中")
            }

            override fun onSuccess(roster: RosterBean?) {
                cancelProgressDialogImmediately()
                // The chat and add/delete controls are shown only once a reply arrives, even when
                // that reply is a null roster.
                binding.tvAddContact.visibility = View.VISIBLE
                binding.ivChatContactInfo.visibility = View.VISIBLE
                if (roster != null) {
                    // Saves modifyTime under userID in the HEAD_SPNAME store. getImageIcon later
                    // uses this value as the Glide signature, so a changed modifyTime makes Glide
                    // fetch a new picture instead of reusing the cached bitmap.
                    PublicTool.getSaver("", UICoreConst.HEAD_SPNAME)
                        .putString(roster.userID, roster.modifyTime)
                }
                //头像
                binding.aivHeadImg.loadImage(
                    roster?.userID, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon,
                    roster?.userName, false
                )
                rosterBean = roster
                binding.ivChatContactInfo.isClickable = true
                binding.tvAddContact.isClickable = true
                // For a friend, the button reads "delete" in color10. Otherwise it reads "add" in
                // the color that the mp_ui_theme theme attribute resolves to.
                if (roster != null && roster.isFriends) {
                    binding.tvAddContact.setTextColor(resources.getColor(com.garnedor.mp.uicore.R.color.color10))
                    binding.tvAddContact.setText(R.string.mp_contact_delete_contact)
                } else {
                    // resolveAttribute fills typedValue.resourceId, which is then looked up as a
                    // color resource.
                    val typedValue = TypedValue()
                    mContext.theme.resolveAttribute(com.garnedor.mp.uicore.R.attr.mp_ui_theme, typedValue, true)
                    binding.tvAddContact.setTextColor(
                        this@ContactInfoActivity.applicationContext.resources.getColor(
                            typedValue.resourceId
                        )
                    )
                    binding.tvAddContact.setText(R.string.mp_contact_add_contact)
                }
                setInfo(roster)
            }

            override fun onError(exception: Exception?) {
                cancelProgressDialogImmediately()
            }
        })
    }

    /**
     * Each branch matches one view id. The ids without a branch, and iv_save_contact_info, do
     * nothing.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.iv_chat_contact_info) {
            // When StringUtil.testTopManager returns true for the contact's phone number, the chat
            // is blocked with a privacy toast.
            if (StringUtil.testTopManager(rosterBean!!.phoneNum)) {
                ToastUtil.show(mContext, "隐私保护，无法对其发消息")
                return
            }
            val modeFrameBean = ModeFrameBean()
            modeFrameBean.senderName = SDKInit.getUser().name
            modeFrameBean.senderCode = SDKInit.getUser().uid
            modeFrameBean.receiverName = rosterBean!!.userName
            modeFrameBean.receiverCode = rosterBean!!.userID
            // The ModeFrameBean names the signed-in user as sender and this contact as receiver,
            // in single-chat mode. It is passed to the chat route, and this screen then closes.
            modeFrameBean.mode = ChatMode.CHAT
            TheRouter.build("/im/chatActivity")
                .withSerializable("modeFrameBean", modeFrameBean)
                .navigation()
            finish()
        } else if (v.id == R.id.tv_add_contact) {
            // The same button toggles: a friend gets a confirm-delete dialog, and anyone else is
            // added straight away without asking.
            if (rosterBean != null) {
                if (rosterBean!!.isFriends) {
                    // The right button starts delContact without closing the dialog, and the left
                    // button only dismisses it.
                    if (deleteDialog == null) {
                        deleteDialog = BaseButtonDialog(mContext)
                        deleteDialog!!.setText("确定删除此常用联系人？")
                        deleteDialog!!.setButtonListener(object : BaseButtonDialog.OnButtonListener {
                            override fun onRightButtonClick(dialog: BaseButtonDialog) {
                                delContact()
                            }

                            override fun onLeftButtonClick(dialog: BaseButtonDialog) {
                                dialog.dismiss()
                            }
                        })
                    }
                    deleteDialog!!.show()
                } else {
                    addContact()
                }
            }
        } else if (v.id == R.id.aiv_headImg) {
            // The photo screen is opened only after the roster has loaded.
            if (null != rosterBean) {
                // The name comes from the loaded roster, but the user id comes from the intent
                // extras; PhotoActivity reads it as "USERID".
                TheRouter.build("/im/PhotoActivity")
                    .withString("name", rosterBean!!.userName)
                    .withString("USERID", userId)
                    .navigation()
            }
        } else if (v.id == R.id.tv_phone_info) {
            // Calling is blocked by the same privacy check as chat, so the number is only dialled
            // for rosters where testTopManager is false.
            if (rosterBean == null) return
            if (StringUtil.testTopManager(rosterBean!!.phoneNum)) {
                ToastUtil.show(mContext, "隐私保护，无法发起呼叫")
                return
            }
            val charSequence: CharSequence = binding.tvPhoneInfo.getText().toString()
            // Trimming drops leading and trailing characters whose code is at or below a space,
            // control characters included; for example " 0123 " becomes "0123".
            val callNum = charSequence.trim { it <= ' ' }.toString()
            callNum(callNum)
        } else if (v.id == R.id.tv_worknum_info) {
            // The work number is dialled as shown, with no trim or privacy check.
            callNum(binding.tvWorknumInfo.getText().toString())
        } else if (v.id == R.id.iv_save_contact_info) {
        } else if (v.id == R.id.tv_save_contact_info) {
            if (rosterBean == null) return
            if (StringUtil.testTopManager(rosterBean!!.phoneNum)) {
                ToastUtil.show(mContext, "隐私保护，无法将该用户添加至手机通讯录")
                return
            }
            // The dialog is built once. Its right button closes it and asks for READ_CONTACTS and
            // WRITE_CONTACTS. If both are granted, getImageIcon runs; if not, a toast asks the
            // user to enable them.
            if (addToContact == null) {
                addToContact = BaseButtonDialog(mContext)
                addToContact!!.setText("将该用户添加至手机通讯录?")
                addToContact!!.setButtonListener(object : BaseButtonDialog.OnButtonListener {
                    override fun onRightButtonClick(dialog: BaseButtonDialog) {
                        dialog.dismiss()
                        requestRuntimePermissions(
                            arrayOf<String>(
                                Manifest.permission.READ_CONTACTS,
                                Manifest.permission.WRITE_CONTACTS
                            ),
                            { getImageIcon() },
                            {
                                ToastUtil.show(applicationContext, "缺少所需权限，请开启!")
                            })
                    }

                    override fun onLeftButtonClick(dialog: BaseButtonDialog) {
                        dialog.dismiss()
                    }
                })
            }
            addToContact!!.show()
        }
    }

    /**
     * Adds the contact to the frequent contacts on the server. On a true result, it flips
     * isFriends, switches the button to delete, redraws the fields and posts MessageEvent 10011.
     */
    private fun addContact() {
        ContactClient.addLinkMan(userId!!, object : ResultCallback<Boolean> {
            override fun onStart() {
                showProgressDialog("加载中")
            }

            override fun onSuccess(aBoolean: Boolean?) {
                cancelProgressDialogImmediately()
                // A null result counts as a failure and shows the retry toast.
                if (aBoolean == true) {
                    if (rosterBean != null) {
                        rosterBean!!.isFriends = true
                        binding.tvAddContact.setTextColor(resources.getColor(com.garnedor.mp.uicore.R.color.color10))
                        binding.tvAddContact.setText(R.string.mp_contact_delete_contact)
                    }
                    setInfo(rosterBean)
                    EventBusUtil.post(MessageEvent.getInstance(10011, true))
                } else {
                    ToastUtil.show(
                        this@ContactInfoActivity.applicationContext,
                        "添加联系人失败,请重试"
                    )
                }
            }

            override fun onError(exception: Exception?) {
                cancelProgressDialogImmediately()
            }
        })
    }

    /**
     * Removes the contact from the frequent contacts. On a true result, it posts MessageEvent
     * 10016, closes the confirm dialog and finishes the screen.
     */
    private fun delContact() {
        ContactClient.deleteLinkMan(userId!!, object : ResultCallback<Boolean> {
            override fun onStart() {
                showProgressDialog("删除中")
            }

            override fun onSuccess(aBoolean: Boolean?) {
                cancelProgressDialogImmediately()
                if (aBoolean == true) {
                    EventBusUtil.post(
                        MessageEvent.getInstance(
                            10016,
                            true
                        )
                    )
                    deleteDialog!!.dismiss()
                    finish()
                } else {
                    ToastUtil.show(
                        this@ContactInfoActivity.applicationContext,
                        "删除联系人失败,请重试"
                    )
                }
            }

            override fun onError(exception: Exception?) {
                cancelProgressDialogImmediately()
            }
        })
    }

    /**
     * Gives the base activity the layout that the view binding matches.
     */
    override fun layoutId(): Int {
        return R.layout.mp_contact_activity_info
    }

    override fun initExtras() {}
    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    /**
     * A null or empty number returns without doing anything. Any exception thrown while building
     * or starting the dial-panel intent is logged and shown as a "phone number error" toast.
     */
    fun callNum(num: String?) {
        if (TextUtils.isEmpty(num)) {
            return
        }
        try {
            val intent = IntentUtil.getTelPanelIntent(num)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtil.show(applicationContext, "电话号码异常")
        }
    }


    /**
     * Loads the contact's picture and then writes the contact to the phone's address book, with
     * the picture when the load works and without it when the load fails.
     */
    private fun getImageIcon() {
        var headImgTime: String? = PublicTool.getSaver("", UICoreConst.HEAD_SPNAME).getString(
            userId
        )
        // If no modifyTime was stored for this user, "" is used so that ObjectKey still gets a
        // non-null value.
        if (headImgTime == null) {
            headImgTime = ""
        }
        val finalHeadImgTime = headImgTime
        // Glide.with(this) ties the request to this activity's lifecycle. The URL comes from
        // MPImageLoader.userIconUrl for this user id.
        Glide.with(this).asBitmap().load(MPImageLoader.userIconUrl(userId, "1"))
            .signature(ObjectKey(finalHeadImgTime))
            .listener(object : RequestListener<Bitmap?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>,
                    isFirstResource: Boolean
                ): Boolean {
                    // When the load fails, the contact is saved with null image bytes, on the
                    // thread that reports the failure. Returning false lets Glide go on to its
                    // normal failure handling.
                    ContactUtil.addContacts(rosterBean!!, applicationContext, null)
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false means the target below still receives the bitmap and does
                    // the save.
                    return false
                }
            })
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // JPEG compression and the contacts write run off the main thread.
                    Thread {
                        try {
                            val out = ByteArrayOutputStream()
                            // Quality 100 gives the least lossy JPEG. The byte array is the photo
                            // that addContacts stores.
                            resource.compress(Bitmap.CompressFormat.JPEG, 100, out)
                            val bytes = out.toByteArray()
                            ContactUtil.addContacts(rosterBean!!, applicationContext, bytes)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A failure inside the worker thread is reported by posting the toast
                            // back to the UI thread.
                            runOnUiThread {
                                ToastUtil.show(applicationContext, "添加至手机通讯录失败,请重试")
                            }
                        }
                    }.start()
                }
            })
    }
}
