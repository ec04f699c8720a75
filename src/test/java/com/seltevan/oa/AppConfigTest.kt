/*
 * Robolectric tests of app start-up settings: the server settings the app loads, the SDK start
 * checks on its options, and the theme colour a new screen takes from the saved theme. options
 * builds a valid option set in which any one URL can be blanked to hit a single check.
 */
package com.seltevan.oa

import android.util.TypedValue
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.basebusiness.client.options.SDKOptions
import com.garnedor.mp.sdk.basebusiness.config.AppConfigUtil
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.net.http.exception.ApiException
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.seltevan.oa.application.App
import com.seltevan.oa.ui.GuideActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigTest {

    private fun options(web: String = "http://h/oa/", efs: String = "http://h/efs/") = SDKOptions.Builder()
        .setWebUrl(web).setTokenUrl("http://h/auth/").setNoTokenUrl(web + "noservice/")
        .setFileServerUrl(efs).setAccountId4FileServer("a").setSecretKey4FileServer("s").build()

    @Test
    fun serverSettingsComeFromTheManifest() {
        val config = AppConfigUtil.getAppConfig(App.getInstance())
        assertEquals("http://127.0.0.1:18780/oa/", config.WEB_URL)
        assertEquals("http://127.0.0.1:18780/auth/", SDKInit.sdkOptions.tokenUrl)
        assertEquals("http://127.0.0.1:18780/efs/", SDKInit.sdkOptions.fileServerUrl)
        // Only the key's opening characters are checked, not the whole key.
        assertTrue(config.RSA_PUBLIC_KEY.startsWith("MIGf"))
    }

    @Test
    fun sdkStartChecksItsOptions() {
        val app = App.getInstance()
        // Each call breaks exactly one input: no context, no options, an empty web URL, an empty
        // file-server URL. Each has its own error code, and a null options object throws
        // ApiException instead. The last call, with every option valid, must succeed.
        assertEquals(MPError.NO_CONTEXT_PROVIDED_ERROR.code, SDKInit.initSDK(null, options()))
        assertThrows(ApiException::class.java) { SDKInit.initSDK(app, null) }
        assertEquals(MPError.CONFIG_SDKOPTIONS_ERROR.code, SDKInit.initSDK(app, options(web = "")))
        assertEquals(MPError.CONFIG_FILESERVER_ERROR.code, SDKInit.initSDK(app, options(efs = "")))
        assertEquals(MPError.SDK_INIT_SUCCESS.code, SDKInit.initSDK(app, options()))
    }

    @Test
    fun savedThemeColoursTheScreens() {
        // A new GuideActivity is built for each call, because the theme is applied when a screen
        // is created.
        fun themeColour(): Int {
            val guide = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
            val value = TypedValue()
            guide.theme.resolveAttribute(com.garnedor.mp.uicore.R.attr.mp_ui_theme, value, true)
            return guide.getColor(value.resourceId)
        }
        val app = App.getInstance()
        // With no theme saved yet, the colour is orange.
        assertEquals(app.getColor(R.color.color1_orange), themeColour())
        // The saved theme is changed between calls, so each new screen must pick up the latest
        // value.
        SandboxUtil.getSaver("").putString("theme", "blueTheme")
        assertEquals(app.getColor(R.color.color1_blue), themeColour())
        SandboxUtil.getSaver("").putString("theme", "redTheme")
        assertEquals(app.getColor(R.color.color1_red), themeColour())
    }
}
