/*
 * Shows one level of an organisation tree, with sub-organisations (view type 1) followed by people
 * (view type 0), fetched page by page from ContactClient.getContactList. Tapping a person toggles
 * them in and out of the hosting activity's added-members adapter, and tapping an organisation
 * pushes a new instance of this fragment for it. Arguments written by newInstance are read once in
 * initDataView, and this must happen before getData or the click handler run, because both read
 * the lateinit paramsBean. pageInfo is the shared paging cursor: refresh rewinds it, every
 * successful load advances it, the first page replaces the list and later pages append to it.
 */
package com.garnedor.mp.contactkit.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.activity.AddContactActivity
import com.garnedor.mp.contactkit.activity.ChoosePersonActivity
import com.garnedor.mp.contactkit.adapter.ChooseOrganizationAdapter
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.contact.client.ContactClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.net.model.PageDTO
import com.garnedor.mp.uicore.base.BackHandleHelper
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.base.MPBaseFragment
import com.garnedor.mp.uicore.comm.PageInfo
import com.garnedor.mp.uicore.ext.init

/**
 * 选择联系人列表
 */

class ChooseContactFragment : MPBaseFragment(),
    MPBaseFragment.FragmentBackHandler {

    /**
     * Page size as sent to getContactList; it is also parsed to 20 for the preload threshold and
     * for the end-of-data test.
     */
    val PAGE_SIZE: String = "20"
    /**
     * Reset on the first load and on refresh, read for the requested page number and the
     * first-page checks, and advanced after each successful load.
     */
    private val pageInfo = PageInfo()
    lateinit var rvOrganizationList: RecyclerView
    lateinit var srlChooseList: SwipeRefreshLayout
    /**
     * Assigned only in initDataView, from the arguments or a default PickParam.
     */
    lateinit var paramsBean: PickParam

    /**
     * Used by pull-to-refresh and by the retry in the error views: it turns load-more off and
     * rewinds paging, so the response is treated as page one and replaces the list.
     */
    fun refresh() {
        chooseOrgsAdapter.setEnableLoadMore(false)
        pageInfo.reset()
        getData(orgId)
    }

    /**
     * 联系人列表adapter
     */
    val chooseOrgsAdapter: ChooseOrganizationAdapter by lazy { ChooseOrganizationAdapter(PickParam()) }
    /**
     * Parent organisation whose children are listed; an empty value is sent as is and also stops
     * paging (see the end-of-data test in onSuccess).
     */
    var orgId = ""
        private set
    var fragmentTitle = ""
    override fun setupDataView(): Int {
        return R.layout.mp_contact_fragment_choose_list
    }

    /**
     * Guards one-time setup, so later initDataView calls only look the views up again, without
     * re-reading arguments, reinstalling listeners or refetching.
     */
    private var isFirst = true
    private var roomid = ""

    override fun initDataView() {
        rvOrganizationList = findViewById(R.id.list_listdatafragment) as RecyclerView
        srlChooseList = findViewById(R.id.refreshLoadmoreLayout) as SwipeRefreshLayout
        if (isFirst) {
            arguments?.let { bundle ->
                orgId = bundle.getString("orgId", "")
                fragmentTitle = bundle.getString("title", "")
                roomid = bundle.getString("roomID", "")
                // A missing or null PickParam falls back to a default, so paramsBean is always set
                // after this block.
                paramsBean = bundle.getSerializable("selectedpeopleparambean") as PickParam? ?: PickParam()
            }
            pageInfo.reset()
            // initAdapter and setListener read paramsBean, so they must follow the argument
            // parsing above.
            initAdapter()
            setListener()
            srlChooseList.setOnRefreshListener {
                refresh()
            }
            getData(orgId)
            isFirst = false
        }
    }

    private fun initAdapter() {
        // The lazily built adapter starts with an empty PickParam, which is replaced here before
        // any data arrives.
        chooseOrgsAdapter.paramsBean = paramsBean
        rvOrganizationList.init(LinearLayoutManager(SDKInit.getContext()), chooseOrgsAdapter)
        chooseOrgsAdapter.setNewData(null)
        // Starting empty, the list is kept from firing load-more while it cannot fill a screen.
        chooseOrgsAdapter.disableLoadMoreIfNotFullPage()
        // Asks for the next page once scrolling comes within 20 items of the end.
        chooseOrgsAdapter.setPreLoadNumber(PAGE_SIZE.toInt())
        chooseOrgsAdapter.setOnLoadMoreListener({ loadMore() })
        rvOrganizationList.setAdapter(chooseOrgsAdapter)
    }

    /**
     * The previous success has already advanced pageInfo, so the same call fetches the next page.
     */
    private fun loadMore() {
        getData(orgId)
    }


    protected fun setListener() {
        // Rows of view type 0 are RosterBean people that toggle selection, and rows of view type 1
        // are OrganiseBean nodes that drill down.
        chooseOrgsAdapter.setOnItemClickListener { adapter, view, position ->
            if (chooseOrgsAdapter.getItemViewType(position) == 0) {
                val rosterBean = adapter.getItem(position) as RosterBean
                //群聊创建添加成员判断
                if (paramsBean.actionType.equals("ACTION_ADD_GROUP_MEMBER")) {
                    // When adding group members, a row is ignored if the person is already a
                    // member, is the current user while choosing oneself is off, or is already in
                    // selectedUsers; for other actions, rows flagged isFriends are ignored.
                    if (rosterBean.isGroupMember||(!paramsBean.isChooseMyself && rosterBean.userID.equals(SDKInit.getUser().uid)) || paramsBean.selectedUsers.any {
                        it.userid.equals(
                            rosterBean.userID
                        )
                    }) {
                        return@setOnItemClickListener
                    }
                } else if(rosterBean.isFriends) return@setOnItemClickListener
                // Selection is mirrored in both the host's added-members adapter and
                // rosterBean.isChecked, so the two are always changed together.
                if (mActivity is ChoosePersonActivity) {
                    val mAddMembersAdapter =
                        (mActivity as ChoosePersonActivity).addedMembersAdapter
                    if (rosterBean.isChecked) {
                        mAddMembersAdapter?.deleteData(UserInfoBean.parseFromRosterBean(rosterBean))
                        rosterBean.isChecked = false
                    } else {
                        // Example: with maxCount 5 and five people already added, a sixth tap
                        // shows the toast and leaves the row unchecked.
                        if ((mAddMembersAdapter?.datas?.size)!! >= paramsBean.maxCount
                        ) {
                            (mActivity as ChoosePersonActivity).toastShort(
                                "最多只能选择${paramsBean.maxCount}人"
                            )
                            return@setOnItemClickListener
                        }
                        mAddMembersAdapter!!.addData(UserInfoBean.parseFromRosterBean(rosterBean))
                        rosterBean.isChecked = true
                    }
                    // A full rebind redraws the check mark of the toggled row.
                    chooseOrgsAdapter.notifyDataSetChanged()
                } else if (mActivity is AddContactActivity) {

                    // Same toggle and limit logic as the ChoosePersonActivity branch, applied to
                    // AddContactActivity's adapter.
                    val mAddMembersAdapter = (mActivity as AddContactActivity).addedMembersAdapter
                    if (rosterBean.isChecked) {
                        mAddMembersAdapter?.deleteData(UserInfoBean.parseFromRosterBean(rosterBean))
                        rosterBean.isChecked = false
                    } else {
                        if ((mAddMembersAdapter?.datas?.size)!! >= paramsBean.maxCount
                        ) {
                            (mActivity as AddContactActivity).toastShort(
                                "最多只能选择${paramsBean.maxCount}人"
                            )
                            return@setOnItemClickListener
                        }
                        mAddMembersAdapter!!.addData(UserInfoBean.parseFromRosterBean(rosterBean))
                        rosterBean.isChecked = true
                    }
                    chooseOrgsAdapter.notifyDataSetChanged()

                }
            } else if (chooseOrgsAdapter.getItemViewType(position) == 1) {
                // The child fragment inherits the room id and the same PickParam, so selection
                // rules and limits carry into every level; the host pushes it with the
                // organisation name as title.
                val organiseBean = adapter.getItem(position) as OrganiseBean?
                val newInstance = ChooseContactFragment.newInstance(
                    organiseBean!!.orgID,
                    organiseBean.orgName, roomid, paramsBean
                )
                if (mActivity is ChoosePersonActivity)
                    (mActivity as ChoosePersonActivity).addFragment(newInstance, organiseBean.orgName)
                else if (mActivity is AddContactActivity)
                    (mActivity as AddContactActivity).addFragment(newInstance, organiseBean.orgName)
            }
        }
    }

    /**
     * Serves the first load, refresh and load-more alike, and only pageInfo tells them apart;
     * load-more and the right title button stay off until the response arrives.
     */
    fun getData(orgId: String) {
        chooseOrgsAdapter.setEnableLoadMore(false)
        if (mActivity is MPBaseActivity<*>) {
            (mActivity as MPBaseActivity<*>).showRightTitle(false)
        }
        // Example: from AddContactActivity with ACTION_ADD_GROUP_MEMBER, ctype starts at 1 and
        // ends at 2, because the action check overrides the host check.
        var ctype = if (mActivity is AddContactActivity) 1 else 0
        // Type 2 requests the list for adding group members, type 1 (with the common-contact flags
        // that lock those rows) adding common contacts, and type 0 the plain tree for other pickers.
        if (paramsBean.actionType.equals("ACTION_ADD_GROUP_MEMBER"))ctype=2
        ContactClient.getContactList(orgId, PAGE_SIZE, "${pageInfo.page}",ctype,roomid,
            object : ResultCallback<PageDTO<OrganiseBean>> {
                override fun onStart() {
                    // The progress dialog shows only for first-page loads.
                    if (pageInfo.isFirstPage)
                        showProgressDialog("加载中...")

                }

                override fun onSuccess(t: PageDTO<OrganiseBean>?) {
                    srlChooseList.isRefreshing = false
                    chooseOrgsAdapter.setEnableLoadMore(true)
                    if (mActivity is MPBaseActivity<*>) {

                        // The whole result is read from the first element of the list, whose orgs
                        // and users are the children of orgId; the right title button shows only
                        // if that element has users and either choose-all is enabled or the host
                        // is AddContactActivity.
                        val users: List<RosterBean>? = t?.list?.get(0)?.users
                        if (users != null && t!!.list!!.get(0)!!.users!!.size > 0) {
                           (mActivity as MPBaseActivity<*>).showRightTitle(paramsBean.isShowChooseAllBtn || mActivity is AddContactActivity)
                        }else {
                            (mActivity as MPBaseActivity<*>).showRightTitle(false)
                        }

                    }
                    val organiseBean = t?.list?.get(0)!!
                    val users: List<RosterBean>? = organiseBean.users
                    val orgs: List<OrganiseBean>? = organiseBean.orgs
                    // Organisations are added before people, so drill-down rows sit above person
                    // rows within each page.
                    val dataList: MutableList<MultiItemEntity> = ArrayList()
                    dataList.addAll(orgs ?: ArrayList<OrganiseBean>())
                    dataList.addAll(users ?: ArrayList<RosterBean>())
                    // The first page replaces the data, and the empty view appears only when both
                    // orgs and users are absent or empty.
                    if (pageInfo.isFirstPage) {
                        chooseOrgsAdapter?.setNewData(dataList)
                        if ((orgs?.size ?: 0) < 1) {
                            if ((users?.size ?: 0) < 1) {
                                showEmptyView()
                            }
                        }
                    } else {
                        chooseOrgsAdapter?.addData(dataList)
                    }
                    // A page of 20 or more items under a non-empty orgId keeps paging open; for
                    // example, 12 items, or any result for an empty orgId, ends paging.
                    if (dataList.size >= PAGE_SIZE.toInt() && "" != orgId) {
                        chooseOrgsAdapter?.loadMoreComplete()
                    } else {
                        chooseOrgsAdapter?.loadMoreEnd()
                    }
                    cancelProgressDialog()
                    // Advanced only on success, so a failed load-more asks for the same page
                    // again.
                    pageInfo.nextPage()
                }

                override fun onError(e: Exception?) {
                    srlChooseList.isRefreshing = false
                    chooseOrgsAdapter.setEnableLoadMore(true)
                    // The failed footer lets load-more be retried; a no-connection ApiException
                    // gets the network error view, and any other error gets the data error view,
                    // with both retrying through refresh.
                    chooseOrgsAdapter.loadMoreFail()
                    if (e is ApiException) {
                        if (e.getCode() == MPError.NET_NO_CONNECT_ERROR.getCode()) {
                            showNetErrorView({ refresh() }, "网络错误")
                        } else {
                            showDataErrorView {
                                refresh()
                            }
                        }
                    } else {
                        showDataErrorView {
                            refresh()
                        }
                    }
                    cancelProgressDialog()
                }

            })
    }

    override fun onBackPressed(): Boolean {
        return BackHandleHelper.handleBackPress(this)
    }

    /**
     * Builds a new list on each read, holding only the person rows from every page loaded so far.
     */
    val users: List<RosterBean> get() {
        val mUsers: MutableList<RosterBean> = ArrayList()
        val data = chooseOrgsAdapter.data
        for (i in data) {
            if (i.itemType == 0) {
                val rosterBean = i as RosterBean
                mUsers.add(rosterBean)
            }
        }
        return mUsers
    }

    companion object {
        /**
         * Keys must match those read in initDataView; a null roomid or paramsBean is stored as
         * null and becomes an empty string or a default PickParam there.
         */
        fun newInstance(
            orgId: String,
            title: String,
            roomid: String?,
            paramsBean: PickParam?

        ): ChooseContactFragment {

            val args = Bundle()
            val fragment = ChooseContactFragment()
            args.putString("orgId", orgId)
            args.putString("title", title)
            args.putString("roomID", roomid)
            args.putSerializable("selectedpeopleparambean", paramsBean)
            fragment.arguments = args
            return fragment
        }
    }
}
