/*
 * Shows the platform app list grouped by category in a RecyclerView, with matching tabs, plus a
 * four-slot strip of "my apps" in either recent-use or custom mode. initDataView sets up refresh
 * and the strip, then calls getPubPlatList, whose success callback hands the beans to initDatas;
 * initDatas groups them, refreshes the cached used-apps entries, rebuilds the strip and tabs, and
 * feeds the adapter. Tab taps and list scrolls drive each other through shared flags:
 * isRecyclerScroll and lastPos for list-to-tab, scrollToPosition and canScroll for a pending
 * second scroll step. The strip mode lives under "my_pubplat_mode" in the per-user saver;
 * switching it or deleting a custom app posts event 10013, which receiveEvent answers by
 * rebuilding the strip.
 */
package com.garnedor.mp.pubplatkit.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.google.gson.reflect.TypeToken
import com.garnedor.mp.pubplatkit.R
import com.garnedor.mp.pubplatkit.adapter.PubPlatManageAdapter
import com.garnedor.mp.pubplatkit.adapter.PubPlatSubAdapter
import com.garnedor.mp.pubplatkit.databinding.PubplatManageActivityBinding
import com.garnedor.mp.pubplatkit.fragment.MyPubplatDialogFragment
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.ext.view.invisible
import com.garnedor.mp.sdk.core.ext.view.visible
import com.garnedor.mp.sdk.core.ext.view.visibleOrGone
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.event.EventBusUtil
import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.customview.recyclerview.FullyGridLayoutManager
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.garnedor.mp.uicore.util.event.MessageEvent

class PubPlatManageAcitivity : PubPlatBaseActivity<PubplatManageActivityBinding>() {
    /**
     * Pending target row, set together with canScroll by moveToPosition when the target lies below
     * the visible range; the scroll listener consumes it once.
     */
    private var scrollToPosition = 0
    private var canScroll = false
    /**
     * First visible row seen by the last user scroll, so the tab indicator is only moved when that
     * row changes.
     */
    private var lastPos: Int = 0
    /**
     * Set true on touch down and false when a tab is picked, so scrolls started by a tab tap do
     * not move the indicator back.
     */
    private var isRecyclerScroll: Boolean = false//是否是用户的滚动事件
    /**
     * Each adapter row is one category group from initDatas, so row index is used as tab index;
     * this matches only while category names and ids pair one to one.
     */
    val pubplatAdapter : PubPlatManageAdapter by lazy {
        PubPlatManageAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "管理应用"
    }
    override fun layoutId(): Int {
        return R.layout.pubplat_manage_activity
    }

    override fun initExtras() {

    }

