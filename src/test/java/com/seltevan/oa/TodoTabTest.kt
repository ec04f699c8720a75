package com.seltevan.oa

import com.garnedor.mp.sdk.basebusiness.bean.TodoUserBean
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.sdk.todo.net.currentTodoPubplat
import com.garnedor.mp.todokit.R
import com.garnedor.mp.todokit.ui.fragment.TodoFragment
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.TodoTestKit.adapter
import com.seltevan.oa.TodoTestKit.addTodo
import com.seltevan.oa.TodoTestKit.clickText
import com.seltevan.oa.TodoTestKit.openTodoTab
import com.seltevan.oa.TodoTestKit.pages
import com.seltevan.oa.TodoTestKit.rows
import com.seltevan.oa.AppTestSupport.screenshot
import com.seltevan.oa.TodoTestKit.texts
import com.seltevan.oa.ui.MainActivity
import com.garnedor.mp.todokit.ui.adapter.TodoAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.text.SimpleDateFormat
import java.util.Date

/** The todo tab: its four list pages (grouped, paged, filtered by source, empty), the v1 page's filter drawer, the badge. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodoTabTest {

    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Adds whole 24-hour blocks to this instant; for example, inDays(-2) is exactly two days
     * before now.
     */
    private fun inDays(days: Int) = format.format(Date(System.currentTimeMillis() + days * 86_400_000L))

    @Test
    fun pagesGroupByDeadlineAndLoadTheNextPageAtTheEnd() {
        val lina = signIn("lina")
        val me = listOf(TodoUserBean(lina.uid, lina.name))
        addTodo("逾期的周报", inDays(-2), me)
        addTodo("没有截止时间的整理", "", me)
        addTodo("三天后的评审", inDays(3), me)
        for (i in 1..8) addTodo("远期计划$i", inDays(60 + i), me)
        val (main, tab) = openTodoTab()
        val mine = adapter(pages(tab)[0])
        idleUntil("the first page") { mine.data.count { it is TodoBean } >= 10 }
        screenshot(main, "todo-tab")

        // the load-more row at the end asks for page 2: all 13 of lina's open todos are then listed
        pages(tab)[0].mDatabind.rvTodo.scrollToPosition(mine.itemCount - 1)
        idleUntil("the second page") { mine.data.count { it is TodoBean } == 13 }
        assertEquals(listOf("未安排或逾期", "逾期的周报", "没有截止时间的整理", "未来7天", "三天后的评审", "以后")
                + (1..8).map { "远期计划$it" } + listOf("移动端版本发布评审", "关于2024年度预算的审批"), rows(mine))

        // the other pages: done by lina, created by lina, followed by lina (none)
        idleUntil("the done page") { rows(adapter(pages(tab)[1])) == listOf("已完成", "客户回访记录补录") }
        assertTrue(adapter(pages(tab)[2]).data.count { it is TodoBean } >= 10)
        // The fourth page is empty for this account.
        assertTrue(adapter(pages(tab)[3]).data.isEmpty())
    }

    @Test
    fun sourceFilterNarrowsEveryPageAndAnEmptyPageSaysSo() {
        signIn("lina")
        val (main, tab) = openTodoTab()
        idleUntil("lina's todos") { rows(adapter(pages(tab)[0])).containsAll(listOf("关于2024年度预算的审批", "移动端版本发布评审")) }
        // The filter icon opens the source list; picking a source reloads every page.
        tab.mDatabind.ivFilter.performClick()
        idleUntil("the sources") { visibleTexts(main).contains("项目管理") }
        screenshot(main, "todo-sources")
        clickText(main.window.decorView, "项目管理")
        idleUntil("the source's todos") { rows(adapter(pages(tab)[0])) == listOf("以后", "移动端版本发布评审") }
        // The picked source is kept in shared state as S002.
        assertEquals("S002", currentTodoPubplat.value!!.systemId)
        idleUntil("an empty done page") { adapter(pages(tab)[1]).data.isEmpty() }
        // An empty page shows its empty view text instead of rows.
        assertTrue(texts(adapter(pages(tab)[1]).emptyView).contains("暂无待办"))

        // pulling the list down reloads it for the chosen source
        addTodo("项目周会纪要", "", listOf(TodoUserBean("U002", "李娜")), systemId = "S002")
        val swipe = pages(tab)[0].mDatabind.swipeRefreshLayout
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling onRefresh
        // directly runs the page's reload without a drag gesture.
        val listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
            .apply { isAccessible = true }.get(swipe) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
        listener.onRefresh()
        idleUntil("the refreshed list") { rows(adapter(pages(tab)[0])) == listOf("未安排或逾期", "项目周会纪要", "以后", "移动端版本发布评审") }
    }

    @Test
    fun firstTodoPageFiltersFromItsDrawerAndResets() {
        signIn("zhangwei")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // a tab page is created from its class name, as the main page's adapter does
        val page = Class.forName("com.garnedor.mp.todokit.ui.fragment.TodoFragment").newInstance() as TodoFragment
        // The page is added straight into the activity's content view, outside the tab, and
        // commitNow creates its view before mDatabind is read.
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // This page's list adapter is read through originAdapter rather than adapter.
        val list = page.mDatabind.rvTodo.originAdapter as TodoAdapter
        idleUntil("zhangwei's open todos") { rows(list) == listOf("以后", "新员工入职手续办理") }

        page.showDrawer()
        // Advancing the clock lets the drawer finish opening before its views are used.
        AppTestSupport.advance(1000)
        val drawer = page.mDatabind.drawer
        idleUntil("the sources") { drawer.rvPubplat.adapter!!.itemCount == 2 }
        drawer.rbICreated.isChecked = true
        drawer.tvConfirm.performClick()
        idleUntil("what zhangwei created") { list.data.count { it is TodoBean } == 4 }
        assertEquals(listOf("未安排或逾期", "请假申请审批", "差旅报销单据核对", "以后", "关于2024年度预算的审批", "待办检索练习"), rows(list))

        page.showDrawer() // confirm closed it
        AppTestSupport.advance(1000)
        screenshot(main, "todo-v1-drawer")
        // Picking a source in the drawer narrows the creator filter to that source.
        clickText(drawer.root, "项目管理")
        drawer.tvConfirm.performClick()
        idleUntil("created by zhangwei in 项目管理") { rows(list) == listOf("以后", "待办检索练习") }

        drawer.rbCompleted.isChecked = true
        drawer.tvConfirm.performClick()
        idleUntil("nothing done by zhangwei") { texts(page.requireView()).contains("暂无数据") }

        drawer.tvReset.performClick()
        // Reset checks rbNotHandled again; confirming it restores the first list.
        assertEquals(R.id.rbNotHandled, drawer.rgFilterCriteria.checkedRadioButtonId)
        drawer.tvConfirm.performClick()
        idleUntil("zhangwei's open todos again") { rows(list) == listOf("以后", "新员工入职手续办理") }
    }

    @Test
    fun badgeFollowsTodosCompletedAndAdded() {
        val lina = signIn("lina")
        // The controller is kept so that pause and resume can be driven below.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idleUntil("the count") { main.mViewModel.unreadTodoCount.value == 2 }
        addTodo("新增的待办", "", listOf(TodoUserBean(lina.uid, lina.name)))
        // The test relies on a pause and resume to make the count reload after each change.
        controller.pause().resume()
        idleUntil("the count after an add") { main.mViewModel.unreadTodoCount.value == 3 }
        // The new count is also shown on screen.
        assertTrue(visibleTexts(main).contains("3"))
        val done = com.google.gson.JsonObject().apply {
            addProperty("taskId", "T002"); addProperty("systemId", "S002"); addProperty("executeStatus", "1")
            addProperty("userId", lina.uid); addProperty("userType", "1")
        }
        // Completing the account's own part of T002 lowers the count back to 2.
        kotlinx.coroutines.runBlocking { com.garnedor.mp.sdk.todo.net.apiService.updateUserStatus(done) }
        controller.pause().resume()
        idleUntil("the count after a completion") { main.mViewModel.unreadTodoCount.value == 2 }
    }
}
