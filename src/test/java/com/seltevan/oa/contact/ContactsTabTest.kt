/*
 * Drives the contacts tab of MainActivity against the local backend in a single test. It waits for
 * the organisation fragment's adapter to fill. It then drills from the company into a department,
 * checking the breadcrumb, the member count and the second page loaded at the list's end. Next it
 * opens a person's card and the dialer, and climbs back by the breadcrumb root. The helpers read
 * names and breadcrumb entries from rows laid out anew by ContactScreens.rows, so each read
 * reflects the adapter's latest data.
 */
package com.seltevan.oa.contact

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.mp.contactkit.R
import com.garnedor.mp.contactkit.activity.ContactInfoActivity
import com.garnedor.mp.contactkit.fragment.OrganizationFragment
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.contact.ContactScreens.rows
import com.seltevan.oa.AppTestSupport.screenshot
import com.seltevan.oa.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The contacts tab (first tab of the main page): the organisation tree, its breadcrumb and paging, a person's row. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactsTabTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Rows without a tvName view or text are dropped rather than failing.
     */
    private fun names(rv: RecyclerView) = rows(rv).mapNotNull { it.findViewById<TextView>(R.id.tvName)?.text?.toString() }

    /**
     * Unlike names, every breadcrumb row must hold tv_organization_name, or the text read throws.
     */
    private fun crumbs(f: OrganizationFragment) = rows(f.rvOrganizationInfo!!).map { (it.findViewById<TextView>(R.id.tv_organization_name)).text.toString() }

    /**
     * first throws when no row's name equals org, so a missing node fails the test at this click.
     */
    private fun open(list: RecyclerView, org: String) =
        rows(list).first { it.findViewById<TextView>(R.id.tvName)?.text == org }.findViewById<TextView>(R.id.tvName).performClick()

    @Test
    fun treeDrillsDownPagesAndGoesBackByTheBreadcrumb() {
        signIn("zhangwei")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        lateinit var tab: OrganizationFragment
        // The fragment may attach after setup, so it is searched on each poll; also assigns tab
        // once found.
        idleUntil("the contacts tab") {
            main.supportFragmentManager.fragments.filterIsInstance<OrganizationFragment>().firstOrNull()
                ?.also { tab = it }?.organizationAdapter?.data?.isNotEmpty() == true
        }
        val list = tab.rvOrganizationList!!
        assertEquals(listOf("星河科技"), names(list))
        open(list, "星河科技")
        idleUntil("the company's departments") { tab.organizationAdapter.data.size == 5 }
        assertEquals(listOf("总经理办公室", "研发中心", "市场部", "人力资源部", "销售部"), names(list))
        screenshot(main, "contacts-tab")

        // 销售部 has 22 people: a first page of 20, then the rest when the list's end is reached
        open(list, "销售部")
        // rows(list) lays the list out again on each poll; the wait ends at 22 entries, the first
        // page of 20 plus 2.
        idleUntil("the department's two pages") { rows(list).isNotEmpty() && tab.organizationAdapter.data.size == 22 }
        assertEquals(listOf("全部 > ", "星河科技 > ", "销售部"), crumbs(tab))
        // any is used because the count label sits in one row whose position is not fixed.
        assertTrue(rows(list).any { (it.findViewById<TextView>(R.id.tv_user_count))?.text == "22人" })
        screenshot(main, "contacts-department")

        // a person's row opens the card; the phone icon dials
        val row = rows(list).first { it.findViewById<TextView>(R.id.tvName)?.text == "孙浩" }
        // The row's parent view opens the card; the phone icon below is a separate click target.
        row.findViewById<android.view.View>(R.id.parent).performClick()
        val card = nextStarted()
        assertEquals(ContactInfoActivity::class.java.name, card.component!!.className)
        assertEquals("U101", card.getStringExtra("userID"))
        // The same row is reused after the card starts; its icon starts a dial intent carrying the
        // number as a tel: URI.
        row.findViewById<android.view.View>(R.id.iv_phone).performClick()
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000101", dial.dataString)

        // back up by the breadcrumb's root
        rows(tab.rvOrganizationInfo!!).first().performClick()
        // Back at the top, the adapter again holds only the company, as at the start.
        idleUntil("the top level") { tab.organizationAdapter.data.size == 1 }
        assertEquals(listOf("全部"), crumbs(tab))
    }
}
