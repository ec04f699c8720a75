/*
 * Covers screens that signed-in user lina reaches from Me: WeChat linking and unlinking, the
 * downloaded-files list by kind with opening and deleting, clearing the file cache, and the
 * do-not-disturb choice. setUp starts the backend and signs in before each test. Each test builds
 * its activity with setup(), and any confirmation goes through confirmLastDialog from MeTabTest.
 */
package com.seltevan.oa

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import com.garnedor.mp.commonkit.ui.activity.BindAccountActivity
import com.garnedor.mp.commonkit.ui.activity.ClearCacheActivity
import com.garnedor.mp.commonkit.ui.activity.MyFileActivity
import com.garnedor.mp.commonkit.ui.activity.NoDisturbActivity
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Account linking, my files, and the two screens reached only by intent (cache by kind, do-not-disturb). */
@RunWith(RobolectricTestRunner::class)
class MyScreensTest {

    @Before
    fun setUp() {
        startBackend()
        signIn("lina")
    }

    @Test
    fun weChatIsLinkedThroughWeChatAndUnlinkedAfterConfirming() {
        // WeChat is registered as an installed launcher app so that the link request can go out to
        // its package.
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(wechat)
            addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val controller = Robolectric.buildActivity(BindAccountActivity::class.java).setup()
        val page = controller.get()
        // The test waits until no dialog text remains, so the link status has been filled in
        // before it is read.
        idleUntil("the status") { AppTestSupport.lastDialogTexts().isEmpty() }
        assertEquals("绑定", page.binding.platWxBindingStatus.text.toString())
        page.binding.llWxParent.performClick()
        val request = nextStarted()
        assertEquals("com.tencent.mm", request.component!!.packageName)
        assertEquals(BindAccountActivity::class.java.name, request.getStringExtra("wx_auth_state"))
        // WXEntryActivity hands WeChat's answer back to the state's activity
        controller.newIntent(Intent().putExtra("platId", "wx-openid-lina").putExtra("platType", "0")
            .putExtra("platName", "娜娜").putExtra("platHeadUrl", ""))
        // The reply's openid must switch the row to linked and show the name sent in platName.
        idleUntil("the link") { page.binding.platWxBindingStatus.text.toString() == "已绑定" }
        assertEquals("娜娜", page.binding.platWxContent.text.toString())
        // Clicking a linked row opens a confirm dialog; idling first makes sure the dialog is
        // shown before confirmLastDialog presses its right button.
        page.binding.llWxParent.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        confirmLastDialog()
        idleUntil("the unlink") { page.binding.platWxBindingStatus.text.toString() == "未绑定" }
        // The QQ row only answers with a toast.
        page.binding.llQqParent.performClick()
        assertEquals("暂不支持", lastToast())
    }

    @Test
    fun filesAreListedByKindOpenedAndDeleted() {
        // Storage is marked as mounted before the files screen reads the download folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val dir = File(SDKInit.getDiskDownloadPath(RuntimeEnvironment.getApplication(), "file")).apply { mkdirs() }
        val report = File(dir, "季度报告.pdf").apply { writeText("pdf") }
        val photo = File(dir, "合影.png").apply { writeText("png") }
        // Two reports share a name, one at the top and one in the 2023 subfolder, and the photo is
        // a png.
        File(dir, "2023/季度报告.pdf").apply { parentFile!!.mkdirs(); writeText("pdf 2023") }
        val page = Robolectric.buildActivity(MyFileActivity::class.java).setup().get()
        val list = page.binding.listMydown
        // The first tab lists documents only, so the report is shown and the photo is not;
        // clicking a row starts an ACTION_VIEW intent.
        assertTrue(visibleTexts(page).contains(report.name))
        assertFalse(visibleTexts(page).contains(photo.name))
        shadowOf(list).performItemClick(0)
        val opened = nextStarted()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // the same name in a subfolder is a row of its own, for its own file
        shadowOf(list).performItemClick(1)
        assertNotEquals(opened.data, nextStarted().data)
        // Tab 1 lists images. Long-pressing its first row, the photo, asks for confirmation, after
        // which the file, its row and the whole list must be gone.
        page.binding.tabClassify.getTabAt(1)!!.select()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(visibleTexts(page).contains(photo.name))
        list.onItemLongClickListener.onItemLongClick(list, null, 0, 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        confirmLastDialog()
        assertFalse(photo.exists())
        assertFalse(visibleTexts(page).contains(photo.name))
        assertEquals(0, list.adapter.count)
    }

    @Test
    fun cacheByKindIsClearedAfterConfirming() {
        val dir = File(SDKInit.getDiskDownloadPath(RuntimeEnvironment.getApplication(), "file")).apply { mkdirs() }
        File(dir, "old.zip").writeBytes(ByteArray(2048))
        val page = Robolectric.buildActivity(ClearCacheActivity::class.java).setup().get()
        // 2048 bytes display as 2.00KB, since 2048 / 1024 = 2 shown with two decimals. After
        // confirming, the size reads 0.0B and the folder itself is removed.
        assertEquals("2.00KB", page.binding.tvFileCacheSize.text.toString())
        page.binding.rlClearFileCache.performClick()
        confirmLastDialog()
        assertEquals("0.0B", page.binding.tvFileCacheSize.text.toString())
        assertFalse(dir.exists())
    }

    @Test
    fun doNotDisturbChoiceIsKept() {
        val controller = Robolectric.buildActivity(NoDisturbActivity::class.java).setup()
        val b = controller.get().binding
        // Closed is the default choice, and picking night unchecks it, so the options behave as a
        // single choice.
        assertTrue(b.checkCloseNoDistrubActivity.isChecked)
        b.checkNightNoDistrubActivity.performClick()
        assertFalse(b.checkCloseNoDistrubActivity.isChecked)
        // The choice is checked only after destroy. The default of 3 passed to getInt differs from
        // the expected 2, so the assertion fails if nothing was written.
        controller.pause().stop().destroy()
        assertEquals(2, SandboxUtil.getSaver("").getInt("noDisturb", 3))
        // A freshly built activity must restore night as the checked option from the stored value.
        val again = Robolectric.buildActivity(NoDisturbActivity::class.java).setup().get().binding
        assertTrue(again.checkNightNoDistrubActivity.isChecked)
    }
}
