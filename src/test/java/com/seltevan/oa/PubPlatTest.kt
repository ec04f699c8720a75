/*
 * Exercises the apps tab of the main screen and the screens it opens, under Robolectric, against
 * the backend started before each test. Most tests begin with openAppsTabWithTiles. It signs in as
 * lina, builds MainActivity, selects bottom tab 2 and waits until the fragment's adapter holds
 * four category groups and the 工资条 tile is on screen. Each click is then checked through the
 * intent nextStarted hands back. tileOf, appNames and hasText find tiles and labels by walking the
 * view tree, keyed on the R.id.text_publicsignal_item name label. App data is read back through
 * the IPubPlatService that TheRouter returns.
 */
package com.seltevan.oa

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.garnedor.mp.pubplatkit.R
import com.garnedor.mp.pubplatkit.activity.PubPlatDetailActivity
import com.garnedor.mp.pubplatkit.activity.PubPlatManageAcitivity
import com.garnedor.mp.pubplatkit.fragment.PubPlatFragment
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.utils.FileUtil
import com.garnedor.mp.uicore.crossmodule.IPubPlatService
import com.garnedor.mp.uicore.customview.switchbutton.SwitchButton
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastDialogTexts
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.screenshot
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.ui.MainActivity
import com.therouter.TheRouter
import org.calbetor.base.HybridActivity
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The apps tab and what opens from it: manage, open an app (web, hybrid, native, message), detail. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h1000dp")
class PubPlatTest {

    @Before
    fun setUp() {
        // Runs before each test, ahead of any sign-in that openAppsTab or signIn does later in the
        // test.
        startBackend()
    }

