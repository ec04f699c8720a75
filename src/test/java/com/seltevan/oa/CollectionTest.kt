package com.seltevan.oa

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garnedor.mp.commonkit.ui.activity.CollectionListActivity
import com.garnedor.mp.commonkit.ui.fragment.MineFragment
import com.garnedor.mp.sdk.basebusiness.bean.CollectionBean
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.AppTestSupport.nextStarted
import com.seltevan.oa.AppTestSupport.signIn
import com.seltevan.oa.AppTestSupport.startBackend
import com.seltevan.oa.AppTestSupport.visibleTexts
import com.seltevan.oa.ui.MainActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Draws [activity]'s window into target/screenshots/[name].png. */
internal fun screenshot(activity: Activity, name: String) {
    val root = activity.window.decorView
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val out = File("target/screenshots/$name.png")
    out.parentFile!!.mkdirs()
    out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** The collections (jobs 23-27, 39, 41): the list from the "Me" tab, its viewers, forward, delete, types, search. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionTest {

    @Before
    fun setUp() {
        startBackend()
    }

    /** Signs in as zhangwei and opens the list from the "Me" tab, as the app does. */
    private fun openList(): CollectionListActivity {
        signIn("zhangwei")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.vpMain.setCurrentItem(3, false)
        idleUntil("the Me tab") { main.supportFragmentManager.fragments.any { it is MineFragment && it.view != null } }
        val mine = main.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        mine.requireView().findViewById<View>(com.garnedor.commonkit.R.id.rl_mycollect).performClick()
        val intent = nextStarted()
        assertEquals(CollectionListActivity::class.java.name, intent.component!!.className)
        val list = Robolectric.buildActivity(CollectionListActivity::class.java, intent).setup().get()
        idleUntil("the first page") { rows(list).size == 10 }
        return list
    }

    private fun adapter(activity: Activity): BaseQuickAdapter<*, *> =
        activity.findViewById<RecyclerView>(com.garnedor.commonkit.R.id.rv_list_collection).adapter as BaseQuickAdapter<*, *>

    @Suppress("UNCHECKED_CAST")
    private fun rows(activity: Activity) = adapter(activity).data as List<CollectionBean>

    @Test
    fun meTabOpensTheListPageByPage() {
        val list = openList()
        assertEquals("COL013", rows(list)[0].collectID)
        screenshot(list, "collection-list")
        assertTrue(visibleTexts(list).containsAll(listOf("我的收藏", "全部", "图片")))
        val rv = list.findViewById<RecyclerView>(com.garnedor.commonkit.R.id.rv_list_collection)
        rv.scrollToPosition(rv.adapter!!.itemCount - 1)
        idleUntil("the second page") { rows(list).size == 12 }
        assertEquals("COL001", rows(list)[11].collectID)
    }
}
