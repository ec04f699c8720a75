/*
 * Drives the collection screens against the backend replacement's seeded collections. Covered are
 * the list opened from the Me tab and its paging, row taps that route to a screen per kind,
 * long-press dialogs that forward or delete, and the type, picture-grid, search, viewer and
 * single-picture screens. The cross-module service that adds, lists and cancels collections is
 * also covered. The helpers chain: openList signs in and returns a list with its first page bound,
 * tapRow and choose drive rows and the dialog, and pickPerson answers the people picker that a
 * forward opens. The backend is reset before each test because several tests add or delete
 * collections.
 */
package com.seltevan.oa

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.mp.commonkit.ui.activity.CollectImgActivity
import com.garnedor.mp.commonkit.ui.activity.CollectSearchActivity
import com.garnedor.mp.commonkit.ui.activity.CollectTypeActivity
import com.garnedor.mp.commonkit.ui.activity.CollectionListActivity
import com.garnedor.mp.commonkit.ui.activity.CollectionShowImgActivity
import com.garnedor.mp.commonkit.ui.activity.ImageListCollectionActivity
import com.garnedor.mp.contactkit.activity.ChoosePersonActivity
import com.garnedor.mp.contactkit.activity.ContactInfoActivity
import com.garnedor.mp.sdk.basebusiness.bean.PickParam
import com.garnedor.mp.sdk.basebusiness.bean.UserInfoBean
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.model.PageDTO
import com.garnedor.mp.uicore.crossmodule.ICommonService
import com.garnedor.mp.uicore.ui.web.WebActivity
import com.hjq.bar.TitleBar
import com.seltevan.oa.AppTestSupport.screenshot
import com.therouter.TheRouter
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.garnedor.mp.commonkit.ui.fragment.MineFragment
import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.seltevan.oa.AppTestSupport.advance
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.ui.MainActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The collections (jobs 23-27, 39, 41): the list from the "Me" tab, its viewers, forward, delete, types, search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionTest {


    /**
     * Restores the seeded collections before every test. The row counts and ids asserted below
     * assume the seed, and deleteRemovesTheItem and the service test change it.
     */
    @Before
    fun setUp() {
        startBackend()
    }

    /** Signs in as zhangwei and opens the list from the "Me" tab, as the app does. */
    private fun openList(): CollectionListActivity {
        signIn("zhangwei")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Pager index 3 is the Me tab. Its fragment gets a view only after the switch, so the
        // helper waits for a MineFragment with a view before clicking its collection row.
        main.binding.vpMain.setCurrentItem(3, false)
        idleUntil("the Me tab") { main.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        mine.requireView().findViewById<View>(com.garnedor.commonkit.R.id.rl_mycollect).performClick()
        // The click only records an activity start. The test then builds the list from that
        // intent, so the list receives exactly the extras the app put in.
        val intent = nextStarted()
        assertEquals(CollectionListActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(CollectionListActivity::class.java, intent).setup().get()
        // The first page holds 10 rows. Waiting for exactly 10 means the first answer arrived and
        // was bound to the adapter.
        idleUntil("the first page") { rows(list).size == 10 }
        return list
    }

    /**
     * The list, type, grid and search screens all use the same RecyclerView id. That lets rows,
     * tapRow and choose work on any of them.
     */
    private fun adapter(activity: Activity): BaseQuickAdapter<*, *> =
        activity.findViewById<RecyclerView>(com.garnedor.commonkit.R.id.rv_list_collection).adapter as BaseQuickAdapter<*, *>

    @Suppress("UNCHECKED_CAST")
    private fun rows(activity: Activity) = adapter(activity).data as List<CollectionBean>

    @Test
    fun meTabOpensTheListPageByPage() {
        val list = openList()
        // Rows arrive newest first: the first page starts with COL013, and the full list ends with
        // COL001.
        assertEquals("COL013", rows(list)[0].collectID)
        screenshot(list, "collection-list")
        assertTrue(visibleTexts(list).containsAll(listOf("我的收藏", "全部", "图片")))
        val rv = list.findViewById<RecyclerView>(com.garnedor.commonkit.R.id.rv_list_collection)
        // Scrolling to the last row triggers load-more. The second page brings the count from 10
        // to 12, and COL001 is last at index 11.
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        idleUntil("the second page") { rows(list).size == 12 }
        assertEquals("COL001", rows(list)[11].collectID)
    }

    /** Taps row [position] of [activity]'s list as a finger would; a long press holds it down, then lifts. */
    private fun tapRow(activity: Activity, position: Int, long: Boolean = false) {
        val rv = activity.findViewById<RecyclerView>(com.garnedor.commonkit.R.id.rv_list_collection)
        rv.scrollToPosition(position)
        // A view holder exists only once its row is scrolled into view and bound, so the helper
        // waits for it before touching the row.
        idleUntil("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        val row = rv.findViewHolderForAdapterPosition(position)!!.itemView
        if (!long) { row.performClick(); return }
        // A long press goes through touch handling: a down event, 1000 ms of looper time so the
        // long-press timeout passes, then the lift. The extra 100 ms lets anything posted after
        // the lift run.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        advance(1000)
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1f, 1f, 0))
        advance(100)
    }

    /**
     * Returns -1 when the id is not among the loaded rows. The delete tests use this to see that a
     * row is gone.
     */
    private fun position(activity: Activity, collectID: String) = rows(activity).indexOfFirst { it.collectID == collectID }

    /** Long-presses a row and picks [choice] (转发 or 删除) in the dialog. */
    private fun choose(activity: Activity, collectID: String, choice: String) {
        tapRow(activity, position(activity, collectID), long = true)
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // In this dialog the select_photo view carries 转发 and select_pic carries 删除. The text
        // assertion fails if that mapping changes, so the wrong action is never clicked.
        val id = if (choice == "转发") com.garnedor.mp.uicore.R.id.select_photo else com.garnedor.mp.uicore.R.id.select_pic
        assertEquals(choice, dialog.findViewById<android.widget.TextView>(id).text.toString())
        dialog.findViewById<View>(id).performClick()
    }

    /** The people picker was opened for forwarding; it answers with [uid] picked, as it returns its result. */
    private fun pickPerson(activity: Activity, uid: String, name: String) {
        // A forward opens the people picker with a pick parameter. The test checks its action type
        // and its limit of 9 people.
        val intent = nextStarted()
        assertEquals(ChoosePersonActivity::class.java.name, intent.component!!.className)
        val param = intent.getSerializableExtra("selectedpeopleparambean") as PickParam
        assertEquals("ACTION_TRANSMIT_MSG", param.actionType)
        assertEquals(9, param.maxCount)
        param.selectedUsers = listOf(UserInfoBean().apply { userid = uid; this.name = name })
        // The answer carries the same parameter with one chosen user, as the picker returns it.
        // receiveResult hands it to the activity for the intent that started the picker, which
        // sends the forward.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, Intent().putExtra("selectedpeopleparambean", param))
    }

    @Test
    fun eachKindOpensItsViewer() {
        val list = openList()
        // COL011 is a picture. Its tap opens the single-picture screen with the row's file id and
        // a width of 640.
        tapRow(list, position(list, "COL011"))
        var intent = nextStarted()
        assertEquals(CollectImgActivity::class.java.name, intent.component!!.className)
        assertEquals("F-COL-011", intent.getStringExtra("bid"))
        assertEquals(640, intent.getIntExtra("width", 0))
        // COL007 and COL008 both open the web page with the URL stored in their rows. COL009 opens
        // a contact card for user U003.
        tapRow(list, position(list, "COL007"))
        intent = nextStarted()
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("https://www.xinghe.example/products/mobile", intent.getStringExtra("url"))
        tapRow(list, position(list, "COL008"))
        assertEquals("https://www.xinghe.example/news/2024", nextStarted().getStringExtra("url"))
        tapRow(list, position(list, "COL009"))
        intent = nextStarted()
        assertEquals(ContactInfoActivity::class.java.name, intent.component!!.className)
        assertEquals("U003", intent.getStringExtra("userID"))
    }

    @Test
    fun longPressOnARowOpensNothing() {
        val list = openList()
        tapRow(list, position(list, "COL007"), long = true)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A null next start shows that the long press showed only the dialog and did not also act
        // as a tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }

    @Test
    fun forwardSendsTheItemToThePickedPeople() {
        val list = openList()
        choose(list, "COL010", "转发")
        pickPerson(list, "U002", "李娜")
        // The success toast is the only outcome checked. Waiting for it covers the whole round
        // trip to the backend.
        idleUntil("the forward") { AppTestSupport.lastToast() == "转发成功" }
    }

    @Test
    fun deleteRemovesTheItem() {
        val list = openList()
        choose(list, "COL012", "删除")
        idleUntil("the delete") { AppTestSupport.lastToast() == "删除成功" }
        // The deleted row leaves the loaded list at once. A second list, built fresh from the
        // backend, confirms the delete was stored: COL011 is now in second place after COL013.
        assertEquals(-1, position(list, "COL012"))
        val again = Robolectric.buildActivity(CollectionListActivity::class.java).setup().get()
        idleUntil("the list") { rows(again).size == 10 }
        assertEquals("COL013", rows(again)[0].collectID)
        assertEquals("COL011", rows(again)[1].collectID)
    }

    @Test
    fun loadMoreAfterDeletesKeepsTheRows() {
        val list = openList()
        // Two deletes leave 8 of the first page's 10 rows loaded. Each wait ends when the row is
        // gone from the adapter.
        for (id in listOf("COL012", "COL011")) {
            choose(list, id, "删除")
            idleUntil("the delete of $id") { position(list, id) == -1 }
        }
        val rv = list.findViewById<RecyclerView>(com.garnedor.commonkit.R.id.rv_list_collection)
        idleUntil("the end of the list") {
            rv.scrollToPosition(rv.adapter!!.itemCount - 1)
            // Each pass scrolls to the end, which can trigger load-more. The wait ends when the
            // view at position 8, just after eight rows, is the footer reading 没有更多数据. The test
            // then expects the list to still hold exactly 8 rows.
            rows(list).isEmpty() || (rv.findViewHolderForAdapterPosition(8)?.itemView as? android.widget.TextView)?.text == "没有更多数据"
        }
        assertEquals(8, rows(list).size)
    }

    @Test
    fun typeButtonsAndSearchOpenTheirScreens() {
        val list = openList()
        // The text button opens the type screen with type "0". The picture button opens the grid.
        // The title bar's right view opens search with an empty type, which the list call treats
        // as all kinds (see listPagesAndFilters).
        list.findViewById<View>(com.garnedor.commonkit.R.id.tvText).performClick()
        var intent = nextStarted()
        assertEquals(CollectTypeActivity::class.java.name, intent.component!!.className)
        assertEquals("0", intent.getStringExtra("collectType"))
        list.findViewById<View>(com.garnedor.commonkit.R.id.tvPicture).performClick()
        assertEquals(ImageListCollectionActivity::class.java.name, nextStarted().component!!.className)
        list.findViewById<TitleBar>(com.garnedor.commonkit.R.id.titleBar).rightView.performClick()
        intent = nextStarted()
        assertEquals(CollectSearchActivity::class.java.name, intent.component!!.className)
        assertEquals("", intent.getStringExtra("collectType"))
    }

    @Test
    fun oneTypeListsOnlyThatKindAndForwards() {
        signIn("zhangwei")
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectTypeActivity::class.java)
            .putExtra("collectType", "0").putExtra("name", "文本")
        val type = Robolectric.buildActivity(CollectTypeActivity::class.java, intent).setup().get()
        // Type "0" has four seeded items, and each must carry type 0. The same long-press forward
        // then works from this screen, since it shares the list's view ids.
        idleUntil("the text items") { rows(type).size == 4 }
        assertTrue(rows(type).all { it.collectType == 0 })
        screenshot(type, "collection-type")
        assertTrue(visibleTexts(type).contains("文本收藏"))
        choose(type, "COL001", "转发")
        pickPerson(type, "U004", "刘洋")
        idleUntil("the forward") { AppTestSupport.lastToast() == "转发成功" }
    }

    @Test
    fun pictureGridOpensTheViewer() {
        signIn("zhangwei")
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageListCollectionActivity::class.java)
            .putExtra("collectType", "1").putExtra("name", "图片")
        val grid = Robolectric.buildActivity(ImageListCollectionActivity::class.java, intent).setup().get()
        // Type "1" has two pictures: COL011, then COL002. Tapping index 1 therefore opens the
        // viewer on F-COL-002 with collection id COL002.
        idleUntil("the pictures") { rows(grid).size == 2 }
        screenshot(grid, "collection-pictures")
        tapRow(grid, 1)
        val viewer = nextStarted()
        assertEquals(CollectionShowImgActivity::class.java.name, viewer.component!!.className)
        assertEquals("F-COL-002", viewer.getStringExtra("id"))
        assertEquals("COL002", viewer.getStringExtra("collectId"))
    }

    /** The viewer as the grid opens it: both pictures, at the tapped one. */
    private fun openViewer(): CollectionShowImgActivity {
        signIn("zhangwei")
        // The storage permission is granted up front, so the viewer does not close (see
        // viewerClosesWithoutStoragePermission). The viewer receives both picture beans and the id
        // of the second one, so it starts at item 1.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val beans = arrayListOf(
            CollectionBean().apply { collectID = "COL011"; fileID = "F-COL-011"; collectType = 1 },
            CollectionBean().apply { collectID = "COL002"; fileID = "F-COL-002"; collectType = 1 })
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectionShowImgActivity::class.java)
            .putExtra("id", "F-COL-002").putExtra("collectId", "COL002").putExtra("collectBean", beans)
        return Robolectric.buildActivity(CollectionShowImgActivity::class.java, intent).setup().get()
    }

    private fun longPressPage(viewer: CollectionShowImgActivity, choice: String) {
        val pager = viewer.findViewById<androidx.viewpager.widget.ViewPager>(com.garnedor.commonkit.R.id.viewPager)
        idleUntil("the pages") { pager.adapter != null && pager.childCount > 0 }
        // The pager keeps neighbouring pages as children. The page on screen is the one whose left
        // edge equals the pager's scroll offset. For example, with item 1 current, the offset is
        // one page width, which is that page's left.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        page.findViewById<View>(com.garnedor.commonkit.R.id.ima_photoview).performLongClick()
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // In the viewer's dialog, select_photo carries 保存 and select_pic carries 转发. isShown also
        // checks that the chosen entry is visible, not merely present.
        val id = if (choice == "保存") com.garnedor.mp.uicore.R.id.select_photo else com.garnedor.mp.uicore.R.id.select_pic
        assertEquals(choice, dialog.findViewById<android.widget.TextView>(id).text.toString())
        assertTrue(dialog.findViewById<View>(id).isShown)
        dialog.findViewById<View>(id).performClick()
    }

    @Test
    fun viewerPagesSavesAndForwards() {
        val viewer = openViewer()
        val pager = viewer.findViewById<androidx.viewpager.widget.ViewPager>(com.garnedor.commonkit.R.id.viewPager)
        idleUntil("the pager") { pager.adapter != null }
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        screenshot(viewer, "collection-viewer")
        longPressPage(viewer, "保存")
        idleUntil("the saved picture") { AppTestSupport.lastToast() == "图片已保存到相册" }
        // The saved picture is written under DCIM/Camera, named after the file id. A non-empty
        // file shows the bytes were fetched and written.
        val saved = File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "Camera/IMG_F-COL-002.jpg")
        assertTrue(saved.length() > 0)
        longPressPage(viewer, "转发")
        pickPerson(viewer, "U003", "王芳")
        // After a forward from the viewer, the viewer finishes. That is the only outcome waited
        // for here.
        idleUntil("the forward") { viewer.isFinishing }
    }

    @Test
    fun viewerClosesWithoutStoragePermission() {
        signIn("zhangwei")
        // With the permission denied, the viewer asks for it while it is set up. The test then
        // answers that request with a denial, after which the viewer finishes.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectionShowImgActivity::class.java)
            .putExtra("collectBean", arrayListOf(CollectionBean().apply { collectID = "COL002"; fileID = "F-COL-002" }))
        val viewer = Robolectric.buildActivity(CollectionShowImgActivity::class.java, intent).setup().get()
        val asked = shadowOf(viewer).lastRequestedPermission
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions.single())
        viewer.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        idleUntil("the viewer to close") { viewer.isFinishing }
    }

    @Test
    fun searchNeedsAKeyAndFindsByContent() {
        signIn("zhangwei")
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectSearchActivity::class.java).putExtra("collectType", "")
        val search = Robolectric.buildActivity(CollectSearchActivity::class.java, intent).setup().get()
        val confirm = search.findViewById<View>(com.garnedor.mp.uicore.R.id.tv_search_confirm)
        // Confirming with an empty field shows a toast at once, read without waiting. The key 预算
        // then matches exactly one row, COL005.
        confirm.performClick()
        assertEquals("请输入搜索关键字", AppTestSupport.lastToast())
        search.findViewById<android.widget.EditText>(com.garnedor.mp.uicore.R.id.et_search).setText("预算")
        confirm.performClick()
        idleUntil("the match") { rows(search).size == 1 }
        assertEquals("COL005", rows(search)[0].collectID)
        screenshot(search, "collection-search")

        // a key without a hit: the empty notice covers the earlier row
        search.findViewById<android.widget.EditText>(com.garnedor.mp.uicore.R.id.et_search).setText("没有这样的收藏")
        confirm.performClick()
        idleUntil("the empty notice") { visibleTexts(search).contains("暂无数据") }
        val row = search.findViewById<RecyclerView>(com.garnedor.commonkit.R.id.rv_list_collection).getChildAt(0)
        // getGlobalVisibleRect fills each rectangle with the view's visible part in window
        // coordinates. The destructuring names the notice's rectangle over and the earlier row's
        // under.
        val (over, under) = listOf(search.findViewById(com.garnedor.commonkit.R.id.rl_http_notice), row)
            .map { android.graphics.Rect().apply { it.getGlobalVisibleRect(this) } }
        assertTrue(over.contains(under))
        screenshot(search, "collection-search-empty")
    }

    @Test
    fun singlePictureShowsTheCollectedImage() {
        signIn("zhangwei")
        val intent = Intent(RuntimeEnvironment.getApplication(), CollectImgActivity::class.java)
            .putExtra("bid", "F-COL-011").putExtra("width", 640).putExtra("height", 480).putExtra("collectId", "COL011")
        val img = Robolectric.buildActivity(CollectImgActivity::class.java, intent).setup().get()
        assertTrue(visibleTexts(img).contains("图片"))
        val view = img.findViewById<android.widget.ImageView>(com.garnedor.commonkit.R.id.tv_chat_image)
        // The picture is loaded by file id. The wait ends once the image view has a drawable, so
        // the screenshot shows it.
        idleUntil("the picture") { view.drawable != null }
        screenshot(img, "collection-picture")
    }

    @Test
    fun aLocationWithAShortTextIsListed() {
        signIn("zhangwei")
        var added: Boolean? = null
        // The service is looked up through the router, as other modules reach it. A location whose
        // content is only a short text must still appear first in a fresh list, and its row must
        // bind, which the non-null view holder checks.
        TheRouter.get(ICommonService::class.java)!!.collect(CollectionBean().apply {
            collectType = CollectionBean.CollectType.COLLECT_LOCATION.ordinal; content = "公司"
        }, object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean) { added = data }
        })
        idleUntil("the collect") { added == true }
        val list = Robolectric.buildActivity(CollectionListActivity::class.java).setup().get()
        idleUntil("the list") { rows(list).isNotEmpty() }
        val rv = list.findViewById<RecyclerView>(com.garnedor.commonkit.R.id.rv_list_collection)
        assertEquals("公司", rows(list)[0].content)
        assertTrue(rv.findViewHolderForAdapterPosition(0) != null)
    }

    /** Other modules collect through ICommonService; what they collect shows in the list. */
    @Test
    fun commonServiceCollectsListsAndCancels() {
        signIn("zhangwei")
        val service = TheRouter.get(ICommonService::class.java)!!
        var added: Boolean? = null
        var error: Exception? = null
        val page = CollectionBean().apply {
            collectType = CollectionBean.CollectType.COLLECT_LINK.ordinal; content = "差旅报销制度"
            assistInfo = "{\"linkType\":\"1\",\"url\":\"https://www.xinghe.example/rules/travel\"}"
        }
        // A bean without a collection type is refused through onError with the message checked
        // below. The bean that follows is then added, and a fresh list shows it first.
        service.collect(CollectionBean().apply { content = "没有类型" }, object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean) { added = data }
            override fun onError(exception: Exception?) { error = exception }
        })
        idleUntil("the refusal") { error != null }
        assertEquals("收藏类型不能为空", error!!.message)
        service.collect(page, object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean) { added = data }
        })
        idleUntil("the collect") { added == true }
        val list = Robolectric.buildActivity(CollectionListActivity::class.java).setup().get()
        idleUntil("the list") { rows(list).isNotEmpty() }
        assertEquals("差旅报销制度", rows(list)[0].content)
        var links: PageDTO<CollectionBean>? = null
        // This lists type "7" with page size 10, page 1.
        service.collectionList("7", null, "10", "1", object : ResultCallback<PageDTO<CollectionBean>> {
            override fun onSuccess(data: PageDTO<CollectionBean>) { links = data }
        })
        idleUntil("the links") { links != null }
        // pageCount holds the number of matches, not a number of pages. listPagesAndFilters gets
        // 12 with a page size of 5.
        assertEquals(2, links!!.pageCount)
        var cancelled: Boolean? = null
        // Cancelling the top row succeeds once. A second cancel of the same id fails through
        // onError with a not-found message.
        service.cancelCollect(rows(list)[0].collectID, object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean) { cancelled = data }
        })
        idleUntil("the cancel") { cancelled == true }
        var again: Exception? = null
        service.cancelCollect(rows(list)[0].collectID, object : ResultCallback<Boolean> {
            override fun onSuccess(data: Boolean) {}
            override fun onError(exception: Exception?) { again = exception }
        })
        idleUntil("the second cancel") { again != null }
        assertEquals("收藏不存在", again!!.message)
    }

    /** Paging and filters of the list: pages of pageSize, all with -1, by type, by key in content or sender. */
    @Test
    fun listPagesAndFilters() {
        signIn("zhangwei")
        // Turns the SDK's callback list call into a blocking one by running the main looper until
        // the answer arrives.
        fun page(type: String, key: String?, size: String, num: String): PageDTO<CollectionBean> {
            var result: PageDTO<CollectionBean>? = null
            com.garnedor.mp.sdk.commonlib.client.CommonClient.collectionList(type, key, size, num,
                object : ResultCallback<PageDTO<CollectionBean>> {
                    override fun onSuccess(data: PageDTO<CollectionBean>) { result = data }
                })
            idleUntil("a page") { result != null }
            return result!!
        }
        // Page 3 with a size of 5 holds the 11th and 12th of the 12 items, COL002 and COL001.
        // pageCount stays at 12, the match total.
        val second = page("", "", "5", "3")
        assertEquals(12, second.pageCount)
        assertEquals(listOf("COL002", "COL001"), second.list.map { it.collectID })
        // A page size of -1 returns all 12 items on one page.
        assertEquals(12, page("", "", "-1", "1").list.size)
        assertEquals(listOf("COL011", "COL002"), page("1", "", "10", "1").list.map { it.collectID })
        // The key is matched against content or sender. This one matches four rows, newest first.
        assertEquals(listOf("COL012", "COL009", "COL006", "COL002"), page("", "王芳", "10", "1").list.map { it.collectID })
        // A key with no match gives a total of 0.
        assertEquals(0, page("", "不存在的内容", "10", "1").pageCount)
    }
}
