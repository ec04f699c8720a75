/*
 * Shows one level of an organisation tree as a paged, checkable list inside ChooseOrgsActivity,
 * and opens a new instance of itself for each sub-organisation the user drills into. On first view
 * it may call getAllOrgs to cache the org list and recompute parent states, then pages this
 * level's children through getData and getOrgsList. Selection is shared by every instance through
 * AllSelectLiveData, a map of fully selected orgs by ID, and HalfSelectLiveData, a set of partly
 * selected IDs. Each instance observes both and redraws on any change, so checkboxes stay
 * consistent across levels.
 */
package com.garnedor.mp.contactkit.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.activity.ChooseOrgsActivity
import com.garnedor.mp.contactkit.adapter.ChooseOrgsAdapter
import com.garnedor.mp.contactkit.data.AllSelectLiveData
import com.garnedor.mp.contactkit.data.HalfSelectLiveData
import com.garnedor.mp.contactkit.data.OrgsLiveData
import com.garnedor.mp.contactkit.data.OrgsUtil
import com.garnedor.mp.sdk.basebusiness.bean.OrganiseBean
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.contact.client.ContactClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.net.model.PageDTO
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.base.MPBaseFragment
import com.garnedor.mp.uicore.comm.PageInfo
import com.garnedor.mp.uicore.util.AppDialogUtil
import java.io.Serializable

class ChooseOrgsFragment : MPBaseFragment() {
    var orgId: String? = null
        private set
    var fragmentTitle: String? = null
        private set
    private var paramsBean: PickParam? = null
    /**
     * Kept as a string because ContactClient takes the page size as text; it is parsed to an int
     * for preLoadNumber and for the end-of-data check in onSuccess.
     */
    val PAGE_SIZE = "20"
    private var rvOrganizationList: RecyclerView? = null
    private var srlChooseList: SwipeRefreshLayout? = null
    val chooseOrgsAdapter: ChooseOrgsAdapter by lazy { ChooseOrgsAdapter() }

    /**
     * initDataView can run again when the view is recreated; only the first run reads arguments,
     * registers observers and loads data, and later runs just reattach the existing adapter so
     * loaded rows survive.
     */
    private var isFirst = true
    /**
     * Page counter for getOrgsList: advanced after each successful page and reset by refresh.
     */
    private val pageInfo: PageInfo

    init {
        pageInfo = PageInfo()
    }

    override fun setupDataView(): Int {
        return R.layout.mp_contact_fragment_choose_list
    }

    override fun initDataView() {
        rvOrganizationList = findViewById<View>(R.id.list_listdatafragment) as RecyclerView
        srlChooseList = findViewById<View>(R.id.refreshLoadmoreLayout) as SwipeRefreshLayout
        if (isFirst) {
            // Without arguments, orgId and title fall back to empty strings and paramsBean to a
            // default PickParam.
            orgId = if (arguments == null) "" else requireArguments().getString("orgId")
            fragmentTitle = if (arguments == null) "" else requireArguments().getString("title")
            paramsBean = if (arguments == null) PickParam() else requireArguments().getSerializable("selectedpeopleparambean") as PickParam

            // Both observers are bound to this fragment's lifecycle, so a selection change
            // published from any level redraws this list.
            AllSelectLiveData.get().observe(this, Observer { map ->
                if (chooseOrgsAdapter != null) {
                    chooseOrgsAdapter.notifyDataSetChanged()
                }
            })
            HalfSelectLiveData.get().observe(this, Observer { set ->
                if (chooseOrgsAdapter != null) {
                    chooseOrgsAdapter.notifyDataSetChanged()
                }
            })
            initAdapter()
            setListener()
            srlChooseList!!.isEnabled = false
            // A cached org with a non-empty orgID means the full tree is already loaded, so this
            // level is fetched directly; otherwise getAllOrgs runs first and calls getData itself
            // when done.
            if (OrgsLiveData.get().value != null) {
                val organiseBean = OrgsLiveData.get().value!!
                if ("" != organiseBean.orgID) {
                    getData(orgId)
                } else {
                    getAllOrgs()
                }
            } else {
                getAllOrgs()
            }
            isFirst = false
        } else {
            rvOrganizationList!!.layoutManager = LinearLayoutManager(SDKInit.getContext())
            rvOrganizationList!!.adapter = chooseOrgsAdapter
        }
    }

