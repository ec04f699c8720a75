/*
 * Checks two session paths under Robolectric. Restarting MainActivity with AUTOLOGIN signs in
 * again and saves a new token for the saved user. Logout through the IM service clears the login
 * and the token but keeps the user code, and finishes the main screen.
 */
package com.seltevan.oa

import android.content.Intent
import com.garnedor.mp.sdk.core.user.CacheUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.crossmodule.IIMService
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.ui.MainActivity
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun restartSignsInAgainWithTheSavedAccount() {
        signIn("lina")
        // The saver returned for "" holds the access token and the last user code.
        val saver = SandboxUtil.getSaver("")
        val oldToken = saver.getString("access_token")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("updateVersion", false).putExtra("AUTOLOGIN", true)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Passes only once a non-empty token different from the one saved at sign-in is stored.
        idleUntil("a new token") { saver.getString("access_token").let { it.isNotEmpty() && it != oldToken } }
        assertEquals("U002", CacheUtil.getUser()!!.uid)
    }

    @Test
    fun logoutClearsTheSavedUser() {
        signIn("lina")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Logout is called through the router's IIMService, with a null argument.
        TheRouter.get(IIMService::class.java)!!.logout(null)
        assertFalse(CacheUtil.isLogin())
        assertEquals("", SandboxUtil.getSaver("").getString("access_token"))
        // The user code stays saved after logout.
        assertEquals("lina", SandboxUtil.getSaver("").getString("usercode"))
        assertTrue(main.isFinishing)
    }
}
