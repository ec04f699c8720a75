/*
 * Holds the chosen members shown at the bottom of the picker, keeping a list for display order and
 * a LinkedHashMap keyed by userid for de-duplication and lookups. The adapter always shows one
 * extra trailing cell, the add-member button, so there is one more cell than chosen users. Most
 * changes go through overNotify, which fires onDataChange, refreshes, and scrolls scrollRecycler
 * to that last cell. Tapping a chosen entry also removes it from AllSelectLiveData and
 * HalfSelectLiveData, drops its sub-orgs from the full selection, and hands it to
 * OrgsUtil.handleFatherOrgs.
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
import com.garnedor.mp.contactkit.data.AllSelectLiveData
import com.garnedor.mp.contactkit.data.HalfSelectLiveData
import com.garnedor.mp.contactkit.data.OrgsUtil
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.uicore.customview.AvatarImageView

/**
 * 选择人员界面已经选中的人员列表
 */
@Suppress("IMPLICIT_CAST_TO_ANY")
class ChooseOrgsAddedAdapter(private val mContext: Context, private val scrollRecycler: RecyclerView) : RecyclerView.Adapter<ChooseOrgsAddedAdapter.ViewHolder>() {

    /**
     * Invoked with the tapped entry and its position, before any selection state is removed.
     */
    private var onClickReturn: ((UserInfoBean, Int) -> Unit)? = null
    /**
     * Kept holding the same users as linkedHashMap by every mutator below.
     */
    private var datas: MutableList<UserInfoBean>
    /**
     * Keyed by userid so that isAdded and the duplicate check in addData need no scan of datas.
     */
    private var linkedHashMap: LinkedHashMap<String, UserInfoBean>
    private var onDataChange: (() -> Unit)? = null

    /**
     * 设置数据变化回调
     * @param onDataChange
     */
    fun setOnDataChange(onDataChange: () -> Unit) {
        this.onDataChange = onDataChange
    }

    init {
        this.datas = ArrayList()
        this.linkedHashMap = LinkedHashMap()
    }

    /**
     * 添加选择联系人
     *
     * @param userInfoBean  已选择联系人
     */
    fun addData(userInfoBean: UserInfoBean?) {
        // Null input and an already-present userid are both ignored. Example: with 3 users, the
        // new one is inserted at position 3 and the add button moves to position 4.
        if (userInfoBean == null) {
            return
        }
        if (linkedHashMap.containsKey(userInfoBean.userid)) {
            return
        }
        val position = datas.size
        datas.add(userInfoBean)
        notifyItemInserted(position)
        overNotify()
        linkedHashMap[userInfoBean.userid] = userInfoBean
    }

    /**
     * 标识该联系人是否已经选过
     *
     * @param userInfoBean  联系人
     * @return 是否选过
     */
    fun isAdded(userInfoBean: UserInfoBean?): Boolean {
        // Membership is decided by userid alone, so two beans with equal userid count as the same
        // member.
        return if (userInfoBean == null) {
            false
        } else linkedHashMap.containsKey(userInfoBean.userid)
    }

    /**
     * 删除选择的人员
     *
     * @param chooseData  联系人
     */
    fun deleteData(chooseData: UserInfoBean?) {
        if (chooseData == null) {
            return
        }
        // Only the first entry with a matching userid is removed; the map entry is dropped in the
        // same step.
        for (i in datas.indices) {
            if (datas[i].userid == chooseData.userid) {
                datas.removeAt(i)
                notifyItemRemoved(i)
                overNotify()
                linkedHashMap.remove(chooseData.userid)
                break
            }
        }
    }

    /**
     * 删除全部
     */
    fun delectdeAll() {
        // Both containers are replaced by empty ones, leaving only the add-button cell, so
        // itemCount becomes 1.
        val allSize: Int = datas.size

        //清空数据
        datas = ArrayList()
        //刷新
        notifyItemMoved(0, allSize)
        overNotify()
        //清空map
        linkedHashMap= LinkedHashMap()
    }

