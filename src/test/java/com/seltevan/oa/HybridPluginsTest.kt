/*
 * Tests the Cordova host that runs micro-apps and its plugins under Robolectric, calling each
 * plugin the way the bridge does. openHost signs in, writes a stub page for app P004, starts it
 * and builds the HybridActivity from the started intent. webView finds the host's SystemWebView,
 * plugins reads its PluginManager, and exec calls a plugin's execute with a Results context that
 * records each answer. Pickers and dialogs a plugin opens are driven by hand, their results fed
 * back with receiveResult so the plugin can answer.
 */
package com.seltevan.oa

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.GroupMembership
import android.provider.Settings
import android.widget.ListView
import android.widget.TextView
import com.garnedor.mp.contactkit.activity.ChooseOrgsActivity
import com.garnedor.mp.contactkit.activity.ChoosePersonActivity
import com.garnedor.mp.pluginkit.contactselect.activity.PluginSelectContactActivity
import com.garnedor.mp.pluginkit.contactselect.adapter.PluginChooseListAdapter
import com.garnedor.mp.pluginkit.selectfile.activity.FileSelectionListActivity
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.basebusiness.config.AppConfigUtil
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.screenshot
import org.json.JSONObject
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadow.api.Shadow
import java.text.SimpleDateFormat
import java.util.Locale
import android.view.View
import android.view.ViewGroup
import com.garnedor.mp.sdk.basebusiness.bean.pubplat.PubPlatBean
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.utils.FileUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient
import com.seltevan.oa.AppTestSupport.lastDialogTexts
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.CordovaWebViewEngine
import org.apache.cordova.PluginManager
import org.apache.cordova.PluginResult
import org.apache.cordova.engine.SystemWebView
import org.calbetor.base.HybridActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.io.File

