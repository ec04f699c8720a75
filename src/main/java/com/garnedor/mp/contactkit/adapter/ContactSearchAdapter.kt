/*
 * Binds roster search results to rows with an avatar, name, organisation, and chat and phone
 * buttons. getView reuses rows through a ViewHolder kept as the view tag and attaches fresh click
 * listeners on each bind. Chat builds a ModeFrameBean from the signed-in user and the entry, then
 * routes to "/im/chatActivity". Phone opens the dialer intent built by IntentUtil. Both actions
 * stop with a toast when StringUtil.testTopManager matches the entry's phone number. The init
 * block reads the boolean meta-data "IFONLINE" into showLineStatus when the adapter is built.
 */
package com.garnedor.mp.contactkit.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.utils.IntentUtil
import com.garnedor.mp.sdk.core.utils.StringUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.uicore.customview.AvatarImageView
import com.therouter.TheRouter

class ContactSearchAdapter(private val mContext: Context) : BaseAdapter() {
    /**
     * Callers can read the list, but only updateListView replaces it, and each replacement
     * triggers a redraw.
     */
    var list: List<RosterBean>? = null
        private set
    /**
     * Set once when the adapter is built, from the application's meta-data; it stays false if that
     * lookup throws.
     */
    private var showLineStatus = false
    fun updateListView(list: List<RosterBean>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return if (list == null || list!!.size == 0) 0 else list!!.size
    }

    override fun getItem(position: Int): Any {
        return list!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val converView: View
        if (convertView == null) {
            viewHolder = ViewHolder()
            converView = LayoutInflater.from(mContext).inflate(R.layout.mp_contact_item_serch, null)
            viewHolder.realname = converView.findViewById<View>(R.id.tvName) as TextView
            viewHolder.mContent = converView.findViewById<View>(R.id.content) as TextView
            viewHolder.mPhone = converView.findViewById<View>(R.id.phone) as ImageView
            viewHolder.mChat = converView.findViewById<View>(R.id.chat) as ImageView
            viewHolder.mAvaster = converView.findViewById<View>(R.id.aiv) as AvatarImageView
            viewHolder.lineStatus = converView.findViewById<View>(R.id.tv_line_status) as TextView
            converView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            converView = convertView
        }

        //加载头像
        viewHolder.mAvaster!!.loadImage(list!![position].userID, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, list!![position].userName,  false)
        // Both buttons are made visible on every bind, whatever the recycled row showed before.
        viewHolder.mChat!!.visibility = View.VISIBLE
        viewHolder.mPhone!!.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(list!![position].userName)) {
            viewHolder.realname!!.text = list!![position].userName
        } else {
            viewHolder.realname!!.text = ""
        }
        if (!TextUtils.isEmpty(list!![position].organiseName)) {
            viewHolder.mContent!!.text = list!![position].organiseName
        } else {
            viewHolder.mContent!!.text = ""
        }
        // The listener is replaced on each bind and reads list!![position] when clicked. If
        // updateListView has swapped the list since binding, the position indexes into the new
        // list.
        viewHolder.mChat!!.setOnClickListener {
            if (StringUtil.testTopManager(list!![position].phoneNum)) {
                ToastUtil.show(mContext, "隐私保护，无法对其发消息")
                return@setOnClickListener
            }
            val modeFrameBean = ModeFrameBean()
            modeFrameBean.senderName = SDKInit.getUser().name
            modeFrameBean.senderCode = SDKInit.getUser().uid
            modeFrameBean.receiverName = list!![position].userName
            modeFrameBean.receiverCode = list!![position].userID
            modeFrameBean.mode = ChatMode.CHAT
            TheRouter.build("/im/chatActivity").withSerializable("modeFrameBean",modeFrameBean).navigation()
        }

        // phoneNum is read once at bind time. The button is disabled when it is empty, and the
        // click handler checks it again before dialing.
        val phoneNum = list!![position].phoneNum
        viewHolder.mPhone!!.isEnabled = !TextUtils.isEmpty(phoneNum)
        viewHolder.mPhone!!.setOnClickListener {
            if (TextUtils.isEmpty(phoneNum)) {
                return@setOnClickListener
            }
            if (StringUtil.testTopManager(list!![position].phoneNum)) {
                ToastUtil.show(mContext, "隐私保护，无法发起呼叫")
                return@setOnClickListener
            }
            // startActivity can throw, for example when no app handles the dial intent; the catch
            // prints the trace and shows a toast instead of crashing.
            try {
                mContext.startActivity(IntentUtil.getTelPanelIntent(phoneNum))
            } catch (ex: Exception) {
                ex.printStackTrace()
                ToastUtil.show(mContext, "电话号码异常")
            }
        }
        return converView
    }

    /**
     * Holds the row's child views so that a recycled row skips findViewById.
     */
    class ViewHolder {
        var realname: TextView? = null
        var mContent: TextView? = null
        var mChat: ImageView? = null
        var mPhone: ImageView? = null
        var mAvaster: AvatarImageView? = null
        var lineStatus: TextView? = null
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so showLineStatus is
     * first set to false and then overwritten here.
     */
    init {
        try {
            val info = mContext.packageManager.getApplicationInfo(mContext.packageName, PackageManager.GET_META_DATA)
            // Bundle.getBoolean returns false when the key is absent. A null metaData throws
            // instead, and the catch below leaves showLineStatus at false.
            showLineStatus = info.metaData.getBoolean("IFONLINE")
        } catch (ex: Exception) {
            ex.message
        }
    }
}
