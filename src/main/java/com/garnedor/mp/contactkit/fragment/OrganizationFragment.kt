/*
 * Shows an organization tree as a horizontal breadcrumb of levels above a paged list of
 * sub-organizations and users. getData loads one page for an org id through ContactClient, and
 * onSuccess fills or extends organizationAdapter, adds a member-count footer and advances
 * pageInfo. The fields orgId and pageInfo hold the current level and page, and every navigation
 * path sets orgId and resets pageInfo before calling getData. There are three navigation paths: a
 * breadcrumb click trims the levels after the clicked one, an org click in the list pushes a
 * level, and event 10007 goes back.
 */
package com.garnedor.mp.contactkit.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.adapter.OrganizationAdapter
import com.garnedor.mp.contactkit.adapter.OrganizationNameAdapter
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.contact.client.ContactClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.net.model.PageDTO
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK
import com.garnedor.mp.uicore.base.MPBaseFragment
import com.garnedor.mp.uicore.comm.PageInfo
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.util.AppDialogUtil

/**
 * 组织架构tab
 */

class OrganizationFragment : MPBaseFragment() {
    /**
     * Paging cursor shared by every request; it is reset on refresh and level changes, and
     * advanced only in onSuccess.
     */
    internal var pageInfo = PageInfo()
    /**
     * Current level; the empty string is the top level, matching firstPageOrgId and the root
     * breadcrumb item.
     */
    var orgId = ""
        private set
    /**
     * Kept as a string because getContactList takes strings; it is parsed to an int for the
     * preload count and the full-page test.
     */
    val PAGE_SIZE = "20"
    /**
     * Guards the first load and breadcrumb setup so they run once per fragment instance even if
     * initDataView runs again.
     */
    private var isFirst = true

    internal val organizationAdapter by lazy { OrganizationAdapter() }
    private val organizationNameAdapter by lazy { OrganizationNameAdapter() }
    var srlRefresh: SwipeRefreshLayout? = null
    var rvOrganizationList: RecyclerView? = null
    var rvOrganizationInfo: RecyclerView? = null
    /**
     * The empty id marks the top level; isInFirstPage, receiveEvent and the load-more decision
     * compare against it.
     */
    private val firstPageOrgId = ""

    override fun setupDataView(): Int {
        return R.layout.mp_contact_fragment_oranization
    }

    /**
     * 初始化组织层级导航，点击某一级时刷新该级数据并移除其后的层级
     */
    private fun initOrganizationName() {
        val linearLayoutManager1 = LinearLayoutManager(context)
        // 0 is LinearLayoutManager's horizontal orientation, so the breadcrumb scrolls sideways.
        linearLayoutManager1.orientation = 0
        rvOrganizationInfo!!.layoutManager = linearLayoutManager1
        // The root breadcrumb item has an empty orgID, so clicking it reloads the top level.
        val organiseBean = OrganiseBean()
        organiseBean.orgID = ""
        organiseBean.orgName = getString(R.string.mp_contact_total)
        // For breadcrumb [Total, A, B], clicking A (position 1) sets orgId to A's id, reloads page
        // one, and the loop removes only index 2, leaving [Total, A].
        organizationNameAdapter.setOnItemClickListener { adapter, view, position ->

            val data = organizationNameAdapter.data
            val orgID = data[position].orgID
            orgId = orgID
            pageInfo.reset()

            getData(orgId, true)
            // 滚动到当前
            rvOrganizationInfo!!.scrollToPosition(position)
            // 移除当前层级之后的项
            for (i in data.size - 1 downTo position + 1) {
                data.remove(data[i])
            }
            organizationNameAdapter.notifyDataSetChanged()
        }
        rvOrganizationInfo!!.adapter = organizationNameAdapter
        organizationNameAdapter.addData(organiseBean)
    }


    override fun initDataView() {
        rvOrganizationList = findViewById(R.id.lv_organization) as? RecyclerView
        rvOrganizationInfo = findViewById(R.id.rv_organization_name) as? RecyclerView
        srlRefresh = findViewById(R.id.srl_refresh) as? SwipeRefreshLayout
        initAdapter()
        srlRefresh!!.setOnRefreshListener { refresh() }


        if (isFirst) {
            // On the first call orgId is empty, so the top level is requested with the progress
            // dialog.
            getData(orgId, true)
            initOrganizationName()
            isFirst = false
        }
    }


    /**
     * 初始化适配器
     */
    private fun initAdapter() {
        // Starts from an empty list so later setNewData and addData calls have data to replace or
        // extend.
        organizationAdapter.setNewData(ArrayList<OrganiseBean>())
        rvOrganizationList!!.layoutManager = LinearLayoutManager(SDKInit.getContext())
        organizationAdapter.bindToRecyclerView(rvOrganizationList)
        organizationAdapter.disableLoadMoreIfNotFullPage()
        // Pre-loading triggers when as many items remain as one page holds.
        organizationAdapter.setPreLoadNumber(Integer.parseInt(PAGE_SIZE))
        organizationAdapter.setOnLoadMoreListener { loadMore() }
    }

    /**
     * 加载更多的监听
     */

    private fun loadMore() {
        // Unlike refresh, pageInfo is not reset here, so the next page of the current level is
        // requested.
        getData(orgId, false)
    }


    /**
     * 刷新
     */
    fun refresh() {
        // Load-more is disabled while the first page reloads; no dialog is shown because the swipe
        // indicator is already visible.
        organizationAdapter.setEnableLoadMore(false);
        pageInfo.reset()
        getData(orgId, false)
    }


