/*
 * Binds roster entries to list rows, showing an avatar, a name, an organisation subtitle, an
 * optional online-status badge and a letter header on the first row of each index group. Grouping
 * comes from the first character of each entry's charIndex. getView gets that character's code
 * from getSectionForPosition, asks getPositionForSection for the first row with the same code, and
 * shows the header only when that row is the current one. A manifest flag read once at
 * construction turns the badge on. The chat and phone buttons open the IM screen or the dialer,
 * unless StringUtil.testTopManager flags the number.
 */
package com.garnedor.mp.contactkit.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.ext.view.visible
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.sdk.core.utils.IntentUtil
import com.garnedor.mp.sdk.core.utils.StringUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.uicore.customview.AvatarImageView
import com.therouter.TheRouter
import java.util.Locale

/****************************************************************
 * 联系人适配器
 * 在线状态显示需要配置 <meta-data android:name="IFONLINE" android:value="true"/>
 ****************************************************************/
class LinkManAdapter(private val mContext: Context) : BaseAdapter(), SectionIndexer {
    /**
     * Rows sharing a first charIndex character should be adjacent, because a header is drawn only
     * on the first row carrying that character.
     */
    var list: List<RosterBean> = arrayListOf()
        private set
    private var showLineStatus = false

    init {
        try {
            // If the lookup throws, the exception is swallowed and the badge stays off.
            showLineStatus = AppUtil.getMetaDataBoolean(mContext, "IFONLINE", false)
        } catch (e: Exception) {
            e.message
        }
    }

    constructor(mContext: Context, list: List<RosterBean>) : this(mContext) {
        this.list = list
    }

    /**
     * The new list replaces the reference outright, and notifyDataSetChanged makes the ListView
     * rebind every visible row.
     */
    fun updateListView(list: List<RosterBean>) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    /**
     * Ids are plain positions, so they are not stable across updateListView calls.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val bean = list[position]
        val holder: ViewHolder
        // Rows are recycled, so the holder stored in the tag saves repeated findViewById calls,
        // and every field below must be reset on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mp_contact_linkman_list_item, null)
            holder = ViewHolder(convertView)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        holder.mAvaster!!.loadImage(
            bean.userID, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, bean.userName, false
        )
        // For charIndex values A, A, B: position 1 gives section 65, the first match is row 0, so
        // its header is hidden; position 2 gives 66, matching row 2, so its header is shown.
        val section = getPositionForSection(getSectionForPosition(position))
        if (position == section) {
            holder.tvLetter!!.visible()
            if (!TextUtils.isEmpty(bean.charIndex)) {
                holder.tvLetter!!.text = bean.charIndex
            }
        } else {
            holder.tvLetter!!.gone()
        }

        holder.realname!!.text = bean.userName
        if (TextUtils.isEmpty(bean.organiseName)) {
            // INVISIBLE keeps the subtitle's space in the layout. Calling is disabled whenever
            // there is no phone number.
            holder.mContent!!.visibility = View.INVISIBLE
        } else {
            holder.mContent!!.visible()
            holder.mContent!!.text = bean.organiseName
        }
        // Disabling the icon greys out calling for rows that have no number.
        holder.mPhone!!.isEnabled = !TextUtils.isEmpty(bean.phoneNum)

        // The row layout may lack tv_line_status, leaving this field null.
        if (holder.lineStatus != null) {
            if (showLineStatus) {
                // Only the codes "1", "2" and "3" show a badge. Empty or any other value hides it,
                // so a recycled row never keeps a stale badge.
                val state = bean.userState
                if (TextUtils.isEmpty(state)) {
                    holder.lineStatus!!.gone()
                } else if ("1" == state) {
                    holder.lineStatus!!.text = "在线"
                    holder.lineStatus!!.setBackgroundResource(R.drawable.mp_contact_online_bg)
                    holder.lineStatus!!.setTextColor(mContext.resources.getColor(R.color.mp_contact_onlin_tv))
                    holder.lineStatus!!.visible()
                } else if ("2" == state) {
                    holder.lineStatus!!.text = "离线收消息中"
                    holder.lineStatus!!.setBackgroundResource(R.drawable.mp_contact_offline_bg)
                    holder.lineStatus!!.setTextColor(mContext.resources.getColor(R.color.mp_contact_offlin_tv))
                    holder.lineStatus!!.visible()
                } else if ("3" == state) {
                    holder.lineStatus!!.text = "离线"
                    holder.lineStatus!!.setBackgroundResource(R.drawable.mp_contact_offline_bg)
                    holder.lineStatus!!.setTextColor(mContext.resources.getColor(R.color.mp_contact_offlin_tv))
                    holder.lineStatus!!.visible()
                } else {
                    holder.lineStatus!!.gone()
                }
            } else {
                holder.lineStatus!!.gone()
            }
        }
        // Listeners are set again on every bind so that they capture this row's bean rather than
        // the bean a recycled view last showed.
        holder.mChat!!.setOnClickListener {
            if (StringUtil.testTopManager(bean.phoneNum)) {
                ToastUtil.show(mContext, "隐私保护，无法对其发消息")
                return@setOnClickListener
            }
            // The sender comes from the signed-in SDK user and the receiver from this row; the
            // bean travels to the route as a Serializable under "modeFrameBean".
            val frameBean = ModeFrameBean()
            frameBean.senderName = SDKInit.getUser().name
            frameBean.senderCode = SDKInit.getUser().uid
            frameBean.receiverName = bean.userName
            frameBean.receiverCode = bean.userID
            frameBean.mode = ChatMode.CHAT
            TheRouter.build("/im/chatActivity").withSerializable("modeFrameBean", frameBean).navigation()
        }
        holder.mPhone!!.setOnClickListener {
            // This guards against an empty number even though the icon was already disabled above.
            if (TextUtils.isEmpty(bean.phoneNum)) {
                return@setOnClickListener
            }
            if (StringUtil.testTopManager(bean.phoneNum)) {
                ToastUtil.show(mContext, "隐私保护，无法发起呼叫")
                return@setOnClickListener
            }
            // A malformed number or a missing dialer throws here, and the user gets a toast
            // instead of a crash.
            try {
                val intent = IntentUtil.getTelPanelIntent(bean.phoneNum)
                mContext.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.show(mContext, "电话号码异常")
            }
        }
        return convertView!!
    }

    /**
     * No section labels are supplied; section values are raw character codes instead.
     */
    override fun getSections(): Array<Any> = arrayOf()

