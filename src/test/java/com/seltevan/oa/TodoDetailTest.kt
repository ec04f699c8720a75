package com.seltevan.oa

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ListView
import com.garnedor.mp.uicore.R
import com.garnedor.mp.sdk.todo.net.apiService
import com.garnedor.mp.todokit.ui.activity.TodoDetailActivity
import com.garnedor.mp.todokit.ui.activity.TodoExecutorActivity
import com.garnedor.mp.todokit.ui.activity.TodoFollowerActivity
import com.seltevan.oa.AppTestSupport.advance
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.TodoTestKit.clickDialogItem
import com.seltevan.oa.TodoTestKit.dialogItems
import com.seltevan.oa.AppTestSupport.screenshot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The todo detail (/todo/tododetailactivity, extra bid): completing as executor or creator, a follower's read, the more menu, the people lists. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodoDetailTest {

    @Before
    fun setUp() {
        startBackend()
    }

    private fun open(todoId: String, subject: String): TodoDetailActivity {
        val detail = Robolectric.buildActivity(TodoDetailActivity::class.java, Intent().putExtra("bid", todoId)).setup().get()
        idleUntil("the todo") { detail.binding.etSubject.text.toString() == subject }
        return detail
    }

    private fun count() = runBlocking { apiService.getTodoCount("0", com.garnedor.mp.sdk.basebusiness.client.SDKInit.getUser().uid, "") }.data

    @Test
    fun executorCompletesTheirTodo() {
        signIn("lina")
        val detail = open("T002", "移动端版本发布评审")
        assertTrue(visibleTexts(detail).containsAll(listOf("待办详情", "李娜", "2030-04-15 18:00:00", "完成待办")))
        // An executor gets no right icon; the creator tests below reach the more menu through the
        // same title bar.
        assertNull(detail.binding.titleBar.rightIcon)
        screenshot(detail, "todo-detail")
        assertEquals(2, count())
        detail.binding.tvSubmit.performClick()
        idleUntil("the completion") { lastToast() == "待办已标记为完成" }
        // Once completed, the complete button is hidden.
        assertEquals(View.GONE, detail.binding.tvSubmit.visibility)
        assertEquals(1, count())
    }

    @Test
    fun creatorCompletesForEveryExecutorAndAFollowerReads() {
        signIn("zhangwei")
        val detail = open("T001", "关于2024年度预算的审批")
        // The creator's complete closes the whole task: taskStatus becomes "1" and every
        // executor's executeStatus becomes "1". T001's executor list has one entry here.
        detail.binding.tvSubmit.performClick()
        idleUntil("the completion") { lastToast() == "待办已标记为完成" }
        val done = runBlocking { apiService.getTodoInfo("T001") }.data
        assertEquals("1", done.taskStatus)
        assertEquals(listOf("1"), done.executors!!.map { it.executeStatus })

        // A follower gets no visible complete button, and opening the detail sets the follower's
        // executeStatus to "1", which is polled because it arrives in the background; single fails
        // unless T001 has exactly one follower.
        signIn("wangfang")
        val followed = open("T001", "关于2024年度预算的审批")
        assertFalse(followed.binding.tvSubmit.isShown)
        idleUntil("the read mark") { runBlocking { apiService.getTodoInfo("T001") }.data.followers.single().executeStatus == "1" }
    }

    @Test
    fun creatorsMoreMenuOffersEditAndDeleteAndDeletes() {
        signIn("zhangwei")
        val detail = open("T001", "关于2024年度预算的审批")
        detail.onRightClick(detail.binding.titleBar)
        // The creator's menu holds exactly these two rows, in this order.
        assertEquals(listOf("编辑", "删除"), dialogItems())
        clickDialogItem("删除")
        idleUntil("the deletion") { detail.isFinishing }
        assertEquals("待办已删除", lastToast())
        assertFalse(runBlocking { apiService.getTodoInfo("T001") }.success)
    }

    @Test
    fun aTouchOnAMoreMenuRowPicksIt() {
        signIn("zhangwei")
        val detail = open("T001", "关于2024年度预算的审批")
        detail.onRightClick(detail.binding.titleBar)
        // The menu is a separate dialog window, so touches go to its decor view and not to the
        // activity's.
        val window = ShadowDialog.getLatestDialog().window!!.decorView
        screenshot(window, "todo-more-menu")
        // a finger on the second row (删除), across the middle of the screen
        val y = IntArray(2).also { window.findViewById<ListView>(R.id.list_dialog).getChildAt(1).getLocationInWindow(it) }[1] + 10f
        val now = SystemClock.uptimeMillis()
        // A down and an up at the same point 50 ms apart, sharing downTime, form a tap that the
        // list turns into an item click.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, window.width / 2f, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, window.width / 2f, y, 0))
        advance(500)
        // The activity finishing proves the tap reached the delete row.
        idleUntil("the deletion") { detail.isFinishing }
    }

    @Test
    fun executorsAndFollowersOpenTheirLists() {
        signIn("zhangwei")
        val detail = open("T001", "关于2024年度预算的审批")
        // Each people row starts its list screen with a plain startActivity, so the screen is
        // built from the captured intent to check what it shows.
        detail.binding.rlExcutors.performClick()
        val toExecutors = nextStarted()
        assertEquals(TodoExecutorActivity::class.java.name, toExecutors.component!!.className)
        val executors = Robolectric.buildActivity(TodoExecutorActivity::class.java, toExecutors).setup().get()
        assertTrue(visibleTexts(executors).containsAll(listOf("李娜", "未完成")))
        screenshot(executors, "todo-executors")

        detail.binding.rlFollowers.performClick()
        val toFollowers = nextStarted()
        assertEquals(TodoFollowerActivity::class.java.name, toFollowers.component!!.className)
        val followers = Robolectric.buildActivity(TodoFollowerActivity::class.java, toFollowers).setup().get()
        assertTrue(visibleTexts(followers).contains("王芳"))
        screenshot(followers, "todo-followers")
    }
}
