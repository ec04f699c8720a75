/*
 * Base for the app's screens: it inflates a ViewBinding chosen by the subclass's type argument,
 * styles the system bars and title bar, and connects each screen to EventBus, network-state
 * callbacks, IM connection status events and an activity registry. onCreate fixes the order of the
 * subclass hooks: initExtras, setTheme, binding inflation, init, then initDataView, with the
 * connection dialog and title bar set up last. The enableFragmentCommit flag is cleared by
 * onSaveInstanceState and set again by later lifecycle callbacks, and it decides whether the
 * toggleFragment helpers commit their transactions. Lost IM connections are shown only on the
 * activity the registry reports as last, through a dialog that either reconnects or opens the
 * login route. Font scale comes from a stored index on both old and new API levels.
 */
package com.garnedor.mp.uicore.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.app.NotificationManager

import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import com.dylanc.viewbinding.base.ViewBindingUtil
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import com.garnedor.mp.sdk.basebusiness.client.SDKInit
import com.garnedor.mp.sdk.basebusiness.observer.OnLineStatus
import com.garnedor.mp.sdk.basebusiness.observer.OnLineStatusObserver
import com.garnedor.mp.sdk.core.R
import com.garnedor.mp.sdk.core.config.BaseAppConfig
import com.garnedor.mp.sdk.core.ext.util.dp
import com.garnedor.mp.sdk.core.ext.util.loge
import com.garnedor.mp.sdk.core.ext.view.gone
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.ext.view.visible
import com.garnedor.mp.sdk.core.ext.view.visibleOrGone
import com.garnedor.mp.sdk.core.net.error.MPError
import com.garnedor.mp.sdk.core.network.manager.NetState
import com.garnedor.mp.sdk.core.network.manager.NetworkStateManager
import com.garnedor.mp.sdk.core.utils.FastDoubleClickUtil
import com.garnedor.mp.sdk.core.utils.PublicTool
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.event.EventBusUtil
import com.garnedor.mp.sdk.core.utils.event.MessageEventSDK
import com.garnedor.mp.sdk.core.utils.system.NetworkUtil
import com.garnedor.mp.uicore.action.TitleBarAction
import com.garnedor.mp.uicore.crossmodule.IIMService
import com.garnedor.mp.uicore.customview.HttpNoticeView
import com.garnedor.mp.uicore.customview.dialog.TitleButtonDialog
import com.garnedor.mp.uicore.interfaces.INeedNotConnectIMServer
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.garnedor.mp.uicore.util.OFLineUtil
import com.therouter.TheRouter
import com.umeng.analytics.MobclickAgent
import com.zackratos.ultimatebarx.ultimatebarx.navigationBar
import com.zackratos.ultimatebarx.ultimatebarx.statusBar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each subclass must name a concrete ViewBinding class as VB, because onCreate resolves the
 * binding class from this type argument.
 */