    @Test
    fun appsTabShowsTheFollowedAppsByCategory() {
        // openAppsTabWithTiles has already waited for four category groups, so the index-based
        // reads below stay in range.
        val (main, tab) = openAppsTabWithTiles()
        // Each adapter entry is one category's list of apps, and the category name is taken from
        // its first app, so an empty group would throw here rather than fail the assertion.
        assertEquals(listOf("通知公告", "资讯", "办公应用", "人事服务"), tab.pubplatAdapter.data.map { it[0].categoryName })
        // Index 2 is the third group, and its apps are compared in the order the adapter holds
        // them.
        assertEquals(listOf("请假审批", "费用报销", "会议室预订", "我的文件"), tab.pubplatAdapter.data[2].map { it.name })
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlPubPlatTypes)
        // The tab strip is expected to mirror the adapter: one tab per category, in the same
        // order.
        assertEquals(listOf("通知公告", "资讯", "办公应用", "人事服务"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // visibleTexts checks what is actually laid out on screen, not only the adapter data.
        assertTrue(visibleTexts(main).containsAll(listOf("管理", "公司公告", "请假审批", "工资条")))
        screenshot(main, "pubplat-tab")

        // pull to refresh asks the server again
        tab.pubplatAdapter.setNewData(ArrayList())
        // SwipeRefreshLayout offers no public call that fires its refresh listener. The private
        // mListener field is therefore read by reflection and called directly, which ties the test
        // to that field name in the library.
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The adapter was emptied just above, so a size of 4 can only come from a fresh load.
        idleUntil("the list again") { tab.pubplatAdapter.data.size == 4 }

        main.findViewById<View>(R.id.tvPubplatManage).performClick()
        // The manage link must start the manage activity; nextStarted yields the recorded intent
        // without running it.
        assertEquals(PubPlatManageAcitivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun manageSwitchesToCustomAppsAndAddsAndRemovesThem() {
        val (main, tab) = openAppsTabWithTiles()
        main.findViewById<View>(R.id.tvPubplatManage).performClick()
        // The recorded intent is handed to Robolectric so the manage screen really runs, with the
        // same extras the tab sent.
        val manage = Robolectric.buildActivity(PubPlatManageAcitivity::class.java, nextStarted()).setup().get()
        idleUntil("the manage list") { manage.pubplatAdapter.data.size == 4 }
        assertTrue(visibleTexts(manage).containsAll(listOf("管理应用", "切换为自定义")))

        // On the manage screen the same view id opens a dialog for choosing between recently used
        // and custom mode.
        manage.findViewById<View>(R.id.tvPubplatManage).performClick()
        idleUntil("the mode dialog") { lastDialogTexts().isNotEmpty() }
        // llCustomize chooses custom mode, after which the top row is expected to show the two
        // saved custom apps.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.llCustomize).performClick()
        val top = manage.findViewById<ViewGroup>(R.id.rvCommonlyUsedPubplat)
        // appNames counts only shown labels, so tiles that exist but are hidden do not make this
        // match.
        idleUntil("the custom apps") { appNames(top) == listOf("请假审批", "费用报销") }
        assertTrue(visibleTexts(manage).contains("切换为最近使用"))
        screenshot(manage, "pubplat-manage")

        // "+" on a tile of the list adds it to the custom apps
        val list = manage.findViewById<ViewGroup>(R.id.list_pubplat)
        // ivDeletePubplat is the corner button of a tile. On a tile in the full list it adds the
        // app to the top row.
        tileOf(list, "会议室预订").findViewById<View>(R.id.ivDeletePubplat).performClick()
        idleUntil("the added app") { appNames(top) == listOf("请假审批", "费用报销", "会议室预订") }
        // "x" on a custom tile removes it
        tileOf(top, "请假审批").findViewById<View>(R.id.ivDeletePubplat).performClick()
        // The removed app drops out and the remaining order is kept.
        idleUntil("the removed app") { appNames(top) == listOf("费用报销", "会议室预订") }

        // an app opened here shows in the tab's recently used apps
        tileOf(list, "会议室预订").findViewById<View>(R.id.text_publicsignal_item).performClick()
        // routeOf turns the WebActivity class name into its route, so a web app is recognised by
        // route.
        assertEquals("/uicore/webactivity", routeOf(nextStarted()))
        // The tab's MainActivity is still alive, and its recent row must pick up the app opened
        // from the manage screen.
        idleUntil("the tab's recent apps") { appNames(main.findViewById(R.id.rvCommonlyUsedPubplat)) == listOf("会议室预订") }
        assertTrue(tab.isAdded)
    }

    @Test
    fun aWebAppOpensTheWebPageAndCountsAsRecentlyUsed() {
        val (main, _) = openAppsTabWithTiles()
        // Clicking the icon (ivPubplat), not just the name, also opens the app.
        tileOf(main.findViewById(R.id.list_pubplat), "请假审批").findViewById<View>(R.id.ivPubplat).performClick()
        val web = nextStarted()
        assertEquals("https://apps.xinghe.example/leave/index.html", web.getStringExtra("url"))
        assertEquals("请假审批", web.getStringExtra("title"))
        assertEquals("P003", web.getStringExtra("pubId"))
        assertTrue(web.getBooleanExtra("app", false))
        // After one web app is opened, the recent row holds exactly that app.
        idleUntil("the recent apps") { appNames(main.findViewById(R.id.rvCommonlyUsedPubplat)) == listOf("请假审批") }
    }

    @Test
    fun aHybridAppIsDownloadedUnzippedAndOpenedThenOpenedWithoutDownload() {
        // The hybrid package is written to external storage, so an external dir and the all-files
        // permission are set up first.
        grantAllFilesAccess()
        val (main, _) = openAppsTabWithTiles()
        val list = main.findViewById<ViewGroup>(R.id.list_pubplat)
        tileOf(list, "工资条").findViewById<View>(R.id.text_publicsignal_item).performClick()
        val hybrid = nextStarted()
        // The loading dialog is found by its title among every dialog shown so far in the test,
        // not only the latest one.
        val loading = ShadowDialog.getShownDialogs().filter { hasText(it.window!!.decorView, "工资条") }
        assertEquals(1, loading.size)
        // Exactly one loading dialog appeared, and it was closed by the time HybridActivity was
        // started.
        assertFalse(loading[0].isShowing)
        assertEquals(HybridActivity::class.java.name, hybrid.component!!.className)
        assertEquals("P007", hybrid.getStringExtra("pubId"))
        assertEquals("工资条", hybrid.getStringExtra("title"))
        // The index extra carries the ordinal of the app's PubType.
        assertEquals(PubPlatBean.PubType.HYBRIDAPP.ordinal, hybrid.getIntExtra("index", -1))
        // getHybridCodeDir gives the path of the unpacked page for P007. Its content comes from
        // the downloaded package, which holds the app's heading.
        val page = File(FileUtil.getHybridCodeDir(main, "P007"))
        assertTrue(page.readText().contains("<h1>工资条</h1>"))

        // the version stands: opened again straight away, no download
        page.writeText("kept")
        tileOf(list, "工资条").findViewById<View>(R.id.text_publicsignal_item).performClick()
        assertEquals(HybridActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("kept", page.readText())
        // The count stays at 1: the second open shows no new loading dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().count { hasText(it.window!!.decorView, "工资条") })
    }

    @Test
    fun aNativeAppStartsItsActivityAndAMessageAppNeedsTheChat() {
        val (main, _) = openAppsTabWithTiles()
        val list = main.findViewById<ViewGroup>(R.id.list_pubplat)
        tileOf(list, "我的文件").findViewById<View>(R.id.text_publicsignal_item).performClick()
        val native = nextStarted()
        // A native app is started by its activity class, with title and pubId as extras.
        assertEquals("com.garnedor.mp.commonkit.ui.activity.MyFileActivity", native.component!!.className)
        assertEquals("我的文件", native.getStringExtra("title"))
        assertEquals("P006", native.getStringExtra("pubId"))

        // the chat screen (/im/chatActivity) is not in this build
        tileOf(list, "公司公告").findViewById<View>(R.id.text_publicsignal_item).performClick()
        // A message-type app does not start anything here and only shows this toast.
        assertEquals("不支持的应用类型", lastToast())
    }

    @Test
    fun detailShowsTheAppAndTurnsItsNoticeOffAfterAskingAndOnAgain() {
        // The detail screen is opened directly, not through the tab, so the sign-in is done here.
        signIn("lina")
        // routeIntent captures the intent the router would start, and pubId is added before the
        // activity is built from it.
        val detail = Robolectric.buildActivity(
            PubPlatDetailActivity::class.java, routeIntent("/pubplat/pubplatDetailActivity").putExtra("pubId", "P003")
        ).setup().get()
        val notice = detail.findViewById<SwitchButton>(R.id.cusbtn_ss)
        idleUntil("the app's detail") { visibleTexts(detail).contains("请假申请与审批") }
        assertTrue(visibleTexts(detail).contains("请假审批"))
        // The switch starts checked because P003's remind flag is on at the server.
        assertTrue(notice.isChecked)
        screenshot(detail, "pubplat-detail")

        // Unchecking asks for confirmation first. The right-hand dialog button confirms, and only
        // then is the server updated.
        notice.isChecked = false
        assertTrue(lastDialogTexts().contains("取消新消息通知后，您将不再接受本微应用消息提醒"))
        ShadowDialog.getLatestDialog().findViewById<View>(com.garnedor.mp.uicore.R.id.right).performClick()
        // serverRemind fetches P003 afresh on every poll, so this waits until the server reports
        // the change.
        idleUntil("notice off") { serverRemind("P003") == false }

        // Turning the notice back on is awaited with no dialog being clicked first.
        notice.isChecked = true
        idleUntil("notice on") { serverRemind("P003") == true }
    }

    @Test
    fun theAppServiceGivesAnAppAndOpensIt() {
        val (main, _) = openAppsTabWithTiles()
        // The !! fails the test at once if no IPubPlatService is registered with the router.
        val service = TheRouter.get(IPubPlatService::class.java)!!
        var app: PubPlatBean? = null
        service.getPubPlatInfo("P008", object : ResultCallback<PubPlatBean> {
            override fun onSuccess(data: PubPlatBean?) {
                app = data
            }
        })
        // The callback may arrive later, so the looper is run until it has delivered the app.
        idleUntil("the app") { app != null }
        assertEquals("培训报名", app!!.name)
        // The app is opened with MainActivity as context and null for the remaining two arguments.
        service.onPubplatClick(app, main, null, null)
        val web = nextStarted()
        assertEquals("/uicore/webactivity", routeOf(web))
        assertEquals("https://apps.xinghe.example/training/index.html", web.getStringExtra("url"))
    }

    /**
     * Returns the remind flag of the app as the server reports it now; each call makes a new
     * request.
     */
    private fun serverRemind(pubId: String): Boolean? {
        var app: PubPlatBean? = null
        TheRouter.get(IPubPlatService::class.java)!!.getPubPlatInfo(pubId, object : ResultCallback<PubPlatBean> {
            override fun onSuccess(data: PubPlatBean?) {
                app = data
            }
        })
        // Inside an outer idleUntil this inner wait runs on every poll, until a fresh answer
        // arrives.
        idleUntil("the app") { app != null }
        return app!!.remind
    }

    private fun routeIntent(path: String): Intent {
        // In Robolectric, navigation only records the start. The recorded intent is taken back so
        // the caller can add extras and build the activity.
        TheRouter.build(path).navigation()
        return nextStarted()
    }

    /**
     * Maps the web screen's class name to its route path. Any other class name is returned as it
     * is.
     */
    private fun routeOf(intent: Intent): String =
        if (intent.component!!.className == "com.garnedor.mp.uicore.ui.web.WebActivity") "/uicore/webactivity" else intent.component!!.className

    /** The tile (item view) whose name is [name] in a list of tiles or of groups of tiles. */
    /** The apps tab once its tiles show. */
    private fun openAppsTabWithTiles() =
        openAppsTab().also { (main, _) -> idleUntil("the tiles") { visibleTexts(main).contains("工资条") } }

    /**
     * Searches depth-first and returns the parent of the first matching name label in child order.
     * It throws AssertionError so that a missing tile reads as a test failure.
     */
    private fun tileOf(root: View, name: String): View {
        fun find(v: View): View? {
            // Requiring the label id skips other TextViews with the same text, such as tab titles.
            if (v is TextView && v.text == name && v.id == R.id.text_publicsignal_item) return v.parent as View
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        return find(root) ?: throw AssertionError("no tile $name")
    }
}

/** Signs in as lina, starts the main screen and selects the apps tab; waits for its list. */
internal fun openAppsTab(): Pair<MainActivity, PubPlatFragment> {
    signIn("lina")
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Bottom-navigation index 2 is the apps tab.
    main.binding.bottomNavigationBar.selectTab(2)
    var tab: PubPlatFragment? = null
    idleUntil("the apps tab") {
        // The fragment is looked up again on each poll, because it is attached only after the tab
        // is selected.
        tab = main.supportFragmentManager.fragments.filterIsInstance<PubPlatFragment>().firstOrNull()
        // The safe calls make a missing fragment or adapter count as not ready instead of
        // throwing.
        tab?.pubplatAdapter?.data?.size == 4
    }
    return main to tab!!
}

internal fun grantAllFilesAccess() {
    val app = RuntimeEnvironment.getApplication()
    // Registers an external storage dir under the app's cache dir for code that needs external
    // storage.
    org.robolectric.shadows.ShadowEnvironment.addExternalDir(File(app.cacheDir, "storage").absolutePath)
    // Maps the test process uid to the app's package, so lookups by uid find it before the
    // permission is granted.
    shadowOf(app.packageManager).setPackagesForUid(android.os.Process.myUid(), app.packageName)
    shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
}

/** Whether a text view under [root] shows [text]. */
internal fun hasText(root: View, text: String): Boolean =
    root is TextView && root.text == text || root is ViewGroup && (0 until root.childCount).any { hasText(root.getChildAt(it), text) }

/** The app names on the tiles under [root], in order. */
internal fun appNames(root: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        // isShown excludes labels that are hidden, or that sit under a hidden parent.
        if (v is TextView && v.id == R.id.text_publicsignal_item && v.isShown) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    // Names come in depth-first order, which for a list follows its child order on screen.
    return out
}
