package com.seltevan.oa

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.model.MobileUser
import com.garnedor.mp.sdk.core.utils.encrpty.MD5Util
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Shared steps of the app's tests: the backend replacement, waiting for answers, signing in. */
object AppTestSupport {

    /** Starts the backend replacement (once per JVM) with its seeded state. */
    fun startBackend() {
        BackendServer.start().reset()
    }

    /** Runs the main looper until [done] holds; network answers arrive on background threads. */
    fun idleUntil(what: String = "condition", done: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(500) {
            looper.idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** Lets [ms] of app time pass on the main looper (animations, delayed posts). */
    fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Signs in through the SDK as the login page does (token, then J_U_0012). */
    fun signIn(loginId: String = "lina", password: String = "123456"): MobileUser {
        var user: MobileUser? = null
        var error: Exception? = null
        CommonClient.oauthApilogin(loginId, MD5Util.toMD5(password), "", object : ResultCallback<MobileUser> {
            override fun onSuccess(data: MobileUser) {
                user = data
            }

            override fun onError(exception: Exception?) {
                error = exception ?: RuntimeException("sign-in failed")
            }
        })
        idleUntil("sign-in") { user != null || error != null }
        error?.let { throw it }
        return user!!
    }

    /** The next activity the app starts (from any context; routes resolve on a background thread). */
    fun nextStarted(): Intent {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil("an activity start") { app.peekNextStartedActivity() != null }
        return app.nextStartedActivity
    }

    /** The texts that are on screen in [activity], top to bottom. */
    fun visibleTexts(activity: Activity): List<String> = texts(activity.window.decorView, true)

    /** The text of the last toast (the app shows some through a custom toast view). */
    fun lastToast(): String? =
        ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { texts(it, false).firstOrNull() }

    /** The texts of the dialog shown last (a window of its own). */
    fun lastDialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it, true) } ?: emptyList()

    /** Draws [activity]'s window into target/screenshots/[name].png. */
    fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

    /** Draws [root] (an activity's or a dialog's window), after its next frames and laid out anew at its own size, into target/screenshots/[name].png. */
    fun screenshot(root: View, name: String): File {
        advance(50)
        fun force(v: View) {
            v.forceLayout()
            if (v is ViewGroup) for (i in 0 until v.childCount) force(v.getChildAt(i))
        }
        force(root)
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/$name.png")
        out.parentFile!!.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return out
    }

    private fun texts(root: View, onlyShown: Boolean): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (onlyShown && !v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
