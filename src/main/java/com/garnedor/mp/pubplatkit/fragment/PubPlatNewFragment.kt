/*
 * Loads a list of apps from PubPlatClient and shows them in a RecyclerView, grouped by category.
 * lazyLoadData sets the refresh colours, reads the stored used-apps list and starts the first
 * fetch with a progress dialog. A successful fetch switches between the empty view and the list,
 * then initData groups the beans. While grouping, initData also writes each fresh bean into the
 * per-user "usedApps" store and records its modifyTime. The scroll flags let moveToPosition finish
 * a long jump in a second step, driven by the scroll listener.
 */
package com.garnedor.mp.pubplatkit.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.garnedor.mp.pubplatkit.R
import com.garnedor.mp.pubplatkit.adapter.PubPlatAdapter
import com.garnedor.mp.pubplatkit.databinding.PubplatNewFragmentBinding
import com.garnedor.mp.pubplatkit.viewmodel.PubPlatViewModel
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.ext.view.invisible
import com.garnedor.mp.sdk.core.ext.view.visible
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.base.fragment.MPBaseVmDbFragment
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.util.AppDialogUtil
import java.lang.reflect.Type

class PubPlatNewFragment : MPBaseVmDbFragment<PubPlatViewModel, PubplatNewFragmentBinding>() {

    /**
     * RecyclerView滑动状态
     */
    private var scrollToPosition = 0
    /**
     * Set by moveToPosition when the target lies past the last visible item; the scroll listener
     * clears it on the next scroll-state change.
     */
    private var canScroll = false
    /**
     * Becomes true on the first touch-down on the list, and from then on onScrolled tracks
     * lastPos.
     */
    private var isRecyclerScroll = false
    /**
     * The first visible position, recorded only after the user has touched the list.
     */
    private var lastPos = 0

    /**
     * Created on first access, which is in initRecyclerView, so every later call uses that same
     * adapter.
     */
    val pubplatAdapter: PubPlatAdapter by lazy { PubPlatAdapter() }

    /**
     * Left empty because this fragment shows its progress through AppDialogUtil instead of the
     * base class's loading UI.
     */
    override fun dismissLoading() {
    }

    override fun showLoading(message: String) {
    }

    override fun setupDataView(): Int = R.layout.pubplat_new_fragment

    override fun initView(savedInstanceState: Bundle?) {
        // The notice view stays hidden until the first load result decides between the list, the
        // empty view and the error view.
        mDatabind.svHttpNoticeView.gone()
        initRecyclerView()
    }

    override fun lazyLoadData() {
        initRefresh()
        hideNoticeView()
        initCommonlyUsedPubPlatList()
        // Passes true so the first load shows the "加载中" progress dialog.
        getPubPlatList(true)
    }

