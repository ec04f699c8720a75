/*
 * A search screen that queries contacts and public platforms together as the user types. Each edit
 * trims the field's text and stores it in searchKey; a non-empty key is handed to both adapters
 * and sent through CommonClient.globalSearch. A successful reply replaces the two result lists,
 * toggles the sections and their "more" rows, and rebinds both adapters through initAdapter. Empty
 * text or a failed request shows the category panel instead of the results. Category labels and
 * "more" rows open dedicated search screens carrying the current key.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.ActivityGlobalSearchBinding
import com.garnedor.mp.commonkit.ui.adapter.PubPlatSearchAdapter
import com.garnedor.mp.commonkit.ui.adapter.RosterSearchAdapter
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.SearchBean
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.ext.view.isShouldHideInput
import com.garnedor.mp.sdk.core.ext.view.visible
import com.garnedor.mp.sdk.core.ext.view.visibleOrGone
import com.garnedor.mp.sdk.core.utils.SoftKeyboardUtil
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.uicore.crossmodule.IContactService
import com.garnedor.mp.uicore.crossmodule.IPubPlatService
import com.garnedor.mp.uicore.ext.init
import com.therouter.TheRouter

import java.util.ArrayList

/**
 * 全局搜搜页面
 */
class GlobalSearchActivity : CommonBaseActivity<ActivityGlobalSearchBinding>(),
    View.OnClickListener {
    /**
     * Request paging: with pageNum left at 0, each request asks for page "1" holding up to 10
     * entries.
     */
    private val pageSize = 10
    private var pageNum = 0
    /**
     * Set only by the text watcher, already trimmed; stays null until the first edit, so the
     * screens opened from onClick may get a null extra.
     */
    private var searchKey: String? = null
    /**
     * Private and only read here, so every request carries a null type.
     */
    private var type: String? = null
    /**
     * Replaced, not mutated, by each successful search; initAdapter then hands the new list to its
     * adapter.
     */
    var rosterBeanList: List<RosterBean> = ArrayList()
    var pubPlatBeanList: List<PubPlatBean> = ArrayList()
    private val rosterSearchAdapter by lazy {
        RosterSearchAdapter()
    }
    private val pubPlatSearchAdapter by lazy {
        PubPlatSearchAdapter()
    }
    /**
     * Sent as the third count of the request and compared with each section's pageCount: a
     * pageCount of 5 shows the "more" row, while 3 hides it.
     */
    private val size = 3
    /**
     * Focus is taken here so the soft keyboard, opened later by initListener, types into the
     * search field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.etSearch.isFocusable = true
        binding.etSearch.isFocusableInTouchMode = true
        binding.etSearch.requestFocus()
    }

    override fun layoutId(): Int {
        return R.layout.activity_global_search
    }

    /**
     * 数据初始化
     */
    override fun initDataView() {
        // The lists get their layout managers and adapters before initAdapter fills the adapters
        // and installs the click handlers.
        binding.rvSearchRosterList.init(LinearLayoutManager(this), rosterSearchAdapter)
        binding.rvSearchPubList.init(LinearLayoutManager(this), pubPlatSearchAdapter)
        initListener()
        initAdapter()
    }


    /**
     * Runs at setup and again after every successful search, each time resetting both adapters'
     * data and re-registering their item click handlers.
     */
    private fun initAdapter() {
        rosterSearchAdapter.setNewData(rosterBeanList)
        rosterSearchAdapter.setOnItemClickListener { _, _, position ->
            val service = TheRouter.get(IContactService::class.java)
            // Passes the tapped contact's userName as the title and its userID; if no
            // IContactService is registered, the safe calls skip navigation.
            service?.linkManInfoRouter?.withString("title", rosterSearchAdapter.getItem(position)!!.userName)
                ?.withString("userID", rosterSearchAdapter.getItem(position)!!.userID)?.navigation()

        }
        pubPlatSearchAdapter.setNewData(pubPlatBeanList)
        // Hands the tapped item and this activity to the public platform service, which decides
        // what to open.
        pubPlatSearchAdapter.setOnItemClickListener { _, _, position ->
            TheRouter.get(IPubPlatService::class.java)?.onPubplatClick(
                pubPlatSearchAdapter.getItem(position),
                this,
                null, null
            )
        }
    }

    private fun initListener() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Trimming drops every leading and trailing character up to ' ', control characters
            // included. Each edit that leaves non-empty text sends a new request; text that is
            // empty or blank swaps the results back to the category panel.
            override fun afterTextChanged(s: Editable) {
                searchKey = binding.etSearch.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(searchKey)) {
                    rosterSearchAdapter.setRosterKey(searchKey);
                    pubPlatSearchAdapter.setPubKey(searchKey);
                    getAllListData()
                } else {
                    binding.llTypeSearch.visible()
                    binding.llAllList.gone()
                }
            }
        })
        binding.etSearch.setOnClickListener(this)
        binding.tvRosterSearch.setOnClickListener(this)
        binding.tvGroupSearch.setOnClickListener(this)
        binding.tvMessageSearch.setOnClickListener(this)
        binding.tvPubPlatSearch.setOnClickListener(this)
        binding.tvZoneSearch.setOnClickListener(this)
        binding.tvNewsSearch.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        binding.rlMoreRoster.setOnClickListener(this)
        binding.rlMoreGroup.setOnClickListener(this)
        binding.rlMoreMessage.setOnClickListener(this)
        binding.rlMorePub.setOnClickListener(this)
        binding.rlSearchZoneList.setOnClickListener(this)
        binding.rlSearchNewsList.setOnClickListener(this)
        // Delayed by 200 ms so the keyboard is requested after the field has taken focus.
        binding.etSearch.postDelayed({
            SoftKeyboardUtil.showSoftInput(this@GlobalSearchActivity)
        }, 200)
    }

    /**
     * 全局搜索
     */
    private fun getAllListData() {
        // With the defaults the call sends the key, a null type, page size "10", page "1" and
        // count "3".
        CommonClient.globalSearch(
            searchKey ?: "", type, pageSize.toString(), (pageNum + 1).toString(), size.toString(),
            object :
                ResultCallback<SearchBean?> {
                override fun onStart() {}
                override fun onSuccess(data: SearchBean?) {
                    // The results area is shown even when data is null; in that case the previous
                    // lists and adapter data stay on screen.
                    binding.llTypeSearch.gone()
                    binding.llAllList.visible()
                    if (data != null) {
                        binding.tvZoneSearchKey.text = searchKey
                        binding.tvNewsSearchKey.text = searchKey
                        rosterBeanList = data.rosterPageVO.list
                        pubPlatBeanList = data.pubPlatPageVO.list
                        // A section is shown only when its list has entries, and its "more" row
                        // only when pageCount exceeds size.
                        if (rosterBeanList.isNotEmpty()) {
                            binding.llSearchRosterList.visible()
                            binding.rlMoreRoster.visibleOrGone(data.rosterPageVO.pageCount > size)
                        } else {
                            binding.llSearchRosterList.gone()
                        }
                        if (pubPlatBeanList.isNotEmpty()) {
                            binding.llSearchPubList.visible()
                            binding.rlMorePub.visibleOrGone(data.pubPlatPageVO.pageCount > size)
                        } else {
                            binding.llSearchPubList.gone()
                        }
                        initAdapter()
                    }
                }

                // A failure restores the category panel and shows the exception message in a
                // toast.
                override fun onError(exception: Exception?) {
                    binding.llTypeSearch.visible()
                    binding.llAllList.gone()
                    ToastUtil.show(this@GlobalSearchActivity, exception?.message)
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // A category label and its "more" row share a branch, so both open the same screen
            // with the current key.
            R.id.rl_more_roster, R.id.tv_roster_search -> {
                val intent = Intent(this, RosterSearchActivity::class.java)
                intent.putExtra("searchKey", searchKey)
                startActivity(intent)
            }
            R.id.rl_more_group, R.id.tv_group_search -> {
                val intent = Intent(this, GroupSearchActivity::class.java)
                intent.putExtra("searchKey", searchKey)
                startActivity(intent)
            }
            R.id.rl_more_message, R.id.tv_message_search -> {
            }
            R.id.rl_more_pub, R.id.tv_pub_plat_search -> {
                val intent = Intent(this, PubPlatSearchActivity::class.java)
                intent.putExtra("searchKey", searchKey)
                startActivity(intent)
            }
            // The zone and news screens are reached by router path rather than by class; news also
            // receives fromSearch "1".
            R.id.rl_search_zone_list, R.id.tv_zone_search -> {
                TheRouter.build("/zone/zoneSearchActivity").withString("searchKey", searchKey)
                    .navigation()
            }
            R.id.rl_search_news_list, R.id.tv_news_search -> {
                TheRouter.build("/news/newsSearchActivity").withString("searchKey", searchKey)
                    .withString("fromSearch", "1").navigation()
            }

            // The keyboard is hidden before finishing, and only when it is showing.
            R.id.tv_confirm -> {
                if (SoftKeyboardUtil.isShowSoftInput(this)) {
                    SoftKeyboardUtil.hideSoftKeyboard(this)
                }
                finish()
            }
            else -> {
            }
        }
    }


    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    override fun initExtras() {}


    /**
     * On ACTION_DOWN the keyboard is hidden when a view has focus and isShouldHideInput accepts
     * the event. The event is always passed on to super, so the touch itself is still handled
     * normally.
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
}