/**
 * The Cordova host of the micro-apps and its plugins, reached as the bridge reaches them: the web
 * view's PluginManager, then execute(action, args, callbackContext).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HybridPluginsTest {

    /** The results a plugin sends back through its callback context. */
    class Results(host: HybridActivity) : CallbackContext("test", webView(host).cordovaWebView) {
        /**
         * Each result in the order the plugin sent it, so a test can check both the last answer
         * and how many were sent.
         */
        val sent = mutableListOf<PluginResult>()
        /**
         * Overridden so results are recorded here instead of reaching the web view.
         */
        override fun sendPluginResult(pluginResult: PluginResult) {
            sent += pluginResult
        }

        /**
         * Throws while nothing has been sent, so tests that expect no answer read sent instead.
         */
        val last get() = sent.last()
    }

    companion object {
        fun webView(activity: Activity): SystemWebView {
            // Depth-first over the view tree: a SystemWebView is returned as is, a ViewGroup's
            // children are searched in order, and any other view gives null.
            fun find(v: View): SystemWebView? = v as? SystemWebView
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
            // Starts at the decor view; a host without a web view fails here on the null
            // assertion.
            return find(activity.window.decorView)!!
        }

        fun plugins(host: HybridActivity): PluginManager = webView(host).cordovaWebView.pluginManager

        /** Runs [action] of the plugin registered as [service] with [args]; the callback's results. */
        fun exec(host: HybridActivity, service: String, action: String, vararg args: Any?): Results {
            val results = Results(host)
            // JSONArray wraps the arguments as the bridge's args, so a JSONObject argument becomes
            // element 0; getPlugin looks the plugin up by service name.
            val valid = plugins(host).getPlugin(service).execute(action, JSONArray(args.toList()), results)
            // execute returns false for an action the plugin does not know; recording
            // INVALID_ACTION then gives every call a result whose status a test can check.
            if (!valid) results.sent += PluginResult(PluginResult.Status.INVALID_ACTION)
            return results
        }

        /** Signs in and opens the seeded hybrid micro-app 费用报销 (P004) as the apps tab does. */
        fun openHost(): HybridActivity {
            signIn("zhangwei")
            val app = RuntimeEnvironment.getApplication()
            // Writes a stub page at the code path the host loads for P004, so the app counts as
            // downloaded; parent folders are made first.
            val page = File(FileUtil.getHybridCodeDir(app, "P004"))
            page.parentFile!!.mkdirs()
            page.writeText("<html><body>费用报销</body></html>")
            // The saved modify time for P004 equals the bean's updateTime below.
            SandboxUtil.getSaver("").putString("P004modifyTime", "2024-01-20 10:00:00")
            val bean = PubPlatBean().apply {
                pubID = "P004"; name = "费用报销"; pubType = PubPlatBean.PubType.HYBRIDAPP
                updateTime = "2024-01-20 10:00:00"
            }
            // onError throws, so a failed start fails the test; B1 reaches the page URL as its bid
            // parameter.
            PubPlatClient.startHybridPubPlat(app, bean, object : ResultCallback<PubPlatBean> {
                override fun onSuccess(data: PubPlatBean) {}
                override fun onError(exception: Exception?) = throw AssertionError(exception)
            }, "B1", null)
            // The start is recorded as an intent, and the host activity is built from it.
            return Robolectric.buildActivity(HybridActivity::class.java, nextStarted()).setup().get()
        }
    }

    @Before
    fun setUp() {
        startBackend()
    }

    @Test
    fun hostLoadsTheMicroAppPageWithItsPluginsAndProgress() {
        val host = openHost()
        val web = webView(host)
        // The loaded page is the downloaded file with the bid from openHost appended as a query.
        val page = "file://" + FileUtil.getHybridCodeDir(host, "P004") + "?bid=B1"
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        val services = mapOf(
            "User" to "org.calbetor.user.User", "ContactSelect" to "org.calbetor.contactselect.ContactSelect",
            "Contact" to "org.calbetor.contact.Contact", "DataEncrypt" to "org.calbetor.dataencrypt.DataEncrypt",
            "GzipUtil" to "org.calbetor.gzip.GzipUtil", "Time" to "org.calbetor.time.Time",
            "SelectFile" to "org.calbetor.selectfile.SelectFile", "WebService" to "org.calbetor.webservice.WebService",
            "LocalAuthentication" to "org.calbetor.fingerprint.LocalAuthentication",
            "BluetoothPlugin" to "org.calbetor.bluetooth.BluetoothPlugin",
            "Geolocation" to "org.calbetor.geolocation.Geolocation", "Share" to "org.calbetor.share.Share")
        // Each service name must resolve to its plugin class, so a missing or renamed plugin entry
        // fails here.
        services.forEach { (service, cls) -> assertEquals(cls, plugins(host).getPlugin(service).javaClass.name) }

        // the web view's page events: the progress dialog shows while the page loads
        shadowOf(web).webViewClient.onPageStarted(web, page, null)
        // lastDialogTexts reads the newest dialog, which must hold only the loading text.
        assertEquals(listOf("加载中"), lastDialogTexts())
        screenshot(ShadowDialog.getLatestDialog().window!!.decorView, "hybrid-loading")
        shadowOf(web).webViewClient.onPageFinished(web, page)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aNoticeLinkOpensItsMicroAppAndHandsOnItsParamsAsData() {
        openHost() // signed in, with P004 downloaded
        // The notice link names the app by pubId and carries its params URL-encoded, so JSON
        // survives inside the query.
        fun notice(params: String) = Intent(RuntimeEnvironment.getApplication(), HybridActivity::class.java)
            .setData(Uri.parse("oa://notice?pubId=P004&params=" + Uri.encode(params)))
        val controller = Robolectric.buildActivity(HybridActivity::class.java, notice("""{"todoId":"T7"}""")).setup()
        val web = webView(controller.get())
        val page = "file://" + FileUtil.getHybridCodeDir(controller.get(), "P004")
        // A notice load has no bid query, unlike the apps-tab start.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        shadowOf(web).webViewClient.onPageStarted(web, page, null)
        shadowOf(web).webViewClient.onPageFinished(web, page)
        // The params reach the page only after it finishes loading, as a getNoticeParams call with
        // the JSON as an object literal.
        assertEquals("""getNoticeParams({"todoId":"T7"})""", shadowOf(web).lastEvaluatedJavascript)
        // a later notice reaches the open page at once; text that is no JSON arrives as a string
        controller.newIntent(notice("T8"))
        // newIntent on the live controller delivers the second link to the same host.
        assertEquals("""getNoticeParams("T8")""", shadowOf(web).lastEvaluatedJavascript)
    }

    @Test
    fun emptyPluginsAnswerAsAnEmptyPlugin() {
        val host = openHost()
        for (service in listOf("Geolocation", "Share")) {
            // Both plugins answer INVALID_ACTION for getCurrentPosition, whether execute returned
            // false or they sent it themselves.
            assertEquals(PluginResult.Status.INVALID_ACTION.ordinal, exec(host, service, "getCurrentPosition").last.status)
        }
    }

    @Test
    fun dataEncryptEncryptsAndDecrypts() {
        val host = openHost()
        // Asserts an OK status, showing the plugin's message if not, and returns the result text.
        fun ok(action: String, vararg args: String): String {
            val r = exec(host, "DataEncrypt", action, *args).last
            assertEquals(r.message, PluginResult.Status.OK.ordinal, r.status)
            return r.strMessage
        }
        // Digests come back as lowercase hexadecimal text; MD5 and SHA1 take no key, while the
        // HMAC forms take it as the fourth argument.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", ok("encrypt", "123456", "MD5"))
        assertEquals("7c4a8d09ca3762af61e59520943dc26494f8941b", ok("encrypt", "123456", "SHA1"))
        // RFC 2202 / RFC 4231 test case 2
        assertEquals("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79",
            ok("encrypt", "what do ya want for nothing?", "HMACSHA1", "Jefe"))
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
            ok("encrypt", "what do ya want for nothing?", "HmacSHA256", "Jefe"))
        // The cipher output is a string, so it goes straight back to decrypt with the same key to
        // recover the original text.
        val aes = ok("encrypt", "报销单 42", "AES", "0123456789abcdef")
        assertEquals("报销单 42", ok("decrypt", aes, "AES", "0123456789abcdef"))
        val des = ok("encrypt", "报销单 42", "DES", "12345678")
        // Algorithm names match regardless of case: des decrypts what DES encrypted, and HMACSHA1
        // and HmacSHA256 are both accepted.
        assertEquals("报销单 42", ok("decrypt", des, "des", "12345678"))

        // An unknown algorithm gives an ERROR status with a fixed encryption-error text;
        // decrypting with a hash gives a different text, read from the first result sent.
        val wrong = exec(host, "DataEncrypt", "encrypt", "123456", "RC4", "k").last
        assertEquals(PluginResult.Status.ERROR.ordinal, wrong.status)
        assertEquals("数据加密出错", wrong.strMessage)
        assertEquals("不支持的解密方式", exec(host, "DataEncrypt", "decrypt", "abc", "MD5", "k").sent.first().strMessage)
    }

    @Test
    fun cipherRoundTripsNeedTheRightKey() {
        val host = openHost()
        fun run(action: String, vararg args: String) = exec(host, "DataEncrypt", action, *args).last
        // an AES key has 16, 24 or 32 bytes; DES takes the first 8 bytes of its key
        assertEquals("数据加密出错", run("encrypt", "abc", "AES", "short").strMessage)
        // A five-byte key is too short for either cipher and fails as an encryption error.
        assertEquals("数据加密出错", run("encrypt", "abc", "DES", "short").strMessage)
        val aes = run("encrypt", "abc", "AES", "0123456789abcdef0123456789abcdef").strMessage
        // Decrypting with another key of valid length reports the decryption error.
        assertEquals("数据解密出错", run("decrypt", aes, "AES", "fedcba9876543210fedcba9876543210").strMessage)
        // The keys 12345678xyz and 12345678 share their first 8 bytes, so they act as the same DES
        // key.
        assertEquals("abc", run("decrypt", run("encrypt", "abc", "DES", "12345678xyz").strMessage, "DES", "12345678").strMessage)
        // only MD5 and SHA1 go without a key
        assertEquals("加密使用的秘钥为空！", run("encrypt", "abc", "HMACSHA1").strMessage)
        // A cipher decrypt without a key gets the same empty-key text as the keyless HMAC encrypt
        // above.
        assertEquals("加密使用的秘钥为空！", run("decrypt", aes, "AES").strMessage)
        // Empty data has its own message, even for MD5.
        assertEquals("要加密的数据不能为空！", run("encrypt", "", "MD5").strMessage)
    }

    @Test
    fun gzipRoundTripsInEitherCharset() {
        val host = openHost()
        // Each call must answer OK; the returned text is what gets passed on, so gzip's output
        // feeds gunzip directly.
        fun run(action: String, vararg args: String) = exec(host, "GzipUtil", action, *args).last.also {
            assertEquals(PluginResult.Status.OK.ordinal, it.status)
        }.strMessage
        // Each charset round-trips when the same charset is used on both sides.
        for (charset in listOf("GBK", "UTF-8")) {
            val zipped = run("gzip", "差旅费 1200 元", charset)
            assertEquals("差旅费 1200 元", run("gunzip", zipped, charset))
        }
        // no charset: GBK; the two charsets give different bytes, so a mismatch garbles the text
        val gbk = run("gzip", "差旅费")
        assertEquals("差旅费", run("gunzip", gbk, "GBK"))
        assertTrue(run("gunzip", gbk, "UTF-8") != "差旅费")
        // An action the plugin lacks comes back as INVALID_ACTION.
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal, exec(host, "GzipUtil", "zip", "x").last.status)
    }

    @Test
    fun selectUserOpensThePickerAndReturnsThePicks() {
        val host = openHost()
        val arg = JSONObject("""{"selectType":"2","maxCount":0,"selectUserType":"2","selectedUsers":[
            {"userid":"ALL","name":"全员","type":"user"},{"userid":"U002","name":"李娜","type":"user"}]}""")
        val results = exec(host, "User", "selectUser", arg)
        // The plugin starts the picker for a result; the recorded start is taken so its result can
        // be fed back.
        val start = startedForResult(host)
        // selectUserType 2 opens the person picker, maxCount 0 becomes Int.MAX_VALUE, and the ALL
        // entry is left out of the preselected users, leaving only U002.
        assertEquals(ChoosePersonActivity::class.java.name, start.intent.component!!.className)
        val param = start.intent.getSerializableExtra("selectedpeopleparambean") as PickParam
        assertEquals(PickParam.ACTION_GET_PICKED_USER_INFO, param.actionType)
        assertTrue(param.isChooseMyself)
        assertEquals(Int.MAX_VALUE, param.maxCount)
        assertEquals(listOf("U002"), param.selectedUsers.map { it.userid })

        // ChoosePersonActivity answers a GET_PICKED_USER_INFO pick with a new PickParam of the picks
        val picks = PickParam().apply {
            selectedUsers = listOf(UserInfoBean().apply { userid = "U002"; name = "李娜"; type = "user" },
                UserInfoBean().apply { userid = "U003"; name = "王芳"; type = "user" })
        }
        // Feeding the pick back through the host is what makes the plugin answer.
        shadowOf(host).receiveResult(start.intent, Activity.RESULT_OK, Intent().putExtra("selectedpeopleparambean", picks))
        val sent = results.last
        assertEquals(PluginResult.Status.OK.ordinal, sent.status)
        // keepCallback stays true on the answer; the picks arrive as a JSON array with name,
        // userid and type in that order.
        assertTrue(sent.keepCallback)
        assertEquals("""[{"name":"李娜","userid":"U002","type":"user"},{"name":"王芳","userid":"U003","type":"user"}]""", sent.message)
    }

    @Test
    fun selectUserTypeAndCountChooseThePicker() {
        val host = openHost()
        // user type "1" or empty: the department picker; one pick unless selectType is "2"
        exec(host, "User", "selectUser", JSONObject("""{"selectType":"1","maxCount":5,"selectUserType":""}"""))
        var start = startedForResult(host)
        assertEquals(ChooseOrgsActivity::class.java.name, start.intent.component!!.className)
        // selectType 1 forces maxCount to 1 although 5 was asked, and an empty selectUserType
        // opens the department picker.
        assertEquals(1, (start.intent.getSerializableExtra("selectedpeopleparambean") as PickParam).maxCount)
        exec(host, "User", "selectUser", JSONObject("""{"selectType":"2","maxCount":5,"selectUserType":"1"}"""))
        start = startedForResult(host)
        assertEquals(ChooseOrgsActivity::class.java.name, start.intent.component!!.className)
        // With selectType 2 the asked-for 5 is kept; selectUserType 1 also opens the department
        // picker.
        assertEquals(5, (start.intent.getSerializableExtra("selectedpeopleparambean") as PickParam).maxCount)
        // no user type (PickParam's "0"): the person picker; a cancel sends an error
        val results = exec(host, "User", "selectUser", JSONObject("""{"selectType":"2","maxCount":5}"""))
        start = startedForResult(host)
        assertEquals(ChoosePersonActivity::class.java.name, start.intent.component!!.className)
        shadowOf(host).receiveResult(start.intent, Activity.RESULT_CANCELED, null)
        assertEquals(PluginResult.Status.ERROR.ordinal, results.last.status)
    }

    @Test
    fun contactSelectAsksForContactsThenReturnsThePickedPhoneContacts() {
        // Seeds the phone book with three people, one of them with two numbers, which gives the
        // four picker rows below.
        PhoneContacts.install("王小明" to listOf("13911112222", "010-88886666"), "Anna" to listOf("13700001111"),
            "陈立" to listOf("13600002222"))
        val host = openHost()
        val arg = JSONObject("""{"selectType":"2","MaxCount":2,"cancelable":false,"isNeedImage":false,"selectedUsers":[]}""")
        // Without permission the plugin first asks for both contacts permissions.
        var results = exec(host, "ContactSelect", "selectContacts", arg)
        val asked = shadowOf(host).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS), asked.requestedPermissions.toList())
        // Granting read but denying write is enough for a refusal: the answer is
        // ILLEGAL_ACCESS_EXCEPTION.
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED))
        assertEquals(PluginResult.Status.ILLEGAL_ACCESS_EXCEPTION.ordinal, results.last.status)

        // With both granted up front, the second call goes straight to the picker, started for a
        // result with request code 0x70.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        results = exec(host, "ContactSelect", "selectContacts", arg)
        val start = startedForResult(host)
        assertEquals(0x70, start.requestCode)
        val picker = Robolectric.buildActivity(PluginSelectContactActivity::class.java, start.intent).setup().get()
        // The list fills in the background, so the wait is for all four rows; the view is looked
        // up on each check since it may not exist yet.
        idleUntil("the phone book") { picker.findViewById<ListView?>(com.garnedor.mp.pluginkit.R.id.list_listdatafragment)?.adapter?.count == 4 }
        val list = picker.findViewById<ListView>(com.garnedor.mp.pluginkit.R.id.list_listdatafragment)
        // sorted by pinyin (Anna, chen li, wang xiao ming), one row per number
        val rows = (list.adapter as PluginChooseListAdapter).users
        assertEquals(listOf("Anna", "陈立", "王小明", "王小明"), rows.map { it.name })
        assertEquals(listOf("A", "C", "W", "W"), rows.map { it.firstLetter })
        screenshot(picker, "plugin-select-contact")

        // Taps through a view from the adapter itself, so the click listener sees a real row.
        fun tap(i: Int) = list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
        // Rows 1 and 3 are the second person and the second number of the two-number person; row 0
        // would be a third pick against MaxCount 2 and is refused with a toast.
        tap(1); tap(3); tap(0) // the third is over MaxCount 2
        assertEquals("人员数目已达到选择上限", lastToast())
        val confirm = picker.findViewById<TextView>(com.garnedor.mp.pluginkit.R.id.tv_confirm)
        assertEquals("确定(2/2)", confirm.text.toString())
        confirm.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result intent is handed to the host as the system would deliver it.
        shadowOf(host).receiveResult(start.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val picked = JSONArray(results.last.message)
        assertEquals(listOf("陈立", "王小明"), (0 until picked.length()).map { picked.getJSONObject(it).getString("name") })
        // Only the tapped number comes back for the two-number person, typed Mobile.
        assertEquals("""[{"number":"010-88886666","type":"Mobile"}]""", picked.getJSONObject(1).getJSONArray("phone").toString())
    }

    @Test
    fun contactAddsAndFindsPhoneContacts() {
        val phone = PhoneContacts.install("陈立" to listOf("13600002222"))
        // Adds a group to the phone book and makes raw contact 1, the seeded person, a member
        // through a GroupMembership data row.
        val sales = ContentUris.parseId(phone.insert(ContactsContract.Groups.CONTENT_URI, ContentValues().apply { put("title", "销售部") }))
        phone.insert(ContactsContract.Data.CONTENT_URI, ContentValues().apply {
            put("raw_contact_id", 1); put("mimetype", GroupMembership.CONTENT_ITEM_TYPE); put("data1", sales)
        })
        // Permissions are granted before the host opens, so the Contact plugin runs without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val host = openHost()
        val card = JSONObject("""{"name":"赵磊","phones":["13800000006","021-50001006"],"jobTitle":"销售经理",
            "orgName":"星河科技","email":"zhaolei@xinghe.example","qq":"10006","note":"华东区","heardImg":"AQID"}""")
        // addContacts takes the card as a JSON string and answers with the text true.
        assertEquals("true", exec(host, "Contact", "addContacts", card.toString()).last.message)

        // The found contact carries the card's name, company, job title and email.
        val found = JSONObject(exec(host, "Contact", "getContactsByName", "赵磊", false).last.message)
        assertEquals("赵磊", found.getString("name"))
        assertEquals("星河科技", found.getString("orgName"))
        assertEquals("销售经理", found.getString("jobTitle"))
        assertEquals("zhaolei@xinghe.example", found.getString("email"))
        // Each number comes back as a mobileTypePhone entry, in the order given.
        assertEquals("""[{"mobileTypePhone":"13800000006"},{"mobileTypePhone":"021-50001006"}]""", found.getJSONArray("phone").toString())

        // getContacts lists every phone contact, the seeded one first and the added one second.
        val all = JSONArray(exec(host, "Contact", "getContacts", true).last.message)
        assertEquals(listOf("陈立", "赵磊"), (0 until all.length()).map { all.getJSONObject(it).getString("name") })
        // The added contact keeps its qq field.
        assertEquals("10006", all.getJSONObject(1).getString("qq"))
        // a group membership names its group
        assertEquals("销售部", all.getJSONObject(0).getString("deptName"))
        assertEquals("销售部", JSONObject(exec(host, "Contact", "getContactsByName", "陈立", false).last.message).getString("deptName"))
        // the picture given as Base64 comes back with the contact
        assertEquals("AQID", all.getJSONObject(1).getString("image").trim())
        // A contact saved without a picture has no image key at all.
        assertFalse(all.getJSONObject(0).has("image"))
    }

    @Test
    fun contactByNameAnswersOnceWhetherFoundOrNot() {
        PhoneContacts.install("陈立" to listOf("13600002222"), "王芳" to listOf("13500003333"))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        val host = openHost()
        val found = exec(host, "Contact", "getContactsByName", "王芳", false).sent
        // A hit sends exactly one result, with image empty; a miss also sends exactly one, a JSON
        // object holding a message.
        assertEquals(listOf("""{"name":"王芳","phone":[{"mobileTypePhone":"13500003333"}],"image":""}"""), found.map { it.message })
        val missing = exec(host, "Contact", "getContactsByName", "李娜", false).sent
        assertEquals(listOf("""{"message":"联系人不存在！"}"""), missing.map { it.message })
    }

    @Test
    fun contactWithoutPermissionAsksFirst() {
        PhoneContacts.install()
        val host = openHost()
        val results = exec(host, "Contact", "getContacts", false)
        // Without permission nothing is answered yet; the plugin asks for the contacts permission
        // instead.
        assertTrue(results.sent.isEmpty())
        assertTrue(shadowOf(host).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_CONTACTS))
    }

    @Test
    fun selectTimeReturnsThePickedTimeInTheGivenFormats() {
        val host = openHost()
        val results = exec(host, "Time", "selectTime", JSONObject("""{"selectType":"yyyy-MM-dd HH:mm","dateFormat":"yyyy-MM-dd HH:mm",
            "beginTime":"2024-01-01 00:00:00","endTime":"2026-12-31 23:59:59","showTime":"2025-06-01 08:00:00"}"""))
        // The date dialog opens in the year of showTime.
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(2025, date.datePicker.year)
        // DatePicker months count from 0, so 5 is June; confirming the date then opens the time
        // dialog, as selectType has hours and minutes.
        date.updateDate(2025, 5, 18)
        click(date, DialogInterface.BUTTON_POSITIVE)
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        time.updateTime(14, 30)
        click(time, DialogInterface.BUTTON_POSITIVE)
        val answer = JSONObject(results.last.message)
        // formatTime follows dateFormat, and fullTime is the same moment to the second.
        assertEquals("2025-06-18 14:30", answer.getString("formatTime"))
        assertEquals("2025-06-18 14:30:00", answer.getString("fullTime"))
        // The timestamp is the epoch milliseconds of the picked minute, read in the default time
        // zone, sent as text.
        val expected = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse("2025-06-18 14:30")!!.time
        assertEquals(expected.toString(), answer.getString("timestamp"))
        assertFalse(answer.getBoolean("cancelled"))
    }

    @Test
    fun selectTimeKeepsToTheRangeAndTheFormatsPrecision() {
        val host = openHost()
        val results = exec(host, "Time", "selectTime", JSONObject("""{"selectType":"yyyy-MM-dd","dateFormat":"yyyy-MM",
            "beginTime":"2024-03-10 00:00:00","endTime":"2024-12-31 23:59:59"}"""))
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        // opens on the begin time; the date picker goes no earlier
        assertEquals(listOf(2024, 2, 10), listOf(date.datePicker.year, date.datePicker.month, date.datePicker.dayOfMonth))
        // Month 7 is August; selectType has no time part, so confirming the date answers at once
        // without a time dialog.
        date.updateDate(2024, 7, 20)
        click(date, DialogInterface.BUTTON_POSITIVE)
        val answer = JSONObject(results.last.message)
        // dateFormat keeps only year and month, so formatTime is 2024-08 and fullTime is that
        // month's first day at midnight: the picked day 20 is dropped.
        assertEquals("2024-08", answer.getString("formatTime"))
        assertEquals("2024-08-01 00:00:00", answer.getString("fullTime"))
        // a cancel sends nothing
        val again = exec(host, "Time", "selectTime", JSONObject("{}"))
        (ShadowDialog.getLatestDialog() as DatePickerDialog).cancel()
        // Advancing the clock gives any queued handler the chance to answer before the check.
        AppTestSupport.advance(10)
        assertTrue(again.sent.isEmpty())
    }

    @Test
    fun selectFileListsTheFolderAndReturnsThePicks() {
        val host = openHost()
        // A folder with two matching files, a .txt that the fileType filter leaves out, and a
        // subfolder.
        val dir = File(host.filesDir, "报销附件").apply { mkdirs() }
        File(dir, "发票.pdf").writeText("pdf-1")
        File(dir, "明细.docx").writeText("docx-22")
        File(dir, "readme.txt").writeText("txt")
        File(dir, "2023").mkdirs()
        val results = exec(host, "SelectFile", "selectFile", JSONObject().put("path", dir.path).put("maxCount", 1).put("fileType", "pdf,docx"))
        val start = startedForResult(host)
        // The file screen is started for a result with request code 1, so its result can be fed
        // back to the host.
        assertEquals(1, start.requestCode)
        val screen = Robolectric.buildActivity(FileSelectionListActivity::class.java, start.intent).setup().get()
        val list = screen.findViewById<ListView>(com.garnedor.mp.pluginkit.R.id.lv_file_selection_list)
        // folders first, then the files of the given types
        assertEquals(listOf("2023", "发票.pdf", "明细.docx"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as File).name })
        fun tap(i: Int) = list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
        screenshot(screen, "plugin-select-file-none")
        // Taps the pdf, then the docx; with maxCount 1 the second is refused with a toast.
        tap(1); tap(2)
        assertEquals("文件数目已达到选择上限", lastToast())
        screenshot(screen, "plugin-select-file")
        screen.findViewById<TextView>(com.garnedor.mp.pluginkit.R.id.tv_confirm_selection).performClick()
        // Passes back whatever result code and intent the screen set.
        shadowOf(host).receiveResult(start.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        val picked = JSONArray(results.last.message).getJSONObject(0)
        assertEquals("发票.pdf", picked.getString("fileName"))
        assertEquals(File(dir, "发票.pdf").path, picked.getString("filePath"))
        // fileSize is the byte length as text: the pdf's content pdf-1 is 5 bytes.
        assertEquals("5", picked.getString("fileSize"))
    }

    @Test
    fun webServiceCallsTheSoapServiceAndReportsFaults() {
        val host = openHost()
        // The SOAP endpoint sits under the app's configured WEB_URL.
        val url = AppConfigUtil.getAppConfig(host).WEB_URL + "ws/OAService"
        // callWebService takes the URL, an empty second argument, the method name and its
        // parameter; the answer is JSON text with success and data.
        val answer = JSONObject(exec(host, "WebService", "callWebService", url, "", "queryUsers", "王").last.strMessage)
        assertTrue(answer.getBoolean("success"))
        val users = answer.getJSONArray("data")
        assertEquals(listOf("王芳"), (0 until users.length()).map { users.getJSONObject(it).getString("name") })

        // An unknown method comes back as success false, with the server's error text in msg.
        val fault = JSONObject(exec(host, "WebService", "callWebService", url, "", "dropUsers", "王").last.strMessage)
        assertFalse(fault.getBoolean("success"))
        assertEquals("未知方法: dropUsers", fault.getString("msg"))
    }

    @Test
    fun localAuthenticationChecksTheReaderAndTheFinger() {
        val host = openHost()
        val reader = Shadow.extract<ShadowFingerprintManager>(host.getSystemService(FingerprintManager::class.java))
        // Without a fingerprint reader, authenticateSupported's first result is the
        // hardware-unavailable text.
        reader.setIsHardwareDetected(false)
        assertEquals(host.getString(com.garnedor.mp.sdk.plugin.R.string.biometricprompt_finger_hw_unavailable),
            exec(host, "LocalAuthentication", "authenticateSupported").sent.first().strMessage)

        reader.setIsHardwareDetected(true)
        reader.setHasEnrolledFingerprints(false)
        // With a reader but no enrolled finger, authenticateDeviceOwner shows a dialog instead of
        // a prompt.
        exec(host, "LocalAuthentication", "authenticateDeviceOwner")
        // none enrolled: the offer to enrol one, which opens the system's enrolment screen
        val offer = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(lastDialogTexts().contains(host.getString(com.garnedor.mp.sdk.plugin.R.string.biometricprompt_finger_add)))
        // The negative button is the one that opens enrolment.
        click(offer, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(Settings.ACTION_FINGERPRINT_ENROLL, shadowOf(host).nextStartedActivity.action)

        reader.setHasEnrolledFingerprints(true)
        // Once a finger is enrolled, the support check answers OK.
        assertEquals(PluginResult.Status.OK.ordinal, exec(host, "LocalAuthentication", "authenticateSupported").last.status)
        var results = exec(host, "LocalAuthentication", "authenticateDeviceOwner")
        // The shadow ends the current prompt with success; advancing lets its callback reach the
        // plugin.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        AppTestSupport.advance(10)
        assertEquals(PluginResult.Status.OK.ordinal, results.last.status)
        results = exec(host, "LocalAuthentication", "authenticateDeviceOwner")
        // A single failed match is enough for the verify-failed text.
        ShadowBiometricPrompt.failCurrentSessionOnce()
        AppTestSupport.advance(10)
        assertEquals(host.getString(com.garnedor.mp.sdk.plugin.R.string.biometricprompt_verify_failed), results.last.strMessage)
    }

    @Test
    fun bluetoothReportsAMachineWithoutBluetooth() {
        // Bluetooth support is a static shadow setting, set before the host opens.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        val host = openHost()
        assertEquals("本机没有找到蓝牙硬件或驱动！", exec(host, "BluetoothPlugin", "scan").last.strMessage)
        ShadowBluetoothAdapter.setIsBluetoothSupported(true)
        // Low-energy support is a package-manager feature, declared here alongside the adapter.
        shadowOf(host.packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)
        // with an adapter and low-energy support: the storage and location permissions are asked for
        val results = exec(host, "BluetoothPlugin", "scan")
        assertEquals(PluginResult.Status.OK.ordinal, results.last.status)
        // The scan answers OK and requests its permissions with request code 111.
        assertEquals(111, shadowOf(host).lastRequestedPermission.requestCode)
    }

    /** A dialog button: its handler runs from the main looper. */
    private fun click(dialog: AlertDialog, button: Int) {
        dialog.getButton(button).performClick()
        // Advancing 10 ms after the click lets the posted handler run before the caller checks
        // results.
        AppTestSupport.advance(10)
    }

    private fun startedForResult(host: HybridActivity): ShadowActivity.IntentForResult {
        // Waits until a start for a result is recorded, then takes it off the queue, so the next
        // call sees only a later start.
        idleUntil("a picker") { shadowOf(host).peekNextStartedActivityForResult() != null }
        return shadowOf(host).nextStartedActivityForResult
    }
}