    private fun initRefresh() {
        val theme = PublicTool.getDefaultSaver().getString("theme")
        // An empty or unrecognised theme value falls back to the orange colour scheme.
        if (TextUtils.isEmpty(theme)) {
            mDatabind.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        } else {
            if (theme == "blueTheme") {
                mDatabind.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_blue)
            } else if (theme == "redTheme") {
                mDatabind.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_red)
            } else {
                mDatabind.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
            }
        }
        mDatabind.swipeRefreshLayout.setOnRefreshListener {
            // Passes false because the swipe indicator already shows that loading is in progress.
            getPubPlatList(false)
        }
    }

    override fun createObserver() {

    }

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        // Read once here; onScrolled asserts that it is non-null, so the layout must give the list
        // a LinearLayoutManager.
        val layoutManager = mDatabind.listPubplat.layoutManager as LinearLayoutManager?
        mDatabind.listPubplat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (canScroll) {
                    canScroll = false
                    // Calls moveToPosition again once the first long scroll has changed state; by
                    // then the target should be on screen, so the fine adjustment can run.
                    moveToPosition(layoutManager, recyclerView, scrollToPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isRecyclerScroll) {
                    val firstVisibleItemPosition =
                        layoutManager!!.findFirstVisibleItemPosition()
                    if (lastPos != firstVisibleItemPosition) {
                        lastPos = firstVisibleItemPosition
                    }
                }
            }
        })
        mDatabind.listPubplat.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                isRecyclerScroll = true
            }
            // Returns false so the touch still reaches the RecyclerView and scrolling works
            // normally.
            false
        }
        mDatabind.listPubplat.adapter = pubplatAdapter
    }

    /**
     * 获取全部应用
     */
    fun getPubPlatList(showDialog: Boolean) {
        mDatabind.swipeRefreshLayout.visible()
        PubPlatClient.getPubPlatList("0", object : ResultCallback<List<PubPlatBean>> {
            override fun onSuccess(pubPlatBeans: List<PubPlatBean>?) {
                // A null list takes the else branch, which shows the refresh layout, but initData
                // then hides it again, so after null both the list and the notice view stay
                // hidden.
                if (pubPlatBeans != null && pubPlatBeans.isEmpty()) {
                    mDatabind.svHttpNoticeView.visible()
                    mDatabind.httpNoticeView.showEmptyView()
                    mDatabind.swipeRefreshLayout.invisible()
                } else {
                    mDatabind.svHttpNoticeView.visibility = View.GONE
                    mDatabind.swipeRefreshLayout.visible()
                }
                initData(pubPlatBeans)
                mDatabind.swipeRefreshLayout.isRefreshing = false
                AppDialogUtil.getInstance(mActivity).cancelProgressDialog()
            }

            override fun onError(e: Exception) {
                mDatabind.svHttpNoticeView.visible()
                // The retry action reloads with the progress dialog.
                mDatabind.httpNoticeView.showLoadError {
                    getPubPlatList(true)
                }
                mDatabind.swipeRefreshLayout.invisible()
                mDatabind.swipeRefreshLayout.isRefreshing = false
                // The refresh layout is hidden (gone) only when the adapter has no data; if
                // earlier data exists it is only made invisible.
                if (pubplatAdapter.data.size < 1) {
                    mDatabind.swipeRefreshLayout.gone()
                }
                AppDialogUtil.getInstance(mActivity).cancelProgressDialog()
            }

            override fun onStart() {
                // The dialog is shown only for first loads and retries, never for pull-to-refresh.
                if (showDialog) {
                    AppDialogUtil.getInstance(mActivity)
                        .showProgressDialog("加载中")
                }
            }
        })

    }


    /**
     * 初始化常用应用列表
     */
    private fun initCommonlyUsedPubPlatList() {
        val saver = PublicTool.getSaver(
            SDKInit.getUser().compId,
            SDKInit.getUser().uid
        )
        val pubPlatBeansStr = saver.getString("usedApps")
        if (!TextUtils.isEmpty(pubPlatBeansStr)) {
            val type: Type =
                object : TypeToken<List<PubPlatBean?>?>() {}.type
            val pubPlatBeans: List<PubPlatBean> = GsonUtils.fromJson(pubPlatBeansStr, type)
            // Drops entries whose lastUseTime is 0, reverses the rest and keeps at most four, so
            // six valid stored entries give the last four in reverse order.
            val copy = pubPlatBeans.filter {
                0L != it.lastUseTime
            }.reversed()
            val limitpubPlatBeans = if (copy.size > 4) {
                copy.subList(0, 4)
            } else {
                copy
            }
            val isBaseActivity = mActivity is MPBaseActivity<*>
        }
    }

    /**
     * 初始化应用列表
     */
    fun initData(pubPlatBeans: List<PubPlatBean>?) {
        // Returns before the adapter is updated, so on null or empty input the adapter keeps
        // whatever it showed before.
        if (pubPlatBeans.isNullOrEmpty()) {
            mDatabind.swipeRefreshLayout.gone()
            return
        }

        // A shared store that maps each pubID to the modifyTime from the latest fetch.
        val saver = PublicTool.getSaver("", UICoreConst.HEAD_SPNAME)
        //初始化全部应用的map(category-pubplat)
        val positionMap: MutableMap<String, Int> = HashMap()
        val plats: MutableList<MutableList<PubPlatBean>> = ArrayList()
        //初始化应用类型tab的标签list
        val platTypeList: MutableList<String> = ArrayList()

        // Groups beans by categoryId in first-seen order: categories A, B, A give plats [[a1, a2],
        // [b1]] and positionMap {A: 0, B: 1}. Tab names are de-duplicated by categoryName in the
        // same way.
        for (pubPlatBean in pubPlatBeans!!) {

            val modifyTime = pubPlatBean.modifyTime
            // Called for every bean, and each call reads, parses and rewrites the whole "usedApps"
            // string.
            updateCommonlyUsedPubplat(pubPlatBean)
            saver.putString(pubPlatBean.pubID, modifyTime)
            val categoryId = pubPlatBean.categoryId
            if (!platTypeList.contains(pubPlatBean.categoryName)) {
                platTypeList.add(pubPlatBean.categoryName)
            }
            var position = positionMap[categoryId]
            position = position ?: -1
            if (position < 0) {
                positionMap[categoryId] = plats.size
                val allPlats: MutableList<PubPlatBean> = ArrayList()
                allPlats.add(pubPlatBean)
                plats.add(allPlats)
            } else {
                val allMyPlats: MutableList<PubPlatBean> =
                    plats[position] ?: ArrayList()
                allMyPlats.add(pubPlatBean)
                plats[position] = allMyPlats
            }
        }
        // Runs after the loop so it reads "usedApps" as updated with the fresh beans.
        initCommonlyUsedPubPlatList()

        initPubPlatTypeTabs(platTypeList)

        pubplatAdapter.setNewData(plats)

    }

    /**
     * 用最新的应用信息替换常用应用中的同一应用，保留其最后使用时间
     */
    private fun updateCommonlyUsedPubplat(pubPlatBean: PubPlatBean) {
        val saver = PublicTool.getSaver(
            SDKInit.getUser().compId,
            SDKInit.getUser().uid
        )
        val pubPlatBeansStr = saver.getString("usedApps")
        if (!TextUtils.isEmpty(pubPlatBeansStr)) {
            val type: Type = object : TypeToken<List<PubPlatBean?>?>() {}.type
            val pubPlatBeans: MutableList<PubPlatBean> =
                GsonUtils.fromJson(pubPlatBeansStr, type)
            val sameApps = arrayListOf<PubPlatBean>()
            for (bean in pubPlatBeans) {
                if (bean.pubID == pubPlatBean.pubID) {
                    sameApps.add(bean)
                }
            }
            // Each stored entry with the same pubID is replaced at its own index by the fresh
            // bean, which first takes that entry's lastUseTime. If indexOf returns -1, the fresh
            // bean is appended instead.
            for (commonlyUsedBean in sameApps) {
                pubPlatBean.lastUseTime = commonlyUsedBean.lastUseTime
                val index = pubPlatBeans.indexOf(commonlyUsedBean)
                pubPlatBeans.remove(commonlyUsedBean)
                if (index >= 0) {
                    pubPlatBeans.add(index, pubPlatBean)
                } else {
                    pubPlatBeans.add(pubPlatBean)
                }
            }
            // The list is written back even when no entry matched.
            saver.putString(
                "usedApps",
                GsonUtils.toJson(pubPlatBeans)
            )
        }
    }

    /**
     * 初始化应用类型的tab
     */
    private fun initPubPlatTypeTabs(pubPlatTypes: List<String>) {
    }

    /**
     * Example: visible items 3 to 8. Target 2 is reached with smoothScrollToPosition. Target 5
     * scrolls by the top of child 2, which brings it to the top. Target 12 is first scrolled into
     * view, then canScroll lets the listener call this method again to align it.
     */
    fun moveToPosition(
        manager: LinearLayoutManager?,
        mRecyclerView: RecyclerView?,
        position: Int
    ) {
        val firstItem = manager!!.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        if (position <= firstItem) {
            //目标位置在第一个可见位置之前，直接移动
            mRecyclerView!!.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            // getChildAt counts only attached children, so the adapter position is turned into a
            // child index by subtracting firstItem.
            val top = mRecyclerView!!.getChildAt(position - firstItem).top
            //目标位置在第一个和最后一个可见位置之间，移动一段距离
            mRecyclerView.smoothScrollBy(0, top)
        } else {
            //目标位置在最后一个可见位置之后，先移动，滚动停止后再调整
            mRecyclerView!!.smoothScrollToPosition(position)
            scrollToPosition = position
            canScroll = true
        }
    }

    override fun receiveEvent(event: MessageEventSDK?) {
        // The event is asserted non-null. Type 10013 rereads the used apps and redraws every row.
        when (event!!.eventType) {
            10013 -> {
                initCommonlyUsedPubPlatList()
                pubplatAdapter.notifyDataSetChanged()
            }
        }
    }
}
