/*
 * Drives the plugin pickers as real activities under Robolectric and reads their results back
 * through the shadow activity. The group tests sign a user in and open PluginGroupListActivity
 * through groupList. They check the section headings and counts loaded from the backend, then pick
 * rows and read the PickParam handed back. The phone-book tests first fill the contacts provider
 * with PhoneContacts.install and open PluginSelectContactActivity with a ContactParamBean. They
 * then move picks from the search screen into the picker by feeding the search screen's result
 * back in by hand.
 */
package com.seltevan.oa

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.garnedor.mp.pluginkit.R
import com.garnedor.mp.pluginkit.contactselect.activity.PluginAddSearchActivity
import com.garnedor.mp.pluginkit.contactselect.activity.PluginSelectContactActivity
import com.garnedor.mp.pluginkit.contactselect.adapter.PluginChooseListAdapter
import com.garnedor.mp.pluginkit.contactselect.widget.PinYinSlideView
import com.garnedor.mp.pluginkit.user.activity.PluginGroupListActivity
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.google.gson.Gson
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.AppTestSupport.screenshot
import org.calbetor.contactselect.bean.ContactBean
import org.calbetor.contactselect.bean.ContactParamBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.Serializable

/** The plugin screens: the phone-book picker with its search and index bar, and the group picker. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PluginScreensTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /** The group picker as the person picker's header opens it ("群聊" or "部门群"), request 5. */
    private fun groupList(normal: Boolean): PluginGroupListActivity {
        // groupType true opens ordinary group chats and false department groups, with a matching
        // title; addContainer starts as an empty list.
        val intent = Intent(RuntimeEnvironment.getApplication(), PluginGroupListActivity::class.java)
            .putExtra("groupType", normal)
            .putExtra("addContainer", ArrayList<UserInfoBean>() as Serializable)
            .putExtra("title", if (normal) "群聊" else "部门群")
            .putExtra("isShare", false)
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(PluginGroupListActivity::class.java, intent).setup().get()
    }

    @Test
    fun groupListShowsTheGroupsICreatedAndJoinedAndReturnsThePick() {
        signIn("zhangwei")
        val screen = groupList(true)
        // The lists load asynchronously; the joined heading with its count of 2 is taken as the
        // sign that both lists are filled.
        idleUntil("the groups") { visibleTexts(screen).contains("我加入的群聊（2）") }
        val texts = visibleTexts(screen)
        // Each heading carries the count of groups beneath it, so the screen must show one created
        // group, then two joined ones. Confirm-button texts, plain or with a count, are filtered
        // out.
        assertEquals(listOf("群聊", "我创建的群聊（1）", "经营周例会", "我加入的群聊（2）", "移动项目组", "市场推广群"),
            texts.filter { it != "确定" && !it.startsWith("确定(") })
        screenshot(screen, "plugin-group-list")

        val created = screen.findViewById<ListView>(R.id.list_grroupList_create)
        val joined = screen.findViewById<ListView>(R.id.list_grroupList_inside)
        // Position 0 of the created list picks its first group.
        created.performItemClick(null, 0, 0)
        // one pick (the default): a second pick takes its place
        joined.performItemClick(null, 1, 1)
        screen.findViewById<TextView>(R.id.tv_confirm).performClick()
        val result = shadowOf(screen).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(result.getBooleanExtra("isConfirm", false))
        // The picks travel as a PickParam in which each entry holds a group's id in userid and the
        // type "group".
        val picks = (result.getSerializableExtra("selectedpeopleparambean") as PickParam).selectedUsers
        assertEquals(listOf("G002" to "group"), picks.map { it.userid to it.type })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun departmentGroupsAndBackKeepThePicks() {
        signIn("zhangwei")
        val screen = groupList(false)
        // For department groups, the created heading is the sign of loading, and a joined section
        // with no groups is hidden rather than shown with a zero count.
        idleUntil("the groups") { visibleTexts(screen).contains("我创建的群聊（1）") }
        assertTrue(visibleTexts(screen).contains("总经理办公室"))
        assertFalse(visibleTexts(screen).contains("我加入的群聊（0）"))
        screen.findViewById<ListView>(R.id.list_grroupList_create).performItemClick(null, 0, 0)
        // back hands the edited picks over without confirming
        screen.onBackPressed()
        val result = shadowOf(screen).resultIntent
        // Because the default is true, this check fails if the extra is missing, so isConfirm must
        // be present and false.
        assertFalse(result.getBooleanExtra("isConfirm", true))
        assertEquals(listOf("G004"), (result.getSerializableExtra("selectedpeopleparambean") as PickParam).selectedUsers.map { it.userid })

        // a user in no group of that type: the empty view
        signIn("chenjing")
        // Signing in as another user before building a new screen makes the list load for that
        // user.
        val empty = groupList(false)
        // rl_http_notice is the empty view, and waiting on it covers the asynchronous load.
        idleUntil("the empty view") { empty.findViewById<android.view.View>(R.id.rl_http_notice).isShown }
        assertFalse(empty.findViewById<TextView>(R.id.tv_grouplist_create).isShown)
        screenshot(empty, "plugin-group-list-empty")
    }

    @Test
    fun phoneBookSearchAndIndexBarFindContacts() {
        // Fourteen contacts with one number each are spread over several initials so the index bar
        // has letters to jump to; the list must reach exactly 14 rows.
        PhoneContacts.install("Anna" to listOf("13700001111"), "白雪" to listOf("13700002222"), "陈立" to listOf("13600002222"),
            "丁一" to listOf("13600003333"), "范冰" to listOf("13600004444"), "高明" to listOf("13600005555"),
            "韩梅" to listOf("13600006666"), "李娜" to listOf("13800000002"), "刘洋" to listOf("13800000004"),
            "马超" to listOf("13600007777"), "孙丽" to listOf("13600008888"), "王芳" to listOf("13800000003"),
            "杨帆" to listOf("13600009999"), "张伟" to listOf("13800000001"))
        // as the ContactSelect plugin hands it over: one contact already picked (matched by name and number)
        val param = Gson().fromJson("""{"selectType":"2","MaxCount":-1,"cancelable":true,
            "selectedUsers":[{"name":"王芳","phone":"13800000003"}]}""", ContactParamBean::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), PluginSelectContactActivity::class.java)
            .putExtra("selectedpeopleparambean", param)
        val picker = Robolectric.buildActivity(PluginSelectContactActivity::class.java, intent).setup().get()
        idleUntil("the phone book") { picker.findViewById<ListView?>(R.id.list_listdatafragment)?.adapter?.count == 14 }
        val list = picker.findViewById<ListView>(R.id.list_listdatafragment)
        val confirm = picker.findViewById<TextView>(R.id.tv_confirm)
        assertEquals("确定(1)", confirm.text.toString())

        // the index bar: touching "L" brings the first L row to the top
        val bar = picker.findViewById<PinYinSlideView>(R.id.pinYinSlideView)
        // The bar is treated as 28 equal slots, and 12.5 slots down lands in the middle of slot
        // index 12, the one taken to be L. On a 560-pixel bar, for example, y = 12.5 / 28 × 560 =
        // 250.
        val y = (("ABCDEFGHIJKL".length + 0.5f) / 28f) * bar.height
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent, so the bar must act on touch-down alone.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.width / 2f, y, 0))
        AppTestSupport.advance(100)
        // The expected position is read from the adapter's own sorted users, not hard-coded, so it
        // follows whatever order the adapter builds.
        val firstL = (list.adapter as PluginChooseListAdapter).users.indexOfFirst { it.firstLetter == "L" }
        assertEquals(firstL, list.firstVisiblePosition)
        screenshot(picker, "plugin-contact-index")

        // the search screen filters by name or the start of the spelling (CharacterParser's initials: 李娜 LN);
        // back hands its picks to the picker
        picker.findViewById<android.view.View>(R.id.searchArea).performClick()
        // Clicking the search area starts the search screen for a result, under request code 5.
        val started = shadowOf(picker).nextStartedActivityForResult
        assertEquals(5, started.requestCode)
        // Robolectric does not launch started activities by itself, so the search screen is built
        // by hand from the captured intent.
        val search = Robolectric.buildActivity(PluginAddSearchActivity::class.java, started.intent).setup().get()
        // A lowercase letter matches the start of the spelled initials, so the two names whose
        // initials begin with L are hits, in list order.
        search.findViewById<EditText>(R.id.et_search).setText("l")
        val hits = search.findViewById<ListView>(R.id.searchChatList)
        assertEquals(listOf("李娜", "刘洋"), (0 until hits.adapter.count).map { (hits.adapter.getItem(it) as ContactBean).name })
        screenshot(search, "plugin-contact-search")
        // A Chinese character matches the name text itself, leaving a single hit.
        search.findViewById<EditText>(R.id.et_search).setText("娜")
        assertEquals(listOf("李娜"), (0 until hits.adapter.count).map { (hits.adapter.getItem(it) as ContactBean).name })
        search.findViewById<EditText>(R.id.et_search).setText("l")
        // Position 1 picks the second hit of the "l" search.
        hits.performItemClick(null, 1, 1)
        search.onBackPressed()
        // The search screen's result is not delivered automatically; it is passed to the picker by
        // hand with the search screen's code and intent.
        shadowOf(picker).receiveResult(started.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        // The preselected contact plus the one picked in search make two.
        assertEquals("确定(2)", confirm.text.toString())
        confirm.performClick()
        val back = shadowOf(picker).resultIntent.getSerializableExtra("selectedpeopleparambean") as ContactParamBean
        // The preselected contact stays first, and the search pick follows it.
        assertEquals(listOf("王芳", "刘洋"), back.selectContacts.map { it.name })
    }

    @Test
    fun backTwiceOnThePhoneBookJustClosesIt() {
        PhoneContacts.install("李娜" to listOf("13800000002"))
        val param = Gson().fromJson("""{"selectType":"2","MaxCount":-1}""", ContactParamBean::class.java)
        val intent = Intent(RuntimeEnvironment.getApplication(), PluginSelectContactActivity::class.java)
            .putExtra("selectedpeopleparambean", param)
        val picker = Robolectric.buildActivity(PluginSelectContactActivity::class.java, intent).setup().get()
        idleUntil("the phone book") { picker.findViewById<ListView?>(R.id.list_listdatafragment)?.adapter?.count == 1 }
        // Only the state after the second back press is asserted; nothing is checked after the
        // first.
        picker.onBackPressed()
        picker.onBackPressed()
        assertTrue(picker.isFinishing)
    }
}
