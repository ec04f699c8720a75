/*
 * Shows and hides one XPopup loading popup per activity class, caching it in dialogMap under the
 * activity's class name. showLoading and hideLoading only update the cache and post messages to
 * LoadingHandler, which performs the show and dismiss calls on the main thread. Each message
 * carries the interned class name as its object, so pending shows and hides can be cancelled for
 * one activity alone, and a show cancels a pending hide. The host must call onActivityStop and
 * onActivityFinishing so that cached popups are dismissed, and on finish removed and destroyed.
 */
package com.garnedor.mp.sdk.core.utils.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.garnedor.mp.sdk.core.config.BaseAppConfig
import com.garnedor.mp.sdk.core.manager.ActivityStackManager
import com.garnedor.mp.sdk.core.other.IOSStyleDialogAnimator
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import timber.log.Timber
import java.util.HashMap

/**
 * @description: 对话框工具类
 */
object LoadingDialogUtils {

    /**
     * Keyed by localClassName, so two live instances of the same activity class share one entry.
     */
    val dialogMap = HashMap<String/* ActivityClassName */, LoadingPopupView>()
    private const val WHAT_SHOW_LOADING = 1
    private const val WHAT_HIDE_LOADING = 2
    /**
     * Bound to the main looper, so a message posted from any thread still runs its popup calls on
     * the UI thread.
     */
    private val handler: LoadingHandler = LoadingHandler()

    /** 初始化Loading界面 */
    private fun initLoadingView(activity: Activity? = null, msg: String? = null): LoadingPopupView? {
        // Without an explicit activity the top of the stack is used; if there is none, no popup is
        // built and null is returned.
        val context = (activity ?: getContext() ?: return null)
        return XPopup.Builder(context)
            .hasShadowBg(true)
            .isDarkTheme(BaseAppConfig.isDarkTheme)
            //设置自定义弹出动画
            .customAnimator(IOSStyleDialogAnimator())
            .isLightStatusBar(true)
            .isRequestFocus(false)
            .asLoading(msg ?: "请稍候")
    }

    /**
     * Every shorthand overload below passes true for all three flags.
     */
    fun showLoading() {
        showLoading(null, null, true, true, true)
    }

    fun showLoading(msg: String) {
        showLoading(null, msg, true, true, true)
    }

    fun showLoading(activity: Activity) {
        showLoading(activity, null, true, true, true)
    }

    fun showLoading(activity: Activity, msg: String) {
        showLoading(activity, msg, true, true, true)
    }

    /** 显示加载 */
    fun showLoading(
        activity: Activity? = null,
        msg: String? = null,
        dismissOnBackPressed: Boolean = true,
        dismissOnTouchOutside: Boolean = true,
        isLightStatusBar: Boolean = true
    ) {
        val dstActivity = (activity ?: ActivityStackManager.getInstance().getTopActivity())
        // isFinished treats a null activity as finished, so with no activity on the stack nothing
        // is shown.
        if (isFinished(dstActivity)) {
            return
        }

        // Interning gives every call the same String instance per class, which matters because
        // Handler.removeMessages matches the message object by reference, not by equals.
        val activityClassName = dstActivity?.localClassName?.intern()
        if (activityClassName != null) {
            var dialog: LoadingPopupView? = dialogMap[activityClassName]
            // A popup whose popupInfo is gone is dropped and rebuilt; a live one is reused and
            // only its text changes.
            if (dialog?.popupInfo != null) {
                dialog.setTitle(msg ?: "请稍候")//设置动态更新信息
            } else {
                dialogMap.remove(activityClassName)
                dialog = initLoadingView(dstActivity, msg ?: "请稍候")
            }
            dialog?.let { dialogMap[activityClassName] = it }

            // Removing a queued show first means that repeated calls made before the handler runs
            // end in a single show.
            handler.removeMessages(WHAT_SHOW_LOADING, activityClassName)//避免多次显示问题
            (dialog?.popupInfo)?.isDismissOnBackPressed = dismissOnBackPressed
            (dialog?.popupInfo)?.isDismissOnTouchOutside = dismissOnTouchOutside
            (dialog?.popupInfo)?.isLightStatusBar = if (isLightStatusBar) 1 else -1
            val message = handler.obtainMessage(WHAT_SHOW_LOADING, activityClassName)
            // Dropping a queued hide stops an earlier hideLoading from closing this popup: a hide
            // at 0 ms queues a dismiss for 300 ms, and a show at 100 ms removes it, so the popup
            // stays up.
            handler.removeMessages(WHAT_HIDE_LOADING, activityClassName)//取消可能存在的隐藏任务
            message.sendToTarget()
        }
    }

    /** 隐藏加载 */
    fun hideLoading() {
        val activity = ActivityStackManager.getInstance().getTopActivity()
        if (isFinished(activity)) {
            return
        }
        hideLoading(activity!!)
    }

