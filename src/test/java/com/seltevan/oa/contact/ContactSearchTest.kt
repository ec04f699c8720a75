/*
 * Drives the company directory search screen under Robolectric against the local backend. Each
 * test signs in, builds the search activity with the contacts search type, types a keyword into
 * the search bar and presses confirm. One test checks the toast for an empty keyword, waits for
 * the list adapter to fill, compares the hit names, then clicks the first row and checks the
 * started card's class and userID. The other waits for the empty-state text. Screenshots are taken
 * only once results are on screen.
 */
package com.seltevan.oa.contact

import android.content.Intent
import com.garnedor.mp.contactkit.activity.ContactInfoActivity
import com.garnedor.mp.contactkit.activity.ContactSearchActivity
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.screenshot
import com.seltevan.oa.AppTestSupport.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The company directory search (ContactSearchActivity, opened with keytype 101 as its extras say). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactSearchTest {

    @Before
    fun setUp() {
        startBackend()
    }

    private fun openSearch(): ContactSearchActivity {
        // The keytype extra selects contact search; the constant is used instead of the bare
        // value.
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactSearchActivity::class.java)
            .putExtra("keytype", ContactSearchActivity.SEARCH_TYPE_CONTACTS)
        // setup() takes the activity through create, start and resume, so its bound views exist
        // before the test touches them.
        return Robolectric.buildActivity(ContactSearchActivity::class.java, intent).setup().get()
    }

    @Test
    fun keywordFindsColleaguesAndAHitOpensTheCard() {
        signIn("zhangwei")
        val search = openSearch()

        // Confirming with the field still empty is expected to raise only a toast and no search.
        search.confirmBtn.performClick()
        assertEquals("没有输入任何内容", lastToast())

        search.binding.searchBar.etSearch.setText("王")
        search.confirmBtn.performClick()
        // Results arrive asynchronously; the adapter may still be unset, hence the null-safe
        // count.
        idleUntil("the hits") { (search.list.adapter?.count ?: 0) > 0 }
        // Every adapter item is cast to RosterBean, so the list must hold only contact hits.
        val hits = (0 until search.list.adapter.count).map { (search.list.adapter.getItem(it) as RosterBean).userName }
        assertEquals(listOf("王芳"), hits)
        screenshot(search, "contact-search")

        // performItemClick needs a row view; getView builds the one for position 0 with no
        // recycled view.
        search.list.performItemClick(search.list.adapter.getView(0, null, search.list), 0, 0)
        val card = nextStarted()
        assertEquals(ContactInfoActivity::class.java.name, card.component!!.className)
        assertEquals("U003", card.getStringExtra("userID"))
    }

    @Test
    fun keywordWithNoHitShowsTheEmptyState() {
        signIn("zhangwei")
        val search = openSearch()
        search.binding.searchBar.etSearch.setText("查无此人")
        search.confirmBtn.performClick()
        // The empty state is recognised by its visible text, not by an adapter count.
        idleUntil("the empty state") { visibleTexts(search).contains("暂无数据") }
        screenshot(search, "contact-search-empty")
    }
}
