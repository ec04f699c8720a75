/*
 * Checks where the guide screen's open-app button leads: to login when signed out, to the main
 * screen with the AUTOLOGIN extra when signed in, the guide finishing either way.
 */
package com.seltevan.oa

import com.garnedor.mp.commonkit.ui.activity.LoginActivity
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.application.App
import com.seltevan.oa.ui.GuideActivity
import com.seltevan.oa.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun openAppGoesToLoginWhenSignedOut() {
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.binding.tvOpenApp.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        // Signed out, the app's autoLogin flag stays false.
        assertFalse(App.getInstance().autoLogin)
        assertTrue(guide.isFinishing)
    }

    @Test
    fun openAppGoesToMainWhenSignedIn() {
        // Signing in before the guide is built is what switches the button's target to the main
        // screen.
        signIn()
        val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        guide.binding.tvOpenApp.performClick()
        val intent = nextStarted()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("AUTOLOGIN", false))
        assertTrue(guide.isFinishing)
    }
}
