/*
 * Loads the pubplat list from PubPlatClient and shows it as a RecyclerView with one adapter item
 * per category, linked to a scrollable TabLayout of category names. Above the list sits a grid of
 * up to four recently used entries, read as JSON from a per-user saver. lazyLoadData shows the
 * saved grid first and then fetches the list. On success, initData groups the items, rewrites the
 * matching saved entries, rebuilds the tabs and the grid, and feeds the adapter. Selecting a tab
 * scrolls the list through moveToPosition, and touch scrolling moves the tab back; the
 * isRecyclerScroll flag keeps these two directions from fighting.
 */
package com.garnedor.mp.pubplatkit.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.garnedor.mp.pubplatkit.R
import com.garnedor.mp.pubplatkit.adapter.PubPlatAdapter
import com.garnedor.mp.pubplatkit.adapter.PubPlatSubAdapter
import com.garnedor.mp.pubplatkit.databinding.PubplatFragmentBinding
import com.garnedor.mp.pubplatkit.viewmodel.PubPlatViewModel
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.ext.view.invisible
import com.garnedor.mp.sdk.core.ext.view.visible
import com.garnedor.mp.sdk.core.ext.view.visibleOrGone
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.base.fragment.MPBaseVmDbFragment
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.customview.recyclerview.FullyGridLayoutManager
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.therouter.TheRouter

/**
 * description: 公众号列表
 */