    /**
     * Empty or unknown "theme" values fall back to orange; pull to refresh reloads without the
     * progress dialog.
     */
    private fun initRefresh() {
        val theme = PublicTool.getDefaultSaver()
            .getString("theme")
        if (TextUtils.isEmpty(theme)) {
            binding.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        } else if (theme == "blueTheme") {
            binding.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_blue)
        } else if (theme == "redTheme") {
            binding.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_red)
        } else {
            binding.swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            getPubPlatList(false)
        }
    }

    private fun initRecyclerView() {
        // Nullable cast, but onScrolled and moveToPosition use !!, so listPubplat must already
        // have a LinearLayoutManager here.
        val layoutManager =  binding.listPubplat.getLayoutManager() as LinearLayoutManager?
        binding.listPubplat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // One-shot second step: after a far jump, the next scroll state change calls
                // moveToPosition again so the target, if visible by then, is scrolled up to the
                // top.
                if (canScroll) {
                    canScroll = false
                    moveToPosition(layoutManager,recyclerView, scrollToPosition)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isRecyclerScroll) {
                    // Example: the user flings, the first visible row goes from 1 to 3, so the
                    // indicator moves to tab 3 and lastPos becomes 3.
                    val firstVisibleItemPosition = layoutManager!!.findFirstVisibleItemPosition();
                    if (lastPos != firstVisibleItemPosition){
                        binding.tlPubPlatTypes.setScrollPosition(firstVisibleItemPosition,0f,true)
                    }
                    lastPos = firstVisibleItemPosition
                }
            }
        })
        // Returns false so the RecyclerView still handles the touch; the listener only marks later
        // scrolls as user-driven.
        binding.listPubplat.setOnTouchListener { v, event ->
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                isRecyclerScroll = true
            }
            false
        }
        binding.listPubplat.setAdapter(pubplatAdapter)
    }
    /**
     * The refresh layout is made visible before the request; the progress dialog is only shown
     * when showDialog is true, but both callbacks cancel it either way.
     */
    fun getPubPlatList(showDialog:Boolean) {
        binding.swipeRefreshLayout.visible()
        PubPlatClient.getPubPlatList("0",object : ResultCallback<List<PubPlatBean>> {
            override fun onStart() {
                if (showDialog) {
                    AppDialogUtil.getInstance(mContext).showProgressDialog("加载中")
                }
            }
            override fun onSuccess(pubPlatBeans: List<PubPlatBean>?) {
                if (pubPlatBeans == null || pubPlatBeans.isEmpty()) {
                    binding.svHttpNoticeView.visible()
                    binding.httpNoticeView.showEmptyView()
                    binding.swipeRefreshLayout.invisible()
                } else {
                    binding.svHttpNoticeView.gone()
                    binding.swipeRefreshLayout.visible()
                }
                // Called for the empty case too, where initDatas sets the refresh layout to gone.
                initDatas(pubPlatBeans)
                binding.swipeRefreshLayout.isRefreshing = false
                AppDialogUtil.getInstance(mContext).cancelProgressDialog()
            }

            override fun onError(e: Exception) {
                binding.svHttpNoticeView.visible()
                // The retry reloads with the progress dialog.
                binding.httpNoticeView.showLoadError { getPubPlatList(true) }
                binding.swipeRefreshLayout.invisible()
                binding.swipeRefreshLayout.isRefreshing = false
                // After an error, the list area is hidden completely only if nothing was loaded
                // before; otherwise it is left invisible.
                if (pubplatAdapter.data.size < 1) {
                    binding.swipeRefreshLayout.gone()
                }
                AppDialogUtil.getInstance(mContext).cancelProgressDialog()
            }
        })
    }
    /**
     * 初始化自定义/最近应用
     */
    private fun initMyPubPlatList() {
        // Mode 0 builds the strip from the locally cached "usedApps" JSON; any other mode asks the
        // server for the custom list.
        if (PublicTool.getSaver(SDKInit.getUser().compId, SDKInit.getUser().uid).getInt("my_pubplat_mode") == 0) {
            val usedApps = PublicTool.getSaver(SDKInit.getUser().compId, SDKInit.getUser().uid).getString("usedApps")
            binding.rlCommonlyUsedPubplat.visibleOrGone(!TextUtils.isEmpty(usedApps))
            if (!TextUtils.isEmpty(usedApps)) {
                var pubPlatBeans: List<PubPlatBean> = GsonUtils.fromJson(usedApps, object : TypeToken<List<PubPlatBean>>() {}.getType())
                // 如果lastusetime为0，就从列表清除掉
                val tempArray = ArrayList<PubPlatBean>()
                for (pubPlatItem in pubPlatBeans) {
                    if (0L != pubPlatItem.lastUseTime) {
                        tempArray.add(pubPlatItem)

                    }
                }
                // Order is storage order reversed, not a sort by time. Example: stored A(5), B(0),
                // C(9), D(2), E(7), F(1) becomes A, C, D, E, F after the filter, then F, E, D, C,
                // A, and F, E, D, C are shown.
                pubPlatBeans = tempArray.reversed()
                // At most four apps, matching the four grid columns.
                val data = if (pubPlatBeans.size > 4) pubPlatBeans.subList(0, 4) else pubPlatBeans
                binding.rvCommonlyUsedPubplat.layoutManager = FullyGridLayoutManager(mContext, 4)
                binding.rvCommonlyUsedPubplat.adapter = PubPlatSubAdapter(data, mContext!!)
            }
        } else {
            // 自定义的
            PubPlatClient.getCustomizePubPlatList(object : ResultCallback<List<PubPlatBean>> {
                override fun onStart() {
                }

                override fun onSuccess(data: List<PubPlatBean>?) {
                    data?.apply {
                        // the recent mode may have hidden the section (no recent apps)
                        binding.rlCommonlyUsedPubplat.visibleOrGone(isNotEmpty())
                        var pubPlatBeans = if (data.size > 4) {
                            data.subList(0, 4)
                        } else {
                            data
                        }
                        binding.rvCommonlyUsedPubplat.layoutManager = FullyGridLayoutManager(mContext, 4)
                        // The third argument is a callback taking a bean; it deletes that custom
                        // app by pubID and, on a true result, posts event 10013 so receiveEvent
                        // rebuilds this strip.
                        binding.rvCommonlyUsedPubplat.adapter = PubPlatSubAdapter(pubPlatBeans, mContext!!, {
                            PubPlatClient.deleteCustomizePubPlat(it.pubID, object : ResultCallback<Boolean> {
                                override fun onStart() {
                                }

                                override fun onSuccess(data: Boolean?) {
                                    data?.apply {
                                        if (this) {
                                            EventBusUtil.post(MessageEvent.getInstance(10013, "") as MessageEventSDK)
                                        }
                                    }
                                }

                                override fun onError(exception: Exception) {
                                    exception.printStackTrace()
                                    ToastUtils.showShort("出错了！")
                                }
                            })
                        })
                    }
                }

                override fun onError(exception: Exception?) {
                    exception?.printStackTrace()
                    ToastUtils.showShort("出错了！")
                }
            })
        }

    }
    /**
     * Groups beans by categoryId in first-seen order. Example: X(cat a), Y(cat b), Z(cat a) gives
     * typeMap {a:0, b:1}, data [[X, Z], [Y]], and tabs in the order the names were first seen.
     */
    fun initDatas(pubPlatBeans: List<PubPlatBean>?) {
        if (pubPlatBeans == null||pubPlatBeans.isEmpty()) {
            binding.swipeRefreshLayout.gone()
            return
        }
        // Saver keyed by pubID and holding each app's modifyTime.
        var saver = PublicTool.getSaver("", UICoreConst.HEAD_SPNAME);

        val typeMap = HashMap<String, Int>()
        val data = ArrayList<ArrayList<PubPlatBean>>()
        //类型列表，用于在标题栏显示所有分类tab
        val typeList = ArrayList<String>()
        for (item in pubPlatBeans) {
            // Runs once per bean, so each call reads and rewrites the whole cached "usedApps"
            // list.
            updateCommonlyUsedPubplat(item)
            //保存到缓存中，来记录修改时间
            saver.putString(item.pubID, item.modifyTime)

            val typeKey = item.categoryId
            if (!typeList.contains(item.categoryName)){
                typeList.add(item.categoryName)
            }

            var index: Int
            try {
                // A missing key makes !! throw; the catch maps that to -1, meaning a new group,
                // and prints a stack trace for each new category.
                index = typeMap[typeKey]!!
            } catch (e: Exception) {
                e.printStackTrace()
                index = -1
            }

            if (index < 0) {
                typeMap[typeKey] = data.size
                val itemData = ArrayList<PubPlatBean>()
                itemData.add(item)
                data.add(itemData)
            } else {
                var itemData = data.get(index)
                if (itemData == null) {
                    itemData = ArrayList<PubPlatBean>()
                }
                itemData.add(item)
                data[index] = itemData
            }
        }
        // Runs after the loop so the strip reads "usedApps" already refreshed with the new bean
        // data.
        initMyPubPlatList()
        initPubPlatTypeTabs(typeList)
        pubplatAdapter.setNewData(data)
    }

    /**
     *  更新最近应用缓存：用新数据替换缓存中的同一应用，并保留其lastUseTime
     */
    private fun updateCommonlyUsedPubplat(pubPlatBean: PubPlatBean) {
        // Only replaces cached entries with the same pubID and never adds new ones; an empty cache
        // is left untouched.
        val saver = PublicTool.getSaver(SDKInit.getUser().compId,SDKInit.getUser().uid)
        // 获取已经存的缓存数据
        val str = saver.getString("usedApps")
        if (!TextUtils.isEmpty(str)) {
            val pubPlatBeans: MutableList<PubPlatBean> = GsonUtils.fromJson(str, object : TypeToken<List<PubPlatBean>>() {}.type)
            val sameApps = pubPlatBeans.filter {
                it.pubID == pubPlatBean.pubID
            }
            for (bean in sameApps) {
                // The fresh bean takes the cached lastUseTime, so the bean later given to the
                // adapter carries it too; with several matches, the last one's value wins.
                pubPlatBean.lastUseTime = bean.lastUseTime
                // Each match is replaced at its old index, so the cached order that drives the
                // recent strip stays the same.
                val index = pubPlatBeans.indexOf(bean)
                pubPlatBeans.remove(bean)
                if (index >= 0) {
                    pubPlatBeans.add(index, pubPlatBean)
                } else {
                    pubPlatBeans.add(pubPlatBean)
                }
            }
            saver.putString("usedApps", GsonUtils.toJson(pubPlatBeans))
        }
    }
    /**
     *  初始化显示所有应用分类
     */
    private fun initPubPlatTypeTabs(pubPlatTypes: List<String>) {
        // Tabs are rebuilt in the order of pubPlatTypes, so tab position n lines up with adapter
        // row n.
        binding.tlPubPlatTypes.removeAllTabs()
        for (typeItem in pubPlatTypes) {
            binding.tlPubPlatTypes.addTab(binding.tlPubPlatTypes.newTab().setText(typeItem))
        }
        binding.deviderPubplatList.visible()
        binding.tlPubPlatTypes.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.listPubplat.apply {
                    // Posted so the scroll runs after pending layout; clearing isRecyclerScroll
                    // keeps the resulting onScrolled calls from moving the indicator.
                    post(Runnable {
                        isRecyclerScroll = false
                        val n = tab.position
                         moveToPosition(binding.listPubplat.layoutManager as LinearLayoutManager?,binding.listPubplat, n)
                    })

                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }
    /**
     * Three cases depend on where position sits against the visible range. Example with rows 2 to
     * 5 visible: target 1 uses smoothScrollToPosition; target 4 takes child 2 and scrolls by its
     * top so the row lands at the top; target 8 uses smoothScrollToPosition and leaves a pending
     * step for the scroll listener.
     */
    fun moveToPosition(manager: LinearLayoutManager?, mRecyclerView: RecyclerView?,  position: Int) {
        val firstItem = manager!!.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        if (position <= firstItem) {
            //如果跳转位置在firstItem 之前，则使用smoothScrollToPosition
            //,此种滑动 只要RecyclerView 能够滚动 都会滚动到指定position
            mRecyclerView!!.smoothScrollToPosition(position)
        } else if (position <= lastItem) {
            //如果要跳转的位置在firstItem 和 lastItem 之间（当前可见item之内）
            //则计算指定Item 位于当前屏幕的位置
            //然后使用smoothScrollBy 滑动
            val movePosition = position - firstItem
            // getChildAt counts from the first visible child, which is why position - firstItem is
            // used.
            val top = mRecyclerView!!.getChildAt(movePosition).getTop()
            mRecyclerView.smoothScrollBy(0, top)
        } else {
            // 如果跳转位置lastItem之后，则使用smoothScrollToPosition，滚动停止后再将跳转位置item滚动到RecycleView 顶部(如果能)
            mRecyclerView!!.smoothScrollToPosition(position)
            scrollToPosition = position
            canScroll = true
        }
    }
    override fun receiveEvent(event: MessageEventSDK?) {
        // Event 10013 is the one posted after a custom delete or a mode switch; it rebuilds the
        // strip and redraws the main list.
        if( event!!.eventType == 10013) {
            initMyPubPlatList()
            pubplatAdapter.notifyDataSetChanged()
        }
    }

    override fun initDataView() {
        initRefresh()
        hideNoticeView()
        initMyPubPlatList()
        getPubPlatList(true)
        binding.appbarLayout.setExpanded(true)
        binding.svHttpNoticeView.gone()
        binding.tlPubPlatTypes.setTabMode(TabLayout.MODE_SCROLLABLE)
        initRecyclerView()
        // 最近使用模式
        if (PublicTool.getSaver(SDKInit.getUser().compId,SDKInit.getUser().uid).getInt("my_pubplat_mode") == 0) {
            binding.tvPubplatManage.text="切换为自定义"
        } else {
            binding.tvPubplatManage.text="切换为最近使用"
        }
        binding.tvPubplatManage.setOnClickListener {
            val fragment = MyPubplatDialogFragment()
            // Choice 2 only closes the dialog; choice 1 stores mode 0 (recent) and choice 0 stores
            // mode 1 (custom). Both post event 10013 so the strip is rebuilt in the new mode.
            fragment.setChooseListener { dialog, type ->
                when (type) {
                    2 -> {
                        dialog.dismiss()
                    }
                    1 -> {
                        binding.tvPubplatManage.text="切换为自定义"
                        PublicTool.getSaver(SDKInit.getUser().compId,SDKInit.getUser().uid).putInt("my_pubplat_mode", 0)
                        EventBusUtil.post(MessageEvent.getInstance(10013, "") as MessageEventSDK)
                        dialog.dismiss()
                    }
                    0 -> {
                        binding.tvPubplatManage.text="切换为最近使用"
                        PublicTool.getSaver(SDKInit.getUser().compId,SDKInit.getUser().uid).putInt("my_pubplat_mode", 1)
                        EventBusUtil.post(MessageEvent.getInstance(10013, "") as MessageEventSDK)
                        dialog.dismiss()
                    }
                }
            }
            fragment.show(supportFragmentManager, "MoreNaviDialogFragment")
        }
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }

}
