/*
 * Searches groups by keyword and shows the results as a paged list; tapping a result opens a group
 * chat with that room. A text change or a pull-to-refresh resets pageNum to 0 and calls
 * getGroupListData, and the list's load-more callback calls it again with the current pageNum.
 * Each successful non-null response either replaces or appends the adapter data, sets the
 * load-more state and advances pageNum. searchKey and pageNum are shared by all these paths, and a
 * response is dropped when either has changed since its request was sent.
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
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.ActivityGroupSearchBinding
import com.garnedor.mp.commonkit.ui.adapter.GroupSearchAdapter
import com.garnedor.mp.sdk.basebusiness.bean.ChatMode
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.SearchBean
import com.garnedor.mp.sdk.basebusiness.bean.room.RoomBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.isShouldHideInput
import com.garnedor.mp.sdk.core.utils.SoftKeyboardUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.customview.HttpNoticeView
import com.therouter.TheRouter
import java.util.ArrayList

class GroupSearchActivity : CommonBaseActivity<ActivityGroupSearchBinding>(), View.OnClickListener {

    /*------------------------Properties------------------------*/
    private var groupSearchAdapter: GroupSearchAdapter? = null
    private var httpNoticeView: HttpNoticeView? = null
    /**
     * Zero-based count of pages already loaded. The request sends pageNum + 1 as the page number.
     */
    private var pageNum = 0
    private var llSearchTips: LinearLayout? = null
    private var rvGroupListView: RecyclerView? = null
    private var srlFresh: SwipeRefreshLayout? = null
    private var tvCancel: TextView? = null
    /**
     * Holds the first page of results, which initAdapter rebinds if the adapter already exists.
     */
    var roomBeanList: List<RoomBean> =
        ArrayList()

    /*------------------------Fields------------------------*/
    private var searchKey = ""
    private val type: String = "1"
    /**
     * Sent as the page size, and also used in the end-of-results check in onSuccess.
     */
    private val pageSize = 20
    private val size = 3

    /*------------------------Methods------------------------*/

    override fun layoutId() = R.layout.activity_group_search

    override fun initExtras() {
        // orEmpty turns a missing extra into "", so initDataView takes the focus branch instead of
        // starting a search.
        searchKey = intent.getStringExtra("searchKey").orEmpty()
    }

    override fun initDataView() {
        httpNoticeView = findViewById(R.id.http_notice)
        llSearchTips = findViewById(R.id.ll_search_tips)
        srlFresh = findViewById(R.id.srl_fresh)
        tvCancel = findViewById(R.id.tv_confirm)
        rvGroupListView = findViewById(R.id.rv_search_group_list)

        initListener()
        initAdapter()
        setSwipeRefreshLayout(srlFresh!!)

        // setText fires the TextWatcher from initListener, which starts the first search. It runs
        // after initAdapter because the watcher dereferences groupSearchAdapter.
        if (!TextUtils.isEmpty(searchKey)) {
            binding.etSearch.setText(searchKey)
        } else {
            // With no key given, the field takes focus so the user can type straight away.
            binding.etSearch.isFocusableInTouchMode = true
            binding.etSearch.isFocusable = true
            binding.etSearch.requestFocus()
        }
    }

    private fun initListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                pageNum = 0
                // The trim drops spaces and control characters at both ends, so input made only of
                // whitespace becomes empty and takes the tips branch.
                searchKey = binding.etSearch.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(searchKey)) {
                    groupSearchAdapter!!.setSeaKey(searchKey)
                    srlFresh!!.isEnabled = true
                    getGroupListData()
                } else {
                    // No request is sent for an empty key. A response still in flight for the old
                    // key is dropped by the check in onSuccess, because searchKey no longer
                    // matches.
                    httpNoticeView!!.hide()
                    llSearchTips!!.visibility = View.VISIBLE
                    rvGroupListView!!.visibility = View.GONE
                    srlFresh!!.isEnabled = false
                }
            }
        })

        // Pull-to-refresh stays disabled until the watcher sees a non-empty key.
        srlFresh!!.isEnabled = false
        srlFresh!!.setOnRefreshListener {
            pageNum = 0
            getGroupListData()
        }

        tvCancel!!.setOnClickListener(this)
    }

    private fun getGroupListData() {
        // Snapshots of the key and page this request was made for, compared in onSuccess against
        // the values current at reply time.
        val requestKey = searchKey
        val requestPage = pageNum
        CommonClient.globalSearch(
            searchKey,
            type,
            "$pageSize",
            "${pageNum + 1}",
            "$size",
            object : ResultCallback<SearchBean> {
                override fun onStart() {

                }

                override fun onSuccess(data: SearchBean?) {
                    // A response for a key or page that has since changed is dropped.
                    if (requestKey != searchKey || requestPage != pageNum) return
                    srlFresh!!.isRefreshing = false
                    if (data != null) {
                        // Only a non-null, non-empty list shows the RecyclerView. A null or empty
                        // list shows the empty view.
                        if (data.groupPageVO != null && data.groupPageVO.list != null && data.groupPageVO.list.size > 0) {
                            httpNoticeView!!.hide()
                            llSearchTips!!.visibility = View.GONE
                            rvGroupListView!!.visibility = View.VISIBLE
                            // Page 0 replaces the adapter data, as after a new key or a refresh.
                            // Later pages are appended.
                            if (pageNum == 0) {
                                roomBeanList = data.groupPageVO.list
                                groupSearchAdapter!!.setNewData(roomBeanList)
                            } else {
                                groupSearchAdapter!!.addData(data.groupPageVO.list)
                            }
                        } else {
                            rvGroupListView!!.visibility = View.GONE
                            httpNoticeView!!.showEmptyView()
                        }
                        // No page info means there is nothing more to load
                        if (data.groupPageVO == null || data.groupPageVO.pageCount <= ((pageNum + 1) * pageSize)) {
                            groupSearchAdapter!!.loadMoreEnd()
                        } else {
                            groupSearchAdapter!!.loadMoreComplete()
                        }
                        // This runs even when the list was empty, so the next load-more asks for
                        // the following page.
                        pageNum++
                    } else {
                        rvGroupListView!!.visibility = View.GONE
                        httpNoticeView!!.showEmptyView()
                    }
                }

                // There is no staleness check here, and pageNum is left unchanged, so a retried
                // load-more requests the same page again.
                override fun onError(exception: Exception?) {
                    ToastUtil.show(this@GroupSearchActivity, exception?.message)
                    srlFresh!!.isRefreshing = false
                    groupSearchAdapter!!.loadMoreFail()
                }
            })
    }

    private fun initAdapter() {
        // On first use, this creates the adapter and binds it to the RecyclerView. Otherwise it
        // only resets the adapter data to roomBeanList.
        if (groupSearchAdapter == null) {
            groupSearchAdapter = GroupSearchAdapter()
            val linearLayoutManager = LinearLayoutManager(this)
            rvGroupListView!!.layoutManager = linearLayoutManager
            groupSearchAdapter!!.bindToRecyclerView(rvGroupListView)
        } else {
            groupSearchAdapter?.setNewData(roomBeanList)
        }

        // Sends the current user as the sender and the tapped room as the receiver, in group chat
        // mode, to the chat route.
        groupSearchAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bean = ModeFrameBean()
            bean.senderName = SDKInit.getUser().name
            bean.senderCode = SDKInit.getUser().uid
            bean.receiverName = groupSearchAdapter!!.getItem(position)!!.roomName
            bean.receiverCode = groupSearchAdapter!!.getItem(position)!!.roomID
            bean.mode = ChatMode.GROUPCHAT
            TheRouter.build("/im/chatActivity").withSerializable("modeFrameBean", bean).navigation()
        }

        // Load-more reuses getGroupListData, so the page it fetches is whatever pageNum the last
        // success left.
        groupSearchAdapter!!.setOnLoadMoreListener({ getGroupListData() }, rvGroupListView)
    }

    private fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout) {
        // An empty or unrecognised theme value falls back to the orange scheme.
        val theme = SandboxUtil.getSaver("").getString("theme")
        if (TextUtils.isEmpty(theme)) {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        } else if (theme == "blueTheme") {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_blue)
        } else if (theme == "redTheme") {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_red)
        } else {
            swipeRefreshLayout.setColorSchemeResources(com.garnedor.mp.uicore.R.color.color1_orange)
        }
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    /**
     * Only the tv_confirm view is handled. It closes the keyboard if it is open, then finishes the
     * activity.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_confirm -> {
                //确定.
                if (SoftKeyboardUtil.isShowSoftInput(this)) {
                    SoftKeyboardUtil.hideSoftKeyboard(this)
                }
                finish()
            }
            else -> {

            }
        }
    }

    /**
     * On each ACTION_DOWN, this hides the keyboard when isShouldHideInput reports so for the
     * focused view. The event is still passed to super, so touches reach their views as usual.
     */
    override fun dispatchTouchEvent(
        ev: MotionEvent
    ): Boolean {
        if (ev.action == (MotionEvent.ACTION_DOWN)) {
            val v: View? = currentFocus
            if (v != null && v.isShouldHideInput(ev)) {
                SoftKeyboardUtil.hideSoftKeyboard(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