    private fun initAdapter() {
        // Clears any rows left from an earlier binding before the adapter is attached again.
        chooseOrgsAdapter.setNewData(null)
        rvOrganizationList!!.layoutManager = LinearLayoutManager(SDKInit.getContext())
        chooseOrgsAdapter.bindToRecyclerView(rvOrganizationList)
        //根据是否铺满来设置加载更多
        chooseOrgsAdapter.disableLoadMoreIfNotFullPage()
        //使得recyclerview第一个item显示加载更多
        chooseOrgsAdapter.preLoadNumber = Integer.parseInt(PAGE_SIZE)
        chooseOrgsAdapter.setOnLoadMoreListener { loadMore() }
        // Load more stays off until the first page succeeds, because onSuccess and onError turn it
        // back on.
        chooseOrgsAdapter.setEnableLoadMore(false)
        rvOrganizationList!!.adapter = chooseOrgsAdapter
    }

    private fun loadMore() {
        getData(orgId)
    }

    protected fun setListener() {
        // Checkbox taps toggle the tapped org together with the orgs returned by getSubOrgs for
        // it.
        chooseOrgsAdapter.onItemChildClickListener = OnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.person_checkbox) {
                val organiseBean = adapter.getItem(position) as OrganiseBean
                val orgsUtil = OrgsUtil()
                // Casts assume AllSelectLiveData holds a LinkedHashMap and HalfSelectLiveData a
                // HashSet; any other type throws here.
                val orgsMap = AllSelectLiveData.get().value as LinkedHashMap<String, OrganiseBean>
                if (mActivity is ChooseOrgsActivity) {
                    val activity = mActivity as ChooseOrgsActivity
                    val organizations = orgsUtil.getSubOrgs(organiseBean)
                    orgsUtil.getParentOrgs(organiseBean)
                    // An org already fully selected is deselected, and it and each listed sub-org
                    // are dropped from both the full map and the half set.
                    if (orgsMap.containsKey(organiseBean.orgID)) {
                        val half = HalfSelectLiveData.get().value as HashSet<String>
                        orgsMap.remove(organiseBean.orgID)
                        half.remove(organiseBean.orgID)
                        for (bean in organizations) {
                            orgsMap.remove(bean.orgID)
                            half.remove(bean.orgID)
                        }
                        // The same mutated objects are set again so that LiveData notifies every
                        // observing fragment.
                        AllSelectLiveData.get().value = orgsMap
                        HalfSelectLiveData.get().value = half
                        chooseOrgsAdapter.notifyDataSetChanged()
                    } else {
                        if (paramsBean != null) { //最大可选人数判断
                            val addedMembersAdapter = activity.addedMembersAdapter
                            // The limit is the item count in the activity's addedMembersAdapter;
                            // for example, with maxCount 5 and five items present, the tap only
                            // shows a toast and changes nothing.
                            if (addedMembersAdapter!!.getDatas().size >= paramsBean!!.maxCount) {
                                activity.toastShort("最多只能选择" + paramsBean!!.maxCount + "人")
                                return@OnItemChildClickListener
                            }
                        }

                        val half = HalfSelectLiveData.get().value as HashSet<String>
                        orgsMap[organiseBean.orgID] = organiseBean
                        // An org that becomes fully selected can no longer be half-selected, so
                        // its ID and each sub-org's ID leave the half set.
                        half.remove(organiseBean.orgID)
                        for (bean in organizations) {
                            orgsMap[bean.orgID] = bean
                            half.remove(bean.orgID)
                        }
                        AllSelectLiveData.get().value = orgsMap
                        HalfSelectLiveData.get().value = half
                        chooseOrgsAdapter.notifyDataSetChanged()
                    }
                    // Runs after both branches so the tapped org's parents are handled once the
                    // map and set are updated.
                    orgsUtil.handleFatherOrgs(organiseBean)
                }
            }
        }
        chooseOrgsAdapter.onItemClickListener =
                OnItemClickListener { adapter, view, position ->
                    if (chooseOrgsAdapter.getItemViewType(position) == 1) {
                        val item = adapter.getItem(position) as OrganiseBean
                        if (item.orgsCount > 0) {
                            val title = item.orgName
                            val fragment =
                                    newInstance(item.orgID, title, paramsBean)
                            if (mActivity is ChooseOrgsActivity) (mActivity as ChooseOrgsActivity).addFragment(
                                    fragment,
                                    title
                            )
                        }
                    }
                }
    }

    /**
     * Load more is disabled and the right title hidden until the response decides whether to show
     * it again.
     */
    fun getData(orgID: String?) {
        chooseOrgsAdapter.setEnableLoadMore(false)
        if (mActivity is MPBaseActivity<*>) (mActivity as MPBaseActivity<*>).showRightTitle(false)
        getOrgsList(orgID)
    }

    private fun getOrgsList(orgID: String?) {
        ContactClient.getContactList(orgID, PAGE_SIZE, "" + pageInfo.page, 0, "", object : ResultCallback<PageDTO<OrganiseBean>> {
            override fun onStart() {
                // The progress dialog appears only for the first page; later pages use the
                // adapter's load-more footer.
                if (pageInfo.isFirstPage) {
                    AppDialogUtil.getInstance(mActivity).showProgressDialog("加载中...")
                }
            }

            override fun onSuccess(orgAndPersonPageDTO: PageDTO<OrganiseBean>?) {
                srlChooseList!!.isRefreshing = false
                chooseOrgsAdapter.setEnableLoadMore(true)
                if (mActivity is MPBaseActivity<*>) {
                    // The right title shows only when the first list entry exists with orgsCount
                    // above zero, and then only if paramsBean allows the choose-all button.
                    if (orgAndPersonPageDTO == null || orgAndPersonPageDTO.list == null || orgAndPersonPageDTO.list?.get(0) == null || orgAndPersonPageDTO.list?.get(0)!!.orgsCount <= 0) {
                        (mActivity as MPBaseActivity<*>).showRightTitle(false)
                    } else {
                        (mActivity as MPBaseActivity<*>).showRightTitle(paramsBean!!.isShowChooseAllBtn)
                    }
                }
                // Rows come from the orgs of the first list element, not from the list itself.
                val organiseBean = orgAndPersonPageDTO?.list?.get(0)
                val organizations = organiseBean!!.orgs
                val orgsMap = AllSelectLiveData.get().value as LinkedHashMap<String, OrganiseBean>
                // When the org of this level is already fully selected, its newly loaded children
                // are added to the selection so they show as checked.
                if (orgsMap.containsKey(orgID)) {
                    for (organization in organizations) {
                        orgsMap[organization.orgID] = organization
                    }
                    AllSelectLiveData.get().value = orgsMap
                }
                val organises = ArrayList<MultiItemEntity>()
                organises.addAll(organizations)
                // The first page replaces the rows and shows the empty view if there are none;
                // later pages are appended.
                if (pageInfo.isFirstPage) {
                    chooseOrgsAdapter.setNewData(organises)
                    if (organizations.size < 1) {
                        showEmptyView()
                    }
                } else {
                    chooseOrgsAdapter.addData(organises)
                }
                // With PAGE_SIZE 20, a page of 13 rows ends paging, while exactly 20 completes it
                // and allows another request; an empty orgID always ends paging.
                if (organises.size < Integer.parseInt(PAGE_SIZE) || "" == orgID) {
                    chooseOrgsAdapter.loadMoreEnd()
                } else {
                    chooseOrgsAdapter.loadMoreComplete()
                }
                AppDialogUtil.getInstance(mActivity).cancelProgressDialogImmediately()
                // The page advances only after success, so a failed page is retried with the same
                // number.
                pageInfo.nextPage()
            }

            // Retry from either error view calls refresh, which restarts at the first page.
            override fun onError(e: Exception) {
                srlChooseList!!.isRefreshing = false
                chooseOrgsAdapter.setEnableLoadMore(true)
                chooseOrgsAdapter.loadMoreFail()
                if (e is ApiException) {
                    if (e.code == MPError.NET_NO_CONNECT_ERROR.code) {
                        showNetErrorView(View.OnClickListener { refresh() }, "网络错误")
                    } else {
                        showDataErrorView(View.OnClickListener { refresh() })
                    }
                } else {
                    showDataErrorView(View.OnClickListener { refresh() })
                }
                AppDialogUtil.getInstance(mActivity).cancelProgressDialogImmediately()
            }
        })
    }

    /**
     * Resetting pageInfo makes the next response count as the first page, so it replaces the rows
     * instead of appending them.
     */
    fun refresh() {
        chooseOrgsAdapter.setEnableLoadMore(false)
        pageInfo.reset()
        getData(orgId)
    }

    private fun getAllOrgs() {
        ContactClient.getAllOrgs(object : ResultCallback<PageDTO<OrganiseBean>> {
            override fun onStart() {}
            public override fun onSuccess(allOrgsPageDTO: PageDTO<OrganiseBean>?) {
                if (mActivity is MPBaseActivity<*>) {
                    if (allOrgsPageDTO?.list == null || allOrgsPageDTO.list.size <= 0) {
                        (mActivity as MPBaseActivity<*>).showRightTitle(false)
                    } else {
                        (mActivity as MPBaseActivity<*>).showRightTitle(paramsBean!!.isShowChooseAllBtn)
                    }
                }
                // 去掉没有部门id的项
                val organizations: java.util.ArrayList<OrganiseBean>? = allOrgsPageDTO?.list
                if (organizations != null) {
                    // After a removal the index is stepped back so the shifted element is checked;
                    // with null IDs at 0 and 1, removing index 0 sets i to -1, then 0, which now
                    // holds the former index 1.
                    var i = 0
                    while (i < organizations.size) {
                        if (organizations[i].orgID == null) {
                            organizations.remove(organizations[i])
                            i--
                        }
                        i++
                    }
                }
                //储存所有的部门信息
                OrgsUtil().addAllOrgs(organizations)
                //将所有部门进行id和其对应的值的缓存
                organizations?.forEach { bean -> OrgsLiveData.organiseMap[bean.orgID] = bean }
                //查看已选列表的部门处理选中
                val orgsMap: Map<String, OrganiseBean> = AllSelectLiveData.get().value as LinkedHashMap<String, OrganiseBean>
                // Each already selected org is passed to handleFatherOrgs, so parent states are
                // rebuilt from the existing selection once the cache is filled.
                for (organiseBean in orgsMap.values) {
                    OrgsUtil().handleFatherOrgs(organiseBean)
                }
                // This level is loaded only after the org cache has been filled.
                getData(orgId)
            }

            override fun onError(e: Exception) {
                // Failure retries the whole getAllOrgs call; no progress dialog is shown for this
                // request.
                showDataErrorView(View.OnClickListener { getAllOrgs() })
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Redraws when the fragment becomes visible so checkboxes reflect selections made on other
        // levels.
        if (isVisibleToUser) {
            if (chooseOrgsAdapter != null) {
                chooseOrgsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Collects only view type 1 entries from the adapter, casting each to OrganiseBean; other row
     * types are skipped.
     */
    val orgs: List<OrganiseBean> get() {
        val organises: MutableList<OrganiseBean> = ArrayList()
        for (multiItemEntity in chooseOrgsAdapter.data) {
            if (1 == multiItemEntity.itemType) {
                organises.add(multiItemEntity as OrganiseBean)
            }
        }
        return organises
    }

    companion object {
        /**
         * Bundle keys must match those read in initDataView; paramsBean is stored as Serializable
         * and read back with getSerializable.
         */
        fun newInstance(orgID: String?, title: String, paramsBean: PickParam?): ChooseOrgsFragment {
            val pickeFragment = ChooseOrgsFragment()
            val bundle = Bundle()
            bundle.putString("orgId", orgID)
            bundle.putString("title", title)
            bundle.putSerializable("selectedpeopleparambean", paramsBean as Serializable?)
            pickeFragment.arguments = bundle
            return pickeFragment
        }
    }
}
