/*
 * Walks the add-common-contacts screen through the organization tree: each department tap pushes
 * another ChooseContactFragment, and the helpers wait for the newest one to have rows before
 * tapping in it. The test checks that a person who is already a common contact has a disabled
 * checkbox and adds nothing to the 添加(n) count, that select-all on a department fills the count
 * and turns the title button into 取消, and that confirming closes the screen and grows the list the
 * contact service returns.
 */
package com.seltevan.oa.contact

import android.widget.CheckBox
import android.widget.TextView
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.activity.AddContactActivity
import com.garnedor.mp.contactkit.fragment.ChooseContactFragment
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.uicore.crossmodule.IContactService
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.contact.ContactScreens.rows
import com.seltevan.oa.AppTestSupport.screenshot
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Adding common contacts in bulk (/contact/addcontactfragment): existing ones locked, select-all, 添加(n). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddContactTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Waits until exactly `fragments` pages are stacked and the top one has adapter data, then
     * returns that top page; the count keeps the helper from reading the previous page while the
     * next one is still being added.
     */
    private fun page(screen: AddContactActivity, fragments: Int): ChooseContactFragment {
        lateinit var page: ChooseContactFragment
        idleUntil("the list") {
            val list = screen.supportFragmentManager.fragments.filterIsInstance<ChooseContactFragment>()
            list.size == fragments && list.last().chooseOrgsAdapter.data.isNotEmpty().also { page = list.last() }
        }
        return page
    }

    /**
     * Matches by prefix, so a row whose name text carries more after the name still matches;
     * first() throws if no row matches.
     */
    private fun row(page: ChooseContactFragment, name: String) =
        rows(page.rvOrganizationList).first { it.findViewById<TextView>(R.id.tvName)?.text?.startsWith(name) == true }

    @Test
    fun selectAllAddsTheDepartmentAndCommonContactsStayLocked() {
        signIn("zhangwei")
        TheRouter.build("/contact/addcontactfragment").navigation()
        val screen = Robolectric.buildActivity(AddContactActivity::class.java, nextStarted()).setup().get()
        row(page(screen, 1), "星河科技").performClick()
        row(page(screen, 2), "研发中心").performClick()
        row(page(screen, 3), "移动开发部").performClick()
        val mobile = page(screen, 4)
        val lina = row(mobile, "李娜") // already a common contact of zhangwei
        assertFalse(lina.findViewById<CheckBox>(R.id.person_checkbox).isEnabled)
        lina.performClick()
        assertEquals("添加(0)", screen.binding.tvConfirm.text.toString())

        // Two back presses pop the stack from four pages to two, leaving the company page on top
        // so another department can be opened.
        screen.onBackPressed()
        screen.onBackPressed()
        row(page(screen, 2), "销售部").performClick()
        val sales = page(screen, 3)
        // All 22 users of the opened department must be loaded before select-all, or the count
        // below would come out smaller.
        idleUntil("both pages") { rows(sales.rvOrganizationList).size >= 0 && sales.users.size == 22 }
        assertTrue(screen.binding.titleBar.rightView.isShown)
        screen.binding.titleBar.rightView.performClick()
        assertEquals("添加(22)", screen.binding.tvConfirm.text.toString())
        assertEquals("取消", screen.binding.titleBar.rightView.text.toString())
        screenshot(screen, "add-contact")

        // Confirm adds the selection and finishes the screen; the service must then report 24
        // common contacts, the 2 that already existed plus the 22 added.
        screen.binding.tvConfirm.performClick()
        idleUntil("the add") { screen.isFinishing }
        var names: List<String>? = null
        TheRouter.get(IContactService::class.java)!!.getLinkManList(object : ResultCallback<List<RosterBean>> {
            override fun onSuccess(data: List<RosterBean>) { names = data.map { it.userName } }
        })
        idleUntil("the common contacts") { names != null }
        assertEquals(24, names!!.size)
    }
}
