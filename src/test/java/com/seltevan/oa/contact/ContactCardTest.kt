/*
 * Checks the contact card screens and the contact service behind them. Cards are opened by
 * navigating the service's linkManInfoRouter and building whichever activity the recorded intent
 * names, so the CONTACT_TYPE meta-data value decides between the plain card and the HR card. await
 * turns a ResultCallback call into a blocking result; the card tests use it to confirm that adding
 * or removing a common contact changes the list the service returns. Other cases cover dialing,
 * writing the person to the phone's contacts through the content resolver, the photo page's
 * progress ring, and the service's read calls.
 */
package com.seltevan.oa.contact

import android.content.Intent
import android.provider.ContactsContract
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.garnedor.mp.contactkit.activity.ContactInfoActivity
import com.garnedor.mp.contactkit.activity.ContactInfoJXDActivity
import com.garnedor.mp.sdk.basebusiness.bean.RosterBean
import com.garnedor.mp.sdk.basebusiness.bean.RosterJXDBean
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.uicore.crossmodule.IContactService
import com.garnedor.mp.uicore.customview.LoadingCircleView
import com.garnedor.mp.uicore.ui.showphoto.PhotoActivity
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.screenshot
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** A person's card (opened the way the contact rows open it), the photo page, and the contact service. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactCardTest {

    /**
     * A getter, so each use asks the router for the contact service again.
     */
    private val service get() = TheRouter.get(IContactService::class.java)!!

    @Before
    fun setUp() {
        startBackend()
    }

    /**
     * Returns the intent the router started instead of building the activity, so callers can check
     * which card class was chosen.
     */
    private fun openCard(userId: String, name: String): Intent {
        TheRouter.get(IContactService::class.java)!!.linkManInfoRouter
            .withString("title", name).withString("userID", userId).navigation()
        return nextStarted()
    }

    /**
     * Hands a callback to call, waits until either side fires, then rethrows the error or returns
     * the result; a null exception in onError becomes a RuntimeException so the wait still ends.
     */
    private fun <T> await(call: (ResultCallback<T>) -> Unit): T {
        var result: T? = null
        var error: Exception? = null
        call(object : ResultCallback<T> {
            override fun onSuccess(data: T) { result = data }
            override fun onError(exception: Exception?) { error = exception ?: RuntimeException() }
        })
        idleUntil("an answer") { result != null || error != null }
        error?.let { throw it }
        return result!!
    }

    private fun commonContacts() = await<List<RosterBean>> { service.getLinkManList(it) }.map { it.userName }

    @Test
    fun cardShowsTheFieldsTogglesTheCommonContactDialsAndSavesToThePhone() {
        signIn("zhangwei")
        val intent = openCard("U004", "刘洋")
        assertEquals(ContactInfoActivity::class.java.name, intent.component!!.className)
        val card = Robolectric.buildActivity(ContactInfoActivity::class.java, intent).setup().get()
        // The card fills its views after loading the user, so the name is awaited before the other
        // fields are read.
        idleUntil("the card") { card.binding.tvNameInfo.text == "刘洋" }
        assertEquals("市场经理", card.binding.tvPositionInfo.text)
        assertEquals("13800000004", card.binding.tvPhoneInfo.text)
        assertEquals("021-50001020", card.binding.tvWorknumInfo.text)
        assertEquals("XH0004", card.binding.tvJobnumInfo.text)
        assertEquals("liuyang@xinghe.example", card.binding.tvEmailInfo.text)
        assertEquals("市场部", card.binding.tvDepartmentInfo.text)
        assertEquals("添加为常用联系人", card.binding.tvAddContact.text)
        screenshot(card, "contact-card")

        // Adding flips the button to the remove label, and the service list then has this person
        // after the two existing contacts.
        card.binding.tvAddContact.performClick()
        idleUntil("the add") { card.binding.tvAddContact.text == "从常用联系人中删除" }
        assertEquals(listOf("李娜", "王芳", "刘洋"), commonContacts())

        card.binding.tvPhoneInfo.performClick()
        // Tapping the phone number starts an intent whose data is a tel: URI of the number shown.
        assertEquals("tel:13800000004", nextStarted().dataString)

        // save to the phone's contacts: confirm, permissions, then the rows are written
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS)
        // Saving first asks for confirmation; the dialog's right button confirms it, and the
        // shadow resolver must then record an insert that carries the phone number.
        card.binding.tvSaveContactInfo.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(
            com.garnedor.mp.uicore.R.id.right).performClick()
        val resolver = shadowOf(card.contentResolver)
        idleUntil("the phone contact") {
            resolver.insertStatements.any { it.contentValues.getAsString(ContactsContract.CommonDataKinds.Phone.NUMBER) == "13800000004" }
        }

        // remove again, after the confirmation dialog; the card closes
        card.binding.tvAddContact.performClick()
        // Removal confirms through the same right button and finishes the card; the service list
        // drops back to the two earlier contacts.
        ShadowDialog.getLatestDialog().findViewById<View>(
            com.garnedor.mp.uicore.R.id.right).performClick()
        idleUntil("the card to close") { card.isFinishing }
        assertEquals(listOf("李娜", "王芳"), commonContacts())
    }

    @Test
    fun photoOpensThePhotoPageWhichLoadsThePictureWithProgress() {
        signIn("zhangwei")
        val card = Robolectric.buildActivity(ContactInfoActivity::class.java, openCard("U002", "李娜")).setup().get()
        idleUntil("the card") { card.binding.tvNameInfo.text == "李娜" }
        // Tapping the avatar must start PhotoActivity with the user id under USERID.
        card.binding.aivHeadImg.performClick()
        val photoIntent = nextStarted()
        assertEquals(PhotoActivity::class.java.name, photoIntent.component!!.className)
        assertEquals("U002", photoIntent.getStringExtra("USERID"))

        // Requires an OkHttp-backed loader among Glide's loaders for GlideUrl models before the
        // photo page is built.
        assertTrue(Glide.get(card).registry.getModelLoaders(GlideUrl("http://127.0.0.1/x")).any { it is OkHttpUrlLoader })
        val photo = Robolectric.buildActivity(PhotoActivity::class.java, photoIntent).setup().get()
        val ring = photo.findViewById<LoadingCircleView>(com.garnedor.mp.uicore.R.id.progress_circle)
        // progress is a private field, so it is read by reflection; the load counts as done once
        // it reaches 100 and the ring is GONE.
        val progress = LoadingCircleView::class.java.getDeclaredField("progress").apply { isAccessible = true }
        idleUntil("the picture") { progress.getInt(ring) == 100 && ring.visibility == View.GONE }
        screenshot(photo, "photo")
    }

    @Test
    fun serviceListsReadsAndRoutesToTheCardVariant() {
        signIn("zhangwei")
        assertEquals(listOf("李娜", "王芳"), commonContacts())
        // The service's single-user reads return the department name, the friends flag and, for
        // the HR variant, the school.
        val info = await<RosterBean> { service.getLinkManInfo("U002", it) }
        assertEquals("移动开发部", info.organiseName)
        assertTrue(info.isFriends)
        val jxd = await<RosterJXDBean> { service.getLinkManInfoJXD("U002", it) }
        assertEquals("浙江大学", jxd.graSchool)

        // CONTACT_TYPE 1 chooses the card with the HR fields
        val meta = AppUtil.getMetaData(RuntimeEnvironment.getApplication())!!.metaData
        meta.putInt("CONTACT_TYPE", 1)
        val intent = try { openCard("U002", "李娜") } finally { meta.putInt("CONTACT_TYPE", 0) }
        assertEquals(ContactInfoJXDActivity::class.java.name, intent.component!!.className)
        val card = Robolectric.buildActivity(ContactInfoJXDActivity::class.java, intent).setup().get()
        idleUntil("the card") { card.binding.tvNameInfo.text == "李娜" }
        assertEquals("浙江大学", card.binding.tvUniversity.text)
        assertEquals("1992-09-03", card.binding.tvBirth.text)
        // The add-contact label only has to be filled; its wording is not pinned here.
        assertFalse(card.binding.tvAddContact.text.isNullOrEmpty())
        screenshot(card, "contact-card-jxd")
    }

    @Test
    fun hrCardSavesToThePhoneOnceAndSaysSo() {
        signIn("zhangwei")
        val meta = AppUtil.getMetaData(RuntimeEnvironment.getApplication())!!.metaData
        meta.putInt("CONTACT_TYPE", 1)
        val intent = try { openCard("U002", "李娜") } finally { meta.putInt("CONTACT_TYPE", 0) }
        val card = Robolectric.buildActivity(ContactInfoJXDActivity::class.java, intent).setup().get()
        idleUntil("the card") { card.binding.tvNameInfo.text == "李娜" }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.WRITE_CONTACTS)
        card.binding.tvSaveContactInfo.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(
            com.garnedor.mp.uicore.R.id.right).performClick()
        // Waits for any toast, then requires the success text and exactly one raw-contact insert,
        // so the save wrote a single contact.
        idleUntil("the answer") { lastToast() != null }
        assertEquals("添加至手机通讯录成功", lastToast())
        assertEquals(1, shadowOf(card.contentResolver).insertStatements.count { it.uri == ContactsContract.RawContacts.CONTENT_URI })
    }
}
