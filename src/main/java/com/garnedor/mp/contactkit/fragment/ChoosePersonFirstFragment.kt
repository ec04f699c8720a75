/*
 * Shows the members of one room as a checkable contact list grouped by first letter, and copies
 * each check or uncheck into the host ChoosePersonActivity's addedMembersAdapter, refusing
 * additions once maxCount is reached. The host should pass a PickParam through setParamsBean or
 * setChoosePersonParam before initDataView runs; otherwise a default PickParam is used.
 * initDataView wires views and listeners, installs an adapter over an empty list, pushes
 * ChooseContactFragment, then loads the room's friends through ContactClient. The callback gives
 * each entry a letter index, sorts the list and swaps it into the same adapter. Header buttons
 * reopen the contact page or launch PluginGroupListActivity for group chats.
 */
package com.garnedor.mp.contactkit.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.activity.ChoosePersonActivity
import com.garnedor.mp.contactkit.adapter.ChooseLinkManAdapter
import com.garnedor.mp.pluginkit.user.activity.PluginGroupListActivity
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.contact.client.ContactClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.base.MPBaseFragment
import com.garnedor.mp.uicore.customview.contactsidebar.CharacterParser
import com.garnedor.mp.uicore.customview.contactsidebar.PinyinComparator
import java.io.Serializable
import java.util.Collections
import java.util.Locale

class ChoosePersonFirstFragment : MPBaseFragment(), View.OnClickListener {
    /**
     * Created once by freshData and reused afterwards; other classes can read it, but only this
     * class replaces it.
     */
    var linkManAdapter: ChooseLinkManAdapter? = null
        private set
    /**
     * Copy of the preselected users taken at init, so the adapter works on its own list rather
     * than the PickParam's.
     */
    private var selectedRosterBeans: List<UserInfoBean>? = null
    private var paramsBean: PickParam? = null
    private var roomID: String? = null

    private var chooseMine = false
    private var showChooseAll = false

    private var pinyinComparator: PinyinComparator? = null
    private var lvLinkMan: ListView? = null

    /**
     * Inflated in findView and added as the ListView's non-selectable header, which shifts every
     * item position by one.
     */
    lateinit var headerView: View
    private var llContactListBtn: LinearLayout? = null
    private var text_groupchat: View? = null
    private var text_regularGroupchat: View? = null

    private var characterParser: CharacterParser? = null

    override fun setupDataView(): Int {
        return R.layout.mp_contact_fragment_choose
    }

    override fun initDataView() {
        findView()
        setListener()

        if (paramsBean == null) {
            paramsBean = PickParam()
        }

        // 复制已选人员列表
        val selectedUsers = paramsBean!!.selectedUsers
        // Only an ArrayList is copied; clone makes a new list that holds the same UserInfoBean
        // objects.
        if (selectedUsers is ArrayList<*>) {
            selectedRosterBeans = selectedUsers.clone() as List<UserInfoBean>
        }
        // Bundle.getString returns the default both when the key is absent and when newInstance
        // stored null, so roomID is non-null from here on.
        roomID = if (arguments != null) requireArguments().getString("roomID", "") else ""

        showChooseAll = paramsBean!!.isShowChooseAllBtn
        chooseMine = paramsBean!!.isChooseMyself
        val actionType = paramsBean!!.actionType
        // The group-chat shortcuts stay visible only when forwarding a message or a file; every
        // other action type hides both.
        if (null == paramsBean || ("ACTION_TRANSMIT_MSG" != actionType && "ACTION_TRANSMIT_FILE" != actionType)) {
            text_groupchat!!.visibility = View.GONE
            text_regularGroupchat!!.visibility = View.GONE
        }

        characterParser = CharacterParser.getInstance()
        pinyinComparator = PinyinComparator()

        // The header is added before freshData sets the adapter; passing false keeps the header
        // from being selectable.
        lvLinkMan!!.addHeaderView(headerView, null, false)
        // Starts with an empty list so that the adapter, which holds selectedRosterBeans and
        // chooseMine, exists before the asynchronous load returns.
        freshData(mutableListOf())

        // Pushes the contact page on top at once, while the room list underneath is still loading.
        seltevanOpenLinkmanPage()
        getData()
    }

    private fun getData() {
        val mActivity = mActivity!!
        if (mActivity is MPBaseActivity<*>) {
            // The right title stays hidden until the load succeeds; onSuccess then shows it only
            // when showChooseAll is set and the list is non-empty.
            mActivity.showRightTitle(false)
        }

        ContactClient.getFriendListInGroup(roomID!!, object : ResultCallback<List<RosterBean>> {
            override fun onSuccess(rosterBeanList: List<RosterBean>?) {

                if (mActivity is MPBaseActivity<*>) {
                    if (rosterBeanList.isNullOrEmpty()) {
                        mActivity.showRightTitle(false)
                    } else {
                        mActivity.showRightTitle(showChooseAll)
                    }

                }

                val pinyInRosterBeanList = pinyinSortedData(rosterBeanList)
                Collections.sort(pinyInRosterBeanList, pinyinComparator)
                freshData(pinyInRosterBeanList)
            }

            // A failure shows a toast only when the host is a ChoosePersonActivity; the list keeps
            // whatever it showed before.
            override fun onError(e: Exception) {
                (mActivity as? ChoosePersonActivity)?.toastShort("获取联系人失败")
            }

            override fun onStart() {}
        })
    }


