/*
 * Tests the rules behind the apps tab and PubPlatClient: grouping apps by category into tabs,
 * keeping the recently used list, and judging whether a hybrid app is missing, outdated or ready
 * to open. Most tests open the apps tab inside MainActivity and build apps with bean. They then
 * call the tab or the client directly, or click through PubPlatClickUtil. A hybrid app's state
 * rests on two things together: the page file under FileUtil.getHybridCodeDir and the saver entry
 * keyed by the app id plus "modifyTime", which is compared with the app's own time.
 */
package com.seltevan.oa

import com.blankj.utilcode.util.GsonUtils
import com.garnedor.mp.pubplatkit.R
import com.garnedor.mp.pubplatkit.util.PubPlatClickUtil
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.utils.FileUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.ui.MainActivity
import org.calbetor.base.HybridActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The rules the app jobs rest on: grouping by category, the recently used list, download or open. */
@RunWith(RobolectricTestRunner::class)
class PubPlatRulesTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun appsAreGroupedByCategoryInFirstSeenOrderWithOneTabEach() {
        val (main, tab) = openAppsTab()
        // Groups follow categoryId in first-seen order, so K2's apps form the first group even
        // though K1 sorts earlier, and the second K2 app joins that first group.
        tab.initData(listOf(bean("A1", "K2", "人事服务"), bean("B1", "K1", "办公应用"), bean("A2", "K2", "人事服务")))
        assertEquals(listOf(listOf("A1", "A2"), listOf("B1")), tab.pubplatAdapter.data.map { g -> g.map { it.name } })
        val tabs = main.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tlPubPlatTypes)
        // Each group gets one tab, titled with its categoryName.
        assertEquals(listOf("人事服务", "办公应用"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // an empty answer leaves the groups as they were
        tab.initData(emptyList())
        assertEquals(2, tab.pubplatAdapter.data.size)
    }

    @Test
    fun recentlyUsedShowsTheLastFourOpenedNewestFirst() {
        val (main, _) = openAppsTab()
        // an entry never opened (lastUseTime 0) is not shown
        PublicTool.getSaver(SDKInit.getUser().compId, SDKInit.getUser().uid)
            .putString("usedApps", GsonUtils.toJson(listOf(bean("Old", "K1", "办公应用"))))
        // There are six opens with W1 twice. The repeat moves W1 to the front without a duplicate,
        // and only the four newest are shown, so W2 drops out, giving W1, W5, W4, W3.
        for (name in listOf("W1", "W2", "W3", "W4", "W5", "W1")) {
            PubPlatClickUtil.onAppItemClick(main, bean(name, "K1", "办公应用"))
            nextStarted()
        }
        idleUntil("the recent apps") { appNames(main.findViewById(R.id.rvCommonlyUsedPubplat)) == listOf("W1", "W5", "W4", "W3") }
    }

    @Test
    fun aHybridAppOpensOnlyWhileItsDownloadedVersionStands() {
        val (main, _) = openAppsTab()
        val saver = SandboxUtil.getSaver("")
        val app = bean("H1", "K1", "办公应用").apply {
            pubType = PubPlatBean.PubType.HYBRIDAPP
            updateTime = "2024-02-10 10:00:00"
        }
        // This is the page file path for H1; its parent directory is what gets created below and
        // later removed.
        val page = File(FileUtil.getHybridCodeDir(main, "H1"))

        // 40002 is the code onError delivers both for an app never downloaded and, further down,
        // for an outdated download.
        assertEquals(40002, openHybrid(main, app))  // never downloaded

        page.parentFile!!.mkdirs()
        page.writeText("<html></html>")
        // A stored time equal to the app's updateTime marks the downloaded copy as current.
        saver.putString("H1modifyTime", "2024-02-10 10:00:00")
        assertNull(openHybrid(main, app))  // this version is here
        val hybrid = nextStarted()
        assertEquals(HybridActivity::class.java.name, hybrid.component!!.className)
        // The bid and url passed to startHybridPubPlat reach HybridActivity as extras.
        assertEquals("todo-7", hybrid.getStringExtra("bid"))
        assertEquals("detail.html", hybrid.getStringExtra("url"))

        app.updateTime = "2024-03-01 10:00:00"
        // A later updateTime makes the stored copy outdated, so the client reports 40002 and
        // removes the app's directory.
        assertEquals(40002, openHybrid(main, app))  // a newer version: the old files go
        assertFalse(page.parentFile!!.exists())

        // the list marks each app: hybrid not downloaded, downloaded, new version; others downloaded
        saver.putString("P007modifyTime", "2024-02-10 10:00:00")
        File(FileUtil.getHybridCodeDir(main, "P007")).apply { parentFile!!.mkdirs(); writeText("") }
        saver.putString("P004modifyTime", "2023-12-01 10:00:00")
        File(FileUtil.getHybridCodeDir(main, "P004")).apply { parentFile!!.mkdirs(); writeText("") }
        var list: List<PubPlatBean>? = null
        // Statuses are taken from this listing call, so the call is repeated after the saver
        // changes.
        PubPlatClient.getPubPlatList("0", object : ResultCallback<List<PubPlatBean>> {
            override fun onSuccess(data: List<PubPlatBean>?) {
                list = data
            }
        })
        idleUntil("the list") { list != null }
        val status = list!!.associate { it.pubID to it.pubPlatStatus }
        assertEquals(PubPlatBean.Status.DOWNLOADED, status["P007"])
        assertEquals(PubPlatBean.Status.NEW_VERSION, status["P004"])
        assertEquals(PubPlatBean.Status.DOWNLOADED, status["P003"])
        // Clearing only the stored time turns P007 back to not downloaded, even though its page
        // file is still there.
        saver.putString("P007modifyTime", "")
        PubPlatClient.getPubPlatList("0", object : ResultCallback<List<PubPlatBean>> {
            override fun onSuccess(data: List<PubPlatBean>?) {
                list = data
            }
        })
        idleUntil("the list") { list!!.first { it.pubID == "P007" }.pubPlatStatus == PubPlatBean.Status.NOT_DOWNLOADED }
    }

    @Test
    fun aPackageThatFailsToDownloadLeavesNothingAndSaysSo() {
        grantAllFilesAccess()
        val (main, _) = openAppsTab()
        val app = bean("H2", "K1", "办公应用").apply {
            pubType = PubPlatBean.PubType.HYBRIDAPP
            updateTime = "2024-02-10 10:00:00"
            // No file with this id exists on the server, so the download fails.
            fileID = "F-MISSING"
        }
        PubPlatClickUtil.onAppItemClick(main, app)
        idleUntil("the error") { lastToast()?.startsWith("下载失败") == true }
        // The loading dialog is found by the app id in its view tree; exactly one must exist, and
        // it must be dismissed after the failure.
        val loading = ShadowDialog.getShownDialogs().filter { hasText(it.window!!.decorView, "H2") }
        assertEquals(1, loading.size)
        assertFalse(loading[0].isShowing)
        // No package file may be left at the download path.
        assertFalse(File(PubPlatClient.getHybridDownloadPath(main, "H2")).exists())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun aHybridAppWithOnlyAModifyTimeIsDownloadedAndOpened() {
        grantAllFilesAccess()
        val (main, _) = openAppsTab()
        val app = bean("H3", "K1", "办公应用").apply {
            pubType = PubPlatBean.PubType.HYBRIDAPP
            // Only modifyTime is set and updateTime is not, and after download and open it is this
            // value that gets stored under the app id.
            modifyTime = "2024-02-10 10:00:00"
            fileID = "F-HYB-P007"
        }
        PubPlatClickUtil.onAppItemClick(main, app)
        assertEquals(HybridActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("2024-02-10 10:00:00", SandboxUtil.getSaver("").getString("H3modifyTime"))
    }

    private fun openHybrid(main: MainActivity, app: PubPlatBean): Int? {
        // -1 stays if neither callback has run by the time startHybridPubPlat returns. null means
        // success, and any other value is the ApiException code from onError.
        var code: Int? = -1
        PubPlatClient.startHybridPubPlat(main, app, object : ResultCallback<PubPlatBean> {
            override fun onSuccess(data: PubPlatBean?) {
                code = null
            }

            override fun onError(exception: Exception?) {
                code = (exception as ApiException).code
            }
        }, "todo-7", "detail.html")
        return code
    }

    /**
     * Builds a web app opened through the applet home page, with pubID and name set to the same
     * string and path built from the name.
     */
    private fun bean(name: String, categoryId: String, categoryName: String) = PubPlatBean().apply {
        pubID = name
        this.name = name
        this.categoryId = categoryId
        this.categoryName = categoryName
        homePage = PubPlatBean.HOMEPAGE.APPLET
        pubType = PubPlatBean.PubType.WEBAPP
        path = "https://apps.xinghe.example/$name/"
    }
}
