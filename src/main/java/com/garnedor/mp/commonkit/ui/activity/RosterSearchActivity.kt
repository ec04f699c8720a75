/*
 * Searches contacts by keyword and shows the matches in a paged list with pull-to-refresh and
 * load-more. Each edit of the search box resets paging and sends a request through
 * CommonClient.globalSearch. The callback replaces or extends the adapter's data depending on the
 * page that was asked for, and it advances pageNum only on success. searchKey and pageNum are
 * shared between the text watcher, the refresh and load-more listeners and the callback. Tapping a
 * result routes to the contact's detail page through the contact service.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.ActivityRosterSearchBinding
import com.garnedor.mp.commonkit.ui.adapter.RosterSearchAdapter
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.SearchBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.isShouldHideInput
import com.garnedor.mp.sdk.core.utils.SoftKeyboardUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.crossmodule.IContactService
import com.garnedor.mp.uicore.customview.HttpNoticeView
import com.therouter.TheRouter

/**
 * @des 联系人搜索
 */
class RosterSearchActivity : CommonBaseActivity<ActivityRosterSearchBinding>(), View.OnClickListener {
    private var httpNoticeView: HttpNoticeView? = null
    private var searchKey = ""
    private var llSearchTips: LinearLayout? = null
    private var srlFresh: SwipeRefreshLayout? = null
    private var tvCancel: TextView? = null
    private var rvRosterListView: RecyclerView? = null
    /**
     * Holds the list from the latest first-page response and is replaced only there or through
     * setRosterBeanList.
     */
    private var rosterBeanList: List<RosterBean>? = ArrayList()
    private var rosterSearchAdapter: RosterSearchAdapter? = null
    private val type = "0"
    private val pageSize = 20
    private val size = 3

    /**
     * 当前页数
     */
    private var pageNum = 0
    override fun layoutId()= R.layout.activity_roster_search
    override fun initExtras() {
        // A missing extra becomes an empty key, so the screen opens with the keyboard focus path
        // instead of a search.
        searchKey = intent.getStringExtra("searchKey") ?: ""
    }

    override fun initDataView() {
        setHttpNoticeView(findViewById(R.id.http_notice))
        llSearchTips = findViewById(R.id.ll_search_tips)
        srlFresh = findViewById<SwipeRefreshLayout>(R.id.srl_fresh)
        tvCancel = findViewById<TextView>(R.id.tv_confirm)
        rvRosterListView = findViewById<RecyclerView>(R.id.rv_search_roster_list)
        initListener()
        initAdapter()
        setSwipeRefreshLayout(srlFresh!!)
        // setText fires the TextWatcher, which runs the first search, so initListener and
        // initAdapter must already have run.
        if (!TextUtils.isEmpty(searchKey)) {
            binding.etSearch.setText(searchKey)
        } else {
            binding.etSearch.isFocusableInTouchMode = true
            binding.etSearch.isFocusable = true
            binding.etSearch.requestFocus()
        }
    }

