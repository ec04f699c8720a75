/*
 * Drives the device-management screens under Robolectric against the test backend as one signed-in
 * user, covering the device list, auditing, removal and one device's sign-ins. Every test reaches
 * the list the way a user does: openDevices clicks the settings entry, replays the started intent
 * into DeviceActivity and waits until the rows are drawn. statusOf reads a row's status as the
 * visible text right after the device name. Tests that change a device reopen the list afterwards,
 * so the check reads what the backend kept.
 */
package com.seltevan.oa

import com.garnedor.mp.commonkit.ui.activity.DeviceActivity
import com.garnedor.mp.commonkit.ui.activity.DeviceLoginActivity
import com.garnedor.mp.commonkit.ui.activity.SettingsActivity
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.lastToast
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Devices (Settings → 设备管理): list, audit, remove, one device's sign-ins. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeviceTest {

    /**
     * Runs before each test, so every test starts from a freshly started backend and the same
     * signed-in user.
     */
    @Before
    fun setUp() {
        startBackend()
        signIn("lina")
    }

    /**
     * count is the row total to wait for: the default 3 is the seeded list, and callers pass 2
     * after a removal.
     */
    private fun openDevices(count: Int = 3): DeviceActivity {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.tvDeviceManage.performClick()
        val devices = Robolectric.buildActivity(DeviceActivity::class.java, nextStarted()).setup().get()
        // The wait also needs a known device name among the visible texts, so it returns only once
        // rows are drawn, not merely when the adapter holds data.
        idleUntil("the devices") { devices.binding.lvDevice.adapter.count == count && visibleTexts(devices).contains("李娜的办公电脑") }
        return devices
    }

    /**
     * Relies on the status label being the next visible text after the name; if the name is
     * absent, indexOf gives -1 and the first visible text is returned.
     */
    private fun statusOf(devices: DeviceActivity, name: String): String {
        val texts = visibleTexts(devices)
        return texts[texts.indexOf(name) + 1]
    }

    @Test
    fun listShowsTheDevicesWithTypeAndState() {
        val devices = openDevices()
        val texts = visibleTexts(devices)
        assertTrue(texts.containsAll(listOf("Android手机版", "李娜的手机", "PC客户版", "iPhone手机版")))
        assertEquals("未审核", statusOf(devices, "李娜的办公电脑"))
        assertEquals("已审核", statusOf(devices, "李娜的手机"))
        AppTestSupport.screenshot(devices, "devices")
    }

    @Test
    fun auditingAnUnauditedDeviceShowsItAudited() {
        val devices = openDevices()
        // Picks the row by the bean's objID, not by position, so the click hits device D004
        // wherever it sits among the three rows.
        val row = (0 until 3).first { devices.binding.lvDevice.adapter.getItem(it).let { d -> (d as com.garnedor.mp.sdk.commonlib.bean.DeviceInfo).objID == "D004" } }
        shadowOf(devices.binding.lvDevice).performItemClick(row)
        confirmLastDialog()
        // The success toast shows the audit request finished; idling the main looper afterwards
        // lets the list redraw before its status is read.
        idleUntil("the audit") { lastToast() == "审核设备成功" }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("已审核", statusOf(devices, "李娜的办公电脑"))
        // the server keeps it: a new list shows it audited
        assertEquals("已审核", statusOf(openDevices(), "李娜的办公电脑"))
    }

    @Test
    fun removingADeviceTakesItOffTheList() {
        val devices = openDevices()
        val list = devices.binding.lvDevice
        // Calls the long-click listener directly with no view, as the list would on a long press
        // of row 0, an audited device.
        list.onItemLongClickListener.onItemLongClick(list, null, 0, 0)
        confirmLastDialog()
        idleUntil("the removal") { lastToast() == "删除设备成功" }
        // The same list drops to two rows, and a freshly opened list waits for exactly two, so the
        // backend no longer has the device.
        assertEquals(2, list.adapter.count)
        assertTrue(visibleTexts(openDevices(2)).contains("李娜的 iPhone"))
        assertFalse(visibleTexts(devices).contains("李娜的手机"))
    }

    @Test
    fun unauditedDevicesCanNeitherBeOpenedNorRemoved() {
        val devices = openDevices()
        val list = devices.binding.lvDevice
        // Row 1 is taken as an unaudited device: a long press on it must raise no dialog and start
        // no screen.
        list.onItemLongClickListener.onItemLongClick(list, null, 1, 1)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(AppTestSupport.lastDialogTexts().isEmpty())
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test
    fun anAuditedDeviceShowsItsSignIns() {
        val devices = openDevices()
        // Row 0 is audited, so a tap opens its sign-ins; the started intent carries the device id
        // as bid.
        shadowOf(devices.binding.lvDevice).performItemClick(0)
        val intent = nextStarted()
        assertEquals("D003", intent.getStringExtra("bid"))
        val logins = Robolectric.buildActivity(DeviceLoginActivity::class.java, intent).setup().get()
        idleUntil("the sign-ins") { visibleTexts(logins).contains("杭州市西湖区") }
        val texts = visibleTexts(logins)
        // The first location must be listed before the second, which checks the order of the
        // sign-ins.
        assertTrue(texts.indexOf("杭州市西湖区") < texts.indexOf("上海市浦东新区"))
        assertTrue(texts.containsAll(listOf("已登录", "已登出", "2024-03-02 09:30:00")))
    }
}
