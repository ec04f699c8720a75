/*
 * Tests the change-password page against the backend replacement, with the seeded user signed in
 * before each test. A successful change opens the login page, finishes the page, and swaps which
 * password signs in. A wrong current password is reported through a toast after the server
 * answers. Incomplete or inconsistent input is refused by a toast before anything is sent. The
 * failure cases end by signing in with the old password, which shows the password stayed the same.
 */
package com.seltevan.oa

import com.garnedor.mp.commonkit.ui.activity.ChangePwdActivity
import com.garnedor.mp.commonkit.ui.activity.LoginActivity
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Change password (Me tab → 修改密码, J_U_0011). */
@RunWith(RobolectricTestRunner::class)
class ChangePwdTest {

    @Before
    fun setUp() {
        startBackend()
        signIn("lina")
    }

    /**
     * Fills the three fields, then calls the page's input-finished handler for the repeat field,
     * which submits. Callers read the outcome from toasts and from whether the page is finishing.
     */
    private fun submit(old: String, new: String, repeat: String): ChangePwdActivity {
        val page = Robolectric.buildActivity(ChangePwdActivity::class.java).setup().get()
        page.binding.editOldpwChangePwActicity.setText(old)
        page.binding.editNewpw.setText(new)
        page.binding.editNewpw2.setText(repeat)
        page.inputFinish(page.binding.editNewpw2)
        return page
    }

    @Test
    fun newPasswordHoldsAndTheLoginPageOpens() {
        openMeTab().mDatabind.rlChangePwd.performClick()
        val page = Robolectric.buildActivity(ChangePwdActivity::class.java, nextStarted()).setup().get()
        page.binding.editOldpwChangePwActicity.setText("123456")
        page.binding.editNewpw.setText("abc2468")
        page.binding.editNewpw2.setText("abc2468")
        page.inputFinish(page.binding.editNewpw2)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(page.isFinishing)
        signIn("lina", "abc2468")
        // runCatching turns the exception thrown by a failed sign-in into a failure result, so the
        // old password is shown to be rejected.
        assertTrue(runCatching { signIn("lina", "123456") }.isFailure)
    }

    @Test
    fun wrongCurrentPasswordIsReported() {
        val page = submit("654321", "abc2468", "abc2468")
        idleUntil("the answer") { lastToast() == "当前密码错误" }
        assertFalse(page.isFinishing)
        signIn("lina", "123456")
    }

    @Test
    fun incompleteOrInconsistentInputIsRefusedBeforeSending() {
        // Each case leaves one field empty or repeats a password wrongly. The toast is read
        // straight after submit, with no wait, so these refusals must be shown synchronously. The
        // last case reuses the old password as the new one.
        for ((input, message) in listOf(
            Triple("", "abc2468", "abc2468") to "请输入旧密码",
            Triple("123456", "", "abc2468") to "请输入新密码",
            Triple("123456", "abc2468", "") to "请再次输入新密码",
            Triple("123456", "abc2468", "abc1357") to "两次输入的新密码不一样，请重新输入",
            Triple("123456", "123456", "123456") to "新密码不能与旧密码一样，请重新输入"
        )) {
            val page = submit(input.first, input.second, input.third)
            assertEquals(message, lastToast())
            assertFalse(page.isFinishing)
        }
        signIn("lina", "123456")
    }
}
