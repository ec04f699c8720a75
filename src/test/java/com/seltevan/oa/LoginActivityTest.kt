/*
 * Drives the login screen under Robolectric, covering account prefill, password sign-in, the
 * agreement tick, trial sign-in, the WeChat round trip and the agreement pages. Each test builds
 * LoginActivity through open(), fills the form with enter, clicks a view and then checks the next
 * started activity, the last toast or dialog, and the cached user. Results that arrive
 * asynchronously are awaited with idleUntil before any assertion.
 */
package com.seltevan.oa

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.content.Intent
import com.garnedor.mp.commonkit.ui.activity.LoginActivity
import com.garnedor.mp.sdk.core.user.CacheUtil
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.ui.web.WebActivity
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastDialogTexts
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.ui.MainActivity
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
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun setUp() {
        startBackend()
        // The phone-state permission is granted before any test builds the screen, so no test here
        // runs with it denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and listeners are
     * ready when a test gets it.
     */
    private fun open(): ActivityController<LoginActivity> =
        Robolectric.buildActivity(LoginActivity::class.java).setup()

    /**
     * Sets both fields and the agreement box together; agree defaults to true, so only the
     * agreement test has to pass false.
     */
    private fun LoginActivity.enter(account: String, password: String, agree: Boolean = true) {
        binding.etAccount.setText(account)
        binding.etPwd.setText(password)
        binding.ck.isChecked = agree
    }

    @Test
    fun lastAccountIsPrefilledAndButtonNeedsBothFields() {
        // The account is saved before open() because the prefill is checked straight after setup.
        SandboxUtil.getSaver("").putString("usercode", "lina")
        val login = open().get()
        assertEquals("lina", login.binding.etAccount.text.toString())
        // With only the account filled the button stays disabled, and setting the password then
        // enables it, so both fields must be non-empty.
        assertFalse(login.binding.loginButton.isEnabled)
        login.binding.etPwd.setText("123456")
        assertTrue(login.binding.loginButton.isEnabled)
    }

    @Test
    fun signInSavesTheUserAndOpensMain() {
        val login = open().get()
        login.enter("lina", "123456")
        login.binding.loginButton.performClick()
        // A good sign-in must start MainActivity and finish the login screen. The test expects
        // lina to come back as uid U002 and the account name to be saved under usercode for the
        // next prefill.
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(login.isFinishing)
        assertTrue(CacheUtil.isLogin())
        assertEquals("U002", CacheUtil.getUser()!!.uid)
        assertEquals("lina", SandboxUtil.getSaver("").getString("usercode"))
    }

    @Test
    fun agreementMustBeTicked() {
        val login = open().get()
        login.enter("lina", "123456", agree = false)
        login.binding.loginButton.performClick()
        // The toast is awaited before its text is compared, and the null next activity shows that
        // the click stopped before any navigation.
        idleUntil("a toast") { lastToast() != null }
        assertEquals("未勾选用户协议与隐私政策", lastToast())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test
    fun wrongPasswordShowsTheMessageAndStays() {
        val login = open().get()
        login.enter("lina", "654321")
        login.binding.loginButton.performClick()
        idleUntil("the error toast") { lastToast() != null }
        assertEquals("账号或密码错误", lastToast())
        assertFalse(login.isFinishing)
        assertFalse(CacheUtil.isLogin())
    }

    @Test
    fun trialSignInWhenTheBuildIsATrial() {
        // PROBATION is set in the application's meta-data before the activity is built, so the
        // screen sees it at creation and shows the trial button. The finally block resets it even
        // if an assertion fails, and the trial user is expected to be uid U009.
        val meta = AppUtil.getMetaData(RuntimeEnvironment.getApplication())!!.metaData
        meta.putBoolean("PROBATION", true)
        try {
            val login = open().get()
            assertTrue(login.binding.tryButton.isShown)
            login.binding.tryButton.performClick()
            assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
            assertEquals("U009", CacheUtil.getUser()!!.uid)
        } finally {
            meta.putBoolean("PROBATION", false)
        }
    }

    @Test
    fun weChatSignInNeedsTheWeChatApp() {
        // No WeChat package is registered with the package manager here, so the click must end in
        // the not-installed toast.
        val login = open().get()
        login.binding.ivWxLogin.performClick()
        idleUntil("a toast") { lastToast() != null }
        assertEquals("用户未安装微信", lastToast())
    }

    @Test
    fun weChatSignInAsksWeChatForACode() {
        // Adding a launcher activity under the WeChat package makes WeChat count as installed for
        // this test only.
        val wechat = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(wechat)
            addIntentFilterForActivity(wechat, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        val login = open().get()
        login.binding.ivWxLogin.performClick()
        // The request goes to WeChat's package, and its state extra carries LoginActivity's class
        // name so that the reply can be routed back to this screen.
        val request = nextStarted()
        assertEquals("com.tencent.mm", request.component!!.packageName)
        assertEquals("snsapi_userinfo", request.getStringExtra("wx_auth_scope"))
        assertEquals(LoginActivity::class.java.name, request.getStringExtra("wx_auth_state"))
    }

    @Test
    fun weChatReturnSignsInTheBoundAccount() {
        val login = open()
        // newIntent delivers the extras of a WeChat reply to the running activity; a bound openid
        // is expected to sign in as uid U001.
        login.newIntent(Intent().putExtra("platId", "wx-openid-zhangwei").putExtra("platType", "0")
            .putExtra("platName", "张伟").putExtra("platHeadUrl", ""))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("U001", CacheUtil.getUser()!!.uid)
    }

    @Test
    fun weChatReturnOfAnUnboundAccountSaysSo() {
        val login = open()
        login.newIntent(Intent().putExtra("platId", "wx-openid-unbound").putExtra("platType", "0")
            .putExtra("platName", "访客").putExtra("platHeadUrl", ""))
        // An unbound openid must show a dialog about the missing binding and leave the user logged
        // out. Once the clock has moved 2000 ms no dialog text may remain, so the notice must
        // close by itself.
        idleUntil("the dialog") { lastDialogTexts().any { it.contains("未绑定") } }
        assertFalse(CacheUtil.isLogin())
        AppTestSupport.advance(2000)
        assertTrue(lastDialogTexts().isEmpty())
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val login = open().get()
        login.binding.tvUserAgreement.performClick()
        val intent = nextStarted()
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("file:///android_asset/useragr.html", intent.getStringExtra("url"))
        // Building WebActivity from the same intent checks the page itself. The loaded URL is
        // matched by prefix only, and the asset file's own text is checked as well.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertTrue(visibleTexts(web).contains("用户协议"))
        val url = shadowOf(web.binding.webview).lastLoadedUrl
        assertTrue(url, url.startsWith("file:///android_asset/useragr.html"))
        assertTrue(RuntimeEnvironment.getApplication().assets.open("useragr.html").reader().readText().contains("用户协议"))

        login.binding.tvPrivacyStatement.performClick()
        assertEquals("file:///android_asset/privacyagr.html", nextStarted().getStringExtra("url"))
    }
}
