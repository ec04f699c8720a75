/*
 * Starts the app as a launch would: it checks the application class and the launcher intent's
 * target, builds the splash activity from that intent, lets delayed posts run, then reads the
 * on-screen texts and writes a screenshot. The backend replacement is started first, so requests
 * made during startup get answers.
 */
package com.seltevan.oa

import com.seltevan.oa.AppTestSupport.advance
import com.seltevan.oa.AppTestSupport.screenshot
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.application.App
import com.seltevan.oa.ui.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start (README's start command): the application, then the launcher activity, with the
 * backend replacement running; prints what is on screen and writes a screenshot.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {

    @Test
    fun startShowsTheSplashWithThePrivacyDialog() {
        startBackend()
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val launcher = RuntimeEnvironment.getApplication().packageManager
            .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().packageName)!!
        assertTrue(launcher.component!!.className == SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // Half a second of main-looper time lets the splash's delayed posts and animations run, so
        // the dialog is showing before its texts are read.
        advance(500)

        val texts = visibleTexts(splash)
        println("On screen:")
        texts.forEach { println("  " + it) }
        assertTrue(texts.contains("同意并继续"))

        val out = screenshot(splash, "start")
        println("Screenshot: " + out.absolutePath)
        // The size check only shows that something was drawn and written to the file.
        assertTrue(out.length() > 1000)
    }
}
