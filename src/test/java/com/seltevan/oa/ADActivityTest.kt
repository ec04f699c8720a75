/*
 * Robolectric tests of the advertisement screen. launch builds an ad with a chosen link type, puts
 * it in the intent and drives the screen through setup. Each test then checks where the screen
 * sends the user: on skip, on the countdown running out, after being recreated, and after the ad's
 * web page has been opened and the user comes back.
 */
package com.seltevan.oa

import android.content.Intent
import com.garnedor.mp.commonkit.ui.activity.LoginActivity
import com.garnedor.mp.sdk.commonlib.bean.AdBean
import com.garnedor.mp.uicore.ui.web.WebActivity
import com.seltevan.oa.AppTestSupport.advance
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.ui.ADActivity
import com.seltevan.oa.ui.MainActivity
import org.junit.Assert.assertEquals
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
class ADActivityTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * setup() takes the activity through create, start and resume, so its countdown is already
     * running when the test gets it.
     */
    private fun launch(linkType: AdBean.LinkType): ActivityController<ADActivity> {
        val ad = AdBean().apply {
            adID = "AD001"
            title = "新版移动办公上线"
            adLinkUrl = "http://127.0.0.1:18780/efs/AD001"
            adLinkType = linkType
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ADActivity::class.java)
            .putExtra("ascertisement", "")
            .putExtra("ascertisementurl", ad.adLinkUrl)
            .putExtra("adBean", ad)
        return Robolectric.buildActivity(ADActivity::class.java, intent).setup()
    }

    @Test
    fun countsDownAndSkipsToMain() {
        signIn()
        val ad = launch(AdBean.LinkType.ADWEBLINK).get()
        // Waits for the skip text to show 9, so the click comes after the countdown has started.
        idleUntil("the first tick") { ad.binding.tvSkipAdvertisement.text == "跳过 9" }
        ad.binding.tvSkipAdvertisement.performClick()
        val intent = nextStarted()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Leaving by the skip button must ask the main screen to sign in automatically.
        assertTrue(intent.getBooleanExtra("AUTOLOGIN", false))
        assertTrue(ad.isFinishing)
    }

    @Test
    fun timeOutLeavesForLoginWhenSignedOut() {
        val ad = launch(AdBean.LinkType.ADWEBLINK).get()
        // 10,000 ms lets the whole countdown run out; signed out, the screen goes to the login
        // screen instead of the main one.
        advance(10_000)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(ad.isFinishing)
    }

    @Test
    fun aTurnedPageLeavesOnlyOnce() {
        // recreate() destroys the first instance and builds a new one; only one start may follow,
        // so the discarded instance's countdown must not also fire.
        launch(AdBean.LinkType.ADWEBLINK).recreate()
        advance(10_000)
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        // A null here shows that no second activity was started after the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun webLinkAdOpensThePageThenLeavesOnReturn() {
        signIn()
        val controller = launch(AdBean.LinkType.ADWEBLINK)
        controller.get().binding.ivAdvertisementPage.performClick()
        val web = nextStarted()
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("http://127.0.0.1:18780/efs/AD001", web.getStringExtra("url"))
        // Pausing and resuming stands for returning from the web page, which must then move on to
        // the main screen.
        controller.pause().resume()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }
}