    /**
     * 计算每个联系人的首字母索引
     */
    private fun pinyinSortedData(rosterBeanList: List<RosterBean>?): MutableList<RosterBean> {
        // Sets charIndex on the incoming beans themselves and collects them into a new list; a
        // null input gives an empty list. Example: the spelling "li" gives "L", while a spelling
        // of one character or fewer, or one that starts with a non-letter, gives "#".
        val sortRosterBeans: MutableList<RosterBean> = ArrayList()
        //设置字母排序
        if (null != rosterBeanList) {
            for (rosterBean in rosterBeanList) {
                val pinyin = characterParser!!.getSelling(rosterBean.userName)
                var sortString = ""
                if (pinyin.length > 1) {
                    sortString = pinyin.substring(0, 1).uppercase(Locale.getDefault())
                }
                if (sortString.matches(Regex("[A-Z]"))) {
                    rosterBean.charIndex = sortString.uppercase(Locale.getDefault())
                } else {
                    //正则表达式，判断首字母是否是英文字母
                    rosterBean.charIndex = "#"
                }
                sortRosterBeans.add(rosterBean)
            }
        }
        return sortRosterBeans
    }

    /**
     * 刷新ListView数据
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun freshData(sourceDataList: List<RosterBean>) {
        // The first call builds the adapter; later calls replace its data and redraw, keeping the
        // same adapter instance.
        if (linkManAdapter == null) {
            linkManAdapter = ChooseLinkManAdapter(mActivity!!, sourceDataList, selectedRosterBeans!!, chooseMine)
            lvLinkMan!!.adapter = linkManAdapter
        } else {
            linkManAdapter!!.updateListView(sourceDataList)
            linkManAdapter!!.notifyDataSetChanged()
        }
    }

    protected fun findView() {
        lvLinkMan = findViewById(R.id.contact_list)
        headerView = LayoutInflater.from(mActivity!!.applicationContext).inflate(R.layout.mp_contact_layout_choose_header, null)
        llContactListBtn = headerView.findViewById(R.id.ll_contact_list_btn)
        text_groupchat = headerView.findViewById(R.id.text_groupchat)
        text_regularGroupchat = headerView.findViewById(R.id.text_regularGroupchat)
    }

    protected fun setListener() {
        lvLinkMan!!.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            if (!view.isEnabled) {
                return@OnItemClickListener
            }
            // Subtract one because the header occupies position 0.
            val rosterBean = linkManAdapter!!.list!![position - 1]
            val activity = mActivity as ChoosePersonActivity
            // Unchecking always succeeds: the user is removed from the activity's added list
            // before the flag flips.
            if (rosterBean.isChecked) {
                activity.addedMembersAdapter?.deleteData(UserInfoBean.parseFromRosterBean(rosterBean))
                rosterBean.isChecked = !rosterBean.isChecked
                linkManAdapter!!.notifyDataSetChanged()
            } else {
                if (paramsBean != null) {
                    // Example: with maxCount 3 and three users already added, a fourth tap only
                    // shows the toast and leaves the row unchecked.
                    if (activity.addedMembersAdapter!!.datas.size >= paramsBean!!.maxCount) {
                        activity.toastShort("最多只能选择" + paramsBean!!.maxCount + "人")
                        return@OnItemClickListener
                    }
                }
                activity.addedMembersAdapter?.addData(UserInfoBean.parseFromRosterBean(rosterBean))
                rosterBean.isChecked = !rosterBean.isChecked
                linkManAdapter!!.notifyDataSetChanged()
            }
        }
        llContactListBtn!!.setOnClickListener(this)
        text_groupchat!!.setOnClickListener(this)
        text_regularGroupchat!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // isShare is true only for file forwarding, not for message forwarding.
        val user = "ACTION_TRANSMIT_FILE" == paramsBean!!.actionType
        if (v.id == R.id.ll_contact_list_btn) {
            seltevanOpenLinkmanPage()
        } else if (v.id == R.id.text_regularGroupchat) {
            val intent = Intent(mActivity, PluginGroupListActivity::class.java)
            intent.putExtra("groupType", false)
            // Passes the users selected so far as addContainer, so the group list can take them
            // into account.
            intent.putExtra("addContainer", (mActivity as ChoosePersonActivity).addedMembersAdapter?.datas as Serializable)
            intent.putExtra("title", "部门群")
            intent.putExtra("isShare", user)
            // Started from the host activity with request code 5, so the result arrives at the
            // activity rather than at this fragment.
            activity?.startActivityForResult(intent, 5)
        } else if (v.id == R.id.text_groupchat) {
            // Same launch as the department-group branch above, but with groupType true and a
            // different title.
            val intent = Intent(mActivity, PluginGroupListActivity::class.java)
            intent.putExtra("addContainer", (mActivity as ChoosePersonActivity).addedMembersAdapter?.datas as Serializable)
            intent.putExtra("groupType", true)
            intent.putExtra("title", "群聊")
            intent.putExtra("isShare", user)
            activity?.startActivityForResult(intent, 5)
        }
    }

    /**
     * Adds ChooseContactFragment through the host, passing two empty strings followed by this
     * fragment's roomID and PickParam.
     */
    private fun seltevanOpenLinkmanPage() {
        (mActivity as ChoosePersonActivity).addFragment(ChooseContactFragment.newInstance("", "", roomID, paramsBean), "")
    }

    fun getParamsBean(): PickParam? {
        return paramsBean
    }

    /**
     * Has the same effect as setChoosePersonParam; either must be called before initDataView for
     * the values to be read.
     */
    fun setParamsBean(paramsBean: PickParam?) {
        this.paramsBean = paramsBean
    }

    fun setChoosePersonParam(personParamsBean: PickParam?) {
        paramsBean = personParamsBean
    }

    companion object {
        /**
         * Stores the room ID under the key that initDataView reads.
         */
        fun newInstance(roomid: String?): ChoosePersonFirstFragment {
            val fragment = ChoosePersonFirstFragment()
            val bundle = Bundle()
            bundle.putString("roomID", roomid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
