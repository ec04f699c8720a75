/*
 * Receives the result of `SettingsActivity.checkVersion`. It stores the must-update flag and the
 * download URL, then compares the server version with the installed `versionName`. When they
 * differ it shows the new-version marker and, for a user-started check, an update dialog wired to
 * `UpdateButtonListener`. `showDialog` decides whether the progress dialog, the update dialog and
 * the result toasts appear.
 */
package com.garnedor.mp.commonkit.ui.activity

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import com.garnedor.mp.sdk.commonlib.bean.VersionInfo
import com.garnedor.mp.sdk.core.callback.ResultCallback
import com.garnedor.mp.sdk.core.net.model.ApiResponse
import com.garnedor.mp.sdk.core.utils.ToastUtil
import com.garnedor.mp.sdk.core.utils.sandbox.SandboxUtil
import com.garnedor.mp.uicore.customview.dialog.TitleButtonDialog
import com.garnedor.mp.uicore.util.AppDialogUtil

class VersionCheckCallback(val showDialog: Boolean, val activity:SettingsActivity) : ResultCallback<ApiResponse<VersionInfo?>?> {
    override fun onStart() {
        if (showDialog) AppDialogUtil.getInstance(activity).showProgressDialog("检查更新中")

    }

    override fun onSuccess(response: ApiResponse<VersionInfo?>?) {
        if (response == null)
            return
        if (response.data != null) {
            val versionInfo = response.data
            val saver = SandboxUtil.getSaver("")
            // Persists the server's must-update flag under "is_must_update".
            saver.putString("is_must_update", versionInfo!!.isMustUpdate)
            activity.downloadUrl = versionInfo.downloadUrl
            var curVersionName = ""
            try {
                val packageManager: PackageManager = activity.packageManager
                val packageInfo: PackageInfo = packageManager.getPackageInfo(activity.packageName, 0)
                curVersionName = packageInfo.versionName!!
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            // Any difference counts, not only a newer server version. For example, an installed
            // "2.1.0" against a server "2.0.9" still shows the update. If the package lookup
            // failed, `curVersionName` stays "" and every server version differs.
            if (!TextUtils.equals(curVersionName, versionInfo.version)) {
                activity.binding.tvNewVersion.visibility = View.VISIBLE
                if (showDialog) {
                    if (activity.updateDialog == null) {
                        activity.updateDialog = TitleButtonDialog(activity, false)
                    }
                    activity.updateDialog!!.setTitle("发现新版本" + versionInfo.version)
                    var remark = versionInfo.updateLog
                    if (remark == null) remark = ""
                    // Turns the literal two-character sequence backslash-n from the server text
                    // into real line breaks.
                    remark = remark!!.replace("\\n", "\n")
                    activity.updateDialog!!.setText(remark)
                    activity.updateDialog!!.setRightButtonText("升级")
                    activity.updateDialog!!.setButtonListener(UpdateButtonListener(activity,versionInfo))
                    activity.updateDialog!!.show()
                }
            } else {
                if (showDialog) ToastUtil.show(activity, "已经是最新版本了")
            }
        }
        // Runs for every non-null response, whether or not it has data, so a user-started check's
        // progress dialog is closed here.
        AppDialogUtil.getInstance(activity).cancelProgressDialogImmediately()
    }

    override fun onError(e: Exception?) {
        AppDialogUtil.getInstance(activity).cancelProgressDialog()
        if (showDialog) ToastUtil.show(activity, "检查更新出错")
    }
}
