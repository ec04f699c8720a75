/*
 * Application base class that runs process startup: onCreate publishes the instance through the
 * companion's app and context, registers the activity stack tracker, initializes MMKV and loads
 * user info. Then, in the main process only, it bumps the stored launch count, runs the
 * overridable initInMainProcess and installs an AutoSize listener, and in every process it finally
 * sets up toasts. The AutoSize listener and onConfigurationChanged both call setAutoSizeWidth,
 * which keeps AutoSize's screen width as the shorter side. Overriding initInMainProcess without
 * calling super skips the Utils, Timber, toast and TheRouter setup.
 */
package com.garnedor.mp.sdk.core.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.view.Gravity

import androidx.lifecycle.ViewModelProvider

import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.hjq.toast.ToastUtils
import com.hjq.toast.style.LocationToastStyle
import com.garnedor.mp.sdk.core.config.BaseAppConfig
import com.garnedor.mp.sdk.core.config.UserInfoMgr
import com.garnedor.mp.sdk.core.manager.ActivityStackManager
import com.garnedor.mp.sdk.core.other.DebugLoggerTree
import com.garnedor.mp.sdk.core.other.ToastLogInterceptor
import com.garnedor.mp.sdk.core.other.ToastStyle
import com.garnedor.mp.sdk.core.utils.size.FontCompatUtils
import com.tencent.mmkv.MMKV
import com.therouter.TheRouter

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener

import timber.log.Timber

import kotlin.math.max
import kotlin.math.min

/**
 *     Description: Application父类
 */
open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Assigned first so later startup code can read the companion fields; reading these
        // lateinit fields before onCreate throws UninitializedPropertyAccessException.
        app = this
        context = applicationContext
        registerActivityLifecycleCallbacks(ActivityStackManager.getInstance())
        MMKV.initialize(this)
        //加载用户信息
        UserInfoMgr.loadUserInfo()
        //是否Debug
        isDebug = BaseAppConfig.isDebug
        //是否主进程
        isMainProcess = ProcessUtils.isMainProcess()
        // isDebug has to be set above this block, because initInMainProcess and initToast both
        // read it.
        if (isMainProcess) {
            //记录启动应用次数
            UserInfoMgr.launchCount = UserInfoMgr.launchCount + 1
            // Only the main process increments the count, so a stored 4 becomes 5 once per launch
            // even when extra processes start.
            UserInfoMgr.saveUserInfo("first", "app_launch_count", UserInfoMgr.launchCount)
            initInMainProcess()
            //初始化区域自适应
            initAutoSize()
        }
        //初始化Toast
        initToast()
    }

    /**
     * 主进程中初始化可以放这里
     */
    open fun initInMainProcess() {
        //Utils库初始化，组件中放这里
        Utils.init(this);
        //Timber打印日志初始化
        if (this.isDebug) {
            // The debug log tree is planted only in debug builds, so release builds install no
            // Timber tree here.
            Timber.plant(DebugLoggerTree())
        }
        initToast()
        //路由初始化
        TheRouter.isDebug = isDebug
    }

    /**
     * 初始化Toast
     */
    private fun initToast() {
        ToastUtils.init(
            this,
            LocationToastStyle(
                ToastStyle(),
                Gravity.BOTTOM,
                0,
                SizeUtils.dp2px(34F),
                0F,
                0F
            )
        )
        //验证布局是否正确
        ToastUtils.setDebugMode(isDebug)
        if (isDebug) {
            // The logging interceptor is attached only in debug mode, matching
            // ToastUtils.setDebugMode above.
            ToastUtils.setInterceptor(ToastLogInterceptor())
        }
    }

    /**
     * 设置区域自适应屏幕拦截
     */
    private fun initAutoSize() {
        AutoSizeConfig.getInstance().setOnAdaptListener(object : onAdaptListener {
            override fun onAdaptBefore(target: Any, activity: Activity) {
                // Runs before each adaptation, so the screen size is normalized before AutoSize
                // computes density.
                setAutoSizeWidth()
            }

            override fun onAdaptAfter(target: Any, activity: Activity) {

            }
        })
    }

    /**
     * offset width 问题
     *
     * @description autoDesinW 是根据实际横屏还是竖屏来控制的 当切屏的时候还是会造成宽度的变化 导致宽度还出现offset
     */
    private fun setAutoSizeWidth() {
        val autoSizeConfig: AutoSizeConfig = AutoSizeConfig.getInstance()
        val screenW: Int = autoSizeConfig.getScreenWidth()
        val screenH: Int = autoSizeConfig.getScreenHeight()
        // Example: a landscape 1920x1080 report gives width 1080 and height 1920, so AutoSize is
        // given portrait-ordered sizes.
        val width: Int = min(screenW, screenH)
        val height: Int = max(screenW, screenH)
        if (isDebug) {
            Timber.i("setAutoSizeWidth height = $screenH, width = $screenW")
        }
        // A width of 0 means no usable screen size yet, so nothing is changed.
        if (width > 0) {
            // 当高TW 正常宽TW 不正常 两者相等异常解决
            if (width != screenW || height != screenH) {
                autoSizeConfig.setScreenWidth(width)
                autoSizeConfig.setScreenHeight(height)
                val activity: Activity? = ActivityStackManager.getInstance().getTopActivity()
                if (activity != null) {
                    // Density is recomputed at once for the top activity; with no activity on the
                    // stack only the stored sizes change.
                    AutoSize.autoConvertDensityOfGlobal(activity)
                }
            }
        }
    }

    /**
     * Override getResources to force to the density of resources in screen orientation
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (FontCompatUtils.shouldChangeFontScale(newConfig)) {
            // Reading resources runs the getResources override before super processes the new
            // configuration.
            resources
        }
        super.onConfigurationChanged(newConfig)
        // Rotation can swap the reported sizes again, so width and height are normalized afresh.
        setAutoSizeWidth()
    }

    override fun getResources(): Resources {
        return FontCompatUtils.getResources(super.getResources())
    }

    /**
     * 获取应用级ViewModel工厂
     */
    private var mFactory: ViewModelProvider.Factory? = null
    private fun getAppFactory(): ViewModelProvider.Factory {
        // Created on first call and cached in mFactory, so later calls reuse the same factory.
        if (mFactory == null) {
            mFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(this)
        }
        return mFactory as ViewModelProvider.Factory
    }

    /**
     * Stays false until onCreate copies BaseAppConfig.isDebug.
     */
    var isDebug = false
    protected var isMainProcess = true

    companion object {
        lateinit var app: BaseApp

        @JvmStatic
        lateinit var context: Context
    }
}
