/*
 * Tests the Me tab on MainActivity and the standalone Me page, and defines helpers that other test
 * classes in this package reuse. The tests sign in as lina, open the tab with openMeTab, and then
 * check profile fields and counts, the screen each entry starts and the storage permission
 * request. The helpers idle the main looper after they click, so posted work has run before the
 * caller asserts.
 */
package com.seltevan.oa

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnedor.mp.commonkit.ui.activity.AboutActivity
import com.garnedor.mp.commonkit.ui.activity.BindAccountActivity
import com.garnedor.mp.commonkit.ui.activity.ChangePwdActivity
import com.garnedor.mp.commonkit.ui.activity.CollectionListActivity
import com.garnedor.mp.commonkit.ui.activity.IconShapeActivity
import com.garnedor.mp.commonkit.ui.activity.MineActivity
import com.garnedor.mp.commonkit.ui.activity.MineInfoActivity
import com.garnedor.mp.commonkit.ui.activity.MineInfoJXDActivity
import com.garnedor.mp.commonkit.ui.activity.MyFileActivity
import com.garnedor.mp.commonkit.ui.activity.SettingsActivity
import com.garnedor.mp.commonkit.ui.fragment.MineFragment
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The "Me" tab (MineFragment on MainActivity) and the standalone "Me" page. */
@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun meTabShowsTheUserPositionAndCounts() {
        signIn("lina")
        // Three files go into the download folder, one of them inside a subfolder. The expected
        // count of 3 means nested files are counted and the folder itself is not.
        val files = File(SDKInit.getDiskDownloadPath(RuntimeEnvironment.getApplication(), "file"))
        File(files, "plans").mkdirs()
        listOf("a.pdf", "b.png", "plans/c.doc").forEach { File(files, it).writeText("x") }
        val me = openMeTab()
        // Position and collection count load asynchronously, so both are awaited together; name
        // and department are read only afterwards.
        idleUntil("position and collection count") {
            me.mDatabind.tvPositionMine.text == "移动开发工程师" && me.mDatabind.tvLikeCount.text == "1"
        }
        assertEquals("李娜", me.mDatabind.tvNameMine.text.toString())
        assertEquals("移动开发部", me.mDatabind.tvDepartmentMine.text.toString())
        assertEquals("3", me.mDatabind.tvMyfileCount.text.toString())
    }

    @Test
    fun eachEntryOpensItsScreen() {
        // With read access already granted, both file entries are expected to start MyFileActivity
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        signIn("lina")
        val b = openMeTab().mDatabind
        val entries = listOf(
            b.rlSettings to SettingsActivity::class.java, b.lytAbout to AboutActivity::class.java,
            b.rlMycollect to CollectionListActivity::class.java, b.rlMyfile to MyFileActivity::class.java,
            b.rlMyfileTop to MyFileActivity::class.java, b.rlBindAccount to BindAccountActivity::class.java,
            b.rlTheme to IconShapeActivity::class.java, b.rlChangePwd to ChangePwdActivity::class.java,
            b.ivAvatar to MineInfoActivity::class.java
        )
        // Each click is checked against the next started intent before the following click, so
        // every entry is matched to its own screen.
        for ((entry, screen) in entries) {
            entry.performClick()
            assertEquals(screen.name, nextStarted().component!!.className)
        }
    }

    @Test
    fun avatarOpensTheJxdProfileWhenContactTypeIsOne() {
        val meta = AppUtil.getMetaData(RuntimeEnvironment.getApplication())!!.metaData
        // CONTACT_TYPE is changed before the tab is built and reset to 0 in finally, even if the
        // assertion fails.
        meta.putInt("CONTACT_TYPE", 1)
        try {
            signIn("lina")
            openMeTab().mDatabind.ivAvatar.performClick()
            assertEquals(MineInfoJXDActivity::class.java.name, nextStarted().component!!.className)
        } finally {
            meta.putInt("CONTACT_TYPE", 0)
        }
    }

    @Test
    fun filesEntryAsksForStorageFirst() {
        signIn("lina")
        val me = openMeTab()
        me.mDatabind.rlMyfile.performClick()
        // Without the grant, the click must request READ_EXTERNAL_STORAGE with request code 224.
        val request = shadowOf(me.requireActivity()).lastRequestedPermission
        assertEquals(224, request.requestCode)
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0])
    }

    @Test
    fun standaloneMePageHoldsTheTab() {
        signIn("lina")
        val page = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        // Waiting first for a resumed MineFragment and then for the user's name shows that the tab
        // loads its data inside this page too.
        idleUntil("the tab") { page.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        idleUntil("the name") { AppTestSupport.visibleTexts(page).contains("李娜") }
    }
}

/** MainActivity, then its "我的" tab, resumed. */
internal fun openMeTab(): MineFragment {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // The index is looked up by page name, so the helper follows the page order; passing false
    // jumps to the tab without a smooth scroll.
    main.binding.vpMain.setCurrentItem(main.pages.indexOfFirst { it.pageName == "我的" }, false)
    var me: MineFragment? = null
    // The pager creates fragments lazily, so the helper idles until a resumed MineFragment exists
    // and captures it inside the condition for the return.
    idleUntil("the Me tab") {
        me = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull { it.isResumed }
        me != null
    }
    return me!!
}

/** Presses the right (confirm) button of the last button dialog (TitleButtonDialog, BaseButtonDialog). */
internal fun confirmLastDialog() {
    val dialog = ShadowDialog.getLatestDialog()
    // The confirm button is found by the uicore id right, and idling afterwards lets the work
    // posted by the click finish.
    dialog.findViewById<View>(com.garnedor.mp.uicore.R.id.right).performClick()
    shadowOf(android.os.Looper.getMainLooper()).idle()
}

/** Clicks the view showing [text] in the activity's window (popups drawn over the content). */
internal fun clickText(activity: Activity, text: String) {
    // Searches depth-first in child order and returns the first shown TextView whose text matches
    // exactly; hidden matches are skipped.
    fun find(v: View): View? {
        if (v is TextView && v.text.toString() == text && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    // Throws if no shown view has the text.
    find(activity.window.decorView)!!.performClick()
    shadowOf(android.os.Looper.getMainLooper()).idle()
}
