/*
 * Exercises the global search and the people, group and app searches under Robolectric as one
 * signed-in user against the test backend. Screens are reached through their router route or an
 * explicit intent with a searchKey extra. Typing into the search field runs the search, and
 * idleUntil waits for results to reach the RecyclerViews before rows are counted or tapped. Taps
 * are checked by the intent they start, and searchPagesByKind calls the search client directly to
 * check paging per kind.
 */
package com.seltevan.oa

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.commonkit.R
import com.garnedor.mp.commonkit.ui.activity.GlobalSearchActivity
import com.garnedor.mp.commonkit.ui.activity.GroupSearchActivity
import com.garnedor.mp.commonkit.ui.activity.PubPlatSearchActivity
import com.garnedor.mp.commonkit.ui.activity.RosterSearchActivity
import com.garnedor.mp.contactkit.activity.ContactInfoActivity
import com.garnedor.mp.sdk.basebusiness.bean.SearchBean
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.uicore.ui.web.WebActivity
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.screenshot
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The global search (jobs 28-31): people and apps at once, and the searches by kind. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GlobalSearchTest {

    @Before
    fun setUp() {
        startBackend()
        signIn("zhangwei")
    }

    /** Opens the global search by its route, as the search entries do. */
    private fun openGlobal(): GlobalSearchActivity {
        // Navigating by route and asserting the resolved class before building the activity makes
        // a broken route fail here, not later as a wrong screen.
        TheRouter.build("/common/globalSearchActivity").navigation()
        val intent = nextStarted()
        assertEquals(GlobalSearchActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(GlobalSearchActivity::class.java, intent).setup().get()
    }

    /**
     * Item count of the RecyclerView with id list; a missing view or adapter throws instead of
     * reading as zero.
     */
    private fun count(activity: android.app.Activity, list: Int) = activity.findViewById<RecyclerView>(list).adapter!!.itemCount

    private fun tapFirst(activity: android.app.Activity, list: Int) {
        val rv = activity.findViewById<RecyclerView>(list)
        // An adapter can hold rows before layout makes view holders, so the wait is for the holder
        // at position 0, not for the count.
        idleUntil("the first row") { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    @Test
    fun typingSearchesPeopleAndAppsAtOnce() {
        val search = openGlobal()
        search.findViewById<EditText>(R.id.et_search).setText("1380000")
        // A phone-number prefix matches several people: the combined page shows three of them with
        // the more-people entry, and as no app matches, the app section stays hidden.
        idleUntil("the people") { search.findViewById<View>(R.id.ll_all_list).isShown && count(search, R.id.rv_search_roster_list) == 3 }
        assertTrue(search.findViewById<View>(R.id.rl_more_roster).isShown)
        assertTrue(!search.findViewById<View>(R.id.ll_search_pub_list).isShown)
        screenshot(search, "global-search")
        assertTrue(visibleTexts(search).containsAll(listOf("张伟", "李娜", "更多联系人")))
        // The more-people entry opens the full people search and hands on the typed key unchanged.
        search.findViewById<View>(R.id.rl_more_roster).performClick()
        val more = nextStarted()
        assertEquals(RosterSearchActivity::class.java.name, more.component!!.className)
        assertEquals("1380000", more.getStringExtra("searchKey"))
    }

    @Test
    fun aPersonOpensTheCardAndAnAppOpensTheApp() {
        val search = openGlobal()
        // A full name matches one person, whose row opens the contact card with that user's id.
        search.findViewById<EditText>(R.id.et_search).setText("王芳")
        idleUntil("the person") { count(search, R.id.rv_search_roster_list) == 1 }
        tapFirst(search, R.id.rv_search_roster_list)
        var intent = nextStarted()
        assertEquals(ContactInfoActivity::class.java.name, intent.component!!.className)
        assertEquals("U003", intent.getStringExtra("userID"))
        // Replacing the text in the same field runs a new search; the app found opens in
        // WebActivity with its address in the url extra.
        search.findViewById<EditText>(R.id.et_search).setText("请假")
        idleUntil("the app") { search.findViewById<View>(R.id.ll_search_pub_list).isShown && count(search, R.id.rv_search_pub_list) == 1 }
        tapFirst(search, R.id.rv_search_pub_list)
        intent = nextStarted()
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("https://apps.xinghe.example/leave/index.html", intent.getStringExtra("url"))
    }

    @Test
    fun peopleSearchWaitsForAKeyThenLists() {
        // An empty searchKey opens the screen without searching.
        val intent = Intent(RuntimeEnvironment.getApplication(), RosterSearchActivity::class.java).putExtra("searchKey", "")
        val roster = Robolectric.buildActivity(RosterSearchActivity::class.java, intent).setup().get()
        // before any search: the tips and no notice
        assertEquals(listOf("取消", "输入姓名、账号或手机号搜索联系人"), visibleTexts(roster))
        screenshot(roster, "roster-search-start")
        roster.findViewById<EditText>(R.id.et_search).setText("1380000")
        // The key that showed three people on the combined page lists all five here, checked on
        // the adapter's data as well.
        idleUntil("the people") { count(roster, R.id.rv_search_roster_list) >= 5 }
        assertEquals(5, (roster.findViewById<RecyclerView>(R.id.rv_search_roster_list).adapter as
            com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.size)
        screenshot(roster, "roster-search")
    }

    @Test
    fun groupSearchFindsByNameOrMember() {
        // The key is a member's name, so the group is found through its members.
        val intent = Intent(RuntimeEnvironment.getApplication(), GroupSearchActivity::class.java).putExtra("searchKey", "刘洋")
        val groups = Robolectric.buildActivity(GroupSearchActivity::class.java, intent).setup().get()
        idleUntil("the group") { count(groups, R.id.rv_search_group_list) >= 1 }
        assertTrue(visibleTexts(groups).contains("市场推广群"))
        screenshot(groups, "group-search")
    }

    @Test
    fun appSearchOpensTheApp() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PubPlatSearchActivity::class.java).putExtra("searchKey", "请假")
        val apps = Robolectric.buildActivity(PubPlatSearchActivity::class.java, intent).setup().get()
        idleUntil("the app") { count(apps, R.id.rv_search_pub_list) >= 1 }
        screenshot(apps, "app-search")
        tapFirst(apps, R.id.rv_search_pub_list)
        assertEquals(WebActivity::class.java.name, nextStarted().component!!.className)
    }

    /** Paging and kinds of the search: pages of pageSize by type, `size` rows a kind without one, members match groups. */
    @Test
    fun searchPagesByKind() {
        // Turns the callback search into a plain call: onSuccess stores the bean, and idleUntil
        // runs the main looper until it is set.
        fun search(key: String, type: String?, pageSize: String, pageNum: String): SearchBean {
            var result: SearchBean? = null
            CommonClient.globalSearch(key, type, pageSize, pageNum, "3", object : ResultCallback<SearchBean> {
                override fun onSuccess(data: SearchBean) { result = data }
            })
            idleUntil("a search") { result != null }
            return result!!
        }
        // With 5 matching people and pages of 2, page 3 covers only the fifth row, so it holds
        // U005 alone; pageCount is the match total, 5, not the number of pages.
        val third = search("1380000", "0", "2", "3").rosterPageVO
        assertEquals(5, third.pageCount)
        assertEquals(listOf("U005"), third.list.map { it.userID })
        // With no key and no type, each kind returns at most three rows, the last argument, while
        // pageCount still counts all 8 apps.
        val all = search("", null, "10", "1")
        assertEquals(3, all.rosterPageVO.list.size)
        assertEquals(listOf("G001", "G002", "G003"), all.groupPageVO.list.map { it.roomID })
        assertEquals(8, all.pubPlatPageVO.pageCount)
        // Type 1 searches groups only: a member's name finds the two groups that hold that member,
        // and the people part counts nothing.
        val byMember = search("刘洋", "1", "10", "1")
        assertEquals(listOf("G002", "G003"), byMember.groupPageVO.list.map { it.roomID })
        assertEquals(0, byMember.rosterPageVO.pageCount)
        // A name with no people match gives a pageCount of 0.
        assertEquals(0, search("赵磊", "0", "10", "1").rosterPageVO.pageCount)
    }
}
