/*
 * Tests where the splash screen leads under Robolectric, with the clock moved forward by advance.
 * A first start shows the privacy dialog. Disagreeing finishes the app; agreeing leads to the
 * guide and saves the first-open flag. returningUser stores consent and that flag, so later starts
 * skip the dialog. A start then leads to login without a signed-in user, to the main screen with
 * AUTOLOGIN once signed in, or to the ad page when an ad and its image file are cached.
 */
package com.seltevan.oa

import android.widget.TextView
import com.garnedor.mp.commonkit.ui.activity.LoginActivity
import com.garnedor.mp.sdk.commonlib.bean.AdBean
import com.garnedor.mp.sdk.core.config.UserInfoMgr
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.util.Glide.GlideUtil
import com.google.gson.Gson
import com.seltevan.oa.AppTestSupport.advance
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.application.App
import com.seltevan.oa.ui.ADActivity
import com.seltevan.oa.ui.GuideActivity
import com.seltevan.oa.ui.MainActivity
import com.seltevan.oa.ui.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        startBackend()
        MainActivity.returnActivityB = false // a main page left by another test in this JVM
    }

    /** A later start: consent given and the guide seen. */
    private fun returningUser() {
        // Consent is set and then saved with the user info. isntFirstOpen marks the guide as
        // already seen.
        UserInfoMgr.setPrivacyAgree(true)
        UserInfoMgr.saveUserInfo()
        SandboxUtil.getSaver("").putBoolean("isntFirstOpen", true)
    }

    private fun launchAndAnimate(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The tests expect the splash to have started its next screen once 1600 ms have passed.
        advance(1600)
        return splash
    }

    @Test
    fun firstLaunchAsksForPrivacyConsent() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // 100 ms is enough for the privacy dialog to show on a first start.
        advance(100)
        val texts = visibleTexts(splash)
        assertTrue(texts.contains("同意并继续"))
        assertTrue(texts.contains("不同意"))
    }

    @Test
    fun disagreeClosesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        advance(100)
        splash.findViewById<TextView>(com.garnedor.mp.uicore.R.id.tv_cancel).performClick()
        // Declining finishes the splash and leaves consent unset.
        assertTrue(splash.isFinishing)
        assertFalse(UserInfoMgr.isPrivacyAgree())
    }

    @Test
    fun agreeOnFirstRunOpensTheGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        advance(100)
        splash.findViewById<TextView>(com.garnedor.mp.uicore.R.id.tv_agree).performClick()
        // After agreeing, the splash goes on with its 1600 ms delay and then starts the guide.
        advance(1600)
        assertEquals(GuideActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(UserInfoMgr.isPrivacyAgree())
        assertTrue(SandboxUtil.getSaver("").getBoolean("isntFirstOpen"))
    }

    @Test
    fun notSignedInOpensLogin() {
        returningUser()
        val splash = launchAndAnimate()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        // Without a saved sign-in, the login page is started and autoLogin stays false.
        assertFalse(App.getInstance().autoLogin)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun signedInWithoutAdOpensMainWithAutoLogin() {
        returningUser()
        signIn()
        launchAndAnimate()
        val intent = nextStarted()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The main screen is told to skip the version update and to sign in automatically.
        assertFalse(intent.getBooleanExtra("updateVersion", true))
        assertTrue(intent.getBooleanExtra("AUTOLOGIN", false))
    }

    @Test
    fun signedInWithCachedAdOpensTheAdPage() {
        returningUser()
        signIn()
        val ad = AdBean().apply {
            adID = "AD001"
            modifyTime = "7"
            adLinkUrl = "http://127.0.0.1:18780/ad"
            adLinkType = AdBean.LinkType.ADWEBLINK
        }
        val app = App.getInstance()
        // The ad list is cached as JSON under this preferences file and key, where the splash
        // looks for it.
        app.getSharedPreferences("ADBEAN_List", 0).edit()
            .putString("KEY_ADBEAN_LIST_DATA", Gson().toJson(listOf(ad))).commit()
        // The ad image must exist at the path built from the ad id and modify time, or the ad is
        // not shown.
        File(GlideUtil.getAdImgUrl("AD001", "7")).writeBytes(byteArrayOf(1, 2, 3))

        launchAndAnimate()
        val intent = nextStarted()
        assertEquals(ADActivity::class.java.name, intent.component!!.className)
        // The ad page gets the image path, the link and the ad itself as extras.
        assertEquals(GlideUtil.getAdImgUrl("AD001", "7"), intent.getStringExtra("ascertisement"))
        assertEquals("http://127.0.0.1:18780/ad", intent.getStringExtra("ascertisementurl"))
        assertEquals("AD001", (intent.getSerializableExtra("adBean") as AdBean).adID)
    }

    @Test
    fun cachedAdWithoutImageFallsBackToMain() {
        returningUser()
        signIn()
        App.getInstance().getSharedPreferences("ADBEAN_List", 0).edit()
            .putString("KEY_ADBEAN_LIST_DATA", Gson().toJson(listOf(AdBean().apply { adID = "AD404" }))).commit()
        launchAndAnimate()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }
}
