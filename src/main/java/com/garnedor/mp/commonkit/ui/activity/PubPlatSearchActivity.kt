/*
 * Searches public platforms by keyword and pages the results into a RecyclerView. A new search
 * starts on every text change in the search bar and on pull-to-refresh; both reset to the first
 * page. Load-more requests the next page. All requests go through getPubPlatListData, which calls
 * CommonClient.globalSearch. Its callback discards responses whose keyword or page no longer match
 * searchKey and pageNum, then replaces or appends the list and advances pageNum. Tapping an item
 * is handed to IPubPlatService obtained from TheRouter; if no service is found, the tap is
 * ignored.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.blankj.utilcode.util.BarUtils
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.ActivityPubPlatSearchBinding
import com.garnedor.mp.commonkit.ui.adapter.PubPlatSearchAdapter
import com.garnedor.mp.sdk.basebusiness.bean.SearchBean
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.isShouldHideInput
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.ext.view.singleClick
import com.garnedor.mp.sdk.core.utils.SoftKeyboardUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.core.utils.sandbox.Saver
import com.garnedor.mp.uicore.base.MPBaseActivity
import com.garnedor.mp.uicore.crossmodule.IPubPlatService
import com.therouter.TheRouter

import java.util.ArrayList

class PubPlatSearchActivity : CommonBaseActivity<ActivityPubPlatSearchBinding>(),
    View.OnClickListener {

    
    /**
     * Looked up with findViewById in initDataView, before initListener and initAdapter dereference
     * them.
     */
    private var llSearchTips: LinearLayout? = null
    private var etSearch: EditText? = null
    private var srlFresh: SwipeRefreshLayout? = null
    private var rvPubListView: RecyclerView? = null
    private var pubPlatSearchAdapter: PubPlatSearchAdapter? = null
    /**
     * Holds only the most recent first page. Later pages are appended to the adapter, not to this
     * list.
     */
    var pubPlatBeanList: List<PubPlatBean> = ArrayList()
    /**
     * Trimmed current query. It comes from the intent extra, is then updated by the text watcher,
     * and is compared in the callback to discard stale responses.
     */
    private var searchKey = ""
    private val type = "2"
    private val pageSize: Int = 20
    /**
     * Zero-based count of pages already loaded. Each request asks for page pageNum + 1.
     */
    private var pageNum = 0
    private val size: Int = 3

    override fun layoutId(): Int {
        return R.layout.activity_pub_plat_search
    }

    override fun initExtras() {
        searchKey = intent.getStringExtra("searchKey") ?: ""
    }

    override fun initDataView() {
        binding!!.searchBar.root.margin(topMargin = BarUtils.getStatusBarHeight())
        llSearchTips = findViewById(R.id.ll_search_tips)
        srlFresh = findViewById(R.id.srl_fresh)
        rvPubListView = findViewById(R.id.rv_search_pub_list)
        // The watcher must be registered before setText at the end of this method, because that
        // setText fires it and starts the first search. srlFresh must already be found, because
        // initListener dereferences it.
        initListener()
        initAdapter()
        setSwipeRefreshLayout(srlFresh!!)
        // With no initial keyword, the field is focused for typing. Otherwise setting the text
        // triggers the watcher, which runs the search.
        if (TextUtils.isEmpty(searchKey)) {
            binding!!.searchBar.etSearch.isFocusableInTouchMode = true
            binding!!.searchBar.etSearch.isFocusable = true
            binding!!.searchBar.etSearch.requestFocus()
        } else {
            binding!!.searchBar.etSearch.setText(searchKey)
        }
    }

    private fun initListener() {
        binding!!.searchBar.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                pageNum = 0
                val content = binding!!.searchBar.etSearch.text.toString()
                // Drops leading and trailing characters up to and including space, so "  news "
                // becomes "news".
                searchKey = content.trim { it <= ' ' }
                if (!TextUtils.isEmpty(searchKey)) {
                    pubPlatSearchAdapter!!.setPubKey(searchKey)
                    srlFresh!!.isEnabled = true
                    getPubPlatListData()
                } else {
                    // An empty query shows the tips, hides the list, disables refresh and sends no
                    // request. Any response still in flight is then dropped, because its key
                    // differs.
                    llSearchTips!!.visibility = View.VISIBLE
                    rvPubListView!!.visibility = View.GONE
                    srlFresh!!.isEnabled = false
                }
            }
        })
        // Refresh stays disabled until a non-empty query exists.
        srlFresh!!.isEnabled = false
        srlFresh!!.setOnRefreshListener {
            pageNum = 0
            getPubPlatListData()
        }
        binding!!.searchBar.ivBack.singleClick {
            if (SoftKeyboardUtil.isShowSoftInput(this)) {
                SoftKeyboardUtil.hideSoftKeyboard(this)
            }
            finish()
        }
    }

    private fun initAdapter(){
        // The first call creates the adapter and binds it. A later call reuses the adapter with
        // the current list.
        if (pubPlatSearchAdapter == null) {
            pubPlatSearchAdapter = PubPlatSearchAdapter()
            val linearLayoutManager = LinearLayoutManager(this)
            rvPubListView!!.layoutManager = linearLayoutManager
            pubPlatSearchAdapter!!.bindToRecyclerView(rvPubListView)
        } else {
            pubPlatSearchAdapter!!.setNewData(pubPlatBeanList)
        }
        pubPlatSearchAdapter!!.setOnItemClickListener { _, _, position ->
            val iPubPlatService = TheRouter.get(IPubPlatService::class.java)
            if (iPubPlatService != null) {
                iPubPlatService.onPubplatClick(pubPlatSearchAdapter!!.getItem(position), this as MPBaseActivity<*>, null, null)
            }
        }
        // Uses the current pageNum, which the last successful response has already advanced.
        pubPlatSearchAdapter!!.setOnLoadMoreListener({
            getPubPlatListData()
        }, rvPubListView)
    }

    private fun getPubPlatListData() {
        // Snapshot of the query state at request time, used by onSuccess to detect stale
        // responses.
        val requestKey = searchKey
        val requestPage = pageNum
        CommonClient.globalSearch(
            searchKey,
            type,
            pageSize.toString(),
            (pageNum + 1).toString(),
            size.toString(),
            object : ResultCallback<SearchBean?> {
                override fun onStart() {

                }

                override fun onSuccess(data: SearchBean?) {
                    // Example: a load-more for pageNum 1 is in flight when refresh resets pageNum
                    // to 0. Its response has requestPage 1, which no longer equals pageNum 0, so
                    // it is ignored.
                    if (requestKey != searchKey || requestPage != pageNum) {
                        return
                    }
                    srlFresh!!.isRefreshing = false
                    if (data != null) {
                        if (data.pubPlatPageVO!=null && data.pubPlatPageVO.list != null && data.pubPlatPageVO.list.size > 0) {
                            llSearchTips!!.visibility = View.GONE
                            rvPubListView!!.visibility = View.VISIBLE
                            // The first page replaces the adapter data; later pages are appended.
                            if (pageNum == 0) {
                                pubPlatBeanList = data.pubPlatPageVO.list
                                pubPlatSearchAdapter!!.setNewData(pubPlatBeanList)
                            } else {
                                pubPlatSearchAdapter!!.addData(data.pubPlatPageVO.list)
                            }
                        } else {
                            rvPubListView!!.visibility = View.GONE
                        }
                        // pageCount is compared with the number of items loaded so far. With
                        // pageCount 45: after page 1, 1 × 20 = 20 < 45, so loading continues;
                        // after page 2, 40 < 45, so loading continues; after page 3, 60 ≥ 45, so
                        // load-more ends.
                        if (data.pubPlatPageVO == null || data.pubPlatPageVO.pageCount <= (pageNum + 1) * pageSize) {
                            pubPlatSearchAdapter!!.loadMoreEnd()
                        } else {
                            pubPlatSearchAdapter!!.loadMoreComplete()
                        }
                        // Advanced after every non-null response, even one with an empty list.
                        pageNum++
                    } else {
                        rvPubListView!!.visibility = View.GONE
                    }
                }

                override fun onError(exception: Exception?) {
                    // pageNum is not advanced on error, so a retry through load-more requests the
                    // same page again.
                    srlFresh!!.isRefreshing = false
                    pubPlatSearchAdapter!!.loadMoreFail()
                    ToastUtil.show(
                        this@PubPlatSearchActivity, exception!!.message
                    )
                }
            })
    }

    override fun onClick(v: View?) {

    }

    private fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
        // The stored theme selects the spinner color. Blue and red themes use their own colors; an
        // empty or unrecognized theme falls back to orange.
        val saver: Saver = SandboxUtil.getSaver("")
        val theme: String? = saver.getString("theme")
        if (TextUtils.isEmpty(theme)) {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        } else if ("blueTheme" == theme) {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_blue)
        } else if ("redTheme" == theme) {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_red)
        } else {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On touch down, hides the keyboard when isShouldHideInput returns true for the focused
        // view. The event is still passed on to super.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && v.isShouldHideInput(ev)) {
                SoftKeyboardUtil.hideSoftKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyMenu(): Boolean = false

    override fun onKeyBack(): Boolean = false
}
