package com.seltevan.oa

import android.content.Context
import com.garnedor.mp.commonkit.ui.fragment.MineFragment
import com.garnedor.mp.contactkit.fragment.OrganizationFragment
import com.garnedor.mp.uicore.crossmodule.ITodoService
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.screenshot
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.ui.MainActivity
import com.seltevan.oa.ui.MainAdapter
import com.therouter.TheRouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun tabsComeFromThePageList() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("通讯录", "待办", "应用", "我的"), main.pages.map { it.pageName })
        val texts = visibleTexts(main)
        assertTrue(texts.containsAll(listOf("通讯录", "待办", "应用", "我的")))
        val adapter = main.binding.vpMain.adapter as MainAdapter
        // Adapter positions follow the names list: position 0 creates the organization fragment
        // and position 3 creates the Me fragment.
        assertTrue(adapter.createFragment(0) is OrganizationFragment)
        assertTrue(adapter.createFragment(3) is MineFragment)
    }

    @Test
    fun todoBadgeShowsTheUnreadCount() {
        signIn("lina")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("the todo count") { main.mViewModel.unreadTodoCount.value != null }
        assertEquals(2, main.mViewModel.unreadTodoCount.value)
        assertTrue(visibleTexts(main).contains("2"))
    }

    @Test
    fun startCachesTheWelcomeAds() {
        signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val prefs = main.getSharedPreferences("ADBEAN_List", Context.MODE_PRIVATE)
        // The wait is the whole check: the stored ad list must come to contain AD001.
        idleUntil("the ad list") { prefs.getString("KEY_ADBEAN_LIST_DATA", "")!!.contains("AD001") }
    }

    @Test
    fun tabBarTakesTheChosenThemeColour() {
        signIn()
        // The theme is saved before the activity is built, because the test expects the bar colour
        // to be chosen at creation.
        SandboxUtil.getSaver("").putString("theme", "blueTheme")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(main.getColor(R.color.color1_blue), main.binding.bottomNavigationBar.activeColor)
        screenshot(main, "main-blue")
    }

    @Test
    fun crossModuleServicesAreRegistered() {
        // This check needs no sign-in; it only asks the router to resolve an ITodoService
        // implementation.
        assertNotNull(TheRouter.get(ITodoService::class.java))
    }
}
