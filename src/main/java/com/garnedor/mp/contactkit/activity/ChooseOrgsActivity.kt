/*
 * Lets the user pick departments from a drill-down list of organisation pages and returns the
 * picked entries to the calling screen as a PickParam. Pages are ChooseOrgsFragment instances
 * stacked in one container: addedFragments mirrors that stack, currentFragment is its top, and
 * back navigation pops it. The picked set lives in AllSelectLiveData, keyed by id, and its
 * observer rebuilds the chip bar adapter, whose size drives the confirm button. The title-bar
 * toggle checks or unchecks every entry on the visible page. The search screen, started with
 * request code 5, can either edit the picked set or confirm it directly.
 */
package com.garnedor.mp.contactkit.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.hjq.bar.TitleBar
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.adapter.ChooseOrgsAddedAdapter
import com.garnedor.mp.contactkit.data.AllSelectLiveData
import com.garnedor.mp.contactkit.data.HalfSelectLiveData
import com.garnedor.mp.contactkit.data.OrgsUtil
import com.garnedor.mp.contactkit.databinding.MpContactActivityChooseOrgsBinding
import com.garnedor.mp.contactkit.fragment.ChooseOrgsFragment
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.core.utils.StringUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.therouter.TheRouter

import java.io.Serializable
import java.util.ArrayList
import java.util.HashSet
import java.util.LinkedHashMap

/**
 * 选择部门界面
 */
class ChooseOrgsActivity : ContactBaseActivity<MpContactActivityChooseOrgsBinding>(), View.OnClickListener {
    /**
     * Root page, reassigned by every showFirstFragment call. onRightClick and the chip-removal
     * callback fall back to it, so it must be set before either of them can run.
     */
    lateinit var chooseOrgsFragment: ChooseOrgsFragment


    /**
     * Top page of the stack. It is null only before showFirstFragment runs, and the callbacks
     * return early in that case.
     */
    private var currentFragment: Fragment? = null

    /**
     * Chip bar of picked entries, created in initAddedMembersAdapter. Later uses dereference it
     * with !!, so nothing may touch it before initDataView has run.
     */
    var addedMembersAdapter: ChooseOrgsAddedAdapter? = null
        private set
    /**
     * 是否展示全选按钮
     */
    private var showChooseAll = false
    /**
     * 标记当前全选还是取消全选 true 全选，false 取消全选
     */
    private var chooseTotal = true

    /**
     * Users the caller passed in as already picked. Select-all skips any page entry whose orgID
     * equals one of these user ids, so preselected entries are not added a second time.
     */
    private var selectedUserInfoBeans: List<UserInfoBean> = ArrayList()

    /**
     * 保存页面的fragment
     */
    private var addedFragments: MutableList<Fragment> = ArrayList()

    /**
     * Caller's pick settings, replaced in initExtras. In every check below, a maxCount of zero or
     * less means no limit, and actionType chooses how the result is returned on confirm.
     */
    private var paramBean: PickParam? = PickParam()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun layoutId(): Int {
        return R.layout.mp_contact_activity_choose_orgs
    }

    /**
     * 显示第一层的部门列表
     */
    fun showFirstFragment() {
        // A fresh instance is created on each call, with an empty org id and the root title, so
        // the stack is reset to hold only this page.
        chooseOrgsFragment =
            ChooseOrgsFragment.newInstance("", "公司", paramBean)

        if (!addedFragments.contains(chooseOrgsFragment)) {
            addedFragments.clear()
            addedFragments.add(chooseOrgsFragment)
        }
        // The page is added on top of the container without hiding anything beneath it.
        val ft = supportFragmentManager.beginTransaction()
        ft.add(R.id.content_frame, chooseOrgsFragment).show(chooseOrgsFragment)
        ft.commit()
        currentFragment = chooseOrgsFragment
        // Runs after currentFragment is set, because resetRightText reads it.
        resetRightText()
    }

    /**
     * 根据当前页面的部门列表显示或隐藏右侧标题
     */
    private fun resetRightText() {
        // The toggle is shown only when showChooseAll is on and the visible page already has an
        // adapter and entries. An empty page hides it, so select-all cannot act on nothing.
        if (currentFragment != null) {
            if (currentFragment is ChooseOrgsFragment) {
                val fragment = currentFragment as ChooseOrgsFragment
                if (fragment.chooseOrgsAdapter != null && fragment.orgs != null && fragment.orgs.size > 0) {
                    showRightTitle(showChooseAll)
                } else {
                    showRightTitle(false)
                }
            }
        }
    }