    /** 隐藏加载 */
    fun hideLoading(activity: Activity, isHideDelay: Boolean = false) {
        if (isFinished(activity)) {
            return
        }

        val activityClassName = activity.localClassName.intern()
        val dialog: LoadingPopupView? = dialogMap[activityClassName]
        // A visible popup, or an explicit delay request, is closed through the handler 300 ms
        // later, which gives a following showLoading the chance to cancel the hide.
        val isShow = dialog != null && dialog.isShow
        if (isShow || isHideDelay) {    //正在显示或需要延迟隐藏 --> 延迟隐藏
            //延迟隐藏
            val message = handler.obtainMessage(WHAT_HIDE_LOADING, activityClassName)
            handler.sendMessageDelayed(message, 300)
        } else {  //隐藏 --> 立即隐藏
            // Immediate path: queued hides and shows are dropped because this one takes effect now.
            handler.removeMessages(WHAT_HIDE_LOADING, activityClassName)
            handler.removeMessages(WHAT_SHOW_LOADING, activityClassName)
            // The map entry is kept, so the next showLoading for this activity reuses this popup.
            if (dialog != null) {
                if (BaseAppConfig.isDebug) {
                    Timber.d(getTag(activityClassName) + " hideLoading")
                }
                dialog.dismiss()
            }
        }
    }

    //Activity销毁通知
    fun onActivityFinishing(activity: Activity) {
        val activityClassName = activity.localClassName

        val dialog: LoadingPopupView? = dialogMap.remove(activityClassName)   //从集合中移除
        if (BaseAppConfig.isDebug) {
            Timber.d("onActivityFinishing " + getTag(activityClassName) + " hideLoading" + " dialog != null is " + (dialog != null))
        }
        if (dialog != null) {
            try {
                handler.removeMessages(WHAT_SHOW_LOADING, activityClassName)
                handler.removeMessages(WHAT_HIDE_LOADING, activityClassName)
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // destroy runs in finally, so the popup is released even when dismiss throws.
                dialog.destroy()
            }
        }

        // When this class finishes, every queued message of both kinds is removed, not only this
        // activity's, and all remaining cached popups are destroyed.
        if (activityClassName == "ui.home.ui.MainActivity") {//程序即将退出
            handler.removeMessages(WHAT_SHOW_LOADING)
            handler.removeMessages(WHAT_HIDE_LOADING)
            for (popupView in dialogMap.values) {
                popupView.destroy()
            }
            dialogMap.clear()
        }
    }

    //Activity停止通知
    fun onActivityStop(activity:Activity) {
        val activityClassName = activity.localClassName
        // Unlike onActivityFinishing, this leaves the popup in the map for reuse when the activity
        // returns, and any exception from dismiss is ignored.
        val dialog = dialogMap[activityClassName]  //在集合中获取
        if (BaseAppConfig.isDebug) {
            Timber.d("onActivityStop " + getTag(activityClassName) + " hideLoading" + " dialog != null is " + (dialog != null))
        }
        if (dialog != null) {
            try {
                handler.removeMessages(WHAT_SHOW_LOADING, activityClassName)
                handler.removeMessages(WHAT_HIDE_LOADING, activityClassName)
                dialog.dismiss()
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /** 在主线程中处理显示与隐藏消息 */
    class LoadingHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                WHAT_SHOW_LOADING -> {
                    // The show is skipped when the popup has since left the map or has lost its
                    // popupInfo.
                    val className = msg.obj as String
                    val dialog: LoadingPopupView? = dialogMap[className]
                    if (dialog == null || dialog.popupInfo == null) {
                        return
                    }

                    if (BaseAppConfig.isDebug) {
                        Timber.d(getTag(className) + " showLoading")
                    }
                    dialog.show()
                }
                WHAT_HIDE_LOADING -> {
                    val className = msg.obj as String
                    val dialog: LoadingPopupView? = dialogMap[className]
                    if (dialog != null) {
                        // A hide that reaches a popup whose popupInfo is gone removes it from the
                        // map and destroys it instead of dismissing it.
                        if (dialog.popupInfo == null) {
                            (dialogMap.remove(className))?.destroy()
                            return
                        }
                        if (BaseAppConfig.isDebug) {
                            Timber.d(getTag(className) + " hideLoading")
                        }
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /** 判断Activity是否结束 */
    private fun isFinished(activity: Activity? = null): Boolean {
        val dstActivity = activity ?: ActivityStackManager.getInstance().getTopActivity()
        // Null, whether passed in or coming from an empty activity stack, counts as finished.
        return dstActivity?.isFinishing ?: true
    }

    private fun getContext(): Context? {
        val activity =  ActivityStackManager.getInstance().getTopActivity()
        return activity
    }

    /** 得到Activity简称 */
    private fun getTag(name: String): String {
        var name = name
        // Keeps the text after the last dot, so "ui.home.ui.MainActivity" gives "MainActivity"; a
        // name with no dot, or whose last dot is its first or final character, is returned
        // unchanged.
        val i = name.lastIndexOf(".")
        if (i > 0 && i + 1 < name.length) {
            name = name.substring(i + 1)
        }
        return name
    }
}
