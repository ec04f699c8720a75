/*
 * Builds the settings screen: on open it fills in the cache size, the app version and which
 * optional entries are visible, and it starts a silent version check. Clicks are sent by view id
 * to `setting`, which opens other screens, clears caches after a confirm dialog, logs out or runs
 * a visible version check. `VersionCheckCallback` writes back into this activity's `downloadUrl`,
 * `updateDialog` and binding, so the download entry only works once a check has returned data.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import android.content.Intent
import android.content.pm.PackageManager
import com.blankj.utilcode.util.BarUtils
import com.hjq.toast.ToastUtils
import com.garnedor.commonkit.R
import com.garnedor.commonkit.databinding.SettingsActivityMainBinding
import com.garnedor.mp.sdk.commonlib.bean.VersionInfo
import com.garnedor.mp.sdk.commonlib.client.CommonClient
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.config.BaseAppConfig
import com.garnedor.mp.sdk.core.ext.view.margin
import com.garnedor.mp.sdk.core.other.IOSStyleDialogAnimator
import com.garnedor.mp.sdk.core.utils.AppUtil
import com.garnedor.mp.sdk.core.net.model.ApiResponse
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.uicore.base.DefaultFragmentContainerActivity
import com.garnedor.mp.uicore.crossmodule.IIMService
import com.garnedor.mp.uicore.crossmodule.IJqxService
import com.garnedor.mp.uicore.customview.dialog.BaseButtonDialog
import com.garnedor.mp.uicore.customview.dialog.TitleButtonDialog
import com.garnedor.mp.uicore.util.AppDialogUtil
import com.garnedor.mp.uicore.util.CacheDataManager
import com.garnedor.mp.uicore.util.Glide.GlideCachUtil
import com.lxj.xpopup.XPopup
import com.therouter.TheRouter

class SettingsActivity : CommonBaseActivity<SettingsActivityMainBinding>() {
    /**
     * Logout confirm dialog, created on first use and then reused on later clicks.
     */
    private var alertDialog: TitleButtonDialog? = null
    /**
     * Public because `VersionCheckCallback` creates and fills it and `UpdateButtonListener`
     * dismisses it.
     */
    var updateDialog: TitleButtonDialog? = null
    /**
     * Filled by `VersionCheckCallback` from the server's version info; it stays null until a check
     * succeeds with data.
     */
    var downloadUrl: String? = null
    private var clearCacheDialog: BaseButtonDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pushes the title bar down by the status bar height so it sits below the status bar.
        binding.titleBar.margin(top = BarUtils.getStatusBarHeight())
    }


    override fun layoutId(): Int {
        return R.layout.settings_activity_main
    }

    /**
     * 显示缓存大小
     */
    private fun setCacheSize() {
        // Shows the Glide cache size, falling back to "0.0B" when the utility returns null or an
        // empty string.
        var cacheSize = GlideCachUtil.getInstance().getCacheSize(this)
        if (TextUtils.isEmpty(cacheSize)) {
            cacheSize = "0.0B"
        }
        binding.textCacheSetting.text = cacheSize
    }

    override fun initDataView() {
        // `setCacheSize` runs at the end of this method and overwrites this text, so the Glide
        // size is what stays on screen.
        binding.textCacheSetting.text = CacheDataManager.getTotalCacheSize(this)

        // The silent check (false) shows no progress dialog or toast; it only records
        // `downloadUrl` and reveals the new-version marker.
        checkVersion(false)


        var suggest = false
        try {
            val applicationInfo = packageManager.getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA
            )
            val bundle = applicationInfo.metaData
            // The manifest meta-data flag `DOWNLOAD_SUGGEST` controls the download entry. If the
            // app has no meta-data, `metaData` is null, and that exception, like any other here,
            // falls through to hiding the entry.
            suggest = bundle.getBoolean("DOWNLOAD_SUGGEST")
            if (suggest) {
                binding.downloadApp.visibility = View.VISIBLE
            } else {
                binding.downloadApp.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.message
            binding.downloadApp.visibility = View.GONE
        }

        if (AppUtil.getMetaDataBoolean(this, "PROBATION", false)) {
            binding.tvChangeComp.visibility = View.VISIBLE
        } else {
            binding.tvChangeComp.visibility = View.GONE
        }

        //展示当前版本号
        try {
            // The leading "" turns a null `versionName` into the text "null" instead of failing.
            var currentVersion = "" + packageManager.getPackageInfo(packageName, 0).versionName
            binding.tvVersionInfo.text = "版本信息" + "（" + currentVersion + "）"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        title = "设置"

        // Called last, so its value replaces the one set at the start of this method.
        setCacheSize()
    }

    private fun clearCache() {
        XPopup.Builder(this)
                .isDarkTheme(BaseAppConfig.isDarkTheme())
                .customAnimator(IOSStyleDialogAnimator())
                .asConfirm("", "确定清除缓存?") {
                    // On confirm it clears app caches, WebView storage and all cookies, then shows
                    // the recomputed size. `flush` writes the cookie removal to storage.
                    CacheDataManager.clearAllCache(this)
                    val webStorage: WebStorage = WebStorage.getInstance()
                    webStorage.deleteAllData()
                    // Creates the sync manager before `CookieManager` is used, as older platform
                    // versions require.
                    CookieSyncManager.createInstance(this)
                    val instance = CookieManager.getInstance()
                    instance.removeSessionCookies(null)
                    instance.removeAllCookie()
                    instance.flush()
                    ToastUtils.show("缓存清除成功")
                    binding.textCacheSetting.text = CacheDataManager.getTotalCacheSize(this)

                }
                .show()
    }


    /**
     * Click dispatcher keyed on view id; ids that match no branch are ignored.
     */
    fun setting(view: View) {
        when (view.id) {
            R.id.newNotice_set -> {
                TheRouter.build("/im/newsnoticeactivity").navigation()
            }
            R.id.tvSetTextsize -> {
                TheRouter.build("/common/settextsizeactivity").navigation()
            }
            R.id.unlogin_set -> {
                // The listener is reset on every click. Only the right button logs out; the left
                // one just closes the dialog.
                if (alertDialog == null) {
                    alertDialog = TitleButtonDialog(this, false)
                }
                alertDialog!!.setTitle("系统提示")
                alertDialog!!.setText("退出后无法接收离线通知，要退出吗？")
                alertDialog!!.setButtonListener(object : TitleButtonDialog.OnButtonListener {
                    override fun onLeftButtonClick(dialog: TitleButtonDialog) {
                        alertDialog!!.dismiss()
                    }

                    override fun onRightButtonClick(dialog: TitleButtonDialog) {
                        clearId()
                        alertDialog!!.dismiss()
                    }
                })
                alertDialog!!.show()
            }
            R.id.download_app -> {
                // Null or empty whenever no version check has returned data yet, so the user gets
                // a toast instead of the download screen.
                if (TextUtils.isEmpty(downloadUrl)) {
                    toastShort("没有获取到应用的下载地址")
                    return
                }
                val intent = Intent(this, DownloadAppActivity::class.java)
                intent.putExtra(DownloadAppActivity.Companion.DOWNLOAD_URL, downloadUrl)
                startActivity(intent)
            }
            R.id.cache_set -> {
                clearCache()
            }
            R.id.tv_change_theme -> ToastUtil.showLongToast(this, "正在开发中")
            R.id.ll_version_control -> checkVersion(true)
            R.id.tv_change_icon_shape -> startActivity(Intent(this, IconShapeActivity::class.java))
            R.id.tv_change_comp -> startActivity(Intent(this,CompActivity::class.java))
            R.id.tv_device_manage -> startActivity(Intent(this,DeviceActivity::class.java))
            R.id.tv_news -> {
                val intent = Intent(this, DefaultFragmentContainerActivity::class.java)
                intent.putExtra("FRAGMENT_TITLE", "资讯")
                intent.putExtra("FRAGMENT_ROUTER_PATH", "/news/newsfragment")
                startActivity(intent)
            }
        }
    }

    private fun checkVersion(showDialog: Boolean) {
        // Does nothing when no `IJqxService` is registered, which leaves `downloadUrl` null.
        val jqxService = TheRouter.get(IJqxService::class.java) ?: return
        // The cast only changes nullability inside the generic type. Generics are erased, so
        // nothing is checked at runtime.
        CommonClient.getNewVersionInfo(jqxService.getAppPublishPlatformUrl(), jqxService.getAppKeyPublishPlatform(),
                VersionCheckCallback(showDialog, this) as ResultCallback<ApiResponse<VersionInfo>>)
    }

    /**
     * 清空id
     */
    private fun clearId() {
        logout()
    }


    /**
     * 注销
     */
    private fun logout() {
        // Order: close the dialog and any progress dialog, open the login screen, log out of the
        // IM service if one is registered, then finish this screen.
        alertDialog!!.dismiss()
        AppDialogUtil.getInstance(this).cancelProgressDialog()
        TheRouter.build("/login/loginactivity").navigation()
        var imService = TheRouter.get(IIMService::class.java)
        imService?.logout(this)
        finish()
    }


    override fun initExtras() {
    }

    override fun onKeyBack(): Boolean {
        return false
    }

    override fun onKeyMenu(): Boolean {
        return false
    }

}