    fun getData(orgId: String, showLoading: Boolean) {
        organizationAdapter.setEnableLoadMore(false);
        ContactClient.getContactList(orgId, PAGE_SIZE, pageInfo.page.toString(), object : ResultCallback<PageDTO<OrganiseBean>> {
            override fun onStart() {
                if (showLoading) {
                    AppDialogUtil.getInstance(mActivity).showProgressDialog("加载中")
                }
            }

            override fun onSuccess(data: PageDTO<OrganiseBean>?) {
                // The response is dropped when the user has moved to another level since the
                // request; this return comes before any paging or UI update.
                if (orgId != this@OrganizationFragment.orgId) {
                    return
                }
                srlRefresh!!.isRefreshing = false
                organizationAdapter.setEnableLoadMore(true);
                // Only the page's first element is read; it carries the member count, the users
                // and the sub-orgs.
                var orgCountDto = data?.list?.firstOrNull()
                if (orgCountDto != null) {
                    val orgId = orgId
                    // The footer is replaced on every page, and a count of 0 still shows.
                    if (orgCountDto.membersCount >= 0) {
                        organizationAdapter.removeAllFooterView()
                        val inflater = LayoutInflater.from(mActivity)
                        val view =
                            inflater.inflate(R.layout.mp_contact_user_count, rvOrganizationList!!.parent as ViewGroup, false)
                        val tvName = view.findViewById<TextView>(R.id.tv_user_count)
                        tvName.text =
                            String.format(resources.getString(R.string.user_count), "" + orgCountDto.membersCount)
                        organizationAdapter.addFooterView(view)

                    }
                    val userBeans = orgCountDto.users
                    val organiseBeans = orgCountDto.orgs
                    // 记录头像修改时间
                    if (data!!.list != null && data.list.size > 0) {
                        if (userBeans != null && userBeans.size > 0) {
                            for (bean in userBeans) {
                                // Stores each user's modifyTime under their userID in the
                                // HEAD_SPNAME saver.
                                PublicTool.getSaver("", UICoreConst.HEAD_SPNAME)
                                    .putString(bean.userID, bean.modifyTime)


                            }
                        }
                    }
                    // Sub-orgs are listed before users.
                    val list = ArrayList<MultiItemEntity>()
                    list.addAll(organiseBeans ?: ArrayList<OrganiseBean>())
                    list.addAll(userBeans ?: ArrayList<RosterBean>())
                    if (pageInfo.isFirstPage) {
                        organizationAdapter.setNewData(list)
                        //空数据处理
                        if (list.isNullOrEmpty()) {
                            showEmptyView()
                        }
                    } else {
                        organizationAdapter.addData(list)
                    }
                    //加载更多完成
                    if (list.size >= PAGE_SIZE.toInt() && orgId != firstPageOrgId) {
                        organizationAdapter.loadMoreComplete()
                    } else {
                        organizationAdapter.loadMoreEnd(true)
                    }
                    // Re-registers the org click handler after each page; the argument is not used
                    // by freshData.
                    freshData(!pageInfo.isFirstPage)
                    setHttpNoticeViewVisiblility(false)
                }
                AppDialogUtil.getInstance(mActivity).cancelProgressDialogImmediately()
                // Runs for every accepted response, including one with no list, so the next load
                // asks for the following page.
                pageInfo.nextPage()
            }

            override fun onError(e: Exception?) {
                srlRefresh!!.isRefreshing = false
                organizationAdapter.setEnableLoadMore(true);
                // Marks the pending load-more as failed; both error views retry through refresh,
                // which starts again from page one.
                organizationAdapter.loadMoreFail()
                if (e is ApiException) {
                    val code = e.code
                    // Only the no-connection code gets the network error view; any other
                    // ApiException or exception gets the data error view.
                    if (code == MPError.NET_NO_CONNECT_ERROR.code) {
                        showNetErrorView({ refresh() }, "网络错误")
                    } else {
                        showDataErrorView { refresh() }
                    }
                } else {
                    showDataErrorView { refresh() }
                }
                AppDialogUtil.getInstance(mActivity).cancelProgressDialogImmediately()
            }
        })
    }


    internal fun freshData(isLoading: Boolean) {
        // Clicking an org in the list appends it to the breadcrumb, makes it current and reloads
        // its first page with the dialog.
        organizationAdapter.setOrangizationClickReturn { organiseBean: OrganiseBean? ->
            if (organiseBean != null) {
                val orgID = organiseBean.orgID
                orgId = orgID
                organizationNameAdapter.addData(organiseBean)
                organizationNameAdapter.notifyDataSetChanged()
                pageInfo.reset()
                getData(orgId, true)
            }
        }
    }

    /**
     * 是否是一级页面
     */
    fun isInFirstPage(): Boolean {
        // The top level is current exactly when orgId is empty.
        return firstPageOrgId == orgId
    }


    /**
     * 接收事件
     */
    override fun receiveEvent(event: MessageEventSDK?) {
        if (event != null) {
            //返回操作
            if (event.eventType == 10007) {
                // After back(), the last remaining breadcrumb item is taken as the level to show.
                organizationNameAdapter.back()
                val data = organizationNameAdapter.data
                if (data.size > 0) {
                    val backItem = data[data.size - 1]
                   pageInfo.reset()
                    //当前已是一级页面则不刷新
                        if(firstPageOrgId != orgId){
                            getData(backItem.orgID,true)
                            orgId = backItem.orgID
                        }


                }

            }
        }

    }

}
