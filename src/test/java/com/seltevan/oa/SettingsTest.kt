/*
 * Tests the settings screen, opened from the Me tab's settings row, and the screens it opens,
 * against a backend started and signed in as lina before each test. Each test checks the intent a
 * click starts, or the toast, dialog texts or saved value it leaves behind. Entries such as
 * company switching and app download are shown only when their manifest flag is set.
 * withManifestFlag sets such a flag in the meta-data bundle for the length of one body.
 */
package com.seltevan.oa

import android.util.TypedValue
import android.view.View
import com.garnedor.commonkit.R
import com.garnedor.mp.commonkit.ui.activity.AboutActivity
import com.garnedor.mp.commonkit.ui.activity.CompActivity
import com.garnedor.mp.commonkit.ui.activity.DeviceActivity
import com.garnedor.mp.commonkit.ui.activity.DownloadAppActivity
import com.garnedor.mp.commonkit.ui.activity.IconShapeActivity
import com.garnedor.mp.commonkit.ui.activity.LoginActivity
import com.garnedor.mp.commonkit.ui.activity.SettingsActivity
import com.garnedor.mp.commonkit.ui.activity.SetTextSizeActivity
import com.garnedor.mp.sdk.basebusiness.bean.CompanyBean
import com.garnedor.mp.sdk.core.user.CacheUtil
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.base.DefaultFragmentContainerActivity
import com.seltevan.oa.AppTestSupport.advance
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.ui.MainActivity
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Settings (from the Me tab's settings entry) and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() {
        startBackend()
        // Every test here starts signed in, so screens that read the current user find one.
        signIn("lina")
    }

    private fun openSettings(): SettingsActivity {
        openMeTab().mDatabind.rlSettings.performClick()
        // The captured intent is used to build SettingsActivity, so it gets the extras the Me tab
        // sent.
        return Robolectric.buildActivity(SettingsActivity::class.java, nextStarted()).setup().get()
    }

    /** Runs [body] with the manifest's boolean meta-data [key] set to true. */
    private fun withManifestFlag(key: String, body: () -> Unit) {
        // The body relies on changes to this meta-data bundle being seen by the screens it builds.
        // The finally block sets the key back to false whatever it held before.
        val meta = AppUtil.getMetaData(RuntimeEnvironment.getApplication())!!.metaData
        meta.putBoolean(key, true)
        try {
            body()
        } finally {
            meta.putBoolean(key, false)
        }
    }

    @Test
    fun entriesOpenTheirScreens() {
        val settings = openSettings()
        val b = settings.binding
        // The version row shows the installed version name in parentheses.
        assertTrue(visibleTexts(settings).contains("版本信息（1.3.7）"))
        b.tvChangeIconShape.performClick()
        assertEquals(IconShapeActivity::class.java.name, nextStarted().component!!.className)
        b.tvDeviceManage.performClick()
        assertEquals(DeviceActivity::class.java.name, nextStarted().component!!.className)
        b.tvSetTextsize.performClick()
        assertEquals(SetTextSizeActivity::class.java.name, nextStarted().component!!.className)
        b.tvNews.performClick()
        val news = nextStarted()
        assertEquals(DefaultFragmentContainerActivity::class.java.name, news.component!!.className)
        assertEquals("/news/newsfragment", news.getStringExtra("FRAGMENT_ROUTER_PATH"))
        b.tvChangeTheme.performClick()
        // The theme entry starts nothing and only shows this toast.
        assertEquals("正在开发中", lastToast())
        // Without their manifest flags, the change-company and download rows are not shown.
        assertFalse(b.tvChangeComp.isShown)
        assertFalse(b.downloadApp.isShown)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aNewerVersionIsMarkedAndUpgradeOpensItsDownloadInTheBrowser() {
        val settings = openSettings()
        // Opening settings starts a version check that marks a newer version without showing a
        // dialog, as the next line checks.
        idleUntil("the silent version check") { settings.binding.tvNewVersion.isShown }
        assertTrue(AppTestSupport.lastDialogTexts().isEmpty())
        AppTestSupport.screenshot(settings, "settings")
        settings.binding.llVersionControl.performClick()
        idleUntil("the update dialog") { AppTestSupport.lastDialogTexts().contains("发现新版本1.3.8") }
        // The dialog texts come in order: title, release notes, cancel button, upgrade button.
        assertEquals(listOf("发现新版本1.3.8", "1. 待办支持按来源筛选\n2. 修复若干问题", "取消", "升级"), AppTestSupport.lastDialogTexts())
        AppTestSupport.screenshot(ShadowDialog.getLatestDialog().window!!.decorView, "settings-update")
        confirmLastDialog()
        val browser = nextStarted()
        assertEquals(android.content.Intent.ACTION_VIEW, browser.action)
        // Upgrading opens the download address in the browser through ACTION_VIEW.
        assertEquals("https://www.xinghe.example/download/oa-1.3.8.apk", browser.dataString)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun theSameVersionIsToldToBeTheLatest() {
        val app = RuntimeEnvironment.getApplication()
        // Sets the installed version name equal to the version the backend reports, before the
        // screen opens.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.3.8"
        val settings = openSettings()
        settings.binding.llVersionControl.performClick()
        idleUntil("the answer") { lastToast() == "已经是最新版本了" }
        assertFalse(settings.binding.tvNewVersion.isShown)
    }

    @Test
    fun downloadAppShowsTheQrCodeOfTheDownloadUrl() {
        withManifestFlag("DOWNLOAD_SUGGEST") {
            val settings = openSettings()
            // downloadUrl is filled in by the version check and must be non-null before the
            // download row can pass it on.
            idleUntil("the silent version check") { settings.downloadUrl != null }
            settings.binding.downloadApp.performClick()
            val qr = nextStarted()
            assertEquals(DownloadAppActivity::class.java.name, qr.component!!.className)
            assertEquals("https://www.xinghe.example/download/oa-1.3.8.apk", qr.getStringExtra(DownloadAppActivity.DOWNLOAD_URL))
        }
    }

    @Test
    fun clearingTheCacheDropsTheSizeShown() {
        val images = File(RuntimeEnvironment.getApplication().cacheDir, "image_manager_disk_cache").apply { mkdirs() }
        // A 300 KiB file in the image disk cache folder is shown as 300.00K.
        val picture = File(images, "picture.0").apply { writeBytes(ByteArray(300 * 1024)) }
        val settings = openSettings()
        assertEquals("300.00K", settings.binding.textCacheSetting.text.toString())
        settings.binding.cacheSet.performClick()
        // Running the main looper lets the confirmation dialog appear before its button is
        // clicked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        clickText(settings, "确定")
        // After confirming, the size shows 0K and the cached file is deleted.
        assertEquals("0K", settings.binding.textCacheSetting.text.toString())
        assertFalse(picture.exists())
    }

    @Test
    fun signOutGoesToTheLoginPageAndForgetsTheUser() {
        val settings = openSettings()
        settings.binding.unloginSet.performClick()
        // The looper is run so the sign-out dialog is shown before its texts are read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf("系统提示", "退出后无法接收离线通知，要退出吗？", "取消", "确定"), AppTestSupport.lastDialogTexts())
        confirmLastDialog()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(settings.isFinishing)
        assertFalse(CacheUtil.isLogin())
        // The user code survives sign-out, while the login state is cleared.
        assertEquals("lina", SandboxUtil.getSaver("").getString("usercode"))
    }

    @Test
    fun signOutCancelledKeepsTheUser() {
        val settings = openSettings()
        settings.binding.unloginSet.performClick()
        // The left dialog button cancels: the dialog closes and the screen and login stay.
        ShadowDialog.getLatestDialog().findViewById<View>(com.garnedor.mp.uicore.R.id.left).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(settings.isFinishing)
        assertTrue(CacheUtil.isLogin())
    }

    @Test
    fun themeAndAvatarShapeAreSavedAndApplied() {
        val shape = Robolectric.buildActivity(IconShapeActivity::class.java).setup().get()
        shape.binding.llCircle.performClick()
        // The shape choice is saved as a boolean and the theme as a name in the same saver.
        assertTrue(SandboxUtil.getSaver("").getBoolean("icon_is_circle", false))
        shape.binding.llBlue.performClick()
        assertEquals("blueTheme", SandboxUtil.getSaver("").getString("theme"))
        // Five seconds of clock time pass before a fresh activity is built that reads the saved
        // theme.
        advance(5000)
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val color = TypedValue()
        // The theme attribute resolves to a color value, which must equal the blue theme color.
        about.theme.resolveAttribute(com.garnedor.mp.uicore.R.attr.mp_ui_theme, color, true)
        assertEquals(about.getColor(com.garnedor.mp.uicore.R.color.color1_blue), color.data)
    }

    @Test
    fun switchingCompanySignsInToTheOtherOne() {
        // PROBATION makes the change-company row visible.
        withManifestFlag("PROBATION") {
            val settings = openSettings()
            assertTrue(settings.binding.tvChangeComp.isShown)
            settings.binding.tvChangeComp.performClick()
            val comp = Robolectric.buildActivity(CompActivity::class.java, nextStarted()).setup().get()
            val list = comp.binding.lvCompanyList
            // The adapter is set only once the company list has loaded, so it is null-checked
            // first.
            idleUntil("the companies") { list.adapter != null && list.adapter.count == 2 }
            assertTrue(visibleTexts(comp).containsAll(listOf("星河信息科技有限公司", "星河云服务有限公司")))
            // Picks the second company and confirms. The main screen is then started with the user
            // of C002.
            shadowOf(list).performItemClick(1)
            confirmLastDialog()
            assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
            assertEquals("C002", CacheUtil.getUser()!!.compId)
            assertEquals("运维部", CacheUtil.getUser()!!.deptName)
        }
    }

    @Test
    fun companySearchShowsOnlyMatchingCompanies() {
        val comp = Robolectric.buildActivity(CompActivity::class.java).setup().get()
        val list = comp.binding.lvCompanyList
        idleUntil("the companies") { list.adapter != null && list.adapter.count == 2 }
        // Typing filters the list to the companies whose names contain the text.
        comp.binding.searchComp.setText("云服务")
        idleUntil("the match") { list.adapter.count == 1 }
        assertEquals("星河云服务有限公司", (list.adapter.getItem(0) as CompanyBean).companyName)
        // Clearing the text brings both companies back.
        comp.binding.searchComp.setText("")
        idleUntil("all companies again") { list.adapter.count == 2 }
    }

    @Test
    fun downloadPageShowsTheQrCodeAndOpensTheBrowser() {
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), DownloadAppActivity::class.java)
            .putExtra(DownloadAppActivity.DOWNLOAD_URL, "https://www.xinghe.example/app")
        val page = Robolectric.buildActivity(DownloadAppActivity::class.java, intent).setup().get()
        // A non-null background shows that the code image was set on the view.
        assertTrue(page.binding.imaDownload.background != null)
        page.binding.imaDownload.performClick()
        val browser = nextStarted()
        assertEquals(android.content.Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.xinghe.example/app", browser.dataString)
    }

    @Test
    fun aboutOpensTheTwoAgreementPages() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.binding.lytUserAgr.performClick()
        // Each agreement entry passes a local asset page as the url extra.
        assertEquals("file:///android_asset/useragr.html", nextStarted().getStringExtra("url"))
        about.binding.lytPrivacyStatement.performClick()
        assertEquals("file:///android_asset/privacyagr.html", nextStarted().getStringExtra("url"))
    }
}
