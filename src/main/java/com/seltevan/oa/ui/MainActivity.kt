/*
 * Runs the main screen: it reads a list of pages from a JSON file, keeps those marked to show, and
 * builds one pager page and one bottom tab per kept page in the same order, so a tab's position is
 * also its page's position. The to-do tab carries a badge fed by the view model's unread count,
 * which is fetched again on each resume. On setup it also fetches the welcome advertisements,
 * downloads their images and caches the list in shared preferences. A companion flag records
 * whether this screen exists.
 */
package com.seltevan.oa.ui

import android.os.Bundle
import android.util.TypedValue
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.ashokvarma.bottomnavigation.TextBadgeItem
import com.blankj.utilcode.util.GsonUtils
import com.garnedor.mp.commonkit.ui.constant.CommonKitConst
import com.garnedor.mp.sdk.basebusiness.image.MPImageLoader
import com.garnedor.mp.sdk.commonlib.bean.AdBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.uicore.util.Glide.GlideUtil
import com.garnedor.mp.uicore.util.OFLineUtil
import com.google.gson.reflect.TypeToken
import com.seltevan.oa.R
import com.seltevan.oa.bean.MainPageBean
import com.seltevan.oa.databinding.MainActivityBinding
import com.seltevan.oa.util.BottomNavigationBarUtil
import com.seltevan.oa.util.LoadJsonUtil
import com.seltevan.oa.viewmodel.MainViewModel

/**
 * 主页：底部标签页，页面列表来自 assets/main_page.json
 */
class MainActivity : EimBaseVmVbActivity<MainViewModel, MainActivityBinding>() {

    /**
     * The adapter is given this same list, so it is filled before the adapter is set.
     */
    val pages: MutableList<MainPageBean> = mutableListOf()
    private val todoBadge = TextBadgeItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate and cleared in onDestroy, so it is true only while an instance
        // of this screen exists.
        returnActivityB = true
    }

    override fun layoutId(): Int {
        return R.layout.main_activity
    }

    override fun initExtras() {}

    override fun initDataView() {
        val json = LoadJsonUtil.getJson(this, "main_page.json")
        val all: List<MainPageBean> =
            GsonUtils.fromJson(json, object : TypeToken<List<MainPageBean>>() {}.type)
        pages.addAll(all.filter { it.isShowPage })
        // With swiping off, the shown page changes only through tab selection.
        binding.vpMain.isUserInputEnabled = false
        binding.vpMain.adapter = MainAdapter(this, pages)

        val bar = binding.bottomNavigationBar
        bar.setMode(BottomNavigationBar.MODE_FIXED)
        // the colour of the chosen theme (setTheme), as the other screens take it
        val themeColour = TypedValue().also { theme.resolveAttribute(R.attr.mp_ui_theme, it, true) }
        bar.setActiveColor(themeColour.resourceId).setInActiveColor(R.color.text_color3)
        // Tabs are added in page order, matching the pager's positions: the third kept page is
        // both tab 2 and pager item 2.
        for (page in pages) {
            val item = BottomNavigationItem(tabIcon(page.pageType), page.pageName)
            if (page.pageType == MainPageBean.PageType.TODO) {
                item.setBadgeItem(todoBadge)
            }
            bar.addItem(item)
        }
        bar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {
            override fun onTabSelected(position: Int) {
                // false switches pages without a smooth scroll through the pages between them.
                binding.vpMain.setCurrentItem(position, false)
            }

            override fun onTabUnselected(position: Int) {}
            override fun onTabReselected(position: Int) {}
        })
        // Called after every item and listener is set, since initialise builds the tabs from them.
        bar.initialise()
        // hidden without the bar's hide animation, which would end a later show()
        todoBadge.hide(false)
        BottomNavigationBarUtil.setBottomNavigationItem(bar, 4, 24, 12)

        // 从启动页进入时自动登录（刷新令牌）
        if (intent.getBooleanExtra("AUTOLOGIN", false)) {
            OFLineUtil.setOnline()
        }
        refreshAdList()
    }

    override fun onResume() {
        super.onResume()
        // counted again on every return, so the badge follows todos completed or added meanwhile
        mViewModel.getTodoUnreadCount()
    }

    override fun createObserver() {
        mViewModel.unreadTodoCount.observeInActivity(this) { count ->
            if (count != null && count > 0) {
                // Any count above 99 is capped: 150 shows as "99+", 7 shows as "7"; a null, zero
                // or negative count hides the badge.
                todoBadge.setText(if (count > 99) "99+" else count.toString()).show()
            } else {
                todoBadge.hide()
            }
        }
    }

    /**
     * 缓存启动页广告，下次启动时由启动页展示
     */
    private fun refreshAdList() {
        CommonClient.getAdList(CommonKitConst.WELCOME_AD, object : ResultCallback<List<AdBean>> {
            override fun onSuccess(data: List<AdBean>) {
                for (ad in data) {
                    // Each image is downloaded with the ad's ID and modify time, then the whole
                    // list is stored as JSON. Only onSuccess is handled, so on failure nothing
                    // here touches the stored list.
                    GlideUtil.downloadAdvertisement(MPImageLoader.imgUrl(ad.adID, "0", null), ad.adID, ad.modifyTime)
                }
                getSharedPreferences("ADBEAN_List", MODE_PRIVATE).edit()
                    .putString("KEY_ADBEAN_LIST_DATA", GsonUtils.toJson(data)).apply()
            }
        })
    }

    private fun tabIcon(pageType: String): Int {
        // Any page type not listed, including an unknown one, gets the mine icon.
        return when (pageType) {
            MainPageBean.PageType.CONTACT -> R.mipmap.main_tab_contact
            MainPageBean.PageType.TODO -> R.mipmap.main_tab_todo
            MainPageBean.PageType.PUBPLAT -> R.mipmap.main_tab_app
            else -> R.mipmap.main_tab_mine
        }
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy, so the flag is already false while teardown runs.
        returnActivityB = false
        super.onDestroy()
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

    companion object {
        /**
         * Set while the main page exists: the splash page then returns to it.
         */
        var returnActivityB = false
    }
}