    /**
     * 展示下一个页面
     */
    fun addFragment(fragment: Fragment?, fragmentTitle: String?) {
        // A new page starts with nothing toggled, so the toggle is reset to its select-all state.
        // The fragment must be non-null, or the !! below throws.
        chooseTotal = true
        setRightTitle("全选")

        supportFragmentManager.beginTransaction().add(R.id.content_frame, fragment!!)
            .show(fragment)
            .commit()
        addedFragments.add(fragment)
        currentFragment = fragment

        // An empty or null title falls back to the default page title.
        if (TextUtils.isEmpty(fragmentTitle)) {
            setTitle("选择部门")
        } else {
            setTitle(fragmentTitle)
        }
    }

    /**
     * Back pops one page instead of closing the screen, until only the root remains.
     */
    override fun onBackPressed() {
        showLastFragment()
    }

    /**
     * 显示上一个页面，如果没有找到就finish当前页面
     */
    fun showLastFragment() {
        // With zero or one page left there is nothing to return to, so the screen closes.
        if (addedFragments.size < 2) {
            finish()
            return
        }
        chooseTotal = true
        setRightTitle("全选")
        //先remove并将移除的从集合中移除并将其显示
        val size = addedFragments.size
        var fragment = addedFragments[size - 1]
        // Only a visible top page is removed and popped. The page below then becomes current and
        // is shown again.
        if (fragment.isVisible) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
            addedFragments.removeAt(size - 1)
        }
        fragment = addedFragments[addedFragments.size - 1]
        currentFragment = fragment
        if (fragment.isAdded) {
            supportFragmentManager.beginTransaction().show(currentFragment!!).commit()
        }
        // Recomputed for the newly exposed page, whose entry list may be empty.
        resetRightText()
        // Back at the root, the default title returns. Deeper pages show their own fragmentTitle,
        // falling back to the default when it is empty.
        if (addedFragments.size < 2) {
            setTitle("选择部门")
        } else {
            fragment = addedFragments[addedFragments.size - 1]
            if (fragment is ChooseOrgsFragment) {
                val title = fragment.fragmentTitle
                if (TextUtils.isEmpty(title)) {
                    setTitle("选择部门")
                } else {
                    setTitle(title)
                }
            }
        }
    }

    /**
     * Builds the horizontal chip bar, seeds it with the caller's preselection, and wires its
     * removal and data-change callbacks before attaching it.
     */
    private fun initAddedMembersAdapter() {
        binding.memberContainer.layoutManager =
            LinearLayoutManager(this).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        addedMembersAdapter = ChooseOrgsAddedAdapter(this, binding.memberContainer).apply {  setDatas(selectedUserInfoBeans) }

        //注册被移出监听
        addedMembersAdapter!!.setOnClickReturn { bean, position ->
            if (currentFragment == null) return@setOnClickReturn
            // The removed chip's userid is matched against orgID on the visible page, and only the
            // first match is unchecked. The root page is refreshed as well, so its checkmarks stay
            // in step.
            if (currentFragment is ChooseOrgsFragment) { //如果当前为二级列表的页面，移出人员时，需要更改该list的选中状态
                val currentFragment = currentFragment as ChooseOrgsFragment
                val mutableList = currentFragment.orgs
                val size = mutableList.size
                for (i in 0 until size) {
                    if (mutableList[i].orgID == bean.userid) {
                        mutableList[i].isChecked = false
                        currentFragment.chooseOrgsAdapter.notifyDataSetChanged()
                        break
                    }
                }
                if (chooseOrgsFragment.chooseOrgsAdapter != null) {
                    chooseOrgsFragment.chooseOrgsAdapter.notifyDataSetChanged()
                }
            }
        }

        //注册数据改变监听
        addedMembersAdapter!!.setOnDataChange {
            // The confirm count is one less than the adapter's itemCount. An itemCount of 3 shows
            // 确定(2) and enables the button, while 1 or 0 shows 确定(0) and disables it.
            val itemCount = addedMembersAdapter!!.itemCount
            val netItemCount = itemCount - 1
            if (netItemCount > 0) {
                binding.tvConfirm.isClickable = true
                binding.tvConfirm.isEnabled = true
                binding.tvConfirm.text = "确定(" + netItemCount + ")"
                binding.tvConfirm.setTextColor(Color.parseColor("#FFFFFF"))
                binding.tvConfirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5)
            } else {
                binding.tvConfirm.isClickable = false
                binding.tvConfirm.text = "确定(0)"
                binding.tvConfirm.isEnabled = false
                binding.tvConfirm.setTextColor(Color.parseColor("#D0D0D0"))
                binding.tvConfirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5)
            }
        }
        binding.memberContainer.adapter = addedMembersAdapter
        // Applies the same threshold once at start-up, before any data-change callback fires.
        if (addedMembersAdapter!!.itemCount <= 1) {
            binding.tvConfirm.isClickable = false
            binding.tvConfirm.isEnabled = false
            binding.tvConfirm.text = "确定(0)"
        } else {
            binding.tvConfirm.isClickable = true
            binding.tvConfirm.isEnabled = true
        }
    }

    override fun onKeyMenu() = false
    override fun onKeyBack() = false

    override fun onClick(view: View) {
        val id = view.id
        // Read before the switch, so every click handled here needs the adapter to exist.
        val data = addedMembersAdapter!!.getDatas()
        when (id) {
            R.id.tv_confirm -> {
                // An itemCount of 1 or less means nothing is picked.
                if (addedMembersAdapter!!.itemCount <= 1) return
                if (paramBean == null) return
                if (!data.isNullOrEmpty()) {
                    // A positive maxCount is a hard cap. With maxCount 5, six picks show a toast
                    // and the screen stays open; with maxCount 0 the check is skipped.
                    if (data.size > paramBean!!.maxCount && paramBean!!.maxCount > 0) {
                        ToastUtil.show(this, "最多只能选择" + paramBean!!.maxCount+ "人")//选择人数超出设置的最大限制
                        return
                    }
                    // Only this action type returns a result from here; for any other, the click
                    // does nothing. The list is cloned so the returned PickParam holds its own
                    // list rather than the adapter's, and -1 equals Activity.RESULT_OK.
                    if ("ACTION_GET_PICKED_USER_INFO" == paramBean!!.actionType) {
                        val list = (addedMembersAdapter!!.getDatas() as ArrayList<UserInfoBean>?)!!.clone() as ArrayList<UserInfoBean>
                        val p = PickParam()
                        p.selectedUsers = list
                        val i = Intent()
                        val bundle = Bundle()
                        bundle.putSerializable("selectedpeopleparambean", p)
                        i.putExtras(bundle)
                        setResult(-1, i)
                        //每次返回结果成功后，清空snapshot数据
                        AllSelectLiveData.get().value = LinkedHashMap()
                        //每次返回结果成功后，清空snapshot数据
                        HalfSelectLiveData.get().value = HashSet<String>()
                        finish()
                    }
                    return
                }
                ToastUtil.show(this, "最多只能选择" + paramBean!!.maxCount + "人")
            }
            com.garnedor.mp.uicore.R.id.right_title -> {
            }
            R.id.searchArea -> {
                // The search is scoped to the visible page's org id, or to an empty id when the
                // top page is another fragment type.
                var orgId: String? = ""
                if (currentFragment is ChooseOrgsFragment) {
                    val fragment = currentFragment as ChooseOrgsFragment
                    orgId = fragment.orgId
                }
                val searchIntent = Intent(this, ChoosePersonSearchActivity::class.java)
                searchIntent.putExtra("orgId", orgId)
                // The current picks are copied into paramBean so the search screen starts from
                // them. Its answer arrives in onActivityResult under request code 5.
                paramBean!!.selectedUsers = ArrayList(addedMembersAdapter!!.getDatas())
                searchIntent.putExtra("selectedpeopleparambean", paramBean)
                startActivityForResult(searchIntent, 5)
            }
        }
    }

    override fun initExtras() {
        val intent = intent
        val action = intent.action
        val type = intent.type
        // An ACTION_SEND intent carrying a MIME type opens the screen without pick settings. If
        // hasLogin returns an empty string, there is no stored login, so the user is sent to the
        // login route and this screen closes.
        if (Intent.ACTION_SEND == action && type != null) {
            //如果action是ACTION_SEND，说明是分享进来的。
            //判断用户是否登陆，如果没有登陆。先去登陆
            if (TextUtils.isEmpty(hasLogin())) {
                TheRouter.build("/login/loginactivity").navigation()
                finish()
            }
        } else {
            // Otherwise the PickParam extra is required: the !! below throws if it is missing.
            paramBean = intent.getSerializableExtra("selectedpeopleparambean") as PickParam?
            showChooseAll = paramBean?.isShowChooseAllBtn == true
            val list = paramBean!!.selectedUsers
            selectedUserInfoBeans = list
            //向LiveData里保存 转换类型的已经选择过的人员数据（上次未确认的选择不带入）
            val temp = LinkedHashMap<String, OrganiseBean>()
            // The half-select set is emptied and the full-select map is rebuilt only from the
            // caller's list. Picks left unconfirmed by an earlier visit are therefore dropped.
            HalfSelectLiveData.get().value = HashSet()
            for (bean in list) {
                val organiseBean: OrganiseBean = UserInfoBean.parse2OrganiseBean(bean)
                // The map is keyed by userid, so a duplicate user keeps its first position but
                // takes the last converted value.
                temp!![bean.userid] = organiseBean
            }
            AllSelectLiveData.get().value = temp
        }
    }

    /**
     * Toggles between selecting and clearing every entry on the visible page, or on the root page
     * when the top page is not a ChooseOrgsFragment. chooseTotal records which action the next tap
     * performs.
     */
    override fun onRightClick(titleBar: TitleBar) {
        if (currentFragment == null) return
        if (currentFragment is ChooseOrgsFragment) {
            val fragment = currentFragment as ChooseOrgsFragment
            val list = fragment.orgs
            if (list.isEmpty()) return
            // With a positive maxCount, select-all runs only when the page holds no more entries than maxCount.
            if (paramBean!!.maxCount > 0 && paramBean!!.maxCount < list.size) return
            if (chooseTotal) {
                setRightTitle("取消")
                // Entries already checked are left alone, so repeating select-all does not add
                // duplicate chips.
                loop@ for (i in 0 until list.size) {
                    for (temp in selectedUserInfoBeans) { //过滤掉已经选择过的人员
                        if (temp.userid == list[i].orgID) continue@loop
                    }
                    if (!list[i].isChecked) {
                        list[i].isChecked = (true)
                        addedMembersAdapter!!.addData(UserInfoBean.parseFromOrganise(list[i]))
                    }
                }
            } else {
                // Clearing unchecks every entry on the page and passes all of them to deleteById,
                // including preselected ones that select-all skipped.
                setRightTitle("全选")
                val size = list.size
                for (i in 0 until size) {
                    list[i].isChecked = (false)
                }
                addedMembersAdapter!!.deleteById(UserInfoBean.parseFromOrganiseList(list, false))
            }
            fragment.chooseOrgsAdapter.notifyDataSetChanged()
            // Flipped only after a completed toggle; the early returns above leave it unchanged.
            chooseTotal = !chooseTotal
            // Scrolls the chip bar to its last item so newly added chips come into view.
            if (addedMembersAdapter!!.itemCount > 0) {
                binding.memberContainer.smoothScrollToPosition(addedMembersAdapter!!.itemCount - 1)
            }
        } else {
            // Applies the same toggle logic to the root page.
            val list = chooseOrgsFragment.orgs
            if (list.isEmpty()) return
            if (paramBean!!.maxCount > 0 && paramBean!!.maxCount < list.size) return
            if (chooseTotal) {
                setRightTitle("取消")
                loop@ for (i in 0 until list.size) {
                    for (temp in selectedUserInfoBeans) { //过滤掉已经选择过的人员
                        if (temp.userid == list[i].orgID) continue@loop
                    }
                    if (!list[i].isChecked) {
                        list[i].isChecked = (true)
                        addedMembersAdapter!!.addData(UserInfoBean.parseFromOrganise(list[i]))
                    }
                }
            } else {
                setRightTitle("全选")
                val size = list.size
                for (i in 0 until size) {
                    list[i].isChecked = (false)
                }
                addedMembersAdapter!!.deleteById(UserInfoBean.parseFromOrganiseList(list, false))
            }
            chooseOrgsFragment.chooseOrgsAdapter.notifyDataSetChanged()
            chooseTotal = !chooseTotal
            if (addedMembersAdapter!!.itemCount > 0) {
                binding.memberContainer.smoothScrollToPosition(addedMembersAdapter!!.itemCount - 1)
            }
        }
    }

    /**
     * Sets the initial title and toggle, registers the LiveData observers, builds the chip bar,
     * and then shows the root page.
     */
    override fun initDataView() {
        setTitle("选择部门")
        showRightTitle(showChooseAll)
        chooseTotal = true
        setRightTitle("全选")
        //监听AllSelectLiveData的变动
        AllSelectLiveData.get().observe(
           this ,
            Observer { organiseBeans ->
                val organiseBeanList: Collection<OrganiseBean> = organiseBeans.values
                // Chips show only top-level picks. If department A and its child B are both in the
                // map, getSubOrgs(A) yields B, so B is dropped and only A is shown.
                val allSelectedSubOrgsList: MutableList<OrganiseBean> = ArrayList()
                //遍历选中的组织，取出所有的子集，显示时忽略这些子集
                for (bean in organiseBeanList) {
                    val subOrgsList = OrgsUtil().getSubOrgs(bean)
                    if (subOrgsList.size > 0) {
                        allSelectedSubOrgsList.addAll(subOrgsList)
                    }
                }
                val removeList: MutableList<OrganiseBean> = ArrayList()
                removeList.addAll(organiseBeanList)
                removeList.removeAll(allSelectedSubOrgsList)
                //设置数据
                addedMembersAdapter!!.setDatas(UserInfoBean.parseFromOrganiseList(removeList, true))
            }
        )
        HalfSelectLiveData.get().observe(
            this ,
            Observer {
            })
        initAddedMembersAdapter()
        binding.tvConfirm.setOnClickListener(this)
        binding.searchArea.setOnClickListener(this)
        showFirstFragment()
    }

    /**
     * Returns the stored user id when the login record is complete, and an empty string otherwise.
     * initExtras treats the empty result as not logged in.
     */
    fun hasLogin(): String {
        var `val` = ""
        val saver = SandboxUtil.getSaver("")
        val name = saver.getString("usercode")
        val userId = saver.getString("USERID")
        val password = saver.getString("password")
        // 用户名、用户ID、密码、compId均不为空时视为已登录
        val compID = saver.getString("compId")
        if (!StringUtil.isNull(name) && !StringUtil.isNull(password) && !StringUtil.isNull(userId) && !TextUtils.isEmpty(
                compID
            )
        ) {
            `val` = userId!!
        }
        return `val`
    }

    /**
     * Clears the page stack once the screen is finishing, so later back presses find fewer than
     * two pages.
     */
    override fun finish() {
        super.finish()
        addedFragments = ArrayList()
    }

    /**
     * Handles answers from the search screen. An answer without data is ignored entirely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) return
        if (requestCode == 5) {
            val isConfirm = data.getBooleanExtra("isConfirm", false) //是否是点击确定按钮
            val bean = data.getSerializableExtra("selectedpeopleparambean") as PickParam?
            var list: List<UserInfoBean>? = bean?.selectedUsers
            if (null == list) {
                list = ArrayList()
            }
            // A non-confirm answer replaces the chip bar with the search screen's list, turning
            // null into an empty list. The visible page is then redrawn so its checkmarks match.
            if (!isConfirm) { //点击删除，将变更后的结果更新
                addedMembersAdapter!!.setDatas(list)
                if (null == currentFragment) {
                    return
                }
                if (currentFragment is ChooseOrgsFragment) {  //如果当前为二级列表的页面，移出人员时，需要更改该list的选中状态
                    val currentFragment = currentFragment as ChooseOrgsFragment
                    currentFragment.chooseOrgsAdapter.notifyDataSetChanged()
                }
                return
            } else { // 点击确定，直接返回结果
                /**
                 * 1. 需要先去判断action是不是ACTION_GET_PICKED_USER_INFO
                 * 2. 如果是，需要看是否设置了最大值，如果设置了就去判断listsize是否大于设置值，大于就不能返回
                 * 3. 如果没有设置最大值，返回即可
                 * 4. 如果不是ACTION_GET_PICKED_USER_INFO，返回即可。
                 */if (paramBean != null) {
                    // Confirm forwards the search screen's PickParam as the result. Only this
                    // action type with a positive maxCount can block it: with maxCount 3, four
                    // returned users show a toast and close the screen without setting a result
                    // here.
                    if ("ACTION_GET_PICKED_USER_INFO" == paramBean!!.actionType) {
                        if (paramBean!!.maxCount > 0) {
                            if (bean != null && bean.selectedUsers != null && bean.selectedUsers.size > paramBean!!.maxCount) {
                                ToastUtil.show(this, "最多只能选择" + paramBean!!.maxCount + "人")
                                finish()
                                super.onActivityResult(requestCode, resultCode, data)
                                return
                            }
                            val intent = Intent()
                            intent.putExtra("selectedpeopleparambean", bean)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            val intent = Intent()
                            intent.putExtra("selectedpeopleparambean", bean)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    } else {
                        val intent = Intent()
                        intent.putExtra("selectedpeopleparambean", bean)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                } else {
                    val intent = Intent()
                    intent.putExtra("selectedpeopleparambean", bean)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Wraps the chip bar's data as a roster list under the actionType key, sets RESULT_OK and
     * finishes.
     */
    private fun setResultWithSelectedPerson(actionType: String) {
        val result = Intent()
        val bundle = Bundle()
        bundle.putSerializable(
            actionType, UserInfoBean
                .parse2RosterBeanList(addedMembersAdapter!!.getDatas()) as Serializable?
        )
        result.putExtras(bundle)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
