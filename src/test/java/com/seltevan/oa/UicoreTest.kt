/*
 * Drives uicore screens and helpers under Robolectric with native graphics. Each test starts the
 * backend, and most sign a user in, then build an activity from the intent the router recorded or
 * the test made and check its views, shadows or result. The web test follows one routed URL into
 * WebActivity and then uses, in order, the chrome client's file chooser, back navigation through
 * page history and the JavaScript bridge's close call. The other tests check route resolution in
 * the fragment container, reconnection after a connectivity broadcast sequence, the config
 * service's values, a serialized intent round trip, dialog content and the APK install intent.
 */
package com.seltevan.oa

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.uicore.base.BaseIntent
import com.garnedor.mp.uicore.customview.dialog.TitleButtonDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import org.junit.Assert.assertSame
import com.garnedor.mp.contactkit.fragment.OrganizationFragment
import com.garnedor.mp.sdk.basebusiness.network.TokenUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.uicore.R
import com.garnedor.mp.uicore.base.DefaultFragmentContainerActivity
import com.garnedor.mp.uicore.comm.UICoreConst
import com.garnedor.mp.uicore.crossmodule.IJqxService
import com.garnedor.mp.uicore.ui.web.JavaScriptinterface
import com.garnedor.mp.uicore.ui.web.WebActivity
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastDialogTexts
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.screenshot
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.ui.MainActivity
import com.therouter.TheRouter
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The rest of uicore: the web page, the fragment container, network state, the config service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UicoreTest {

    /**
     * Runs before every test, so each case starts from the backend helper's setup; tests that need
     * a user call signIn themselves.
     */
    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun webPageLoadsWithTokenAndCompanyGoesBackClosesFromJsAndPicksFiles() {
        signIn("lina")
        // navigation() only records the started intent under Robolectric; nextStarted hands that
        // intent on, so WebActivity is built with the same url, title, pubId and app extras.
        TheRouter.build("/uicore/webactivity").withString("url", "https://apps.xinghe.example/leave/index.html")
            .withString("title", "请假审批").withString("pubId", "P003").withBoolean("app", true).navigation()
        val web = Robolectric.buildActivity(WebActivity::class.java, nextStarted()).setup().get()
        val view = web.findViewById<WebView>(R.id.webview)
        val page = shadowOf(view)
        // The loaded URL must be the routed one with the current token and the company id appended
        // as query parameters, in that order; the next line also requires the token to be
        // non-empty.
        assertEquals(
            "https://apps.xinghe.example/leave/index.html?access_token=${TokenUtil.token}&companyId=C001",
            page.lastLoadedUrl
        )
        assertTrue(TokenUtil.token.isNotEmpty())
        assertTrue(visibleTexts(web).contains("请假审批"))
        screenshot(web, "web")

        // a page's file input opens the picker; closing it answers the page with nothing
        var picked: Array<Uri>? = arrayOf()
        // picked starts as an empty array rather than null, so the wait below succeeds only once
        // the chooser's callback is actually answered with null.
        page.webChromeClient!!.onShowFileChooser(view, ValueCallback { picked = it }, null)
        assertTrue(lastDialogTexts().containsAll(listOf("照相机", "媒体库")))
        ShadowDialog.getLatestDialog().dismiss()
        // Dismissing the picker dialog without a choice must answer the page's callback with null;
        // the test waits until that arrives.
        idleUntil("the picker's answer") { picked == null }

        // back goes through the page history first
        page.pushEntryToHistory("https://apps.xinghe.example/leave/index.html")
        // Two history entries give the WebView somewhere to go back to, so a back press calls
        // goBack once on the view instead of finishing the activity.
        page.pushEntryToHistory("https://apps.xinghe.example/leave/apply.html")
        web.onBackPressed()
        assertEquals(1, page.goBackInvocations)
        assertFalse(web.isFinishing)

        (page.getJavascriptInterface("jqxWebActivity") as JavaScriptinterface).closeActivity()
        // closeActivity is the method a page reaches through the interface registered as
        // jqxWebActivity; calling it directly must finish the activity.
        assertTrue(web.isFinishing)
    }

    @Test
    fun fragmentContainerShowsTheRoutedFragment() {
        signIn("lina")
        // The container picks its fragment from the router path extra; the first build must place
        // an OrganizationFragment in fl_container.
        val intent = Intent(RuntimeEnvironment.getApplication(), DefaultFragmentContainerActivity::class.java)
            .putExtra(DefaultFragmentContainerActivity.FRAGMENT_TITLE, "组织架构")
            .putExtra(DefaultFragmentContainerActivity.FRAGMENT_ROUTER_PATH, "/contact/organizefragment")
        val container = Robolectric.buildActivity(DefaultFragmentContainerActivity::class.java, intent).setup().get()
        assertTrue(container.supportFragmentManager.findFragmentById(R.id.fl_container) is OrganizationFragment)

        // a route that isn't in this build (the news module) leaves the container empty
        intent.putExtra(DefaultFragmentContainerActivity.FRAGMENT_TITLE, "资讯")
            .putExtra(DefaultFragmentContainerActivity.FRAGMENT_ROUTER_PATH, "/news/newsfragment")
        // The same intent is reused with both extras overwritten, so only the route differs; an
        // unresolvable path leaves fl_container with no fragment while setup still completes.
        val empty = Robolectric.buildActivity(DefaultFragmentContainerActivity::class.java, intent).setup().get()
        assertNull(empty.supportFragmentManager.findFragmentById(R.id.fl_container))
    }

    @Test
    fun theSessionReconnectsWhenTheNetworkReturns() {
        val user = signIn("lina")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = RuntimeEnvironment.getApplication()
        val connectivity = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The current network info is kept before it is cleared, so the same object can be
        // restored later to simulate the network coming back.
        val online = (app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // The value stored under the user's uid is emptied first; a non-empty value afterwards
        // shows that a new sign-in wrote to it.
        val loginTimes = PublicTool.getSaver("", UICoreConst.HEAD_SPNAME)
        loginTimes.putString(user.uid, "")

        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))  // the first one only starts the receiver
        // Losing the network and draining the main looper must leave the stored value unchanged.
        connectivity.setActiveNetworkInfo(null)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("", loginTimes.getString(user.uid))
        connectivity.setActiveNetworkInfo(online)
        // Restoring the kept network info and broadcasting again is what starts the reconnect,
        // seen as a non-empty stored value.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idleUntil("the new sign-in") { !loginTimes.getString(user.uid).isNullOrEmpty() }
    }

    @Test
    fun configServiceGivesTheManifestSettings() {
        // The router must supply an IJqxService implementation; the non-null assertion fails the
        // test otherwise.
        val service = TheRouter.get(IJqxService::class.java)!!
        assertEquals("wx-app-id", service.getWxKey())
        assertEquals("http://127.0.0.1:18780/publish/", service.getAppPublishPlatformUrl())
    }

    @Test
    fun aSavedPageIntentComesBackWhole() {
        val intent = BaseIntent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("tab", 2)
        // Java serialization needs BaseIntent and its extras to be Serializable; the copy read
        // back must keep both the target component and the int extra 2.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).writeObject(intent) }.toByteArray()
        val back = ObjectInputStream(ByteArrayInputStream(bytes)).readObject() as Intent
        assertEquals(MainActivity::class.java.name, back.component!!.className)
        assertEquals(2, back.getIntExtra("tab", 0))
    }

    @Test
    fun titleButtonDialogShowsTheGivenViewInPlaceOfItsText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = TitleButtonDialog(activity, true)
        val content = TextView(activity).apply { text = "自定义内容" }
        dialog.setView(content)
        dialog.show()
        // assertSame checks identity, so the dialog must hold the very view that was passed in, as
        // the first child of its content group.
        assertSame(content, ShadowDialog.getLatestDialog().findViewById<ViewGroup>(R.id.content).getChildAt(0))
    }

    @Test
    fun anApkIsHandedToTheInstallerThroughTheFileProvider() {
        val app = RuntimeEnvironment.getApplication()
        // The APK file is never created here; installApk must still start an activity whose data
        // is a content URI rather than a file URI.
        AppUtil.installApk(app, File(app.cacheDir, "oa.apk").path)
        val install = shadowOf(app).nextStartedActivity
        assertEquals("content", install.data!!.scheme)
        // The flags are tested with a bitwise and, so other flags may be set alongside the read
        // grant.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
