/*
 * Base fragment that builds each screen inside a FrameLayout root. The subclass layout from
 * setupDataView() goes in first, then a hidden HttpNoticeView is stacked on top for empty,
 * network-error and load-error states, and only then does initDataView() run. EventBus
 * registration spans onCreate to onDestroy, and non-null normal and sticky MessageEventSDK events
 * are passed on the main thread to overridable hooks. Child fragments are switched by tag through
 * childFragmentManager. In nested fragments, startActivityForResult goes to the parent while a
 * shared static field remembers the requester, so onActivityResult can be handed back to it.
 */
package com.garnedor.mp.uicore.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.garnedor.mp.sdk.core.utils.event.EventBusUtil
import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK
import com.garnedor.mp.uicore.customview.HttpNoticeView
import com.garnedor.mp.uicore.util.AppDialogUtil
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class MPBaseFragment : Fragment() {
    /**
     * 上下文
     */
    @JvmField
    var mActivity: Activity? = null

    /**
     * 跟布局
     */
    lateinit var rootView: FrameLayout



    /**
     * Built when the fragment is constructed, so it is bound to the looper of the constructing
     * thread.
     */
    @JvmField
    protected var handler = Handler()

    /**
     * Hook for non-sticky events; onEventBusCome calls it only with non-null events, and by
     * default it does nothing.
     */
    protected open fun receiveEvent(event: MessageEventSDK?) {

    }

    /**
     * Hook for sticky events, called only from onStickyEventBusCome with a non-null event.
     */
    protected open fun receiveStickyEvent(event: MessageEventSDK?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; EventBus finds the two @Subscribe methods below
        // on this class.
        EventBusUtil.register(this)
    }



    /**
     * Fragment当前状态是否可见
     */
    protected var visible: Boolean = false

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Mirrors the hint into visible for subclasses; onSaveInstanceState also sets it to true
        // through this override.
        visible = isVisibleToUser
    }

    /**
     * 初始化视图
     */
    protected abstract fun setupDataView(): Int

    private var httpNoticeView: HttpNoticeView? = null

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Kept as the Context for onCreateView and the progress dialog helpers; onCreateView
        // dereferences it with !!, so it must be set first.
        mActivity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 初始化Fragment根布局
        rootView = FrameLayout(mActivity!!)
        // 添加Fragment别的布局
        val contentView = View.inflate(mActivity, setupDataView(), null)
        rootView.addView(contentView)
        // Kept in a field so the notice helpers can reach it; it is added after the content, so it
        // draws above it once made visible.
        httpNoticeView = HttpNoticeView(mActivity!!)
        httpNoticeView!!.visibility = View.GONE
        rootView.addView(httpNoticeView)
        //初始化数据视图
        initDataView()
        return rootView
    }

    /**
     * 初始化数据视图
     */
    protected abstract fun initDataView()
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        setUserVisibleHint(true)
    }

    /**
     * The caller picks T, so a wrong type fails at the call site; calling this before onCreateView
     * throws because rootView is lateinit.
     */
    fun <T : View> findViewById(id: Int): T {
        return rootView.findViewById(id)
    }

    /**
     * 切换 childFragment
     *
     * @param fragmentClass Fragment Class
     */
    fun toggleFragment(fragmentClass: Class<out Fragment>, containerViewId: Int, replace: Boolean) {
        // The class name serves as the tag, so a later call for the same class finds and reuses
        // the instance added here.
        val fragmentTag = fragmentClass.name
        val transaction = childFragmentManager.beginTransaction()
        val targetFragment = childFragmentManager.findFragmentByTag(fragmentTag)
        // 找不到，创建一个
        if (targetFragment == null) {
            try {
                val fragment = fragmentClass.newInstance()
                if (replace) {
                    transaction.replace(containerViewId, fragment!!, fragmentTag)
                } else {
                    transaction.add(containerViewId, fragment!!, fragmentTag)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            //显示当前的界面，隐藏其他的界面
            val fragmentList = childFragmentManager.fragments
            // Hides every child fragment, including ones held in other containers.
            for (fragment in fragmentList!!) {
                if (fragment !== targetFragment) {
                    transaction.hide(fragment!!)
                }
            }
            transaction.show(targetFragment)
        }
        // commit() runs asynchronously and throws if it is called after the host has saved its
        // state.
        transaction.commit()
    }

    fun getCurrentFragment(): MPBaseFragment? {
        val list = childFragmentManager.fragments
        // The last entry of childFragmentManager.fragments is treated as the current child.
        return if (list.size < 1) {
            // A last child that is not an MPBaseFragment also yields null.
            null
        } else list[list.size - 1] as? MPBaseFragment
    }

    companion object {
        /**
         * Shared across all instances. It holds the fragment that started a request until some
         * result arrives or that fragment is destroyed.
         */
        private var currForResultFragment: Fragment? = null
    }

    /**
     * 有父 Fragment 时交由父 Fragment 发起跳转，并记录发起的 Fragment 以便转发回调
     *
     * @param intent      要跳转的目标Activity
     * @param requestCode 请求码
     */
    @Deprecated("Deprecated in Java")
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        // Only the first requester is recorded: when a child sets itself and the call then bubbles
        // up to this parent, the child stays recorded so the result can come back to it.
        if (currForResultFragment == null) {
            // 记录发送startActivityForResult的 Fragment 对象
            currForResultFragment = this
        }
        // A nested fragment hands the launch to its parent, so the request starts from the
        // outermost fragment and the result arrives there first.
        if (parentFragment != null) {
            val p = parentFragment
            p?.startActivityForResult(intent, requestCode)
        } else {
            // 当前 Fragment 没有嵌套
            super.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * 接受onActivityResult回调事件
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        要返回的数据
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Example: child C launches through parent P; the result reaches P, which sees C recorded
        // and forwards it; C then finds itself recorded and calls super. Either way, the field is
        // cleared afterwards, so the next request records a fresh fragment.
        if (currForResultFragment != null && currForResultFragment !== this) {
            currForResultFragment?.onActivityResult(requestCode, resultCode, data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
        // 清空发送startActivityForResult的 Fragment 对象
        currForResultFragment = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static reference when the recorded fragment is destroyed, so a pending request
        // does not keep it reachable.
        if (currForResultFragment === this) {
            currForResultFragment = null
        }
        EventBusUtil.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * fragment是否实现返回按键监听
     */
    interface FragmentBackHandler {
        /**
         * Fragment中调用,对back键进行拦截
         */
        fun onBackPressed(): Boolean
    }

    /**
     * Same show-and-hide switching as the three-argument overload, but new instances are always
     * added, and null entries are skipped while hiding.
     */
    fun toggleFragment(fragmentClass: Class<out Fragment>, resId: Int) {
        val fragmentTag = fragmentClass.name
        val transaction = childFragmentManager.beginTransaction()
        val targetFragment = childFragmentManager.findFragmentByTag(fragmentTag)
        // 找不到，创建一个
        if (targetFragment == null) {
            try {
                val fragment = fragmentClass.newInstance()
                transaction.add(resId, fragment, fragmentTag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            //显示当前的界面，隐藏其他的界面
            val fragments = childFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment != null && fragment !== targetFragment) {
                    transaction.hide(fragment)
                }
            }
            transaction.show(targetFragment)
        }
        transaction.commit()
    }

    /**
     * Replaces whatever is in resId with the given instance, without a tag; null is ignored.
     */
    fun toogleToFragment(fragment: Fragment?, resId: Int) {
        if (fragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.replace(resId, fragment)
            transaction.commit()
        }
    }

    /**
     * Unlike toogleToFragment, a null fragment throws at the !!.
     */
    fun toogleReplaceFragment(fragment: Fragment?, resId: Int) {
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(resId, fragment!!)
        transaction.commit()
    }

    /**
     * 空视图
     */
    fun showEmptyView() {
        // Each notice helper does nothing until onCreateView has created httpNoticeView.
        if (httpNoticeView != null) {
            httpNoticeView!!.visibility = View.VISIBLE
            httpNoticeView!!.showEmptyView()
        }
    }

    /**
     * 隐藏提示视图
     */
    fun hideNoticeView() {
        if (httpNoticeView != null) {
            httpNoticeView!!.visibility = View.GONE
        }
    }

    /**
     * 网络错误异常
     */
    fun showNetErrorView(listener: View.OnClickListener?, show: String?) {
        if (httpNoticeView != null) {
            httpNoticeView!!.visibility = View.VISIBLE
            httpNoticeView!!.showNetErrorView(listener, show)
        }
    }

    /**
     * 数据加载错误时的显示
     */
    fun showDataErrorView(listener: View.OnClickListener?) {
        if (httpNoticeView != null) {
            httpNoticeView!!.visibility = View.VISIBLE
            httpNoticeView!!.showLoadError(listener)
        }
    }
    /**
     * 设置httpnoticView 的可见
     */
    fun setHttpNoticeViewVisiblility(isVisible:Boolean){
        if (httpNoticeView != null) {
            // Only passes the flag on to set404Visiable; the notice view's own visibility stays as
            // it is.
            httpNoticeView!!.set404Visiable(isVisible)
        }
    }

    /**
     * 立即关闭加载对话框
     */
    fun cancelProgressDialog() {
        // Uses the attached activity; before onAttach, mActivity is null and that null is passed
        // on.
        AppDialogUtil.getInstance(mActivity).cancelProgressDialogImmediately()
    }

    /**
     * 显示加载对话框
     */
    fun showProgressDialog(progressText: String?) {
        AppDialogUtil.getInstance(mActivity).showProgressDialog(progressText)
    }
    /**
     * eventbus 接受默认无粘性的消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBusCome(event: MessageEventSDK?) {
        // Null events are dropped here, so receiveEvent only sees non-null values.
        if (event == null) {
            return
        }
        receiveEvent(event)
    }

    /**
     *  eventbus 接受默认粘性的消息
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStickyEventBusCome(event: MessageEventSDK?){
        // As a sticky subscriber, this also receives the last sticky event of its type that was
        // posted before registration, delivered when onCreate registers.
        if (event == null) {
            return
        }
        receiveStickyEvent(event)
    }

}
