/*
 * Lets the user search contacts by keyword, tick people in the results and confirm the choice,
 * either adding them as contacts or returning them to the calling screen. initExtras reads the
 * pick parameters, friend, org id and initial selection from the intent. initDataView then builds
 * the horizontal strip of chosen people before the result list, and wires the listeners. A search
 * goes through ContactClient.searchContact, whose callback fills the result list. Each row's
 * isChecked flag and the strip's data are changed together, so ticking a row, removing it from the
 * strip and the confirm button's count stay in step.
 */
package com.garnedor.mp.contactkit.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.adapter.AddedMembersAdapter
import com.garnedor.mp.contactkit.adapter.ChoosePersonSearchAdapter
import com.garnedor.mp.contactkit.databinding.MpContactActivityAddSearchBinding
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.contact.client.ContactClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.event.EventBusUtil
import com.garnedor.mp.sdk.core.utils.system.NetworkUtil
import com.garnedor.mp.uicore.util.event.MessageEvent
import java.util.ArrayList

/**
 * 模块功能：搜索选人
 */
class ChoosePersonSearchActivity : ContactBaseActivity<MpContactActivityAddSearchBinding>(),
    View.OnClickListener {
    /**
     * Result-list adapter, created once in initListView; every search replaces its list, and its
     * rows' isChecked flags are the tick state the item click and the strip callback both change.
     */
    private var choosePersonSearchAdapter //搜索设人的适配器
            : ChoosePersonSearchAdapter? = null
    /**
     * Adapter for the strip of chosen people; its datas is what confirm, addContact and
     * onBackPressed hand back, and the code counts itemCount minus one as the number chosen.
     */
    private var addedMembersAdapter //已添加成员列表的适配器
            : AddedMembersAdapter? = null

    /**
     * Org id passed to every searchContact call; initExtras sets it to an empty string when the
     * "orgId" extra is absent, so it is never null after that.
     */
    private var orgId // 待页面使用的orgId
            : String? = null
    private var roomID // 房间id
            : String? = null
    private var roomName: String? = ""

    /**
     * Pick parameters from the "selectedpeopleparambean" extra; actionType "ACTION_ADD_LINKMEN"
     * selects add-contact mode, other values select the pick modes. initListView, onBackPressed
     * and the non-add-contact item click dereference it with !!, so they need it non-null.
     */
    var paramsBean //跳转需要的参数体
            : PickParam? = null
    /**
     * Initial selection seeded into the strip; initExtras uses an empty list when no pick
     * parameters were passed.
     */
    private var selectedUsers // 当前已选中的成员对象集合
            : List<UserInfoBean?>? = null
    /**
     * Person from the "friendInfo" extra; outside add-contact mode a tap on this person's result
     * row returns without changing the row.
     */
    private var friendBean: RosterBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushes the search bar down by the status bar height so it is drawn below the status bar
        // rather than under it.
        binding!!.searchBar!!.root.margin(
            top = BarUtils.getStatusBarHeight()
        )
    }

    override fun layoutId(): Int {
        return R.layout.mp_contact_activity_add_search
    }

    /**
     * Wires the result list, the confirm button and the search button; it reads both adapters, so
     * initData must run first.
     */
    private fun initListener() {
        binding!!.searchChatList!!.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Rows that have been disabled ignore taps entirely.
                if (!view.isEnabled) {
                    return
                }
                // The position indexes the adapter's current list directly, so it always refers to
                // the latest search result.
                val tempObject = choosePersonSearchAdapter!!.list!![position]

                //是群组成员不能被操作，只能取消选中或者选中别人
                var isBeOpeate = false //是否被操作
                //首先排除是添加联系人界面
                if (paramsBean != null && TextUtils.equals(
                        "ACTION_ADD_LINKMEN",
                        paramsBean!!.actionType
                    )
                ) {
                    // In add-contact mode people who are already friends are locked and cannot be
                    // ticked or unticked.
                    isBeOpeate = tempObject.isFriends
                } else {
                    // In the other modes existing group members are locked, and when choosing
                    // oneself is not allowed the current user is locked too. Example:
                    // isChooseMyself false and the tapped row's id equals the signed-in uid, so
                    // isBeOpeate becomes true and nothing changes.
                    isBeOpeate = tempObject.isGroupMember
                    //如果是（@某人界面），而且是搜索自己
                    if (!paramsBean!!.isChooseMyself && !isBeOpeate) {
                        if (tempObject.getUserID()
                            == SDKInit.getUser().uid
                        ) ///如果是本人
                        {
                            isBeOpeate = true
                        }
                    }
                    //如果是（@房间某人界面）或者邀请进房间界面
                    if (!isBeOpeate &&
                        friendBean != null &&
                        friendBean!!.getUserID() == tempObject.getUserID()
                    ) {
                        // The friend passed in is left as it is: the tap ends here instead of
                        // toggling it.
                        return
                    }
                }

                //未被禁止操作时切换选中状态
                if (!isBeOpeate) {
                    if (tempObject.isChecked) {
                        addedMembersAdapter!!.deleteData(
                            UserInfoBean.parseFromRosterBean(
                                tempObject
                            )
                        )
                        tempObject.isChecked = false
                        // Redraws the whole list so the row's tick reflects the flag just changed.
                        choosePersonSearchAdapter!!.notifyDataSetChanged()
                    } else {
                        addedMembersAdapter!!.addData(
                            UserInfoBean.parseFromRosterBean(
                                tempObject
                            )
                        )
                        tempObject.isChecked = true
                        choosePersonSearchAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
        binding!!.tvConfirm!!.setOnClickListener(this)
        // An empty search box only shows a toast and hides the notice view; any text starts a
        // search.
        binding!!.searchBar!!.tvSearchConfirm.setOnClickListener { v: View? ->
            if (!TextUtils.isEmpty(binding!!.searchBar!!.etSearch.text.toString())) {
                getPeople()
            } else {
                Toast.makeText(mContext, "没有输入任何内容", Toast.LENGTH_SHORT).show()
                binding!!.rlHttpNotice.hide()
            }
        }

    }

    //获取搜索人员信息
    private fun getPeople() {
        // Clears any earlier empty or error notice before the new request.
        binding!!.rlHttpNotice.hide()
        // Every branch issues the same search with the box text, orgId and false; the retry
        // actions in the error handler pass true instead.
        if (paramsBean != null) {
            if (TextUtils.equals("ACTION_ADD_LINKMEN", paramsBean!!.actionType)) {
                ContactClient.searchContact(
                    binding!!.searchBar!!.etSearch.text.toString(),
                    orgId,
                    false,
                    getPeopleCallback()
                )
            } else {
                ContactClient.searchContact(
                    binding!!.searchBar!!.etSearch.text.toString(),
                    orgId,
                    false,
                    getPeopleCallback()
                )
            }
        } else {
            ContactClient.searchContact(
                binding!!.searchBar!!.etSearch.text.toString(),
                orgId,
                false,
                getPeopleCallback()
            )
        }
    }

    /**
     * Builds a new callback for each request, including each retry, so every request drives the
     * progress dialog and notice view itself.
     */
    private fun getPeopleCallback(): ResultCallback<List<RosterBean>?> {
        return object : ResultCallback<List<RosterBean>?> {
            /**
             * Shows the progress dialog and hides the notice and the no-message layout while the
             * request runs.
             */
            override fun onStart() {
                showProgressDialog("加载中...")
                binding!!.rlHttpNotice.hide()
                binding!!.llNomsg.visibility = View.GONE
            }

            override fun onSuccess(list: List<RosterBean>?) {
                cancelProgressDialogImmediately() //加载框消失
                // One or more results are shown in the list; an empty or null result is still
                // passed to the adapter, then the empty view is shown.
                if (list != null && list.size >= 1) {
                    binding!!.llNomsg.visibility = View.GONE
                    choosePersonSearchAdapter!!.updateListView(list)
                } else {
                    choosePersonSearchAdapter!!.updateListView(list)
                    binding!!.rlHttpNotice.showEmptyView()
                    binding!!.llNomsg.visibility = View.GONE
                }
            }

            override fun onError(e: Exception) {
                cancelProgressDialogImmediately()
                // Clears the old results so they are not shown under the error view.
                choosePersonSearchAdapter!!.updateListView(ArrayList())
                // ApiException with UNKNOWN_ERROR code: a net-error view with the exception
                // message when the network is up, otherwise a load-error view. Any other
                // ApiException shows the net-error view with its message; any non-ApiException
                // shows it with a fixed message.
                if (e is ApiException) {
                    if (e.getCode() == MPError.UNKNOWN_ERROR.code) {
                        if (NetworkUtil.isNetworkAvailable(mContext)) {
                            binding!!.rlHttpNotice.showNetErrorView({
                                // The retry action repeats the search, with true as the third
                                // argument, when the mode is ACTION_ADD_LINKMEN; in the other
                                // modes it does nothing.
                                if (paramsBean != null) {
                                    if (TextUtils.equals(
                                            "ACTION_ADD_LINKMEN",
                                            paramsBean!!.actionType
                                        )
                                    ) {
                                        ContactClient.searchContact(
                                            binding!!.searchBar!!.etSearch.text.toString(),
                                            orgId,
                                            true,
                                            getPeopleCallback()
                                        )
                                    }
                                }
                            }, e.message)
                        } else {
                            binding!!.rlHttpNotice.showLoadError({
                                if (paramsBean != null) {
                                    if (TextUtils.equals(
                                            "ACTION_ADD_LINKMEN",
                                            paramsBean!!.actionType
                                        )
                                    ) {
                                        ContactClient.searchContact(
                                            binding!!.searchBar!!.etSearch.text.toString(),
                                            orgId,
                                            true,
                                            getPeopleCallback()
                                        )
                                    }
                                }
                            })
                        }
                    } else {
                        binding!!.rlHttpNotice.showNetErrorView({
                            if (paramsBean != null) {
                                if (TextUtils.equals(
                                        "ACTION_ADD_LINKMEN",
                                        paramsBean!!.actionType
                                    )
                                ) {
                                    ContactClient.searchContact(
                                        binding!!.searchBar!!.etSearch.text.toString(),
                                        orgId,
                                        true,
                                        getPeopleCallback()
                                    )
                                }
                            }
                        }, e.message)
                    }
                } else {
                    binding!!.rlHttpNotice.showNetErrorView({
                        if (paramsBean != null) {
                            if (TextUtils.equals(
                                    "ACTION_ADD_LINKMEN",
                                    paramsBean!!.actionType
                                )
                            ) {
                                ContactClient.searchContact(
                                    binding!!.searchBar!!.etSearch.text.toString(),
                                    orgId,
                                    true,
                                    getPeopleCallback()
                                )
                            }
                        }
                    }, "出错啦！")
                }
            }
        }
    }


    /**
     * The strip is set up before the result list; both must exist before initListener is called.
     */
    private fun initData() {
        initRecyclerView()
        initListView()
    }

    private fun initListView() {
        if (choosePersonSearchAdapter == null) {
            ///添加联系人进入 (additionalParams == true)
            val additionalParams = (paramsBean != null && TextUtils.equals(
                "ACTION_ADD_LINKMEN",
                paramsBean!!.actionType
            ))
            choosePersonSearchAdapter = ChoosePersonSearchAdapter(
                this,
                null,
                additionalParams,
                paramsBean!!.selectedUsers,
                paramsBean!!.isChooseMyself
            )
        }
        // Binds the adapter even when it already existed, so a repeat call reattaches it.
        binding!!.searchChatList.setAdapter(choosePersonSearchAdapter)
    }

    /**
     * Lets code outside this class reach the strip adapter.
     */
    fun getAddedMembersAdapter(): AddedMembersAdapter? {
        return addedMembersAdapter
    }

    /**
     * 初始化RecyclerView
     */
    private fun initRecyclerView() {
        val mLayoutManager = LinearLayoutManager(this)
        // Chosen people are laid out side by side in a horizontal row.
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        binding!!.memberContainer!!.layoutManager = mLayoutManager
        if (addedMembersAdapter == null) addedMembersAdapter =
            AddedMembersAdapter(this, binding!!.memberContainer)
        // When a person is removed from the strip, the first result row with the same user id is
        // unticked and the list redrawn. With no search results yet it returns at once.
        addedMembersAdapter!!.setOnClickReturn { user: UserInfoBean?, position: Int ->
            //这里是让分组列表和搜索列表里面被选的人取消移框显示
            val listData = choosePersonSearchAdapter!!.list ?: return@setOnClickReturn
            for (i in listData.indices) {
                if (listData[i].userID == user!!.userid) {
                    listData[i].isChecked = false
                    choosePersonSearchAdapter!!.notifyDataSetChanged()
                    break
                }
            }
        }
        // Runs on each strip data change. Example: itemCount 3 gives selectCount 2, the button is
        // enabled in white with "确定(2)", or "添加(2)" in add-contact mode. With itemCount 1 the
        // count is 0 and the button is disabled and grey.
        addedMembersAdapter!!.setOnDataChange {
            val selectCount = addedMembersAdapter!!.itemCount - 1
            if (selectCount > 0) {
                binding!!.tvConfirm.isClickable = true
                binding!!.tvConfirm.isEnabled = true
                binding!!.tvConfirm.setTextColor(
                    resources
                        .getColor(com.garnedor.mp.uicore.R.color.uicore_white)
                )
                if (paramsBean != null &&
                    TextUtils.equals(
                        "ACTION_ADD_LINKMEN",
                        paramsBean!!.actionType
                    )
                ) {
                    binding!!.tvConfirm.text = "添加(" + selectCount + ")"
                } else {
                    binding!!.tvConfirm.text = "确定(" + selectCount + ")"
                }
                binding!!.tvConfirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5)
            } else {
                binding!!.tvConfirm.isClickable = false
                binding!!.tvConfirm.isEnabled = false
                if (paramsBean != null && TextUtils
                        .equals(
                            "ACTION_ADD_LINKMEN",
                            paramsBean!!.actionType
                        )
                ) {
                    binding!!.tvConfirm.text = "添加(0)"
                } else {
                    binding!!.tvConfirm.setText(com.garnedor.mp.pluginkit.R.string.confirm)
                }
                binding!!.tvConfirm.setTextColor(resources.getColor(com.garnedor.mp.uicore.R.color.text_color2))
                binding!!.tvConfirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5)
            }
        }
        binding!!.memberContainer!!.adapter = addedMembersAdapter
        // Seeds the strip with the initial selection; the label below is set from the size of that
        // list, not from the adapter.
        addedMembersAdapter!!.setNewData(selectedUsers)
        if (selectedUsers != null && selectedUsers!!.size > 0) {
            if (paramsBean != null && TextUtils.equals(
                    "ACTION_ADD_LINKMEN",
                    paramsBean!!.actionType
                )
            ) {
                binding!!.tvConfirm.text = "添加(" + selectedUsers!!.size + ")"
            } else {
                binding!!.tvConfirm.text = "确定(" + selectedUsers!!.size + ")"
            }
            // Text colour is set from literal hex strings here, while the data-change callback
            // uses colour resources.
            binding!!.tvConfirm.setTextColor(Color.parseColor("#FFFFFF"))
            binding!!.tvConfirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5)
        } else {
            if (paramsBean != null && TextUtils.equals(
                    "ACTION_ADD_LINKMEN",
                    paramsBean!!.actionType
                )
            ) {
                binding!!.tvConfirm.text = "添加(0)"
            } else {
                binding!!.tvConfirm.setText(com.garnedor.mp.pluginkit.R.string.confirm)
            }
            binding!!.tvConfirm.setTextColor(Color.parseColor("#D0D0D0"))
            binding!!.tvConfirm.setBackgroundResource(com.garnedor.mp.uicore.R.drawable.mp_uicore_common_corner5)
        }

        //无已选成员时禁用确认按钮
        if (addedMembersAdapter!!.itemCount <= 1) {
            binding!!.tvConfirm.isClickable = false
            binding!!.tvConfirm.isEnabled = false
            binding!!.tvConfirm.text = "添加(0)"
        } else {
            binding!!.tvConfirm.isClickable = true
            binding!!.tvConfirm.isEnabled = true
        }
    }

    /**
     * Reads every extra the screen uses. roomName is read only when actionType is
     * "ACTION_ADD_GROUP_MEMBER".
     */
    override fun initExtras() {
        val intent = intent
        paramsBean = intent.getSerializableExtra("selectedpeopleparambean") as PickParam?
        friendBean = intent.getSerializableExtra("friendInfo") as RosterBean?
        roomID = intent.getStringExtra("roomID")
        // A missing "orgId" extra becomes an empty string, so searchContact never gets null for
        // it.
        orgId = if (intent.getStringExtra("orgId") == null) "" else intent.getStringExtra("orgId")
        // The strip starts from the selection passed in; without pick parameters it starts empty.
        selectedUsers = if (paramsBean != null) paramsBean!!.selectedUsers else ArrayList()
        if (paramsBean != null) {
            if (TextUtils.equals(paramsBean!!.actionType, "ACTION_ADD_GROUP_MEMBER")) {
                roomName = intent.getStringExtra("roomName")
            }
        }
    }

    override fun initDataView() {
        setTitle("搜索")
        initData()
        initListener()
        // Runs after initData, so this label replaces the count label written in initRecyclerView
        // until the strip next reports a change.
        if (paramsBean != null && TextUtils
                .equals(
                    "ACTION_ADD_LINKMEN",
                    paramsBean!!.actionType
                )
        ) {
            binding!!.tvConfirm.text = "添加(0)"
        } else {
            binding!!.tvConfirm.setText(com.garnedor.mp.pluginkit.R.string.confirm)
        }
    }

    private fun addMemberToGroup() {
    }

    override fun onClick(view: View) {
        if (view.id == R.id.tv_confirm) {
            // Same threshold as onDataChange: an adapter with one item or fewer counts as nothing
            // chosen, and confirm does nothing.
            if (addedMembersAdapter!!.itemCount <= 1) {
                return
            }
            // Adding contacts, adding to a group, building a group; any other mode returns the
            // chosen users (at most maxCount) in a fresh PickParam with isConfirm true.
            if (paramsBean != null && TextUtils.equals(
                    "ACTION_ADD_LINKMEN",
                    paramsBean!!.actionType
                )
            ) {
                addContact()
            } else if (paramsBean != null && TextUtils.equals(paramsBean!!.actionType, "ACTION_ADD_GROUP_MEMBER")) {
                addMemberToGroup() //添加联系人到群组
            } else if (paramsBean != null && !TextUtils.equals(paramsBean!!.actionType, "ACTION_CREATE_GROUP")) {
                // A maxCount of 0 or less means no limit. Example: maxCount 5 with 6 chosen shows
                // "最多只能选择5人" and the screen stays open.
                if (paramsBean!!.maxCount > 0 && addedMembersAdapter!!.datas != null && addedMembersAdapter!!.datas.size > paramsBean!!.maxCount) {
                    ToastUtil.show(this, "最多只能选择" + paramsBean!!.maxCount + "人")
                    return
                }
                val intent = Intent()
                intent.putExtra("isConfirm", true)
                val bundle = Bundle()
                // The result is a new PickParam carrying only the selection, under the same key
                // the screen was opened with, so the caller reads it the same way.
                val resultBean = PickParam()
                resultBean.selectedUsers = addedMembersAdapter!!.datas
                bundle.putSerializable("selectedpeopleparambean", resultBean)
                intent.putExtras(bundle)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                createGroup()
            }
        }
    }

    private fun createGroup() {
        val list: MutableList<RosterBean?> = ArrayList()
        val bean = RosterBean()
        bean.userName = SDKInit.getUser().name //添加创建者
        bean.userID = SDKInit.getUser().uid
        list.add(bean)
        list.addAll(UserInfoBean.parse2RosterBeanList(addedMembersAdapter!!.datas))

        if (friendBean != null) list.add(friendBean)
    }

    /**
     * 添加联系人
     */
    private fun addContact() {
        // Sends the chosen people, converted to RosterBean, in one addLinkMen call; the screen
        // only closes when the server reports true.
        ContactClient.addLinkMen(
            UserInfoBean.parse2RosterBeanList(addedMembersAdapter!!.datas),
            object : ResultCallback<Boolean> {
                override fun onStart() {
                    showProgressDialog("添加中...")
                }

                override fun onSuccess(aBoolean: Boolean?) {
                    cancelProgressDialog()
                    if (aBoolean == true) {
                        // Posts a MessageEvent with code 10016 and an empty string on the event
                        // bus after a successful add.
                        EventBusUtil.post(
                            MessageEvent.getInstance(
                                10016,
                                ""
                            )
                        )
                        val intent = Intent()
                        intent.putExtra("isConfirm", true)
                        // Writes the final selection back into the incoming pick parameters, which
                        // are returned with isConfirm true.
                        paramsBean!!.selectedUsers = addedMembersAdapter!!.datas
                        intent.putExtra("selectedpeopleparambean", paramsBean)
                        setResult(RESULT_OK, intent)
                        mContext!!.finish()
                    } else {
                        ToastUtil.show(mContext, "添加联系人失败，请重试")
                    }
                }

                override fun onError(e: Exception) {
                    cancelProgressDialog()
                    ToastUtil.show(mContext, "添加联系人失败，请重试")
                }
            })
    }

    /**
     * Back also returns RESULT_OK, with isConfirm false and the current strip contents, so the
     * caller can keep the picks; paramsBean!! needs the pick parameters to be present.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("isConfirm", false)
        paramsBean!!.selectedUsers = addedMembersAdapter!!.datas
        intent.putExtra("selectedpeopleparambean", paramsBean)
        setResult(RESULT_OK, intent)
        super.onBackPressed()
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }
}
