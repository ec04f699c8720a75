/*
 * Exercises the department picker: a PickParam is routed to ChooseOrgsActivity, and the test
 * clicks through stacked ChooseOrgsFragment pages and toggles department checkboxes. The selection
 * is read back from the process-wide AllSelectLiveData (ids of fully selected departments),
 * HalfSelectLiveData (partly selected parents) and the chip adapter. Because that LiveData
 * outlives the activity, the controller is kept in a field and destroyed after each test. The
 * cases cover how a check spreads to children and parents, the maxCount limit with preselected
 * departments, opening search, and a search result merged into the confirmed PickParam.
 */
package com.seltevan.oa.contact

import android.app.Activity
import android.widget.TextView
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.activity.ChooseOrgsActivity
import com.garnedor.mp.contactkit.activity.ChoosePersonSearchActivity
import com.garnedor.mp.contactkit.data.AllSelectLiveData
import com.garnedor.mp.contactkit.data.HalfSelectLiveData
import com.garnedor.mp.contactkit.fragment.ChooseOrgsFragment
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.contact.ContactScreens.rows
import com.seltevan.oa.AppTestSupport.screenshot
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/** The department picker (/contact/select_orgs, as the User plugin opens it): whole tree, full and half selection. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChooseOrgsTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Holds the controller for tearDown; it stays null when a test never opens the picker.
     */
    private var screen: ActivityController<ChooseOrgsActivity>? = null

    @After
    fun tearDown() {
        // the selection lives in process-wide LiveData: the screen leaves it as a closed screen would
        screen?.destroy()
    }

    private fun open(param: PickParam): ChooseOrgsActivity {
        TheRouter.build("/contact/select_orgs").withSerializable("selectedpeopleparambean", param).navigation()
        // The route call records the intent that carries the PickParam; the activity is built from
        // that intent and its controller kept for destruction.
        screen = Robolectric.buildActivity(ChooseOrgsActivity::class.java, nextStarted()).setup()
        return screen!!.get()
    }

    /**
     * Waits for exactly `fragments` pages whose top page has its orgs loaded, then returns that
     * top page.
     */
    private fun page(picker: ChooseOrgsActivity, fragments: Int): ChooseOrgsFragment {
        lateinit var page: ChooseOrgsFragment
        idleUntil("the departments") {
            val list = picker.supportFragmentManager.fragments.filterIsInstance<ChooseOrgsFragment>()
            list.size == fragments && list.last().orgs.isNotEmpty().also { page = list.last() }
        }
        return page
    }

    /**
     * A row click opens the department's child page; check below clicks only the row's checkbox,
     * which toggles the selection without navigating.
     */
    private fun row(page: ChooseOrgsFragment, name: String) =
        rows(page.view!!.findViewById(R.id.list_listdatafragment)).first { it.findViewById<TextView>(R.id.tvName)?.text == name }

    private fun check(page: ChooseOrgsFragment, name: String) = row(page, name).findViewById<android.view.View>(R.id.person_checkbox).performClick()

    /**
     * Ids are sorted, so the assertions do not depend on the order of the map keys or the set.
     */
    private fun full() = AllSelectLiveData.get().value!!.keys.sorted()
    private fun half() = HalfSelectLiveData.get().value!!.sorted()
    private fun chips(picker: ChooseOrgsActivity) = picker.addedMembersAdapter!!.getDatas().map { it.name }

    @Test
    fun checkingSelectsTheSubtreeAndParentsBecomeFullOrHalf() {
        signIn("zhangwei")
        val picker = open(PickParam().apply { actionType = PickParam.ACTION_GET_PICKED_USER_INFO })
        row(page(picker, 1), "星河科技").performClick()
        val company = page(picker, 2)
        // Checking a department makes it and all its children full and marks the parent above it
        // half; only the checked department becomes a chip, its children do not.
        check(company, "研发中心")
        assertEquals(listOf("O120", "O121", "O122"), full())
        assertEquals(listOf("O100"), half())
        assertEquals(listOf("研发中心"), chips(picker))

        row(company, "研发中心").performClick()
        val rd = page(picker, 3)
        // Clicking the checkbox of an already full child unchecks it: O121 leaves, its sibling
        // O122 stays full and becomes the only chip, and O120 moves from full to half beside O100.
        check(rd, "移动开发部")
        assertEquals(listOf("O122"), full())
        assertEquals(listOf("O100", "O120"), half())
        assertEquals(listOf("平台开发部"), chips(picker))
        screenshot(picker, "choose-orgs")
        // Going back pops the child page; waiting for two pages makes sure the company page is on
        // top before its row is clicked again.
        picker.onBackPressed()
        idleUntil("the company page") { picker.supportFragmentManager.fragments.filterIsInstance<ChooseOrgsFragment>().size == 2 }
        screenshot(picker, "choose-orgs-half")
        row(company, "研发中心").performClick()
        check(page(picker, 3), "移动开发部")
        // Checking the child again makes every child of O120 full, so O120 itself returns to full.
        assertEquals(listOf("O120", "O121", "O122"), full())

        // every department of the company checked: the company becomes full, and only it is a chip
        picker.onBackPressed()
        // Once the four remaining departments are checked, every child of the company is full, so
        // no parent stays half and the company replaces its departments as the single chip.
        for (name in listOf("总经理办公室", "市场部", "人力资源部", "销售部")) check(company, name)
        assertEquals(listOf<String>(), half())
        assertEquals(listOf("星河科技"), chips(picker))

        // Confirm sets RESULT_OK with a PickParam whose selectedUsers holds only the company,
        // typed as an organisation.
        picker.binding.tvConfirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        val picked = (shadowOf(picker).resultIntent.getSerializableExtra("selectedpeopleparambean") as PickParam).selectedUsers
        assertEquals(listOf("O100"), picked.map { it.userid })
        assertEquals(UserInfoBean.TYPE_ORGANISE, picked[0].type)
    }

    @Test
    fun limitStopsCheckingAndPreselectionAndSearchAreShown() {
        signIn("zhangwei")
        // A preselected department with its parent id is passed in; it must show as full and as a
        // chip as soon as the company page loads, before any click.
        val pre = UserInfoBean().apply { userid = "O130"; name = "市场部"; type = UserInfoBean.TYPE_ORGANISE; parentOrgId = "O100" }
        val picker = open(PickParam().apply {
            actionType = PickParam.ACTION_GET_PICKED_USER_INFO; maxCount = 1; selectedUsers = listOf(pre)
        })
        row(page(picker, 1), "星河科技").performClick()
        val company = page(picker, 2)
        assertEquals(listOf("O130"), full())
        assertEquals(listOf("市场部"), chips(picker))
        // With maxCount 1 already reached by the preselection, checking another department is
        // refused with a toast and leaves the selection unchanged.
        check(company, "研发中心")
        assertEquals("最多只能选择1人", lastToast())
        assertEquals(listOf("O130"), full())

        // Tapping the search area must start the person search activity.
        picker.binding.searchArea.performClick()
        assertEquals(ChoosePersonSearchActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
    }

    @Test
    fun departmentTickedBeforeASearchIsInTheConfirmedResult() {
        signIn("zhangwei")
        val picker = open(PickParam().apply { actionType = PickParam.ACTION_GET_PICKED_USER_INFO })
        row(page(picker, 1), "星河科技").performClick()
        check(page(picker, 2), "市场部")
        picker.binding.searchArea.performClick()
        // The search was started for a result, so its intent is taken from the for-result record
        // and later answered with receiveResult.
        val searchIntent = shadowOf(picker).nextStartedActivityForResult.intent
        val search = Robolectric.buildActivity(ChoosePersonSearchActivity::class.java, searchIntent).setup().get()
        search.binding.searchBar.etSearch.setText("孙浩")
        search.binding.searchBar.tvSearchConfirm.performClick()
        val hits = search.binding.searchChatList
        idleUntil("the hit") { (hits.adapter?.count ?: 0) > 0 }
        hits.performItemClick(hits.adapter.getView(0, null, hits), 0, 0)
        search.binding.tvConfirm.performClick()
        // receiveResult hands the search's result intent back as if the search had finished; the
        // picker then sets its own result, with the department checked before the search first and
        // the person found in it second.
        shadowOf(picker).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).resultIntent)
        val picked = (shadowOf(picker).resultIntent.getSerializableExtra("selectedpeopleparambean") as PickParam).selectedUsers
        assertEquals(listOf("市场部", "孙浩"), picked.map { it.name })
    }
}
