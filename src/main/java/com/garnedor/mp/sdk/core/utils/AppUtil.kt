/*
 * Reads package and manifest details through PackageManager, and starts installs or launches of
 * apps. The ApplicationInfo with meta-data is fetched once and kept in appInfo, so the three
 * getMetaData readers share it. Each reader falls back to an empty string or its default when the
 * lookup fails. Version, name and install checks query PackageManager again on each call.
 */
package com.garnedor.mp.sdk.core.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.core.content.FileProvider

import java.io.File

object AppUtil {
    /**
     * Filled by the first successful getMetaData call. It stays null after a failed lookup, so the
     * next call tries again.
     */
    var appInfo: ApplicationInfo? = null

    @JvmStatic
    fun getMetaData(context: Context): ApplicationInfo? {
        if (appInfo == null) {
            try {
                appInfo = context.packageManager.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
            } catch (e: Exception) {
                // The exception is dropped, appInfo stays null, and null is returned to the
                // caller.
                e.message
            }
        }
        return appInfo
    }
    fun getMetaDataString(context: Context, key: String?): String {
        var value: String = ""
        try {
            val appInfo = getMetaData(context)

            if (appInfo != null) {
                // metaData!! throws if the manifest declares no meta-data, and the catch then
                // keeps the empty string. A key that is absent or holds a non-string value makes
                // getString return null, which also keeps the empty string.
                value = appInfo.metaData!!.getString(key) ?: value
            }
        } catch (e: Exception) {
            "$e"
        }
        return value
    }

    fun getMetaDataInt(context: Context, key: String?, defalut: Int): Int {
        var value: Int = defalut
        try {
            val appInfo = getMetaData(context)

            if (appInfo != null) {
                // An absent key, missing metaData or a failed lookup keeps the default.
                val message = appInfo.metaData!!.getInt(key, defalut)
                value = message
            }
        } catch (e: Exception) {
            "$e"

        }
        return value
    }

    fun getMetaDataBoolean(context: Context, key: String?, defalut: Boolean): Boolean {
        var value: Boolean = defalut
        try {
            val appInfo = getMetaData(context)

            if (appInfo != null) {
                // getBoolean without a default returns false for an absent key. So defalut only
                // applies when appInfo or metaData is missing or the lookup throws.
                val message = appInfo.metaData!!.getBoolean(key)
                value = message
            }
        } catch (e: Exception) {
            "$e"

        }
        return value
    }

    @JvmStatic
    fun getVersionCode(context: Context): Int {
        // An unknown package or any other failure yields 999 instead of throwing.
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode // 版本号
        } catch (e: Exception) {
            e.printStackTrace()
            return 999
        }
    }

    fun getVersionName(context: Context, packageName: String?): String? {
        return try {
            val packageManager = context.packageManager

            // A null packageName throws a NullPointerException from !!, which the catch does not
            // cover. Only an unknown package returns null.
            val packInfo = packageManager.getPackageInfo(
                packageName!!, 0
            )

            packInfo?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun getAppName(context: Context):String?{
        return try {
            val packInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val applicationInfo = packInfo.applicationInfo
            // The label is resolved by resource id from this context's resources. Any failure,
            // such as a label with no resource id, returns null.
            val labelRes = applicationInfo.labelRes
            context.getResources().getString(labelRes);
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String?): Boolean {
        // Null or empty names are rejected before any lookup.
        if (null == packageName || "" == packageName) {
            return false
        }

        return try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed with their data
            // kept. Finding the package means true, and NameNotFoundException means false.
            context.packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_UNINSTALLED_PACKAGES
            )
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    fun installApk(context: Context, filepath: String) {
        // filepath must lie under a path the FileProvider is set up to share, or getUriForFile
        // throws.
        context.startActivity(getInstallApkIntent(context, filepath))
    }

    private fun getInstallApkIntent(context: Context, filepath: String): Intent {
        val intent = Intent(Intent.ACTION_VIEW)
        // NEW_TASK is needed because the context may not be an Activity. The installer reads the
        // file through the app's FileProvider, as a file URI may not leave the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", File(filepath)),
            "application/vnd.android.package-archive"
        )
        return intent
    }

    fun openApp(context: Context, packageName: String?) {
        // 获取目标应用的启动Intent，存在时启动该应用
        val packageManager: PackageManager = context.packageManager
        // A null packageName throws at !!. A package with no launch intent gives null, and nothing
        // is started.
        val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName!!)
        if (intent != null) {
            context.startActivity(intent)
        }
    }
}