abstract class MPBaseActivity<VB : ViewBinding> : AppCompatActivity(), OnLineStatusObserver,
    TitleBarAction {
    /**
     * Assigned in onCreate before init and initDataView; reading it earlier, from initExtras or
     * setTheme, throws because it is lateinit.
     */
    lateinit var binding: VB

    /**
     * Assigned to this in onCreate, right after event registration.
     */
    lateinit var mContext: MPBaseActivity<*>

    /** 发送或传递消息携带参数（如果要防止 intent 参数传递的数据大小有限制，请传递一个 bundle 作为 extras*/
    var mIntent: Intent? = null
    /**
     * False from onSaveInstanceState until the next onStart, onRestoreInstanceState, onPostResume,
     * onResumeFragments or onResume. While false, the toggleFragment helpers build a transaction
     * but never commit it, because FragmentManager throws IllegalStateException for commits after
     * state is saved.
     */
    private var enableFragmentCommit = true

    // 标题栏
    private var titleBar: TitleBar? = null

    // 是否是 oauth 连接
    var oauthReconnect = false

    /**
     * Created near the end of onCreate, and failedConnect relies on it, so the connection dialog
     * only works once onCreate has finished.
     */
    lateinit var connectDialog: TitleButtonDialog

    //刷新和报错显示
    private var httpNoticeView: HttpNoticeView? = null

    /**
     * Null unless a subclass calls setHttpNoticeView or overrides this; the show and hide notice
     * helpers below then do nothing.
     */
    protected open fun getHttpNoticeView(): HttpNoticeView? = httpNoticeView

    protected open fun setHttpNoticeView(httpNoticeView: HttpNoticeView?) {
        this.httpNoticeView = httpNoticeView
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Clears FragmentActivity's saved-state mark before the default back handling, so a
        // fragment back-stack pop is not refused after onSaveInstanceState.
        onStateNotSaved()
        super.onBackPressed()
    }

    /**
     * 提供Toolbar了的View
     */
    protected var toolbarLayout: View? = null

    protected var ivZoneArrowDown: ImageView? = null

    private var toolbarStyle: ToolbarStyle = ToolbarStyle.NONE

    /**
     * True from onStop until onResume or onNewIntent; only the three-argument toggleFragment
     * checks it.
     */
    protected var isStop = false

    protected abstract fun setTheme()

    protected abstract fun layoutId(): Int

    /**
     * Called in onCreate after the content view, system bars and restored mIntent are set, and
     * before initDataView.
     */
    open fun init(savedInstanceState: Bundle?) {}

    protected abstract fun onKeyMenu(): Boolean

    protected abstract fun onKeyBack(): Boolean

    protected abstract fun initDataView()

    /**
     * Runs first in onCreate, before binding exists, so it must not touch views.
     */
    protected abstract fun initExtras()


    /**
     * Reached only through onEventBusCome, on the main thread and never with null.
     */
    protected open fun receiveEvent(event: MessageEventSDK?) {
    }

    /**
     * Reached only through onStickyEventBusCome; it may run as soon as registration happens in
     * onCreate, before init and initDataView.
     */
    protected open fun receiveStickyEvent(event: MessageEventSDK?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reset first so a recreated activity can commit fragments again.
        enableFragmentCommit = true
        super.onCreate(savedInstanceState)
        initExtras()
        // On API 26 alone the orientation follows the activity underneath; every other level locks
        // the screen to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }

        setTheme()
        // Inflates the VB class taken from the subclass's generic argument; layoutId is not
        // consulted here.
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        EventBusUtil.register(this)
        mContext = this
        // Registry entry removed again in finish and in onDestroy.
        MPBaseActivityManager.add(this)

        // Reads isSetStatusBarColor, so a subclass must change that flag before this point, for
        // example in initExtras or setTheme.
        setSystemBarColor()
        if (savedInstanceState != null) {
            // Restores the value onSaveInstanceState stored under the "intent" key.
            savedInstanceState.getSerializable("intent")?.let { mIntent = it as Intent }
        }
        // setBg is read only here, so it must be changed before this line to keep the window
        // background from being forced to white.
        if (setBg) {
            window.decorView.setBackgroundColor(Color.WHITE)
        }
        init(savedInstanceState)

        initDataView()
        val mNetworkStateCallback = NetworkStateManager.instance.mNetworkStateCallback
        // The observer is tied to this activity, and each change goes to the overridable
        // onNetworkStateChanged.
        mNetworkStateCallback.observeInActivity(this) { // 网络发生变化时会回调此方法
            onNetworkStateChanged(it)
        }
        connectDialog = TitleButtonDialog(this, false)

        initTitleBar()
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        // Null when the layout has no title bar; every styling step is then skipped.
        val titleBar = getTitleBar()
        titleBar?.setOnTitleBarListener(this)
        titleBar?.rightView?.margin(rightMargin = 6.dp)
        titleBar?.leftView?.margin(leftMargin = 6.dp)
        titleBar?.titleView?.typeface = Typeface.DEFAULT_BOLD
        titleBar?.titleView?.textSize = 18f
    }

    override fun setTitle(id: Int) {
        setTitle(getString(id))
    }

    /**
     * The window title itself is never set, so with no title bar this call has no effect.
     */
    override fun setTitle(title: CharSequence?) {
        // 如果当前的 Activity（标题栏对象不为空），则设置标题
        getTitleBar()?.let { it.title = title }
    }

    /**
     * Looked up lazily from the content container and cached; a null result is looked up again on
     * the next call.
     */
    override fun getTitleBar(): TitleBar? {
        if (titleBar == null) {
            titleBar = obtainTitleBar(contentView)
        }
        return titleBar
    }

    override fun onLeftClick(titleBar: TitleBar) {
        // Default left-button action closes the screen; subclasses override to change it.
        finish()
    }

    /**
     * 监听网络状态变化
     */
    open fun onNetworkStateChanged(netState: NetState) {
        // Only a change to a working network triggers IM reconnection; losing the network does
        // nothing here.
        if (netState.isSuccess) {
            var imService = TheRouter.get(IIMService::class.java)
            // Skipped for screens implementing INeedNotConnectIMServer, and when the IM service is
            // missing or loginBefore is not true.
            if (this !is INeedNotConnectIMServer && imService?.loginBefore() == true) {
                "-------------------->网络变化开始重连".loge()
                //网络恢复后，去重连IM服务
                if (oauthReconnect) {
                    // oauthReconnect chooses between the two reconnect paths, the same choice
                    // failedConnect makes.
                    OFLineUtil.setOnline()
                } else {
                    OFLineUtil.setOnlineNoOauth()
                }
            }
        }
    }

    private fun showFailed(msg: String?, backToLogin: Boolean) {
        // Only the activity the registry reports as lastActivity reacts, so screens lower in the
        // stack ignore the status.
        if (MPBaseActivityManager.lastActivity != null && MPBaseActivityManager.lastActivity == this
        ) {
            failedConnect(msg, backToLogin)
        }
    }

    /**
     * Another device, already online, wrong username or password and the token error ask for a
     * return to login; connection failure, login error, unknown error and network error offer a
     * reconnect; any other code is ignored.
     */
    override fun onEvent(statusCode: OnLineStatus) {
        val msg = statusCode.msg
        val code = statusCode.code
        if (code == OnLineStatus.IM_CONN_FAILED.code) {
            showFailed(msg, false)
        } else if (code == OnLineStatus.IM_CONN_OTHER_DEVICE.code) {
            showFailed(msg, true)
        } else if (code == OnLineStatus.IM_LOGIN_ERROR.code) {
            showFailed(msg, false)
        } else if (code == OnLineStatus.IM_ALREADY_ONLINE.code) {
            showFailed(msg, true)
        } else if (code == OnLineStatus.IM_LOGIN_WRONG_USERNAME_OR_PASSWORD.code) {
            showFailed(msg, true)
        } else if (code == OnLineStatus.IM_UNKNOWN_ERROR.code) {
            showFailed(msg, false)
        } else if (code == OnLineStatus.IM_NET_ERROR.code) {
            showFailed(msg, false)
        } else if (code == MPError.TOKEN_WRONG_USERNAME_OR_PWD.code) {
            showFailed(msg, true)
        }
    }

    protected open fun initImmersionBar() {
        // Alternative bar setup: fits system windows, transparent status bar, dark status icons.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.transparent)
            .statusBarDarkFont(true).init()
    }

    // 设置状态栏颜色，并给底部导航栏设置白色
    open fun setSystemBarColor(@ColorRes colorResId: Int = R.color.transparent) {
        // Skipped once finishing or destroyed, or when isSetStatusBarColor is false; then neither
        // bar is styled.
        if (!isFinished() && isSetStatusBarColor) {
            // 不沉浸窗口, 状态栏设置深色字体，状态栏背景色为传入的颜色
            this.statusBar {
                // Content draws under the status bar, and light = true gives dark icons over the
                // given colour.
                fitWindow = false
                light = true
                colorRes = colorResId
            }
            // Navigation bar is always white and non-immersive on this path.
            setNavigationBarStatus(false, R.color.white)
        }

    }

    // 设置底部导航栏的颜色
    open fun setNavigationBarStatus(
            isImmersive: Boolean = false, @ColorRes colorRes: Int = -1
    ) {
        this.navigationBar {
            if (isImmersive) {
                transparent()
            } else {
                fitWindow = true
                // Dark navigation icons unless the app is in dark theme.
                light = !BaseAppConfig.isDarkTheme()

                // -1 means no colour resource. The colour is then copied from the root view's
                // background only when that is a plain ColorDrawable; otherwise the library
                // default stays. This branch reads binding, so it needs onCreate to have inflated
                // it.
                if (colorRes != -1) {
                    this.colorRes = colorRes
                } else {
                    val rootBackground = binding.root.background
                    if (rootBackground is ColorDrawable) {
                        color = rootBackground.color
                    }
                }
            }
        }
    }

    fun isFinished(): Boolean {
        return isFinishing || isDestroyed
    }

    /**
     * Looks up the framework content container on each access.
     */
    val contentView: ViewGroup
        get() = findViewById(android.R.id.content)

    override fun onStart() {
        super.onStart()
        enableFragmentCommit = true
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        enableFragmentCommit = true
    }

    override fun onStop() {
        isStop = true
        super.onStop()
    }

    override fun onDestroy() {
        // Leaves the registry before framework teardown; event unregistration follows super.
        removeFromManager()
        super.onDestroy()
        EventBusUtil.unregister(this)
    }

    /**
     * Only one request's callbacks are held: a new request replaces them, and they stay set after
     * being called.
     */
    private var granted: (() -> Unit)? = null
    private var denied: ((List<String>) -> Unit)? = null

    /**
     * 请求权限
     */
    fun requestRuntimePermissions(
            permissions: Array<String>, granted: () -> Unit, denied: (List<String>) -> Unit = {}
    ) {
        this.granted = granted
        this.denied = denied
        // When nothing is missing, granted runs synchronously before this method returns.
        val runtimePermissions = ArrayList<String>()
        // 筛选没有的权限
        for (permission in permissions) {
            // Only permissions not yet granted are requested. Example: CAMERA granted and
            // RECORD_AUDIO not, so only RECORD_AUDIO is asked for and the callbacks see just that
            // one.
            if (ContextCompat.checkSelfPermission(
                            this, permission
                    ) != PackageManager.PERMISSION_GRANTED
            ) {
                runtimePermissions.add(permission)
            }
        }
        // 没有被允许的权限为空，则回调权限授予成功
        if (runtimePermissions.isNotEmpty()) {
            // 运行时申请权限
            ActivityCompat.requestPermissions(
                    this, runtimePermissions.toTypedArray(), 1
            )
        } else {
            // 权限获取成功回调
            granted()
        }
    }

    /**
     * Every result, whatever its request code, goes to the stored callbacks.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is interrupted, calls neither callback.
        if (grantResults.isNotEmpty()) {
            val deniedPermissions = ArrayList<String>()
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // permissions and grantResults share indices, so a denial maps back to its
                    // permission name.
                    deniedPermissions.add(permissions[i])
                }
            }
            // 允许的权限里包含拒绝集合列表中的
            if (deniedPermissions.isNotEmpty()) {
                // 权限回调失败
                denied?.let { it(deniedPermissions) }
            } else {
                // 权限回调成功
                granted?.let { it() }
            }
        }
    }

    private fun removeFromManager() {
        MPBaseActivityManager.remove(this)
    }

    public override fun finish() {
        // Dialogs are cancelled, and the registry entry is removed as soon as finishing starts
        // instead of waiting for onDestroy.
        AppDialogUtil.getInstance(this).cancelTextDialog()
        AppDialogUtil.getInstance(this).cancelProgressDialogImmediately()
        MPBaseActivityManager.remove(this)
        removeFromManager()
        super.finish()
    }

    /**
     * 点击物理按钮返回键的时候返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // A hook returning true consumes the key; false passes it to default handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_MENU -> {
                // 处理 目标页面 键盘上的 menu 键
                if (onKeyMenu()) {
                    true
                } else super.onKeyDown(keyCode, event)
            }
            KeyEvent.KEYCODE_BACK -> {
                if (onKeyBack()) {
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }
            else -> super.onKeyDown(keyCode, event)// 目标界面的其他 所有键的处理
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Cleared after super, so toggleFragment stops committing until a later lifecycle callback
        // sets it again.
        enableFragmentCommit = false
        if (null != mIntent) {
            // Stored wrapped in BaseIntent; onCreate reads it back under the same key.
            outState.putSerializable("intent", BaseIntent(mIntent!!))
        }
    }

    override fun onNewIntent(intent: Intent) {
        isStop = false
        super.onNewIntent(intent)
    }

    /**
     * 提交 Fragment
     * @param c
     * @param resID
     */
    fun toggleFragment(c: Class<out Fragment>, resID: Int) {
        // Fragments are keyed by class name as tag, giving one instance per class. Example: with
        // tabs A and B already added, calling with A hides B and shows the existing A without
        // re-creating it.
        val fm = supportFragmentManager
        var fragment: Fragment? = null
        val tagName = c.name
        val ft = fm.beginTransaction()
        fragment = fm.findFragmentByTag(tagName)
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor and its failure is rethrown,
                // while a failure from add is swallowed and show still runs.
                fragment = c.newInstance()
                try {
                    ft.add(resID, fragment!!, tagName)
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
                throw e
            }
        }
        // A newly created fragment is not yet in fm.fragments because the transaction is
        // uncommitted, so the loop only hides fragments already present.
        for (fragmentItem in fm.fragments) {
            if (fragmentItem === fragment) {
                continue
            }
            ft.hide(fragmentItem)
        }
        ft.show(fragment!!)
        // When commits are disabled, the transaction is dropped rather than queued.
        if (enableFragmentCommit) {
            ft.commit()
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        enableFragmentCommit = true
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        enableFragmentCommit = true
    }

    /**
     * Finds only fragments added under their class name, as the class-based toggleFragment
     * overloads do.
     */
    fun getFragment(c: Class<out Fragment>): Fragment? {
        val fm = supportFragmentManager
        return fm.findFragmentByTag(c.name)
    }

    fun toggleFragment(fragment: Fragment, resID: Int) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        val fragmentList = fm.fragments
        // Presence is checked by identity, not by tag.
        var isInitialized = false
        for (fragmentItem in fragmentList) {
            if (fragmentItem === fragment) {
                isInitialized = true
                break
            }
        }
        if (!isInitialized) {
            try {
                // A new fragment is added with its current tag, which may be null, so getFragment
                // cannot find it later.
                ft.add(resID, fragment, fragment.tag)
            } catch (e: Exception) {
            }
        }
        for (fragmentItem in fragmentList) {
            if (fragmentItem === fragment) {
                continue
            }
            ft.hide(fragmentItem)
        }
        ft.show(fragment)
        if (enableFragmentCommit) {
            ft.commit()
        }
    }

    fun toggleFragment(fragmentClass: Class<out Fragment>, containerViewId: Int, replace: Boolean) {
        // Unlike the other overloads, this one does nothing while the activity is stopped.
        if (isStop) {
            return
        }
        val fragmentManager = supportFragmentManager
        val tagName = fragmentClass.name
        val fragmentTransaction = fragmentManager.beginTransaction()
        var fragment = fragmentManager.findFragmentByTag(tagName)
        if (fragment == null) {
            try {
                fragment = fragmentClass.newInstance()
                try {
                    if (replace) {
                        // With replace, other fragments in the container are removed instead of
                        // kept hidden.
                        fragmentTransaction.replace(containerViewId, fragment!!, tagName)
                    } else {
                        fragmentTransaction.add(
                                containerViewId, fragment!!, tagName
                        )
                    }
                } catch (e: Exception) {
                }
            } catch (e: Exception) {
                throw e
            }
        }
        for (fragmentItem in fragmentManager.fragments) {
            // The fragment list is null-checked here, unlike in the other overloads.
            if (fragmentItem == null || fragmentItem === fragment) {
                continue
            }
            fragmentTransaction.hide(fragmentItem)
        }
        fragmentTransaction.show(fragment!!)
        if (enableFragmentCommit) {
            fragmentTransaction.commit()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEventBusCome(event: MessageEventSDK?) {
        if (event == null) {
            return
        }
        receiveEvent(event)
    }

    /**
     * Sticky events are also delivered when the subscriber registers, not only when posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onStickyEventBusCome(event: MessageEventSDK?) {
        if (event == null) {
            return
        }
        receiveStickyEvent(event)
    }

    override fun onResume() {
        isStop = false
        enableFragmentCommit = true
        super.onResume()
        // Every notification posted by the app is cleared whenever any of these screens resumes.
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        mNotificationManager.cancelAll()
        // Analytics resume and pause are paired across onResume and onPause.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * 控制标题栏右侧控件的显示和隐藏
     * @param showRightText 为 true 时显示，否则隐藏
     * */
    fun showRightTitle(showRightText: Boolean) {
        // Does nothing when the screen has no title bar.
        getTitleBar()?.rightView?.visibleOrGone(showRightText)
    }

    /**
     * 展示空白页
     */
    open fun showEmptyView() {
        // Makes the notice view visible before switching it to its empty state.
        getHttpNoticeView()?.run {
            visible()
            showEmptyView()
        }
    }

    /**
     * 隐藏空白页
     */
    open fun hideNoticeView() {
        getHttpNoticeView()?.run {
            gone()
        }
    }

    /**
     * 展示网络链接异常
     */
    open fun showNetErrorView(listener: android.view.View.OnClickListener?, show: String?) {
        // listener and show go to the notice view unchanged; a null listener is passed through
        // too.
        getHttpNoticeView()?.run {
            visible()
            showNetErrorView(listener, show)
        }
    }

    /**
     * 展示服务端数据异常
     */
    open fun showDataErrorView(listener: android.view.View.OnClickListener?) {
        getHttpNoticeView()?.run {
            visible()
            showLoadError(listener)
        }
    }

    open fun failedConnect(notice: String?, backToLogin: Boolean) {
        // Posted to the UI thread, so callers on other threads can use it.
        this.runOnUiThread {
            // The dialog appears when a return to login is required or the network is available;
            // otherwise only a toast is shown and any open dialog is dismissed.
            if (backToLogin || NetworkUtil.isNetAvailable(SDKInit.getContext())) {
                connectDialog.setShowOne(true)
                connectDialog.setTitle("系统提示")
                connectDialog.setText(notice)
                connectDialog.setButtonListener(object : TitleButtonDialog.OnButtonListener {
                    override fun onRightButtonClick(dialog: TitleButtonDialog) {
                        if (backToLogin) {
                            // Clears the failure flag, logs the IM service out and opens the login
                            // route.
                            OFLineUtil.setConnectFailed(false)
                            var imService = TheRouter.get(IIMService::class.java)
                            imService?.logout(null)

                            TheRouter.build("/login/loginactivity").navigation()
                        } else {
                            // Clears the failure flag, then starts a new IM login using the same
                            // oauthReconnect choice as onNetworkStateChanged.
                            OFLineUtil.setConnectFailed(false)
                            if (oauthReconnect) {
                                //网络连接异常新起IM登录
                                OFLineUtil.setOnline()
                            } else {
                                OFLineUtil.setOnlineNoOauth()
                            }
                        }
                        connectDialog.dismiss()
                    }

                    override fun onLeftButtonClick(dialog: TitleButtonDialog) {
                        connectDialog.dismiss()
                    }
                })
                connectDialog.show()
                // Marked failed after showing; both right-button branches clear the flag again,
                // the left button leaves it set.
                OFLineUtil.setConnectFailed(true)
            } else {
                ToastUtil.showLongToast(SDKInit.getContext(), "当前网络不可用")
                connectDialog.dismiss()
            }
        }
    }

    fun toastShort(msg: String?) {
        ToastUtil.show(this, msg)
    }

    fun toastLong(msg: String?) {
        ToastUtil.showLongToast(this, msg)
    }

    fun isFastDoubleClick(): Boolean {
        // Every caller shares the "Default" key, so a single timer covers every button using this
        // helper.
        return FastDoubleClickUtil.isFastDoubleClick("Default")
    }

    /**
     * Makes the same call as cancelProgressDialogImmediately.
     */
    fun cancelProgressDialog() {
        AppDialogUtil.getInstance(this).cancelProgressDialogImmediately()
    }

    fun cancelProgressDialogImmediately() {
        AppDialogUtil.getInstance(this).cancelProgressDialogImmediately()
    }

    fun showProgressDialog(progressText: String?) {
        AppDialogUtil.getInstance(this).showProgressDialog(progressText)
    }

    /**
     * On API 24 and lower the font scale is rewritten on every call as 1 + currentIndex × 0.1:
     * index 2 gives 1.2, and a missing index gives 1.0, replacing the system font scale.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            val configuration = resources.configuration
            val changeRate = 1 + PublicTool.getDefaultSaver().getInt("currentIndex", 0) * 0.1f
            configuration.fontScale = changeRate
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    override fun attachBaseContext(newBase: Context) {
        // Above API 24 the same scale is applied once, by wrapping the base context in a
        // configuration context.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            val configuration = newBase.resources.configuration
            val changeRate = 1 + PublicTool.getDefaultSaver().getInt("currentIndex", 0) * 0.1f
            configuration.fontScale = changeRate
            super.attachBaseContext(newBase.createConfigurationContext(configuration))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    /**
     * Read once in onCreate; set it to false before that point to keep the theme's window
     * background.
     */
    var setBg = true

    /**
     * Read by setSystemBarColor; false leaves both system bars unstyled by this class.
     */
    var isSetStatusBarColor = true
}
