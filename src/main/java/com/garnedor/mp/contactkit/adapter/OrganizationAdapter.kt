/*
 * Binds a mixed contact list in which rows of item type 1 are organizations (OrganiseBean) and
 * rows of type 0 are people (RosterBean), each with its own layout. convert picks the binder from
 * the view type, and each binder returns early if the item is not the class it expects.
 * Organization rows report a tap on the name through the callback given to
 * setOrangizationClickReturn. Person rows open the contact detail page, the phone dialer or a chat
 * screen by router. They show an online-status tag only when the app's manifest meta-data sets
 * IFONLINE, which is read once and cached.
 */
package com.garnedor.mp.contactkit.adapter

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.ext.view.invisible
import com.garnedor.mp.sdk.core.ext.view.visible
import com.garnedor.mp.sdk.core.utils.DensityUtil
import com.garnedor.mp.sdk.core.utils.IntentUtil
import com.garnedor.mp.sdk.core.utils.StringUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.uicore.crossmodule.IContactService
import com.garnedor.mp.uicore.customview.AvatarImageView
import com.garnedor.mp.uicore.customview.MakeRandomPhoto
import com.therouter.TheRouter
import com.garnedor.mp.uicore.R as uicoreR

class OrganizationAdapter() :
    BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Set only through setOrangizationClickReturn; while it is null, tapping an organization name
     * does nothing.
     */
    private var orangizationClickReturn: ((OrganiseBean) -> Unit)? = null

    /**
     * Cached result of the IFONLINE meta-data lookup; it stays false until readLineStatus has run,
     * and also stays false if the lookup fails.
     */
    private var showLineStatus = false
    private var lineStatusRead = false

    /**
     * Runs lazily from the first bind that finds a status view, because mContext is needed for the
     * lookup. The flag is set before the try, so a failed lookup, such as missing meta-data, is
     * not retried and the tag stays hidden.
     */
    private fun readLineStatus() {
        if (lineStatusRead) return
        lineStatusRead = true
        try {
            val info: ApplicationInfo = mContext.packageManager.getApplicationInfo(
                    mContext.packageName,
                    PackageManager.GET_META_DATA)
            showLineStatus = info.metaData.getBoolean("IFONLINE")
        }catch (e:Exception){
            e.message
        }
    }

    init {

        // The view type comes straight from each entity's own getItemType, so items must report 1
        // or 0 to match a registered layout.
        multiTypeDelegate =
            object : MultiTypeDelegate<MultiItemEntity>() {
                override fun getItemType(multiItemEntity: MultiItemEntity): Int {
                    return multiItemEntity.getItemType()
                }
            }

        // 1: organization row, 0: user row
        multiTypeDelegate
            ?.registerItemType(
                1,
                R.layout.mp_contact_organization_list_item
            )
            ?.registerItemType(
                0,
                R.layout.mp_contact_user_list_item
            )

    }


    /**
     * View types other than 0 and 1 bind nothing.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        val viewType = helper.itemViewType
        when (viewType) {
            0 -> {
                setData(helper, item)
            }
            1 -> {
                setDataOrg(helper, item)
            }
        }

    }

    private fun setDataOrg(viewHolder: BaseViewHolder, item: MultiItemEntity) {
        if (item !is OrganiseBean) return
        var num: String = ""
        val orgName = item.orgName
        // For example, a count of 12 shows "12人". A zero or negative count writes an empty string
        // so a recycled row does not keep an earlier count.
        if (item.membersCount > 0) {
            num = item.membersCount.toString() + "人"
            viewHolder.setText(R.id.tv_num_organization, num)
        } else
            viewHolder.setText(R.id.tv_num_organization, "")
        viewHolder.setText(R.id.tvName, orgName)

        // The avatar is drawn from the organization name instead of an image, sized 46dp with
        // white 16dp text.
        viewHolder.getView<AvatarImageView>(R.id.aiv).setImageDrawable(
            MakeRandomPhoto.getInstance()
                .setWidth(
                    DensityUtil.dip2px(
                        mContext,
                        46.0f
                    )
                )
                .setHeight(
                    DensityUtil.dip2px(
                        mContext,
                        46.0f
                    )
                )
                .setTxtSize(
                    DensityUtil.dip2px(
                        mContext,
                        16f
                    )
                )
                .setTxtColor(Color.parseColor("#ffffff")).setShowNum(2)
                .setFront(true).makeRandomPhotoDrawable(
                    item.orgName
                )
        )
        // Only the name text is clickable, not the whole row.
        viewHolder.setOnClickListener(R.id.tvName, View.OnClickListener {
            orangizationClickReturn?.invoke(item)
        })

    }

    private fun setData(viewHolder: BaseViewHolder, item: MultiItemEntity) {
        if (item !is RosterBean) return
        val contactBean = item

        viewHolder.getView<AvatarImageView>(R.id.aiv).loadImage(
            contactBean.userID, true, null,
            uicoreR.mipmap.uicore_peopicon, contactBean.userName,
            false
        )


        viewHolder.setText(R.id.tvName, contactBean.userName)
        // With no number, the number view is made invisible rather than gone, so it keeps its
        // space, and the phone icon is disabled. The else branch turns both back on for recycled
        // rows.
        if (TextUtils.isEmpty(contactBean.phoneNum)) {
            viewHolder.getView<View>(R.id.content).invisible()
            viewHolder.getView<View>(R.id.iv_phone).isEnabled = false
        } else {
            viewHolder.getView<View>(R.id.content).visible()
            viewHolder.setText(R.id.content, contactBean.phoneNum)
            viewHolder.getView<View>(R.id.iv_phone).isEnabled = true
        }
        val lineStatus = viewHolder.getView<TextView>(R.id.tv_line_status)
        // Layouts without a status view skip status handling entirely, and the meta-data is then
        // never read.
        if (lineStatus != null) {
            readLineStatus()
            if (showLineStatus) {
                //显示在线人状态
                val state = contactBean.userState
                if (TextUtils.isEmpty(state)) {
                    lineStatus.gone()
                } else {
                    // Only the codes "1", "2" and "3" get a tag; each of them calls visible()
                    // because a recycled row may have been hidden before. Any other value hides
                    // it.
                    when (state) {
                        "1" -> {
                            lineStatus.text = "在线"
                            lineStatus.setBackgroundResource(R.drawable.mp_contact_online_bg)
                            lineStatus.setTextColor(mContext.resources.getColor(R.color.mp_contact_onlin_tv))
                            lineStatus.visible()
                        }
                        "2" -> {
                            lineStatus.text = "离线收消息中"
                            lineStatus.setBackgroundResource(R.drawable.mp_contact_offline_bg)
                            lineStatus.setTextColor(mContext.resources.getColor(R.color.mp_contact_offlin_tv))
                            lineStatus.visible()
                        }
                        "3" -> {
                            lineStatus.text = "离线"
                            lineStatus.setBackgroundResource(R.drawable.mp_contact_offline_bg)
                            lineStatus.setTextColor(mContext.resources.getColor(R.color.mp_contact_offlin_tv))
                            lineStatus.visible()
                        }
                        else -> {
                            lineStatus.gone()
                        }
                    }

                }
            } else {
                lineStatus.gone()
            }
        }

        // The title and userID are passed as extras to the contact-info route. If the service or
        // its router is not available, the safe-call chain ends and nothing opens.
        viewHolder.setOnClickListener(R.id.parent, View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("title", (item as RosterBean).userName)
            bundle.putString("userID", item.userID)

            TheRouter.get(IContactService::class.java)?.linkManInfoRouter?.fillParams { it.putAll(bundle) }?.navigation()

        })
        // 判断一下当前电话号码是否为空 防止拨打电话号码为空
        val phoneNum: String? = contactBean.phoneNum

        viewHolder.setOnClickListener(R.id.iv_phone, View.OnClickListener {
            // An empty number does nothing on tap.
            if (phoneNum!!.length > 0) {

                // When StringUtil.testTopManager flags the number, a privacy toast is shown
                // instead of calling.
                if (StringUtil.testTopManager(contactBean.phoneNum)) {
                    ToastUtil.show(
                        mContext,
                        "隐私保护，无法发起呼叫"
                    )
                    return@OnClickListener
                }
                // Any failure while building the dialer intent or starting it is caught and
                // reported as a number error.
                try {
                    val push_intent: Intent? =
                        IntentUtil.getTelPanelIntent(phoneNum)
                    mContext.startActivity(push_intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.show(
                        mContext,
                        "电话号码异常"
                    )
                }
            }


        })


        viewHolder.setOnClickListener(R.id.iv_chat, View.OnClickListener {


            // The same testTopManager check as the phone button blocks messaging for flagged
            // numbers.
            if (StringUtil.testTopManager(contactBean.phoneNum)) {
                ToastUtil.show(mContext, "隐私保护，无法对其发消息")
                return@OnClickListener
            }

            // Sender fields come from the logged-in user in SDKInit, and receiver fields come from
            // this row's contact, in single-chat mode.
            val modeFrameBean = ModeFrameBean()
            modeFrameBean.senderName = SDKInit.getUser().name
            modeFrameBean.senderCode = SDKInit.getUser().uid
            modeFrameBean.receiverName = contactBean.userName
            modeFrameBean.receiverCode = contactBean.userID
            modeFrameBean.mode = ChatMode.CHAT
            TheRouter.build("/im/chatActivity").withSerializable("modeFrameBean", modeFrameBean)
                .navigation()

        })

    }

    fun setOrangizationClickReturn(orangizationClickReturn: (OrganiseBean) -> Unit) {
        this.orangizationClickReturn = orangizationClickReturn
    }
}
