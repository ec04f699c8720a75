/*
 * Checks the profile screens against the backend while signed in as one user. The tests cover
 * MineInfoActivity's fields and photo page, ChangeInfoActivity's validation and saving of one
 * field, the avatar upload and the MineInfoJXDActivity record. When a screen starts another, the
 * test takes the started intent with nextStarted, builds that activity by hand and feeds its
 * result back with receiveResult. ChangeInfoActivity reads the extras title, include (the current
 * value) and state (1 mobile, 2 work phone and 3 e-mail in the cases here), and it returns the
 * saved value in the title extra.
 */
package com.seltevan.oa

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.garnedor.mp.commonkit.ui.activity.ChangeInfoActivity
import com.garnedor.mp.commonkit.ui.activity.MineInfoActivity
import com.garnedor.mp.commonkit.ui.activity.MineInfoJXDActivity
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.ui.showphoto.PhotoActivity
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.net.URL

/** My profile (J_U_0007 / the JXD record), editing one field (J_U_0010) and changing the avatar (J_U_0038). */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @Before
    fun setUp() {
        startBackend()
        // Every test below runs signed in, and the user id the photo and avatar checks expect is
        // U002.
        signIn("lina")
    }

    private fun openProfile(): MineInfoActivity {
        val page = Robolectric.buildActivity(MineInfoActivity::class.java).setup().get()
        // The profile loads asynchronously; the job number holding its value is taken as the sign
        // that the answer was applied.
        idleUntil("the profile") { page.binding.jobNum.text.toString() == "XH0002" }
        return page
    }

    @Test
    fun profileShowsTheFieldsAndThePhotoOpensThePhotoPage() {
        val b = openProfile().binding
        assertEquals("李娜", b.tvUsername.text.toString())
        assertEquals("13800000002", b.phone.text.toString())
        assertEquals("021-50001010", b.jobPhone.text.toString())
        assertEquals("lina@xinghe.example", b.emailInfo.text.toString())
        assertEquals("移动开发部", b.tvOrgName.text.toString())
        assertEquals("移动开发工程师", b.jobTitle.text.toString())
        // Tapping the photo opens PhotoActivity with the signed-in user's id in USERID.
        b.headImg.performClick()
        val photo = nextStarted()
        assertEquals(PhotoActivity::class.java.name, photo.component!!.className)
        assertEquals("U002", photo.getStringExtra("USERID"))
    }

    @Test
    fun editedEmailIsSavedAndShown() {
        val page = openProfile()
        page.binding.emailLn.performClick()
        // The intent the page started is built below as a real ChangeInfoActivity, so the edit
        // runs on the actual screen.
        val request = nextStarted()
        assertEquals(ChangeInfoActivity::class.java.name, request.component!!.className)
        val edit = Robolectric.buildActivity(ChangeInfoActivity::class.java, request).setup().get()
        assertEquals("lina@xinghe.example", edit.binding.editChanginfo.text.toString())
        edit.binding.editChanginfo.setText("li.na@xinghe.example")
        // The title bar's right view is the save action, and the screen closes only after the save
        // completes, hence the wait.
        edit.binding.titleBar.rightView.performClick()
        idleUntil("the edit to close") { edit.isFinishing }
        val result = shadowOf(edit)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // Passing the edit's result back is what updates the open page's e-mail field.
        shadowOf(page).receiveResult(request, result.resultCode, result.resultIntent)
        assertEquals("li.na@xinghe.example", page.binding.emailInfo.text.toString())
        // the server holds it: a new profile page reads it back
        val again = Robolectric.buildActivity(MineInfoActivity::class.java).setup().get()
        idleUntil("the saved e-mail") { again.binding.emailInfo.text.toString() == "li.na@xinghe.example" }
    }

    /**
     * Opens ChangeInfoActivity for one field and saves at once; the caller then checks whether the
     * screen stayed open or closed.
     */
    private fun edit(state: Int, title: String, old: String, new: String): ChangeInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChangeInfoActivity::class.java)
            .putExtra("title", title).putExtra("include", old).putExtra("state", state)
        val edit = Robolectric.buildActivity(ChangeInfoActivity::class.java, intent).setup().get()
        edit.binding.editChanginfo.setText(new)
        edit.binding.titleBar.rightView.performClick()
        return edit
    }

    @Test
    fun badPhoneNumbersAndEmailsAreRefusedBeforeSending() {
        // Each invalid value is refused with its own message before sending, so the screen stays
        // open; an empty mobile number gets a prompt rather than an error.
        for ((state, value, message) in listOf(
            Triple(1, "1380000", "您输入的手机号码有误,请重新核对后再输入!"),
            Triple(2, "电话12", "您输入的号码有误,请重新核对后再输入!"),
            Triple(3, "lina@xinghe", "您输入的邮箱有误,请重新核对后再输入!"),
            Triple(1, "", "请输入要修改的手机号")
        )) {
            // Only the mobile case gets a real title, yet every case still gets its own message,
            // so validation follows state and not the title.
            val edit = edit(state, if (state == 1) "手机号" else "x", "13800000002", value)
            idleUntil("the refusal") { lastToast() == message }
            assertFalse(edit.isFinishing)
        }
        // an unchanged value closes without asking the server
        val same = edit(3, "邮箱", "lina@xinghe.example", "lina@xinghe.example")
        assertTrue(same.isFinishing)
        // With no result intent, the caller has nothing to apply.
        assertNull(shadowOf(same).resultIntent)
        // the work phone may be emptied
        val cleared = edit(2, "工作电话", "021-50001010", "")
        idleUntil("the saved empty work phone") { cleared.isFinishing }
        // The saved value, here empty, comes back in the title extra.
        assertEquals("", shadowOf(cleared).resultIntent.getStringExtra("title"))
    }

    @Test
    fun emailRule() {
        // Surrounding spaces are accepted, while a domain without a dot or a space inside the
        // address is refused.
        assertTrue(ChangeInfoActivity.checkEmail(" a.b@x-y.com "))
        assertFalse(ChangeInfoActivity.checkEmail("a@b"))
        assertFalse(ChangeInfoActivity.checkEmail("a b@c.com"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pickedPictureBecomesTheAvatar() {
        val page = openProfile()
        val before = PublicTool.getSaver("", UICoreConst.HEAD_SPNAME).getString("U002")
        page.binding.ivCamera.performClick()
        // Idling the main looper lets the picture-source dialog appear before it is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.garnedor.mp.uicore.R.id.select_pic).performClick()
        val pick = nextStarted()
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png")
        // A solid blue PNG of 800 by 600 in the cache directory serves as the picked file and is
        // returned through a file URI.
        Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .compress(Bitmap.CompressFormat.PNG, 100, picture.outputStream())
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        idleUntil("the upload") { lastToast() == "头像上传成功" }
        // The avatar entry stored under the user's id must change after the upload.
        assertTrue(PublicTool.getSaver("", UICoreConst.HEAD_SPNAME).getString("U002") != before)
        // The uploaded file is read back from the file server. FF D8 is the JPEG start-of-image
        // marker, so the PNG picked above was stored as JPEG.
        val stored = URL(SDKInit.sdkOptions.fileServerUrl + "U002").readBytes()
        assertEquals(0xFF.toByte(), stored[0])
        assertEquals(0xD8.toByte(), stored[1])
    }

    @Test
    fun jxdProfileShowsTheRecordAndEditsTheWorkPhone() {
        val page = Robolectric.buildActivity(MineInfoJXDActivity::class.java).setup().get()
        val b = page.binding
        // The record loads asynchronously; the hometown field holding its value is taken as the
        // sign that the whole record was applied.
        idleUntil("the record") { b.tvHometown.text.toString() == "浙江杭州" }
        assertEquals("13800000002", b.tvPhoneInfo.text.toString())
        assertEquals("021-50001010", b.tvWorknumInfo.text.toString())
        assertEquals("浙江大学", b.tvUniversity.text.toString())
        assertEquals("2023-02-10", b.tvEntryDate.text.toString())
        b.llWorkPhone.performClick()
        val request = nextStarted()
        assertEquals(ChangeInfoActivity::class.java.name, request.component!!.className)
        // state 2 selects ChangeInfoActivity's work-phone rules, and include carries the current
        // number.
        assertEquals(2, request.getIntExtra("state", 0))
        assertEquals("021-50001010", request.getStringExtra("include"))
        // The result is supplied directly instead of running the edit screen, with the new number
        // in the title extra.
        shadowOf(page).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("title", "021-50001099"))
        assertEquals("021-50001099", b.tvWorknumInfo.text.toString())
    }
}
