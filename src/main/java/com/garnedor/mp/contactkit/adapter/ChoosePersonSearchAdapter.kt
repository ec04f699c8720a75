/*
 * Binds a list of roster entries to rows showing avatar, name, organisation and a checkbox, for
 * picking people on a search screen. getView reuses rows through a ViewHolder kept as the view
 * tag. It sets each row's checked state by matching the entry's userID against the userid values
 * in the hosting activity's added-members adapter, and writes the result back into the entry's
 * isChecked. Enabled state comes from the isCancelable flag of the preselected users. The
 * signed-in user's own row is disabled when isChooseMyself is false. The Context passed in must be
 * a ChoosePersonSearchActivity, because getView casts it.
 */
package com.garnedor.mp.contactkit.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.TextView
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.activity.ChoosePersonSearchActivity
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.uicore.customview.AvatarImageView

class ChoosePersonSearchAdapter(
    private val mContext: Context,
    var list: List<RosterBean>?,
    private val addContact: Boolean,
    private val selectedUsers: List<UserInfoBean>,
    private val isChooseMyself: Boolean
) : BaseAdapter() {

    /**
     * Replaces the backing list and redraws; passing null makes getCount return 0, so the list
     * shows no rows.
     */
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
        val viewHolder: ViewHolder?
        val converView: View
        val rosterBean = list!![position]
        if (convertView == null) {
            viewHolder = ViewHolder()
            // The row is inflated without a parent, so the ViewHolder is created only here and
            // reused from the tag afterwards.
            converView = LayoutInflater.from(mContext).inflate(R.layout.mp_contact_item_add_search, null)
            viewHolder.realname = converView.findViewById<View>(R.id.tvName) as TextView
            viewHolder.mContent = converView.findViewById<View>(R.id.content) as TextView
            viewHolder.mAvaster = converView.findViewById<View>(R.id.aiv) as AvatarImageView
            viewHolder.checkBox = converView.findViewById<View>(R.id.person_checkbox) as CheckBox
            converView.tag = viewHolder
        } else {
            viewHolder = convertView.tag as ViewHolder
            converView = convertView
        }

        //加载头像
        viewHolder.mAvaster!!.loadImage(rosterBean.userID, true, null, com.garnedor.mp.uicore.R.mipmap.uicore_peopicon, rosterBean.userName, false)
        // An empty user name clears the name text.
        if (!TextUtils.isEmpty(rosterBean.userName)) {
            viewHolder.realname!!.text = rosterBean.userName
        } else {
            viewHolder.realname!!.text = ""
        }
        if (!TextUtils.isEmpty(rosterBean.organiseName)) {
            viewHolder.mContent!!.text = rosterBean.organiseName
        } else {
            viewHolder.mContent!!.text = ""
        }
        //判断复选框状态，从父列表类中获取已选用户来判断
        val addUserAdapter = (mContext as ChoosePersonSearchActivity).getAddedMembersAdapter()
        // check1 becomes true once this entry's userID equals the userid of any member already
        // added in the activity. For example, with added ids [a, b], entry b matches on the second
        // pass and the loop stops.
        var check1 = false
        val list1 = addUserAdapter?.datas
        val startIndex = list1?.indices!!.first
        val lastIndex = list1!!.indices.last
        for (i in startIndex..lastIndex) {
            val b = list1[i].userid == rosterBean.userID
            if (b) {
                rosterBean.isChecked = true
                check1 = true
                break
            }
            if (i == lastIndex) {
                break
            }
        }
        // isChecked is overwritten on every bind, so the selection shown comes from the activity's
        // added-members list, not from any earlier value held in the roster entry.
        if (check1) {
            rosterBean.isChecked = true
        } else {
            rosterBean.isChecked = false
        }
        // check2 starts as true, so users who are not among selectedUsers stay enabled. A
        // preselected user stays enabled only if its isCancelable is true.
        var check2 = true
        for (userInfoBean in selectedUsers) {
            if (userInfoBean.userid == rosterBean.userID) {
                check2 = userInfoBean.isCancelable
                break
            }
        }
        // When choosing oneself is not allowed, the row whose userID equals the signed-in uid is
        // disabled (isChooseMyself is false in this branch), overriding check2. Every other row
        // follows check2.
        if (!isChooseMyself) {
            if (rosterBean.userID == SDKInit.getUser().uid) {
                converView.isEnabled = isChooseMyself
                viewHolder.checkBox!!.isEnabled = isChooseMyself
            } else {
                converView.isEnabled = check2
                viewHolder.checkBox!!.isEnabled = check2
            }
        } else {
            converView.isEnabled = check2
            viewHolder.checkBox!!.isEnabled = check2
        }
        viewHolder.checkBox!!.isChecked = rosterBean.isChecked
        return converView
    }

    /**
     * Holds the row's child views so that a recycled row skips findViewById.
     */
    class ViewHolder {
        var realname: TextView? = null
        var mContent: TextView? = null
        var mAvaster: AvatarImageView? = null
        var checkBox: CheckBox? = null
    }
}
