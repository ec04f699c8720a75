/*
 * Shows the currently picked members as a horizontal strip whose last slot is always an "add
 * member" button, so getItemCount is the list size plus one. Members live in datas for display and
 * in linkedHashMap, keyed by userid, for duplicate checks and isAdded; every mutator updates both.
 * Changes go through overNotify, which fires the onDataChange listener, redraws everything and
 * scrolls scrollRecycler to the end. Tapping a member's avatar removes it and reports it through
 * onClickReturn.
 */
package com.garnedor.mp.contactkit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.uicore.customview.AvatarImageView

class AddedMembersAdapter(
    private val mContext: Context,
    private val scrollRecycler: RecyclerView
) : RecyclerView.Adapter<AddedMembersAdapter.ViewHolder>() {

    private var onClickReturn: ((UserInfoBean, Int) -> Unit)? = null
    private var onDataChange: (() -> Unit)? = null
    var datas: ArrayList<UserInfoBean> = ArrayList()
    /**
     * Mirrors datas by userid, so membership checks need no scan of the list.
     */
    private var linkedHashMap = LinkedHashMap<String, UserInfoBean>()

    /**
     * Null beans and userids already present are ignored; the new member is appended, so with
     * three members it lands at index 3 and the add slot moves to 4.
     */
    fun addData(rosterBean: UserInfoBean?) {
        if (rosterBean == null || linkedHashMap.containsKey(rosterBean.userid)) {
            return
        }
        val i = datas.size
        datas.add(rosterBean)
        notifyItemInserted(i)
        overNotify()
        linkedHashMap[rosterBean.userid] = rosterBean
    }

    /**
     * Matches on userid only, so a different bean object with the same userid counts as added.
     */
    fun isAdded(userInfoBean: UserInfoBean?): Boolean {
        return linkedHashMap.containsKey(userInfoBean?.userid)
    }

    /**
     * Removes only the first entry with a matching userid; the break also stops iteration over
     * indices that removeAt has just shifted.
     */
    fun deleteData(rosterBean: UserInfoBean?) {
        if (rosterBean == null) {
            return
        }
        for (i in datas.indices) {
            if (datas[i].userid == rosterBean.userid) {
                datas.removeAt(i)
                notifyItemRemoved(i)
                overNotify()
                linkedHashMap.remove(rosterBean.userid)
                break
            }
        }
    }

    /**
     * Replaces both collections with fresh empty ones, leaving only the add slot; overNotify then
     * redraws the whole strip.
     */
    fun delectdeAll() {
        val itemCount = datas.size
        datas = ArrayList()
        notifyItemMoved(0, itemCount)
        overNotify()
        linkedHashMap = LinkedHashMap()
    }

    /**
     * Drops the given userids from the map, then rebuilds datas from the map, so the strip follows
     * the map's insertion order.
     */
    fun deleteById(rosterBeanlist: List<UserInfoBean>?) {
        if (rosterBeanlist == null) {
            return
        }
        for (i in rosterBeanlist.indices) {
            if (rosterBeanlist[i] is UserInfoBean) {
                linkedHashMap.remove(rosterBeanlist[i].userid)
            }
        }
        datas = ArrayList()
        for ((_, value) in linkedHashMap) {
            datas.add(value)
        }
        overNotify()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.mp_contact_addmem_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * The last position is the add slot, and taps on its hidden avatar are ignored.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.setOnClickListener(View.OnClickListener {
            if (position == itemCount - 1) {
                return@OnClickListener
            }
            // The callback sees the member before it is removed; the map entry is removed
            // alongside datas so isAdded stays consistent.
            onClickReturn?.invoke(datas[position], position)
            linkedHashMap.remove(datas[position].userid)
            datas.removeAt(position)
            notifyItemRemoved(position)
            notifyNoScro()
        })
        if (position == itemCount - 1) {
            holder.imageView.visibility = View.GONE
            holder.ivAddMemberBtn.visibility = View.VISIBLE
            Glide.with(mContext)
                .load(R.mipmap.mp_contact_icon_add_member)
                .into(holder.ivAddMemberBtn)

            // INVISIBLE rather than GONE keeps the name's space, so the add slot stays aligned
            // with the member slots.
            holder.name.visibility = View.INVISIBLE
        } else {
            holder.imageView.visibility = View.VISIBLE
            holder.ivAddMemberBtn.visibility = View.GONE
            // Resets the avatar to the default icon before loading, so a recycled holder starts
            // from the placeholder.
            holder.imageView.setImageResource(com.garnedor.mp.uicore.R.mipmap.uicore_peopicon)
            holder.name.text = datas[position].name
            holder.name.visibility = View.VISIBLE

            holder.imageView.loadImage(
                datas[position].userid,
                true,
                null,
                com.garnedor.mp.uicore.R.mipmap.uicore_peopicon,
                datas[position].name,
                false
            )
        }
    }

    override fun getItemCount(): Int {

        // The extra item is the add slot, so an empty list still yields a count of 1.
        return datas.size + 1
    }

    /**
     * Keeps only members marked isCancelable, and elements must be non-null. A null argument
     * leaves datas as is, but the map is still rebuilt from it.
     */
    fun setNewData(datas: List<UserInfoBean?>?) {
        if (datas != null) {
            if (this.datas == null) {
                this.datas = ArrayList()
            } else {
                this.datas.clear()
            }
            for (userInfoBean in datas) {
                if (userInfoBean!!.isCancelable) {
                    this.datas.add(userInfoBean)
                }
            }
        }
        overNotify()
        // If userids repeat, the first occurrence is the one stored in the map.
        linkedHashMap = LinkedHashMap()
        for (rosterBean in this.datas) {
            if (!linkedHashMap.containsKey(rosterBean.userid)) {
                linkedHashMap[rosterBean.userid] = rosterBean
            }
        }
    }

    fun overNotify() {
        onDataChange?.invoke()
        notifyDataSetChanged()
        if (itemCount > 0) {
            scrollRecycler.smoothScrollToPosition(itemCount - 1)
        }
    }

    /**
     * Same as overNotify but without scrolling, used after a tap removal so the strip does not
     * jump.
     */
    fun notifyNoScro() {
        onDataChange?.invoke()

        notifyDataSetChanged()
    }

    fun setOnClickReturn(onClickReturn: (UserInfoBean, Int) -> Unit) {
        this.onClickReturn = onClickReturn
    }

    fun setOnDataChange(onDataChange: () -> Unit) {
        this.onDataChange = onDataChange
    }

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imageView: AvatarImageView = itemView.findViewById<View>(R.id.ima_addmember) as AvatarImageView
        var ivAddMemberBtn: ImageView = itemView.findViewById<View>(R.id.iv_addmember_btn) as ImageView
        var name: TextView = itemView.findViewById<View>(R.id.add_name) as TextView

    }
}
