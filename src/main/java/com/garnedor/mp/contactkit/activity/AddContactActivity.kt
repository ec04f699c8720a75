/*
 * Hosts a contact picker where the user drills through nested ChooseContactFragment pages, ticks
 * people and submits them through ContactClient.addLinkMen. A list of added fragments acts as a
 * back stack: addFragment pushes a page, removeFragment and the back key pop one, and
 * showFirstFragment collapses the stack to the root. Ticked people are kept in
 * AddedMembersAdapter, shown in a horizontal bar. Its data-change callback drives the confirm
 * button's label and state, and its item click unticks the matching row in the current page. The
 * title-bar right button toggles select-all for the current page only, and a search screen started
 * with request code 5 can either replace the selection or confirm the whole flow.
 */
package com.garnedor.mp.contactkit.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.bar.TitleBar
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.adapter.AddedMembersAdapter
import com.garnedor.mp.contactkit.databinding.MpContactActivityAddContactBinding
import com.garnedor.mp.contactkit.fragment.ChooseContactFragment
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.contact.client.ContactClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.ext.view.visible
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.event.EventBusUtil
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.garnedor.mp.uicore.util.event.MessageEvent

/**
 * 功能描述：添加联系人
 */
class AddContactActivity : ContactBaseActivity<MpContactActivityAddContactBinding>(),
    View.OnClickListener {

    /**
     * Readable from outside, but only this class assigns it, in initRecyclerView, so it is null
     * until initDataView has run.
     */
    var addedMembersAdapter: AddedMembersAdapter? = null
        private set//被选中的人员

    private var currentFragment: Fragment? = null
    /**
     * Back stack of shown pages, with the root at index 0 and the visible page last;
     * removeFragment reads its last two entries.
     */
    private var addedFragments: MutableList<Fragment?>? = mutableListOf()
    /**
     * Root page, created in onCreate and recreated in showFirstFragment if null.
     */
    private var firstFragment // 通讯录根节点的fragment
            : ChooseContactFragment? = null

    private var addMember: RecyclerView? = null
    /**
     * True means the next right-title click selects all; every page change resets it to true and
     * the label to 全选.
     */
    private var chooseTotal //  全选、取消
            = true
    private var paramBean: PickParam? = null

    /**
     * 存放已经被选中的人
     */
    private val selectedRosterList: MutableList<RosterBean> = mutableListOf()
    lateinit var confirm: TextView
    lateinit var search: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("添加联系人")
        showRightTitle(true)
        setRightTitle("全选")
        // The root page is built with empty ids, and showFirstFragment then leaves it as the only
        // stack entry.
        firstFragment = ChooseContactFragment.newInstance("", "", "", paramBean)
        showFirstFragment()

    }

    override fun layoutId(): Int {
        return R.layout.mp_contact_activity_add_contact
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    /**
     * Toggles selection for the users of the current page only. Selecting ticks each non-null user
     * who is neither a friend nor already ticked and adds each one to the bar; for example, of 5
     * users with 2 friends and 1 already ticked, 2 are added. Deselecting unticks every user and
     * removes all of them from the bar by id. In both cases the page list is then refreshed and
     * the bar scrolls to its last item.
     */
    override fun onRightClick(titleBar: TitleBar) {
        if (currentFragment == null) {
            return
        }
        if (currentFragment is ChooseContactFragment) {
            val chooseContactFragment = currentFragment as ChooseContactFragment
            val users = chooseContactFragment.users
            if (chooseTotal) {
                setRightTitle("取消")
                for (i in users.indices) {
                    if (users[i] != null) {
                        if (!users[i].isFriends && !users[i].isChecked) {
                            users[i].isChecked = true
                            addedMembersAdapter!!.addData(UserInfoBean.parseFromRosterBean(users[i]))
                        }
                    }
                }
            } else {
                setRightTitle("全选")
                for (i1 in users.indices) {
                    if (users[i1] != null) {
                        users[i1].isChecked = false
                    }
                }
                addedMembersAdapter!!.deleteById(UserInfoBean.parseFromRosterBeanList(users))
            }
            chooseContactFragment.chooseOrgsAdapter.notifyDataSetChanged()
            chooseTotal = !chooseTotal
            if (addedMembersAdapter!!.itemCount > 0) {
                addMember!!.smoothScrollToPosition(addedMembersAdapter!!.itemCount - 1)

            }
        }
    }

    /**
     * 显示一级菜单
     */
    fun showFirstFragment() {
        // The toggle and title are reset even when the root is already current, before the early
        // return.
        chooseTotal = true
        setRightTitle("全选")
        setTitle("添加联系人")
        if (currentFragment === firstFragment) {
            return
        }
        if (firstFragment == null) {
            firstFragment = ChooseContactFragment.newInstance("", "", "", paramBean)
        }
        currentFragment = firstFragment
        if (currentFragment is ChooseContactFragment) {
            val chooseContactFragment = currentFragment as ChooseContactFragment
            // The select-all button is shown only when the page has an adapter and at least one
            // user; an empty or unloaded page hides it.
            if (chooseContactFragment.chooseOrgsAdapter != null && chooseContactFragment.users != null && chooseContactFragment.users.isNotEmpty()) {
                binding.titleBar.rightView.visible()
            } else {
                binding.titleBar.rightView.gone()
            }
        }
        // Non-root entries are collected first and removed afterwards, so the list is not changed
        // while it is being iterated; afterwards the stack holds just the root.
        val deleteFragments: MutableList<Fragment?> = mutableListOf()
        for (fragment in addedFragments!!) {
            if (fragment !== firstFragment) {
                deleteFragments.add(fragment)
            }
        }
        for (fragment in deleteFragments) {
            addedFragments!!.remove(fragment)
        }
        if (!addedFragments!!.contains(firstFragment)) {
            addedFragments!!.add(firstFragment)
        }
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.content_frame, firstFragment!!)
        transaction.show(firstFragment!!)
        transaction.commit()
    }

    /**
     * fragment管理
     * @param fragment
     */
    fun addFragment(fragment: Fragment?, titleString: String?) {
        // Pushes the page onto the stack and makes it current; an empty or null title falls back
        // to 添加联系人.
        chooseTotal = true
        setRightTitle("全选")
        currentFragment = fragment
        addedFragments!!.add(fragment)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.content_frame, fragment!!).show(fragment)
        transaction.commit()
        if (TextUtils.isEmpty(titleString)) {
            setTitle("添加联系人")
        } else {
            setTitle(titleString)
        }
    }

    fun removeFragment() {
        var fragment: Fragment?
        var transaction: FragmentTransaction
        // With only the root or nothing left, back leaves the activity instead of popping.
        if (addedFragments!!.size < 2) {
            finish()
            return
        }
        chooseTotal = true
        setRightTitle("全选")
        // The top page is removed from the manager and the stack only if it is visible; otherwise
        // the stack keeps it, and the next read returns the same entry.
        fragment = addedFragments!![addedFragments!!.size - 1]
        currentFragment = fragment
        if (fragment!!.isVisible) {
            transaction = supportFragmentManager.beginTransaction()
            transaction.remove(currentFragment!!).commit()
            addedFragments!!.removeAt(addedFragments!!.size - 1)
        }
        // The new top is shown only if it is still attached to the fragment manager.
        fragment = addedFragments!![addedFragments!!.size - 1]
        currentFragment = fragment
        if (fragment!!.isAdded) {
            transaction = supportFragmentManager.beginTransaction()
            transaction.show(fragment)
            transaction.commit()
        }
        if (currentFragment is ChooseContactFragment) {
            val chooseContactFragment = currentFragment as ChooseContactFragment
            if (chooseContactFragment.chooseOrgsAdapter != null && chooseContactFragment.users != null && chooseContactFragment.users.isNotEmpty()) {
                binding.titleBar.rightView.visible()
            } else {
                binding.titleBar.rightView.gone()
            }
        }
        // The title follows depth: one entry gives 添加联系人, and a deeper stack gives the page's
        // fragmentTitle, or 选择人员 when that is empty. For example, stack [root, A, B] with B
        // visible pops B, shows A and uses A's title.
        if (addedFragments!!.size < 2) {
            setTitle("添加联系人")
        } else {
            val dangqianfrag = addedFragments!![addedFragments!!.size - 1]
            if (dangqianfrag is ChooseContactFragment) {
                val title = dangqianfrag.fragmentTitle
                if (TextUtils.isEmpty(title)) {
                    setTitle("选择人员")
                } else {
                    setTitle(title)
                }
            }
        }
    }


    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        addMember!!.layoutManager = layoutManager
        addedMembersAdapter = AddedMembersAdapter(
            this,
            addMember!!
        )
        // Clicking a person in the bar unticks the first row of the current page whose userID
        // equals that person's userid; rows that are not RosterBean are skipped.
        addedMembersAdapter?.setOnClickReturn { rosterBean: UserInfoBean, i: Int ->
            val fragment =
                currentFragment
            if (fragment != null && fragment is ChooseContactFragment) {
                val `object` = fragment.chooseOrgsAdapter.data
                for (i in `object`.indices) {
                    if (`object`[i] is RosterBean) {
                        val rosterBean1 = `object`[i] as RosterBean
                        if (rosterBean1.userID == rosterBean.userid) {
                            rosterBean1.isChecked = false
                            fragment.chooseOrgsAdapter.notifyDataSetChanged()
                            return@setOnClickReturn
                        }
                    }
                }
            }
        }

        addedMembersAdapter?.setOnDataChange {
            // The label counts one fewer than itemCount. For example, itemCount 4 shows 添加(3) and
            // enables the button, while itemCount 1 shows 添加(0) and disables it.
            val totalCount = addedMembersAdapter!!.itemCount - 1
            if (totalCount > 0) {
                confirm.isClickable = true
                confirm.isEnabled = true
                val text = "添加($totalCount)"
                confirm.text = text
                confirm.setTextColor(Color.parseColor("#FFFFFF"))
                confirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5)
            } else {
                confirm.isClickable = false
                confirm.text = "添加(0)"
                confirm.isEnabled = false
                confirm.setTextColor(Color.parseColor("#D0D0D0"))
                confirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5)
            }
        }
        addMember?.adapter = addedMembersAdapter
    }

    override fun initExtras() {
        // Reads the PickParam passed under selectedpeopleparambean; the value is null when the
        // extra is absent.
        paramBean =
            intent.getSerializableExtra("selectedpeopleparambean") as PickParam?
    }

    override fun initDataView() {
        confirm = findViewById(R.id.tv_confirm)
        addMember = findViewById(R.id.member_container)
        search = findViewById(R.id.searchBar)
        initRecyclerView()
        confirm.setOnClickListener(this)
        search.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tv_confirm) {
            // Matches the label rule: an itemCount of 1 or less means there is nothing to add.
            if (addedMembersAdapter!!.itemCount <= 1) {
                return
            }
            addContact()

        } else if (id == R.id.searchBar) {
            // Search is scoped to the current page's orgId, or to an empty id when the current
            // page is not a ChooseContactFragment.
            var organizationId: String? = ""
            if (currentFragment is ChooseContactFragment) {
                val fragment = currentFragment as ChooseContactFragment
                organizationId = fragment.orgId
            }
            val param = PickParam()
            param.actionType = "ACTION_ADD_LINKMEN"
            param.isChooseMyself = false
            // The users sent as selectedUsers combine selectedRosterList with everything already
            // in the bar.
            val list =
                UserInfoBean.parseFromRosterBeanList(selectedRosterList)
            list.addAll(addedMembersAdapter!!.datas)
            param.selectedUsers = list
            val intent =
                Intent(this, ChoosePersonSearchActivity::class.java)
            intent.putExtra("orgId", organizationId)
            intent.putExtra("selectedpeopleparambean", param)
            // Request code 5 is the value onActivityResult checks for.
            startActivityForResult(intent, 5)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results without data return here, before reaching super.
        if (data == null) {
            return
        } else if (requestCode == 5) {
            // Confirming in search ends the whole flow with the same event 10016 that a successful
            // add posts. Otherwise the bar takes the search screen's selection, or an empty list
            // if there is none, and the current page is redrawn.
            val isConfirm = data.getBooleanExtra("isConfirm", false)
            val pickParam =
                data.getSerializableExtra("selectedpeopleparambean") as PickParam?
            if (isConfirm) {
                EventBusUtil.post(MessageEvent.getInstance(10016, ""))
                finish()
            } else {
                addedMembersAdapter!!.setNewData(pickParam?.selectedUsers ?: mutableListOf())
                if (currentFragment == null) {
                    return
                }
                if (currentFragment is ChooseContactFragment) {
                    val chooseOrgsFragment = currentFragment as ChooseContactFragment
                    chooseOrgsFragment.chooseOrgsAdapter.notifyDataSetChanged()
                }
                return
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun addContact() {
        // Sends the bar's people as roster beans. The progress dialog opens in onStart and closes
        // on both success and error. Only a true result finishes the activity; a false or null
        // result shows the retry toast.
        ContactClient.addLinkMen(
            UserInfoBean.parse2RosterBeanList(addedMembersAdapter!!.datas),
            object : ResultCallback<Boolean> {
                override fun onStart() {
                    AppDialogUtil.getInstance(this@AddContactActivity).showProgressDialog("添加中...")
                }

                override fun onSuccess(result: Boolean?) {
                    AppDialogUtil.getInstance(this@AddContactActivity).cancelProgressDialogImmediately()
                    if (result == true) {
                        EventBusUtil.post(MessageEvent.getInstance(10016, ""))
                        finish()
                    } else {
                        ToastUtil.show(this@AddContactActivity, "添加联系人失败，请重试")
                    }
                }

                override fun onError(error: Exception?) {
                    AppDialogUtil.getInstance(this@AddContactActivity).cancelProgressDialogImmediately()
                    ToastUtil.show(this@AddContactActivity, "添加联系人失败，请重试")
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page stack; only at the root does removeFragment finish the activity.
        removeFragment()
    }

    override fun finish() {
        super.finish()
        // Drops the page stack once the activity is finishing.
        addedFragments = null
    }
}
