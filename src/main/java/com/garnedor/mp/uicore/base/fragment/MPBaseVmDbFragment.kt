/*
 * Base fragment that adds child-fragment switching, delivery of activity results to the fragment
 * that asked for them, and event-bus handling on top of BaseVmDbFragment. It registers with
 * EventBusUtil in onCreate and unregisters in onDestroy, so events reach the receive hooks for
 * that whole span. Result requests climb the parent chain to the outermost fragment while a shared
 * companion field remembers the innermost requester, and onActivityResult hands the result back
 * down to it.
 */
package com.garnedor.mp.uicore.base.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.viewbinding.ViewBinding
import com.garnedor.mp.sdk.core.utils.event.EventBusUtil
import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK
import com.garnedor.mp.sdk.core.viewmodel.BaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class MPBaseVmDbFragment<VM : BaseViewModel, DB : ViewBinding> : BaseVmDbFragment<VM, DB>() {
    /**
     * 统一处理 startActivityForResult 的结果分发：
     * 记录最先发起请求的 Fragment，结果返回时转交给它处理
     */
    companion object {
        /**
         * Shared by all instances. Only the first requester is kept, and it is cleared after any
         * result arrives or it is destroyed, so one request is tracked at a time.
         */
        private var currForResultFragment: Fragment? = null
    }

    /**
     * Changed only through setUserVisibleHint, including the assignment made in
     * onSaveInstanceState.
     */
    protected var visible = false
    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment.
     */
    protected var handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtil.register(this)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visible = isVisibleToUser
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Assigning userVisibleHint goes through the override above, so visible also becomes true
        // after state is saved.
        super.onSaveInstanceState(outState)
        // 保存状态后将可见标记置为 true
        userVisibleHint = true
    }

    /**
     * Keeps at most one child per class by tagging each child with the class's full name. Example
     * with replace false: toggling A adds A, toggling B hides A and adds B, and toggling A again
     * finds it by tag, hides B and shows A. When the child already exists, replace is ignored.
     */
    fun toggleFragment(fragmentClass: Class<out Fragment>, containerViewId: Int, replace: Boolean) {
        val targetFragmentName: String = fragmentClass.name
        val ft = childFragmentManager.beginTransaction()
        val targetFragmentInstance = childFragmentManager.findFragmentByTag(targetFragmentName)
        if (targetFragmentInstance == null) {
            try {
                // Needs a public no-argument constructor; if creation throws, the exception is
                // only printed and the empty transaction is still committed.
                val instancce = fragmentClass.newInstance()
                if (replace) {
                    ft.replace(containerViewId, instancce, targetFragmentName)
                } else {
                    // The children shown so far are hidden, as when an existing one is shown.
                    childFragmentManager.fragments.forEach { ft.hide(it) }
                    ft.add(containerViewId, instancce, targetFragmentName)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val fragments = childFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment != targetFragmentInstance) {
                    ft.hide(fragment)
                }
            }
            ft.show(targetFragmentInstance)
        }
        ft.commit()
    }

    /**
     * Returns the last entry in the child list, or null when there are none; the cast throws
     * ClassCastException if that child is not an MPBaseVmDbFragment.
     */
    fun getCurrentFragment(): MPBaseVmDbFragment<*, *>? {
        val fragments = childFragmentManager.fragments
        return if (fragments.size < 1) {
            null
        } else fragments[fragments.size - 1] as MPBaseVmDbFragment<*, *>
    }

    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // As the call climbs through parent MPBaseVmDbFragments, each one finds the field already
        // set, so only the innermost caller is recorded.
        if (currForResultFragment == null) {
            currForResultFragment = this
        }
        // The request is started from the outermost fragment, so the result arrives there first.
        parentFragment?.let {
            parentFragment?.startActivityForResult(intent, requestCode)
        } ?: super.startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Example: child C inside parent P calls startActivityForResult; C is recorded and P
        // starts the request. P then receives the result and forwards it to C, whose own override
        // finds itself recorded and calls super.
        currForResultFragment?.let {
            if (it != this) {
                it.onActivityResult(requestCode, resultCode, data)
            } else {
                super.onActivityResult(requestCode, resultCode, data)
            }
        } ?: super.onActivityResult(requestCode, resultCode, data)
        // Cleared after every result, forwarded or not, so the next request can record a new
        // fragment.
        currForResultFragment = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a record pointing at this fragment is dropped, so a destroyed requester is never
        // handed a later result.
        if (currForResultFragment === this) {
            currForResultFragment = null
        }
        EventBusUtil.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 在 resId 容器中添加或显示 fragmentClass 对应的 Fragment，并隐藏其他子 Fragment
     * @param fragmentClass
     * @param resId
     */
    fun toggleFragment(fragmentClass: Class<out Fragment>, resId: Int) {
        // Behaves like the three-argument version with replace false, except that null entries in
        // the child list are skipped.
        val targetFragmentName: String = fragmentClass.name
        val ft: FragmentTransaction =
            childFragmentManager.beginTransaction()
        var targetFragment =
            childFragmentManager.findFragmentByTag(targetFragmentName)
        if (targetFragment == null) {
            try {
                targetFragment =
                    fragmentClass.newInstance()
                for (fragment in childFragmentManager.fragments) {
                    if (fragment != null) {
                        ft.hide(fragment)
                    }
                }
                ft.add(resId, targetFragment, targetFragmentName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            val fragments =
                childFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment != null) {
                    if (fragment != targetFragment) {
                        ft.hide(fragment)
                    }
                }
            }
            ft.show(targetFragment)
        }
        ft.commit()
    }

    /**
     * Replaces without a tag, so toggleFragment's tag lookup will not find this fragment; a null
     * fragment does nothing.
     */
    fun toogleToFragment(fragment: Fragment?, resId: Int) {
        if (fragment != null) {
            val ft: FragmentTransaction =
                childFragmentManager.beginTransaction()
            ft.replace(resId, fragment)
            ft.commit()
        }
    }

    fun toogleReplaceFragment(fragment: Fragment?, resId: Int) {
        val ft: FragmentTransaction =
            childFragmentManager.beginTransaction()
        // Unlike toogleToFragment, a null fragment here throws NullPointerException.
        ft.replace(resId, fragment!!)
        ft.commit()
    }

    /**
     * fragment业务类返回键监听事件
     */
    interface FragmentBackHandler { /* 是否将此次onBackPressed 事件拦截 */
        fun onBackPressed(): Boolean
    }

    /**
     * 事件有关
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: MessageEventSDK?) {
        // Runs on the main thread; null events stop here and never reach receiveEvent.
        event ?: return
        receiveEvent(event)
    }

    /**
     * sticky = true also delivers the last sticky MessageEventSDK when this fragment registers;
     * ordinary posts of that type reach both this method and onEventBusCome.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onStickyEventBusCome(event: MessageEventSDK?) {
        event ?: return
        receiveStickyEvent(event)
    }

    protected open fun receiveEvent(event: MessageEventSDK?) {}
    protected open fun receiveStickyEvent(event: MessageEventSDK) {}

    /** 中间提示界面   隐藏（空实现）  */
    fun hideNoticeView() {
    }

    /** 中间提示界面   数据错误（空实现）  */
    fun showDataErrorView(listener: View.OnClickListener?) {
    }

    /** 中间提示界面   空数据（空实现）  */
    fun showEmptyView() {
    }

    /** 中间提示界面   无网络（空实现）  */
    fun showNetErrorView(listener: View.OnClickListener?, show: String?) {
    }

    /** 中间提示界面   开关（空实现）   */
    fun setHttpNoticeViewVisiblility(isVisible: Boolean) {
    }
}