class PubPlatFragment :
    MPBaseVmDbFragment<PubPlatViewModel, PubplatFragmentBinding>() {
    override fun setupDataView() = R.layout.pubplat_fragment

    /**
     * Holds one entry per category, in the same order as the tabs. It is created lazily and reused
     * across reloads, and onError checks its size to see whether an earlier load already filled
     * it.
     */
    val pubplatAdapter: PubPlatAdapter by lazy {
        PubPlatAdapter()
    }
    /**
     * Target of a pending second scroll step. moveToPosition sets it together with canScroll when
     * the target lies below the last visible item.
     */
    private var scrollToPosition = 0
    private var canScroll = false
    /**
     * Picks the pull-to-refresh spinner colour from the stored "theme" value; an empty or
     * unrecognised value falls back to orange.
     */
    private fun initRefresh() {
        val currentTheme =
            PublicTool.getDefaultSaver().getString("theme")//获取当前主题
        if (TextUtils.isEmpty(currentTheme)) {
            mDatabind.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        } else {
            if (currentTheme == "blueTheme") {
                mDatabind.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_blue)
            } else if (currentTheme == "redTheme") {
                mDatabind.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_red)
            } else {
                mDatabind.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
            }
        }
        // Pull-to-refresh reloads without the progress dialog, since the spinner already shows
        // progress.
        mDatabind.swipeRefreshLayout.setOnRefreshListener { getPubPlatList(showDialog = false) }

    }

    private fun initRecyclerView() {
        // Captured once for both callbacks. onScrolled dereferences it with !!, so the list must
        // have a LinearLayoutManager before any scroll happens.
        val layoutManager = mDatabind.listPubplat.layoutManager as LinearLayoutManager?
        mDatabind.listPubplat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Finishes the two-step scroll once the first smooth scroll settles. canScroll is
                // cleared before the call, so moveToPosition only re-arms it if the target is
                // still off screen.
                if (canScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    canScroll = false
                    moveToPosition(layoutManager, recyclerView, scrollToPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only scrolls that began with a touch move the tab. Tab-driven scrolls clear this
                // flag, so the programmatic scroll cannot drag the tab back to an intermediate
                // category.
                if (isRecyclerScroll) {
                    // The first visible adapter position is used as the tab index, which lines up
                    // as long as each categoryId has a single categoryName.
                    val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition()
                    if (lastPos != firstVisibleItemPosition) {
                        mDatabind.tlPubPlatTypes.setScrollPosition(
                            firstVisibleItemPosition,
                            0f, true
                        )
                    }
                    // lastPos stops setScrollPosition from being called again while the first
                    // visible item stays the same.
                    lastPos = firstVisibleItemPosition
                }

            }
        })
        mDatabind.listPubplat.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isRecyclerScroll = true
            }
            //返回值设为false，表示手势事件继续在原view id 中传递
            false
        }
        mDatabind.listPubplat.adapter = pubplatAdapter
    }

    private var isRecyclerScroll = false
    private var lastPos = 0
    /**
     * Fetches the list with the argument "0". The progress dialog is shown only when showDialog is
     * true, and the success and error paths both stop the refresh spinner and close the dialog.
     */
    fun getPubPlatList(showDialog: Boolean) {
        mDatabind.swipeRefreshLayout.visible()
        PubPlatClient.getPubPlatList("0", object : ResultCallback<List<PubPlatBean>> {
            override fun onStart() {
                if (showDialog) AppDialogUtil.getInstance(mActivity)
                    .showProgressDialog("加载中")
            }

            override fun onSuccess(data: List<PubPlatBean>?) {
                // An empty, non-null list shows the empty view. A null list takes the else branch,
                // but initData then hides the refresh layout.
                if (data != null && data.isEmpty()) {
                    mDatabind.svHttpNoticeView.visible()
                    mDatabind.httpNoticeView.showEmptyView()
                    mDatabind.swipeRefreshLayout.invisible()
                } else {
                    mDatabind.svHttpNoticeView.visibility = View.GONE
                    mDatabind.swipeRefreshLayout.visible()
                }
                initData(data)
                mDatabind.swipeRefreshLayout.isRefreshing = false
                AppDialogUtil.getInstance(mActivity).cancelProgressDialog()
            }

            override fun onError(throwable: Exception) {
                mDatabind.svHttpNoticeView.visible()
                mDatabind.httpNoticeView.showLoadError {
                    // Retrying from the error view reloads with the dialog shown.
                    getPubPlatList(true)
                }
                mDatabind.swipeRefreshLayout.invisible()
                mDatabind.swipeRefreshLayout.isRefreshing = false
                // With nothing loaded before, the list area is collapsed to gone. Otherwise it
                // stays invisible and keeps its space.
                if (pubplatAdapter.data.size<1)mDatabind.swipeRefreshLayout.gone()
                AppDialogUtil.getInstance(mActivity).cancelProgressDialog()
            }
        })
    }

    /**
     * Reads the "usedApps" JSON from the saver keyed by company id and user id, and hides the
     * section when it is empty. Entries with a lastUseTime of 0 are dropped and the order is
     * reversed, so the last stored entry comes first, capped at four. For example, six stored
     * entries a..f become f, e, d, c.
     */
    private fun initCommonlyUsedPubPlatList() {
        val content =
            PublicTool.getSaver(
                SDKInit.getUser().compId,
                SDKInit.getUser().uid
            ).getString("usedApps")
        mDatabind.rlCommonlyUsedPubplat.visibleOrGone(!TextUtils.isEmpty(content))
        if (!TextUtils.isEmpty(content)) {
            val recentlyUsed = GsonUtils.fromJson<List<PubPlatBean>>(
                content,//最近使用
                object : TypeToken<List<PubPlatBean>>() {}.type
            )!!.filter { 0L != it.lastUseTime }.reversed()
            val recentlyUsedLimit =
                if (recentlyUsed.size > 4) recentlyUsed.subList(
                    0,
                    4
                ) else recentlyUsed//不超过4个

            // The grid adapter needs an MPBaseActivity, so the grid is only filled when the host
            // is one.
            if (mActivity is MPBaseActivity<*>) {
                mDatabind.rvCommonlyUsedPubplat.layoutManager =
                    FullyGridLayoutManager(mActivity, 4)
                mDatabind.rvCommonlyUsedPubplat.adapter =
                    PubPlatSubAdapter(recentlyUsedLimit, mActivity as MPBaseActivity<*>)
            }
        }

    }

    /**
     * Groups items by categoryId in order of first appearance, with hashMap mapping each
     * categoryId to its group index. For example, A(cat1), B(cat2), C(cat1) gives itemList [[A,
     * C], [B]] and typeList [name1, name2].
     */
    fun initData(data: List<PubPlatBean>?) {
        if (data.isNullOrEmpty()) {
            mDatabind.swipeRefreshLayout.gone()
            return
        }
        val lastLoadSaver =
            PublicTool.getSaver("", UICoreConst.HEAD_SPNAME)
        val hashMap: MutableMap<String?, Int> = HashMap()
        val itemList: MutableList<ArrayList<PubPlatBean>> =
            ArrayList()
        val typeList: MutableList<String?> = ArrayList()
        data?.forEach { item ->
            updateCommonlyUsedPubplat(item)
            // Records each item's modifyTime under its pubID in the HEAD_SPNAME saver.
            lastLoadSaver.putString(item.pubID, item.modifyTime)
            val categoryId = item.categoryId
            //分类名称不重复则加入
            if (!typeList.contains(item.categoryName)) {
                typeList.add(item.categoryName)
            }
            // A categoryId not yet in the map reads as -1, which starts a new group.
            if ((hashMap[categoryId] ?: -1) < 0) {
                hashMap[categoryId] = itemList.size
                val items = ArrayList<PubPlatBean>()
                items.add(item)
                itemList.add(items)
            } else {
                val position = hashMap[categoryId]
                var items: ArrayList<PubPlatBean>? = itemList[position!!]
                if (items == null) items = ArrayList()
                items.add(item)
                itemList[position] = items
            }
        }

        // The grid is rebuilt after the loop so it reads the entries that
        // updateCommonlyUsedPubplat just rewrote.
        initCommonlyUsedPubPlatList()
        initPubPlatTypeTabs(typeList)
        pubplatAdapter.setNewData(itemList)
    }

    /**
     * Replaces any saved entry with the same pubID by the freshly fetched item, keeping the saved
     * lastUseTime and list slot. Items that were never saved are not added, and the saver is
     * parsed and rewritten once per fetched item.
     */
    private fun updateCommonlyUsedPubplat(it: PubPlatBean) {
        val commonlyUsedSaver =
            PublicTool.getSaver(
                SDKInit.getUser().compId,
                SDKInit.getUser().uid
            )
        val content: String? = commonlyUsedSaver.getString("usedApps")
        if (!TextUtils.isEmpty(content)) {
            val recentlyUsed = GsonUtils.fromJson<MutableList<PubPlatBean>>(
                content,
                object : TypeToken<List<PubPlatBean>>() {}.type
            )!!
            val oldList =
                recentlyUsed.filter { bean -> bean.pubID == it.pubID }
            oldList.forEach { oldItem ->
                it.lastUseTime = oldItem.lastUseTime//原先的时间要恢复
                // The index is taken before removal so the fresh item goes back into the same
                // slot.
                val indexOld = recentlyUsed.indexOf(oldItem)
                recentlyUsed.remove(oldItem)
                if (indexOld >= 0) {
                    recentlyUsed.add(indexOld, it)
                } else {
                    recentlyUsed.add(it)
                }
            }
            commonlyUsedSaver.putString("usedApps", GsonUtils.toJson(recentlyUsed))
        }
    }

    /**
     * Tabs are rebuilt from scratch on every load, in first-appearance order of category names.
     */
    private fun initPubPlatTypeTabs(typeList: MutableList<String?>) {
        mDatabind.tlPubPlatTypes.removeAllTabs()
        for (type in typeList) {
            mDatabind.tlPubPlatTypes.addTab(
                mDatabind.tlPubPlatTypes.newTab()
                    .setText(type)
            )
        }
        mDatabind.deviderPubplatList.visible()
        mDatabind.tlPubPlatTypes.setOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The scroll is posted so it runs after the pending layout pass. isRecyclerScroll
                // is cleared first so onScrolled leaves the selected tab alone.
                mDatabind.listPubplat.post {
                    isRecyclerScroll = false
                    val tabPosition = tab.position
                    moveToPosition(
                        mDatabind.listPubplat.layoutManager as LinearLayoutManager?,
                        mDatabind.listPubplat, tabPosition
                    )
                }
            }

        })
    }

    /**
     * Brings the item at position to the top in one of three ways. Take first visible 2 and last
     * visible 6. Target 1 is reached by a plain smooth scroll upward. Target 4 is on screen as
     * child 2, so the list scrolls by that child's top offset. Target 9 is first scrolled into
     * view at the bottom edge, then the idle listener calls this again, and the now-visible case
     * moves it to the top.
     */
    fun moveToPosition(
        manager: LinearLayoutManager?,
        mRecyclerView: RecyclerView?,
        position: Int
    ) {
        //第一个可见位置
        val firstItem = manager!!.findFirstVisibleItemPosition()
        //最后一个可见位置
        val lastItem = manager.findLastVisibleItemPosition()
        if (position <= firstItem) {
            //在第一个可见位置之前,表示项在最上面的可见项之前
            mRecyclerView!!.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            //在屏幕中
            val top = mRecyclerView!!.getChildAt(position - firstItem).top
            //smoothScrollBy代表滚动的距离   0 代表水平方向滚动的距离  top是要滚动的距离
            mRecyclerView.smoothScrollBy(0, top)
        } else {
            //在最后一个可见位置之后，表示项在列表的最后面，屏幕外
            //先把这一项移动到顶部，再滑动到它的位置
            mRecyclerView!!.smoothScrollToPosition(position)
            scrollToPosition = position
            canScroll = true
        }
    }

    /**
     * Event type 10013 rebuilds the recently used grid and redraws the list. The !! means a null
     * event throws.
     */
    override fun receiveEvent(event: MessageEventSDK?) {
        when (event!!.eventType) {
            10013 -> {
                initCommonlyUsedPubPlatList()
                pubplatAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The manage entry is shown only when the manifest meta-data "ENABLE_MY_PUBPLAT" is true
     * (default false), and clicking it routes to the manage screen.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.svHttpNoticeView.gone()
        mDatabind.tlPubPlatTypes.tabMode = TabLayout.MODE_SCROLLABLE
        initRecyclerView()
        mDatabind.tvPubplatManage.visibleOrGone(
            AppUtil.getMetaDataBoolean(requireActivity(), "ENABLE_MY_PUBPLAT", false)
        )//是否显示我的
        mDatabind.tvPubplatManage.setOnClickListener {
            //公众号
            TheRouter.build("/pubplat/pubplatManageActivity").navigation()
        }
    }

    /**
     * initRefresh attaches the refresh listener before the first load. The grid is filled from
     * saved data before the network call and then rebuilt in initData.
     */
    override fun lazyLoadData() {
        initRefresh()
        hideNoticeView()
        initCommonlyUsedPubPlatList()
        getPubPlatList(showDialog = true)
        mDatabind.appbarLayout.setExpanded(true)//滚动到最顶部
    }

    /**
     * Left empty because loading is shown through AppDialogUtil and the refresh spinner instead.
     */
    override fun showLoading(message: String) {
    }

    override fun dismissLoading() {
    }

    override fun createObserver() {
    }
}
