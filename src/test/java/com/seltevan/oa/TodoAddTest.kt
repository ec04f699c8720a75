package com.seltevan.oa

import android.app.Activity
import android.content.Intent
import android.widget.DatePicker
import android.widget.TimePicker
import com.garnedor.mp.contactkit.activity.ChoosePersonActivity
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.TodoUserBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.sdk.todo.net.apiService
import com.garnedor.mp.todokit.ui.activity.TodoAddActivity
import com.garnedor.mp.todokit.ui.activity.TodoDetailActivity
import com.seltevan.oa.AppTestSupport.advance
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastDialogTexts
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.TodoTestKit.addTodo
import com.seltevan.oa.TodoTestKit.clickDialogItem
import com.seltevan.oa.TodoTestKit.clickText
import com.seltevan.oa.TodoTestKit.openTodoTab
import com.seltevan.oa.AppTestSupport.screenshot
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Adding a todo from the tab's "+" (people picked on /contact/select_user, deadline picked) and editing one from its detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodoAddTest {

    /**
     * Runs before each test, so the backend is up before any sign-in or service call below.
     */
    @Before
    fun setUp() {
        startBackend()
    }

    /** Picks [users] on the people picker the way it answers ACTION_GET_PICKED_USER_INFO. */
    private fun pick(add: TodoAddActivity, vararg users: Pair<String, String>) {
        // The chooser start may not be queued right after the row click, so this polls until one
        // is; reading nextStartedActivityForResult earlier would find nothing.
        idleUntil("the people picker") { shadowOf(add).peekNextStartedActivityForResult() != null }
        // Robolectric removes the start from the queue when it is read, so each pick call consumes
        // exactly one chooser start.
        val started = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(ChoosePersonActivity::class.java.name, started.component!!.className)
        // The request carries a PickParam under selectedpeopleparambean asking for picked user
        // info; the reply below uses the same extra key.
        assertEquals("ACTION_GET_PICKED_USER_INFO", (started.getSerializableExtra("selectedpeopleparambean") as PickParam).actionType)
        val answer = PickParam()
        // Each (id, name) pair becomes one user entry; for example, "U003" with a name yields
        // userid U003, that name and TYPE_USER.
        answer.selectedUsers = users.map { (id, shown) ->
            UserInfoBean().apply { userid = id; setName(shown); type = UserInfoBean.TYPE_USER }
        }
        // RESULT_OK is delivered against the original intent, so the answer reaches the form; the
        // asserts after the two picks show each name landing in the field whose row was clicked.
        shadowOf(add).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("selectedpeopleparambean", answer))
    }

    private fun todosOf(userId: String): List<TodoBean> =
        runBlocking { apiService.getTodoList("", "0", userId, "", "1", "") }.data.records!!

    @Test
    fun plusOpensTheFormThatSavesPickedPeopleAndDeadline() {
        signIn("lina")
        val (_, tab) = openTodoTab()
        // The add row uses a plain startActivity, and Robolectric does not launch started
        // activities itself, so the form is built by hand from the captured intent.
        tab.mDatabind.rlAddTodo.performClick()
        val intent = nextStarted()
        assertEquals(TodoAddActivity::class.java.name, intent.component!!.className)
        val add = Robolectric.buildActivity(TodoAddActivity::class.java, intent).setup().get()
        assertFalse(add.inEditMode)

        // Submitting with an empty subject must stop at a dialog asking for it rather than saving.
        add.binding.tvSubmit.performClick()
        assertTrue(lastDialogTexts().contains("请填写主题"))
        add.binding.etSubject.setText("整理季度总结")
        // Each row click queues one chooser start and each pick consumes one, so clicks and picks
        // must alternate.
        add.binding.rlExcutors.performClick()
        pick(add, "U003" to "王芳")
        add.binding.rlFollowers.performClick()
        pick(add, "U004" to "刘洋")
        assertEquals("王芳", add.binding.etExcutors.text.toString())
        assertEquals("刘洋", add.binding.etFollowers.text.toString())

        // The deadline row opens a date dialog and then a time dialog; each half-second advance
        // lets the next dialog show before its picker is searched for.
        add.binding.rlDeadline.performClick()
        advance(500)
        val root = add.window.decorView
        // Walks the whole window and keeps the last shown view of the given type, so the picker in
        // the newest dialog wins; if none is shown, the test fails.
        fun <T> find(type: Class<T>): T {
            var hit: T? = null
            fun walk(v: android.view.View) {
                if (type.isInstance(v) && v.isShown) hit = type.cast(v)
                if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(root)
            return hit ?: throw AssertionError("no ${type.simpleName}")
        }
        // DatePicker months are zero-based, so (2030, 0, 15) is 15 January 2030.
        find(DatePicker::class.java).updateDate(2030, 0, 15)
        // Confirming the date brings up the time dialog, so the TimePicker search has to come
        // after this click and the advance.
        clickText(root, "确定")
        advance(500)
        find(TimePicker::class.java).apply { hour = 9; minute = 30 }
        clickText(root, "确定")
        advance(500)
        // The field shows minutes only, e.g. "2030-01-15 09:30", while the stored value checked
        // below gains ":00" seconds.
        assertEquals("2030-01-15 09:30", add.binding.etDeadline.text.toString())
        screenshot(add, "todo-add")

        add.binding.tvSubmit.performClick()
        // The form finishes once the save has gone through, so waiting for isFinishing waits for
        // the service round trip.
        idleUntil("the save") { add.isFinishing }
        assertEquals("创建成功", lastToast())
        // single fails if the subject was saved twice or not at all for the picked executor U003.
        val saved = todosOf("U003").single { it.subject == "整理季度总结" }
        assertEquals("2030-01-15 09:30:00", saved.deadLine)
        // The creator is the signed-in account, U002, not a picked person.
        assertEquals("U002", saved.createUserId)
        assertEquals(listOf("刘洋"), saved.followers.map { it.userName })
    }

    @Test
    fun withNoExecutorTheCreatorIsOneAndEditKeepsTheDeadline() {
        signIn("lina")
        // Built without an intent, the form opens blank in create mode.
        val add = Robolectric.buildActivity(TodoAddActivity::class.java).setup().get()
        add.binding.etSubject.setText("自己跟进的事项")
        add.binding.tvSubmit.performClick()
        idleUntil("the save") { add.isFinishing }
        // With nobody picked, the creator U002 is saved as the only executor.
        assertEquals(listOf("U002"), todosOf("U002").single { it.subject == "自己跟进的事项" }.executors!!.map { it.userId })

        val mine = addTodo("待修改的事项", "2030-02-01 10:00:00", listOf(TodoUserBean("U003", "王芳")))
        val detail = Robolectric.buildActivity(TodoDetailActivity::class.java, Intent().putExtra("bid", mine.todoId)).setup().get()
        idleUntil("the detail") { detail.binding.etSubject.text.toString() == "待修改的事项" }
        // The title bar's right action opens the menu dialog; picking its edit row starts the form
        // for a result.
        detail.onRightClick(detail.binding.titleBar)
        clickDialogItem("编辑")
        idleUntil("the edit form") { shadowOf(detail).peekNextStartedActivityForResult() != null }
        val forResult = shadowOf(detail).nextStartedActivityForResult
        // Pins the request code the detail uses when it starts the edit form.
        assertEquals(12344, forResult.requestCode)
        val edit = Robolectric.buildActivity(TodoAddActivity::class.java, forResult.intent).setup().get()
        assertTrue(edit.inEditMode)
        assertEquals("王芳", edit.binding.etExcutors.text.toString())
        edit.binding.etSubject.setText("已修改的事项")
        edit.binding.tvSubmit.performClick()
        idleUntil("the update") { edit.isFinishing }
        // An edit ends with RESULT_OK for the detail to act on.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)
        val changed = runBlocking { apiService.getTodoInfo(mine.todoId) }.data
        assertEquals("已修改的事项", changed.subject)
        // Only the subject was changed, so the deadline and systemId S001 must come back
        // unchanged.
        assertEquals("2030-02-01 10:00:00", changed.deadLine)
        assertEquals("S001", changed.systemId)
    }
}