    /**
     * This is a linear scan run for every getView call, so binding cost grows with list size. It
     * returns -1 when no row matches, and a null charIndex throws.
     */
    override fun getPositionForSection(section: Int): Int {
        for (i in 0 until count) {
            val sortStr = list[i].charIndex!!.uppercase(Locale.getDefault())
            val firstChar = sortStr.toCharArray()[0].toInt()
            if (firstChar == section) {
                return i
            }
        }
        return -1
    }

    /**
     * This returns the code of the first character as stored, not uppercased. A null or empty
     * charIndex throws.
     */
    override fun getSectionForPosition(position: Int): Int {
        return list[position].charIndex!!.toCharArray()[0].toInt()
    }

    /**
     * " zhang" gives "Z", while a leading digit or CJK character gives "#". A string that is blank
     * after trimming makes substring throw.
     */
    private fun getAlpha(str: String): String {
        val trimStr = str.trim { it <= ' ' }
        val sortStr = trimStr.substring(0, 1).uppercase(Locale.getDefault())
        return if (sortStr.matches("[A-Z]".toRegex())) {
            sortStr
        } else {
            "#"
        }
    }

    /**
     * Each field is null when the inflated layout lacks its id.
     */
    inner class ViewHolder(view: View?) {
        var tvLetter: TextView? = null
        var mAvaster: AvatarImageView? = null
        var realname: TextView? = null
        var lineStatus: TextView? = null
        var mContent: TextView? = null
        var mPhone: ImageView? = null
        var mChat: ImageView? = null
        init {
            tvLetter = view?.findViewById(R.id.tv_letter)
            mAvaster = view?.findViewById(R.id.avatar_image_head)
            realname = view?.findViewById(R.id.tv_linkman_title)
            lineStatus = view?.findViewById(R.id.tv_line_status)
            mContent = view?.findViewById(R.id.tv_linkman_subtitle)
            mPhone = view?.findViewById(R.id.iv_phone)
            mChat = view?.findViewById(R.id.iv_chat)
        }
    }
}
