/*
 * Binds a contact roster to a ListView with a letter header shown above the first contact of each
 * initial. Implementing SectionIndexer lets getView detect that first contact: section codes come
 * from the first character of charIndex. Each row's checkbox mirrors whether the host
 * ChoosePersonActivity's addedMembersAdapter already holds that user. selectedUsers and
 * isChooseMyself decide which rows stay enabled. The context must be a ChoosePersonActivity, or
 * the cast in getView throws.
 */
package com.garnedor.mp.contactkit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.SectionIndexer
import android.widget.TextView
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.activity.ChoosePersonActivity
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.uicore.customview.AvatarImageView
import java.util.Locale

class ChooseLinkManAdapter(
    private val mContext: Context,
    list: List<RosterBean>?,
    private val selectedUsers: List<UserInfoBean>,
    private val isChooseMyself: Boolean,
) : BaseAdapter(), SectionIndexer {

    var list: List<RosterBean>? = list
        private set

    fun updateListView(list: List<RosterBean>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun getCount(): Int = if (list == null) 0 else list!!.size

    override fun getItem(position: Int): Any = list!![position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val view: View
        // Views are reused through the tag-stored holder, so every field below is reset on each
        // bind.
        val item = list!![position]
        if (convertView == null) {
            viewHolder = ViewHolder()
            view = LayoutInflater.from(mContext).inflate(R.layout.mp_contact_activity_choose_person_item, null)
            with(viewHolder) {
                tvLetter = view.findViewById<View>(R.id.tv_letter) as TextView
                realname = view.findViewById<View>(R.id.tvName) as TextView
                mContent = view.findViewById<View>(R.id.content) as TextView
                mAvaster = view.findViewById<View>(R.id.aiv) as AvatarImageView
                checkBox = view.findViewById<View>(R.id.person_checkbox) as CheckBox
            }
            view.setTag(viewHolder)
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        viewHolder.mAvaster.loadImage(
            item.userID,
            true,
            null,
            com.garnedor.mp.uicore.R.mipmap.uicore_peopicon,
            item.userName,
            false
        )
        //根据position获取分类的首字母的Char ascii值
        val section = getSectionForPosition(position)
        //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            // For example, with charIndex values A, B, B the section for positions 1 and 2 is 66,
            // whose first position is 1, so only row 1 shows the "B" header.
            viewHolder.tvLetter.visibility = View.VISIBLE
            viewHolder.tvLetter.text = item.charIndex
        } else {
            viewHolder.tvLetter.visibility = View.GONE
        }
        viewHolder.realname.text = item.userName

        // The checked state is recomputed from the added-members strip on every bind, so it tracks
        // additions and removals made there.
        item.isChecked =
            (mContext as ChoosePersonActivity).addedMembersAdapter?.isAdded(UserInfoBean.parseFromRosterBean(item)) == true
        // Users absent from selectedUsers stay enabled; preselected ones are enabled only if they
        // may be deselected.
        var enable = true
        for (userInfoChecked in selectedUsers) {
            if (userInfoChecked.userid == item.userID) {
                enable = userInfoChecked.isCancelable
                break
            }
        }
        // The signed-in user's own row is disabled unless choosing oneself is allowed.
        if (!isChooseMyself && item.userID == SDKInit.getUser().uid) {
            view.isEnabled = isChooseMyself
            viewHolder.checkBox.isEnabled = isChooseMyself
        } else {
            view.isEnabled = enable
            viewHolder.checkBox.isEnabled = enable

        }
        viewHolder.checkBox.isChecked = item.isChecked

        return view
    }

    override fun getSections(): Array<Any> {
        return arrayOf()
    }

    /**
     * Linear scan for the first item whose upper-cased first letter has code section; returns -1
     * when none matches.
     */
    override fun getPositionForSection(section: Int): Int {
        for (i in 0 until count) {
            val sortStr = list!![i].charIndex
            val firstChar = sortStr.uppercase(Locale.getDefault())[0]
            if (firstChar.code == section) {
                return i
            }
        }
        return -1
    }

    /**
     * 提取英文的首字母，非英文字母用＃代替。
     */
    private fun getAlpha(str: String): String {
        // Removes leading and then trailing characters with codes at or below space, so "  bob "
        // becomes "bob" and yields "B", while "9am" yields "#". An empty or all-blank string makes
        // substring(0,1) throw.
        var startTrim = false
        var start = 0
        var end = str.length - 1
        // trim leading and trailing characters <= ' '
        while (start <= end) {
            val c = str[if (startTrim) end else start]
            if (!startTrim) {
                if (c.code <= ' '.code) start++
                else startTrim = true
            } else {
                if (c.code <= ' '.code) end--
                else break
            }
        }
        val trimText = str.subSequence(start, end + 1).toString()
        val sortStr = trimText.substring(0,1).uppercase(Locale.getDefault())
        return if (sortStr.matches(Regex("[A-Z]"))) sortStr else "#"
    }

    /**
     * Uses the raw first character of charIndex, without upper-casing, as the section code.
     */
    override fun getSectionForPosition(position: Int): Int {
        return list!!.get(position).charIndex[0].code
    }

    class ViewHolder {
        lateinit var realname: TextView
        lateinit var tvLetter: TextView
        lateinit var checkBox: CheckBox
        lateinit var mContent: TextView
        lateinit var mAvaster: AvatarImageView
    }
}
