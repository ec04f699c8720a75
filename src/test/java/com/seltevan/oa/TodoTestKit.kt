package com.seltevan.oa

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnedor.mp.sdk.todo.bean.TodoBean
import com.garnedor.mp.sdk.todo.net.apiService
import com.garnedor.mp.sdk.todo.net.currentTodoPubplat
import com.garnedor.mp.todokit.ui.adapter.TodoAdapter
import com.garnedor.mp.todokit.ui.fragment.TodoListFragment
import com.garnedor.mp.todokit.ui.fragment.TodoNewFragment
import com.garnedor.mp.sdk.basebusiness.bean.TodoUserBean
import com.seltevan.oa.AppTestSupport.idleUntil
import com.seltevan.oa.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric

/** Steps of the todo tests: the todo tab, its pages, clicks by text, todos made through the app's todo service. */
object TodoTestKit {

    /** Signed in already: the main screen with the todo tab (the page list's second) selected. */
    fun openTodoTab(): Pair<MainActivity, TodoNewFragment> {
        currentTodoPubplat.value = null
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.bottomNavigationBar.selectTab(1)
        var tab: TodoNewFragment? = null
        idleUntil("the todo tab") {
            tab = main.supportFragmentManager.fragments.filterIsInstance<TodoNewFragment>().firstOrNull()
            tab?.view != null && pages(tab!!).size == 4
        }
        return main to tab!!
    }

    /** The tab's list pages in their order (待处理, 已处理, 我创建的, 我参与的). */
    fun pages(tab: TodoNewFragment): List<TodoListFragment> =
        tab.childFragmentManager.fragments.filterIsInstance<TodoListFragment>().sortedBy { it.arguments!!.getInt("arg_status_type") }

    /** The rows of a todo list: group titles and subjects, in order. */
    fun rows(adapter: TodoAdapter): List<String> =
        adapter.data.map { if (it is TodoBean) it.subject else (it as com.garnedor.mp.sdk.todo.bean.Level0Item).title }

    fun adapter(page: TodoListFragment) = page.mDatabind.rvTodo.adapter as TodoAdapter

    /** Clicks the last shown view whose text is [text] (dialogs and popups lie above the screen). */
    fun clickText(root: View, text: String) {
        var hit: View? = null
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.toString() == text) hit = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        var v = hit ?: throw AssertionError("no view shows \"$text\"")
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** Picks the row showing [text] of the list in the dialog shown last (ListDialog). */
    fun clickDialogItem(text: String) {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        var list: android.widget.ListView? = null
        fun walk(v: View) {
            if (v is android.widget.ListView) list = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        val lv = list ?: throw AssertionError("no list in the dialog")
        val position = (0 until lv.adapter.count).first { lv.adapter.getItem(it).toString() == text }
        lv.performItemClick(lv.getChildAt(position), position, lv.adapter.getItemId(position))
    }

    /** The rows of the list in the dialog shown last. */
    fun dialogItems(): List<String> {
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: return emptyList()
        var list: android.widget.ListView? = null
        fun walk(v: View) {
            if (v is android.widget.ListView) list = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(dialog.window!!.decorView)
        val lv = list ?: return emptyList()
        return (0 until lv.adapter.count).map { lv.adapter.getItem(it).toString() }
    }

    /** A todo made by the signed-in user through the app's todo service (saveTask). */
    fun addTodo(subject: String, deadLine: String, executors: List<TodoUserBean>, systemId: String = "S001"): TodoBean {
        val me = com.garnedor.mp.sdk.basebusiness.client.SDKInit.getUser()
        val bean = TodoBean(subject = subject, deadLine = deadLine, executors = executors, systemId = systemId,
            createUserId = me.uid, createUserName = me.name, todoId = "N" + System.nanoTime())
        val answer = runBlocking { apiService.addTodo(bean) }
        if (!answer.success) throw AssertionError(answer.msg)
        return bean
    }

    /** The texts shown in [root], top to bottom. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

}
