package com.seltevan.oa

import android.content.Intent
import android.widget.TextView
import com.garnedor.commonkit.R
import com.garnedor.mp.commonkit.ui.activity.LoginActivity
import com.garnedor.mp.commonkit.ui.activity.SettingsActivity
import com.garnedor.mp.commonkit.ui.fragment.MineFragment
import com.garnedor.mp.sdk.core.user.CacheUtil
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastDialogTexts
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeTabTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun meTabOpensWithTheUser() {
        signIn("lina")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigationBar.selectTab(3)
        idleUntil("the Me tab") {
            main.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed }
        }
        assertTrue(visibleTexts(main).contains(CacheUtil.getUser()!!.name))
        val settings = main.findViewById<android.view.View>(R.id.rl_settings)
        settings.performClick()
        assertEquals(SettingsActivity::class.java.name, nextStarted().component!!.className)
    }

    private fun askToSignOut(): SettingsActivity {
        signIn("lina")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.unlogin_set).performClick()
        assertEquals(listOf("系统提示", "退出后无法接收离线通知，要退出吗？", "取消", "确定"), lastDialogTexts())
        return settings
    }

    @Test
    fun signOutCancelledKeepsTheUser() {
        val settings = askToSignOut()
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.garnedor.mp.uicore.R.id.left).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(settings.isFinishing)
        assertTrue(CacheUtil.isLogin())
    }

    @Test
    fun signOutConfirmedGoesToSignIn() {
        val settings = askToSignOut()
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.garnedor.mp.uicore.R.id.right).performClick()
        val next: Intent = nextStarted()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(settings.isFinishing)
        assertFalse(CacheUtil.isLogin())
    }
}