    private fun initAdapter() {
        if (rosterSearchAdapter == null) {
            rosterSearchAdapter = RosterSearchAdapter()
            val rosterListLayoutManager = LinearLayoutManager(this)
            rvRosterListView!!.layoutManager = rosterListLayoutManager
            rosterSearchAdapter!!.bindToRecyclerView(rvRosterListView)
        } else {
            rosterSearchAdapter!!.setNewData(rosterBeanList)
        }
        // Builds the route from the clicked item's userName and userID; if the service, navigator
        // or either step returns null, navigation is skipped without error.
        rosterSearchAdapter!!.onItemClickListener =
            BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
                TheRouter.get(IContactService::class.java)?.let {
                    it.linkManInfoRouter?.let { navigator ->
                        navigator.withString("title", (rosterSearchAdapter!!.getItem(position) as RosterBean).userName)?.let { navigator1 ->
                            navigator1.withString("userID", (rosterSearchAdapter!!.getItem(position) as RosterBean).userID)?.let { navigator2 ->
                                navigator2.navigation()
                            }
                        }
                    }
                }
            }
        // Load-more reuses the current searchKey and pageNum, so it fetches the page after the
        // last one that loaded successfully.
        rosterSearchAdapter!!.setOnLoadMoreListener(
            { getRosterListData() }, rvRosterListView
        )

    }

    private fun initListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                // Every keystroke restarts at the first page and sends its own request, so several
                // requests can be in flight at once.
                pageNum = 0
                searchKey = binding.etSearch.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(searchKey)) {
                    rosterSearchAdapter!!.setRosterKey(searchKey)
                    srlFresh!!.isEnabled =true
                    getRosterListData()
                } else {
                    getHttpNoticeView()!!.hide()
                    llSearchTips!!.visibility = View.VISIBLE
                    rvRosterListView!!.visibility = View.GONE
                    srlFresh!!.isEnabled =false
                }
            }
        })
        // Pull-to-refresh starts disabled and is turned on only once a non-empty key has been
        // typed.
        srlFresh!!.isEnabled =false
        srlFresh!!.setOnRefreshListener {
            pageNum = 0
            getRosterListData()
        }
        tvCancel!!.setOnClickListener(this)
    }

    private fun getRosterListData() {
        val requestKey = searchKey
        // Key and page are captured at send time because both fields can change before the
        // response arrives.
        val requestPage = pageNum
        CommonClient.globalSearch(
            searchKey,
            type,
            pageSize.toString(),
            (pageNum + 1).toString(),
            size.toString(),
            object : ResultCallback<SearchBean?> {
            override fun onSuccess(data: SearchBean?) {
                // Drops responses for an older key, e.g. typing "ab" quickly ignores the reply for
                // "a".
                if (requestKey != searchKey) return
                srlFresh!!.isRefreshing = false
                data?.let {
                    if (null != it.rosterPageVO && null != it.rosterPageVO.list && it.rosterPageVO.list.size > 0) {
                        getHttpNoticeView()!!.hide()
                        llSearchTips!!.visibility = View.GONE
                        rvRosterListView!!.visibility = View.VISIBLE
                        // A first-page reply replaces the list; later pages are appended to the
                        // adapter.
                        if (requestPage == 0) {
                            rosterBeanList = data.rosterPageVO.list
                            rosterSearchAdapter!!.setNewData(rosterBeanList)
                        } else {
                            rosterSearchAdapter!!.addData(data.rosterPageVO.list)
                        }
                    } else {
                        rvRosterListView!!.visibility = View.GONE
                        getHttpNoticeView()!!.showEmptyView()
                    }


                    // Ends load-more once pageCount is within the rows requested so far: with
                    // pageSize 20 and requestPage 1, it ends when pageCount is 40 or less.
                    if (data.rosterPageVO == null || data.rosterPageVO.pageCount <= (requestPage + 1) * pageSize) {
                        rosterSearchAdapter!!.loadMoreEnd()
                    } else {
                        rosterSearchAdapter!!.loadMoreComplete()
                    }
                    // Set from requestPage, not incremented, so a repeated reply for the same page
                    // leaves the same value.
                    pageNum = requestPage + 1
                } ?: let {
                    rvRosterListView!!.visibility = View.GONE
                    getHttpNoticeView()!!.showEmptyView()
                }
            }

            override fun onStart() {}
            // Stops the refresh spinner and marks the load-more footer failed; pageNum is
            // unchanged, so the next attempt asks for the same page.
            override fun onError(exception: Exception?) {
                srlFresh!!.isRefreshing = false
                rosterSearchAdapter!!.loadMoreFail()
                ToastUtil.show(this@RosterSearchActivity, exception!!.message)
            }
        })
    }

    override fun onKeyBack() = false
    override fun onKeyMenu() = false
    override fun getHttpNoticeView() = httpNoticeView
    override fun setHttpNoticeView(httpNoticeView: HttpNoticeView?) {
        this.httpNoticeView = httpNoticeView
    }

    private fun setSwipeRefreshLayout(refreshLayout: SwipeRefreshLayout) {
        // The stored theme name picks the spinner color; an empty or unrecognised name falls back
        // to orange.
        val theme = SandboxUtil.getSaver("").getString("theme")
        if (TextUtils.isEmpty(theme)) {
            refreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        } else if (theme == "blueTheme") {
            refreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_blue)
        } else if (theme == "redTheme") {
            refreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_red)
        } else {
            refreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        }
    }

    /**
     * Hides the soft keyboard before finishing, so it does not stay open over the previous screen.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_confirm) {
            if (SoftKeyboardUtil.isShowSoftInput(this)) {
                SoftKeyboardUtil.hideSoftKeyboard(this)
            }
            finish()
        }
    }

    /**
     * On each touch-down, hides the keyboard when the focused view's isShouldHideInput check
     * passes for this event; the event is always passed on to super, so views still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v.isShouldHideInput(ev)) {
                SoftKeyboardUtil.hideSoftKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getRosterBeanList(): List<RosterBean>? {
        return rosterBeanList
    }

    /**
     * Setting the list does not refresh the adapter by itself; the adapter gets it only from
     * initAdapter when an adapter already exists.
     */
    fun setRosterBeanList(rosterBeanList: List<RosterBean>?) {
        this.rosterBeanList = rosterBeanList
    }
}
