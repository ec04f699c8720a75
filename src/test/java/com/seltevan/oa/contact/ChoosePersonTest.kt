/*
 * Drives the person picker routed at /contact/select_user with the PickParam variants its callers
 * pass: an action with a max count, only a max count, and the forward-message action with the
 * search button. Each test walks the organization tree through stacked ChooseContactFragment
 * pages, taps people and reads the confirmed PickParam back from the result intent. Search runs as
 * a separate activity whose result is handed back with receiveResult. Two tests open the picker
 * from an ACTION_SEND share instead: signed out it starts the login activity, and signed in it
 * copies the shared file and, after one pick, asks the router for a chat route that a replaced
 * navigation callback records as lost.
 */
package com.seltevan.oa.contact

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.activity.ChoosePersonActivity
import com.garnedor.mp.contactkit.activity.ChoosePersonSearchActivity
import com.garnedor.mp.contactkit.fragment.ChooseContactFragment
import com.garnedor.mp.sdk.basebusiness.bean.ModeFrameBean
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.contact.ContactScreens.rows
import com.seltevan.oa.AppTestSupport.screenshot
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.interceptor.NavigationCallback
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** The person picker (/contact/select_user) as the todo, collection and plugin callers open it, its search, and the share entry. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChoosePersonTest {

    /**
     * Runs before every test; each test that needs a signed-in user signs in itself, and the
     * signed-out share test depends on not doing so.
     */
    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Puts back a plain navigation callback after each test, since the share test replaces the
     * default one with a recorder of lost routes.
     */
    @After
    fun tearDown() {
        defaultNavigationCallback(NavigationCallback())
    }

    private fun open(param: PickParam): ChoosePersonActivity {
        TheRouter.build("/contact/select_user").withSerializable("selectedpeopleparambean", param).navigation()
        return Robolectric.buildActivity(ChoosePersonActivity::class.java, nextStarted()).setup().get()
    }

    /**
     * Takes an Activity so the share tests can pass the picker too, casts it to FragmentActivity
     * to reach the fragment manager, and waits for exactly `fragments` pages with data on the top
     * one.
     */
    private fun page(picker: Activity, fragments: Int): ChooseContactFragment {
        lateinit var page: ChooseContactFragment
        idleUntil("the list") {
            val list = (picker as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ChooseContactFragment>()
            list.size == fragments && list.last().chooseOrgsAdapter.data.isNotEmpty().also { page = list.last() }
        }
        return page
    }

    /**
     * Clicks the first row whose name starts with the given text; on a department this opens its
     * page, on a person it toggles the pick.
     */
    private fun tap(page: ChooseContactFragment, name: String) =
        rows(page.rvOrganizationList).first { it.findViewById<TextView>(R.id.tvName)?.text?.startsWith(name) == true }.performClick()

    /**
     * Opens the company page and then the department page, returning the third page once its rows
     * are loaded.
     */
    private fun toSales(picker: Activity): ChooseContactFragment {
        tap(page(picker, 1), "星河科技")
        tap(page(picker, 2), "销售部")
        return page(picker, 3)
    }

    /**
     * Maps the selected users of the returned PickParam to their names; the !! fails the test if
     * no result intent was set.
     */
    private fun picks(result: Intent?) =
        (result!!.getSerializableExtra("selectedpeopleparambean") as PickParam).selectedUsers.map { it.name }

    @Test
    fun picksUpToTheMaximumAndReturnsThem() {
        signIn("zhangwei")
        val picker = open(PickParam().apply { actionType = PickParam.ACTION_GET_PICKED_USER_INFO; maxCount = 2 })
        val sales = toSales(picker)
        tap(sales, "孙浩")
        tap(sales, "周敏")
        // The third tap goes past maxCount 2: a toast reports the limit and the label stays 确定(2),
        // so only the first two people come back, in tap order.
        tap(sales, "吴强")
        assertEquals("最多只能选择2人", lastToast())
        assertEquals("确定(2)", picker.binding.tvConfirm.text.toString())
        screenshot(picker, "choose-person")

        picker.binding.tvConfirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(listOf("孙浩", "周敏"), picks(shadowOf(picker).resultIntent))
    }

    @Test
    fun callersWithoutAnActionGetThePicksAndCommonContactsCanBePicked() {
        signIn("zhangwei")
        // the collection screens set only maxCount
        val picker = open(PickParam().apply { maxCount = 9 })
        tap(page(picker, 1), "星河科技")
        tap(page(picker, 2), "研发中心")
        tap(page(picker, 3), "移动开发部")
        tap(page(picker, 4), "李娜") // one of zhangwei's common contacts
        picker.binding.tvConfirm.performClick()
        assertEquals(listOf("李娜"), picks(shadowOf(picker).resultIntent))
    }

    @Test
    fun searchPicksAndConfirmsThroughThePicker() {
        signIn("zhangwei")
        val picker = open(PickParam().apply {
            // With these parameters the title bar's right button is the search entry, and it
            // starts search for a result.
            actionType = PickParam.ACTION_TRANSMIT_MSG; maxCount = 9; isShowChooseAllBtn = true
        })
        val sales = toSales(picker)
        tap(sales, "孙浩")
        assertEquals("搜索", picker.binding.titleBar.rightView.text.toString())
        picker.binding.titleBar.rightView.performClick()
        val searchIntent = shadowOf(picker).nextStartedActivityForResult
        assertEquals(ChoosePersonSearchActivity::class.java.name, searchIntent.intent.component!!.className)

        val search = Robolectric.buildActivity(ChoosePersonSearchActivity::class.java, searchIntent.intent).setup().get()
        search.binding.searchBar.etSearch.setText("周")
        search.binding.searchBar.tvSearchConfirm.performClick()
        idleUntil("the hits") { (search.binding.searchChatList.adapter?.count ?: 0) > 0 }
        // The search list's adapter items are RosterBean, so the first hit is compared by
        // userName.
        assertEquals("周敏", (search.binding.searchChatList.adapter.getItem(0) as RosterBean).userName)
        // Picking the hit adds to the one pick carried into the search, so the search's own label
        // reads 确定(2).
        search.binding.searchChatList.performItemClick(search.binding.searchChatList.adapter.getView(0, null, search.binding.searchChatList), 0, 0)
        assertEquals("确定(2)", search.binding.tvConfirm.text.toString())
        screenshot(search, "choose-person-search")
        search.binding.tvConfirm.performClick()
        val answer = shadowOf(search).resultIntent
        // isConfirm marks a search that ended with confirm; when the picker receives it, the
        // picker itself sets RESULT_OK with both names.
        assertTrue(answer.getBooleanExtra("isConfirm", false))

        shadowOf(picker).receiveResult(searchIntent.intent, Activity.RESULT_OK, answer)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(listOf("孙浩", "周敏"), picks(shadowOf(picker).resultIntent))
    }

    @Test
    fun backFromTheSearchKeepsItsEditedPicks() {
        signIn("zhangwei")
        val picker = open(PickParam().apply { actionType = PickParam.ACTION_GET_PICKED_USER_INFO; isShowChooseAllBtn = true })
        tap(toSales(picker), "孙浩")
        picker.binding.titleBar.rightView.performClick()
        val searchIntent = shadowOf(picker).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(ChoosePersonSearchActivity::class.java, searchIntent).setup().get()
        // the chip of 孙浩 removed in the search
        rows(search.binding.memberContainer).first().findViewById<android.view.View>(R.id.ima_addmember).performClick()
        // Back from search still sets a result; once it is received, the picker takes over the
        // edited picks, so removing the only chip leaves 确定(0).
        search.onBackPressed()
        shadowOf(picker).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        assertEquals("确定(0)", picker.binding.tvConfirm.text.toString())
    }

    @Test
    fun sharedFileSignedOutGoesToSignIn() {
        // A share intent with no stream extra and no signed-in user.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")
            .setClass(RuntimeEnvironment.getApplication(), ChoosePersonActivity::class.java)
        val picker = Robolectric.buildActivity(ChoosePersonActivity::class.java, share).setup().get()
        // Signed out, the picker must start the login activity, checked by class name, and finish
        // itself.
        assertEquals("com.garnedor.mp.commonkit.ui.activity.LoginActivity", nextStarted().component!!.className)
        assertTrue(picker.isFinishing)
    }

    @Test
    fun sharedFileIsCopiedAndHandedToTheChatOfThePickedPerson() {
        signIn("zhangwei")
        val app = RuntimeEnvironment.getApplication()
        // External storage access is granted through the permission, an external storage directory
        // and the MANAGE_EXTERNAL_STORAGE app op before the share intent arrives.
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE")
        ShadowEnvironment.addExternalDir("sdcard")
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val file = File(app.cacheDir, "report.txt").apply { writeText("季度报告") }
        val lost = mutableListOf<Navigator>()
        // Replaces the default navigation callback so that a route with no destination here is
        // recorded in lost along with its extras.
        defaultNavigationCallback(object : NavigationCallback() {
            override fun onLost(navigator: Navigator, requestCode: Int) {
                lost.add(navigator)
            }
        })
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
            .setClass(app, ChoosePersonActivity::class.java)
        val picker = Robolectric.buildActivity(ChoosePersonActivity::class.java, share).setup().get()
        // During setup, before any pick, the shared file must be copied under the same name into
        // the download path for files.
        val copy = File(SDKInit.getDiskDownloadPath(app, "file"), "report.txt")
        assertEquals("季度报告", copy.readText())

        val sales = toSales(picker)
        tap(sales, "孙浩")
        tap(sales, "周敏")
        // In share mode one person is the limit: the second tap is refused with the limit toast.
        assertEquals("最多只能选择1人", lastToast())
        picker.binding.tvConfirm.performClick()
        // the chat screen is outside this tree: its route is asked for with the file
        idleUntil("the chat route") { lost.isNotEmpty() }
        assertEquals("/im/chatActivity", lost[0].simpleUrl)
        // The lost navigator carries the path of the copy, not of the cache file, and a
        // ModeFrameBean addressed to the first person picked.
        assertEquals(copy.absolutePath, lost[0].extras.getString("filepath"))
        assertEquals("U101", (lost[0].extras.getSerializable("modeFrameBean") as ModeFrameBean).receiverCode)
        assertTrue(picker.isFinishing)
    }
}