    /**
     * 删除ids
     *
     * @param maps
     */
    fun deleteById(maps: List<UserInfoBean?>?) {
        // Removes the given users from the map first, then rebuilds datas from the map, so the
        // list follows the order in which users were first put into the map. Null entries are
        // skipped by the type check.
        if (maps == null) {
            return
        }
        for (map in maps) {
            if (map is UserInfoBean) {
                linkedHashMap.remove(map.userid)
            }
        }
        datas = ArrayList()
        for ((_, value) in linkedHashMap) {
            val userInfoBean = value as UserInfoBean
            datas.add(userInfoBean)
        }
        overNotify()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.mp_contact_addmem_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * The click listener captures the position at bind time. Each change calls
     * notifyDataSetChanged, which rebinds the rows so the captured positions match the list again.
     */
    override fun onBindViewHolder(holder: ViewHolder, postion: Int) {
        holder.imageView.setOnClickListener {
            // The last position is always the add-member cell.
            if (postion == itemCount - 1) {
                // 添加人员按钮，点击不做处理
            } else {
                // 删除已选择的联系人
                val userInfoBean = datas[postion]
                if (onClickReturn != null) {
                    onClickReturn!!.invoke(userInfoBean, postion)
                }
                // The casts require the live data to hold a LinkedHashMap and a HashSet exactly.
                // The selection maps are keyed by org ID and are looked up here with the entry's
                // userid. They are changed in place, then set back so that observers are notified.
                val map=AllSelectLiveData.get().value as LinkedHashMap<String,OrganiseBean>
                val half=HalfSelectLiveData.get().value as HashSet<String>
                val changed=map[userInfoBean.userid]
                // Sub-orgs of the removed org leave the full selection too. handleFatherOrgs runs
                // only after both live data values have been updated.
                val list=OrgsUtil().getSubOrgs(changed)
                map.remove(userInfoBean.userid)
                half.remove(userInfoBean.userid)
                for (i in list){
                    map.remove(i.orgID)
                }
                AllSelectLiveData.get().value = map
                HalfSelectLiveData.get().value=half
                OrgsUtil().handleFatherOrgs(changed)
                // deleteData removes the entry from both datas and the map. notifyNoScro then
                // refreshes without scrolling, so the strip stays where the user tapped.
                deleteData(userInfoBean)
                notifyItemRemoved(postion)
                linkedHashMap.remove(userInfoBean.userid)
                notifyNoScro()
            }
        }
        // In the trailing cell the name is made INVISIBLE rather than GONE, which keeps its space
        // so the cells stay aligned.
        if (postion == itemCount - 1) {
            holder.imageView.visibility = View.GONE
            holder.ivAddMemberBtn.visibility = View.VISIBLE
            Glide.with(mContext).load(R.mipmap.mp_contact_icon_add_member)
                .into(holder.ivAddMemberBtn)
            holder.name.visibility = View.INVISIBLE
        } else {
            holder.imageView.visibility = View.VISIBLE
            holder.ivAddMemberBtn.visibility = View.GONE
            // The default icon is set directly first, so a recycled cell does not keep the
            // previous person's avatar while loadImage runs.
            holder.imageView.setImageResource(com.garnedor.mp.uicore.R.mipmap.uicore_peopicon)
            holder.name.text = datas[postion].name // 设置人员昵称

            holder.name.visibility = View.VISIBLE
            holder.imageView.loadImage(
                datas[postion].userid,
                true,
                null,
                com.garnedor.mp.uicore.R.mipmap.uicore_peopicon,
                datas[postion].name,
                false
            ) // 设置人员头像
        }
    }

    /**
     * One extra cell for the add button; for example, 2 users give 3 cells.
     */
    override fun getItemCount(): Int {
        if (datas != null) {
            return datas.size + 1
        }
        return 1
    }

    /**
     * Only cancelable users are kept, and null input leaves the current list as it is. The map is
     * then rebuilt from the list, and the first entry wins for a repeated userid.
     */
    fun setDatas(datas: List<UserInfoBean>?) {
        if (datas != null) {
            if (this.datas == null) {
                this.datas = ArrayList()
            } else {
                this.datas.clear()
            }
            for (userInfoBean in datas) {
                if (userInfoBean.isCancelable) {
                    this.datas.add(userInfoBean)
                }
            }
        }
        overNotify()
        linkedHashMap = LinkedHashMap()
        for (user in this.datas!!) {
            if (!linkedHashMap.containsKey(user.userid)) {
                linkedHashMap[user.userid] = user
            }
        }
    }

    /**
     * itemCount is at least 1, so the scroll to the last cell, the add button, happens on every
     * call.
     */
    fun overNotify() {
        onDataChange?.invoke()
        notifyDataSetChanged()
        if (itemCount > 0) {
            scrollRecycler.smoothScrollToPosition(itemCount - 1)
        }
    }

    /**
     * Same refresh as overNotify but without the scroll, so deleting from inside the strip does
     * not jump the view.
     */
    fun notifyNoScro() {
        onDataChange?.invoke()
        notifyDataSetChanged()
    }

    /**
     * Returns the backing list itself. delectdeAll and deleteById replace that object, so a
     * reference a caller keeps stops following later changes.
     */
    fun getDatas(): List<UserInfoBean> {
        return datas
    }

    /**
     * Holds the avatar, the add-button image and the name label for one cell. onBindViewHolder
     * shows either the avatar or the add button, depending on the position.
     */
    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imageView: AvatarImageView = itemView.findViewById(R.id.ima_addmember)
        var ivAddMemberBtn: ImageView = itemView.findViewById(R.id.iv_addmember_btn)
        var name: TextView = itemView.findViewById(R.id.add_name)
    }

    /**
     * 设置点击回调
     */
    fun setOnClickReturn(onClickReturn: (UserInfoBean, Int) -> Unit) {
        this.onClickReturn = onClickReturn
    }
}
