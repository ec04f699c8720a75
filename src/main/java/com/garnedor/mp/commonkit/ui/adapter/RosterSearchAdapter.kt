/*
 * Binds roster search results and wires two actions on each row. Each bind loads the user's
 * avatar, highlights the search key in the user name with the theme colour, and shows the
 * organisation name. The chat icon opens the chat screen through TheRouter, passing a
 * ModeFrameBean that describes the current user and this contact, and the phone icon opens the
 * dialler. Both actions first pass the trimmed phone number to StringUtil.testTopManager and stop
 * with a privacy toast when it returns true.
 */
package com.garnedor.mp.commonkit.ui.adapter

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garnedor.commonkit.R
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.utils.IntentUtil
import com.garnedor.mp.sdk.core.utils.StringUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.pattern.PatternUtil
import com.garnedor.mp.uicore.customview.AvatarImageView
import com.therouter.TheRouter

class RosterSearchAdapter: BaseQuickAdapter<RosterBean, BaseViewHolder>(R.layout.adapter_roster_view) {
    private var searchKey: String? = null

    override fun convert(helper: BaseViewHolder, item: RosterBean?) {
        val aiv = helper.getView<AvatarImageView>(R.id.aiv)

        aiv!!.loadImage(item!!.userID, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, item.userName, false)
        val tv = helper.getView<TextView>(R.id.tvName)
        val text: String? = item.userName
        val t = TypedValue()
        mContext.theme.resolveAttribute(com.garnedor.mp.uicore.R.attr.mp_ui_theme, t, true)
        val color1 = mContext.resources.getColor(t.resourceId)
        val text1 = PatternUtil.matcherSearchText(color1, text, searchKey)
        tv!!.text = text1
        helper.setText(R.id.tv_roster_organise,item.organiseName)


        // Trimmed once per bind and captured by both click listeners; null or blank numbers become
        // the empty string.
        val phoneNum = if (item.phoneNum?.trim().isNullOrEmpty()) {
            ""
        } else {
            item.phoneNum!!.trim()
        }
        helper.getView<View>(R.id.iv_chat).setOnClickListener {
            if(StringUtil.testTopManager(phoneNum)){
                ToastUtil.show(mContext,"隐私保护，无法发起会话")
                return@setOnClickListener
            }
            val modeFrameBean = ModeFrameBean()
            // Sender fields come from SDKInit's current user and receiver fields from this row,
            // with mode CHAT; the bean travels as a Serializable extra under "modeFrameBean".
            modeFrameBean.senderName = SDKInit.getUser().name
            modeFrameBean.senderCode = SDKInit.getUser().uid
            modeFrameBean.receiverName = item.userName
            modeFrameBean.receiverCode = item.userID
            modeFrameBean.mode = ChatMode.CHAT
            //跳转聊天页面
            TheRouter.build("/im/chatActivity").withSerializable("modeFrameBean", modeFrameBean).navigation()

        }
        helper.getView<View>(R.id.iv_phone).setOnClickListener {
            // Checks the untrimmed field, so only a null or empty value stops here without a
            // message.
            if (TextUtils.isEmpty(item.phoneNum)){
                return@setOnClickListener
            }
            if(StringUtil.testTopManager(phoneNum)){
                ToastUtil.show(mContext,"隐私保护，无法发起呼叫")
                return@setOnClickListener
            }
            // Failures from startActivity are caught and reported with a toast instead of crashing
            // the list.
            try {
                //拨打电话
                mContext.startActivity(IntentUtil.getTelPanelIntent(phoneNum))
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(mContext, "电话号码异常")
            }
        }
    }

    /**
     * Only stores the key and triggers no refresh, so the caller must redraw for rows already
     * shown to pick it up.
     */
    fun setRosterKey(searchKey1: String?) {
        searchKey = searchKey1
    }
}
